/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.listener),
 * which no registry serves in its 2.x API: the common base of the listener package's click
 * listeners. Added with RecyclerView.addOnItemTouchListener, it watches taps on the list without
 * consuming them. A tap on a data row is reported as a child click when it lands on a visible,
 * enabled view registered with BaseViewHolder.addOnClickListener, otherwise as an item click;
 * positions are data positions (adapter position minus the header row). Taps on header, footer,
 * empty and load-more rows, or on lists whose adapter is not a BaseQuickAdapter, are ignored.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            // Only single taps are reported here. The library's SimpleClickListener also reports
            // long presses to onItemLongClick and onItemChildLongClick, but this stub has no such
            // callbacks, so long presses go nowhere.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return dispatchTap(event);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatchTap(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
        int type = holder.getItemViewType();
        int position = holder.getAdapterPosition();
        if (!(holder instanceof BaseViewHolder) || position == RecyclerView.NO_POSITION
                || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        position -= adapter.getHeaderLayoutCount();
        for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && child.isEnabled() && contains(child, e)) {
                onItemChildClick(adapter, child, position);
                return true;
            }
        }
        onItemClick(adapter, itemView, position);
        return true;
    }

    /** Whether the event (in RecyclerView coordinates) falls inside view. */
    private boolean contains(View view, MotionEvent e) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
