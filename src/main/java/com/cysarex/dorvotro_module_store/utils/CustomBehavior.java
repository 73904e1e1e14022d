/*
 * An AppBarLayout behavior that adjusts nested flings coming from a scrolling child.
 * onNestedPreScroll records whether the latest pre-scroll moved down (dy > 0). onNestedFling flips
 * the fling's sign when it disagrees with that direction. For an upward fling from a RecyclerView,
 * it then marks the fling consumed only when the first laid-out child sits past adapter position
 * 3, before passing everything to the default behavior.
 */
package com.cysarex.dorvotro_module_store.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class CustomBehavior extends AppBarLayout.Behavior {
    // 列表第一个可见条目的位置大于此值时才消费fling
    public static final int ITEM_THRESHOLD = 3;
    public boolean scrollingDown;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * fling方向与上一次滚动方向相反时，反转速度。
     */
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Example: velocityY 800 right after a pre-scroll with dy -12 leaves scrollingDown false,
        // so the velocity becomes -800.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            velocityY = velocityY * -1;
        }
        // After the sign fix, a negative velocity means a fling toward the top of the list.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // If the first laid-out child is at adapter position 5, consumed becomes true; at
            // position 2 it becomes false, whatever value was passed in.
            consumed = childAdapterPosition > ITEM_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // This is recorded after super on every pre-scroll, so the next fling sees the latest
        // direction; dy 0 counts as not scrolling down.
        scrollingDown = dy > 0;
    }
}
