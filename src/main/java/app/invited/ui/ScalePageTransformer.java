/*
 * Shrinks and shifts each ViewPager page by how far its centre sits from the pager's centre. The
 * page at the centre keeps full size, and pages further out get smaller and are pulled back toward
 * the middle.
 */
package app.invited.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
/**
 * The pager is cached from the first page's parent and reused for later pages, so the transformer
 * is tied to one ViewPager.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    public ViewPager viewPager;
    public int offset = SizeUtils.dp2px(180.0F);

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }

        //distance of the item's center from the center of the ViewPager
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        // Example: pager width 1000, page width 600, page left 800 and scrollX 0 give a centre of
        // 1100 and offsetX 600. That yields offsetRate 0.228, scale 0.772 and a translation of
        // -0.228 × offset.
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        //calculate the percentage of the current item
        float offsetRate = 0.38f * offsetX / viewPager.getMeasuredWidth();

        float scale = 1 - Math.abs(offsetRate);
        // Only when the page is 1000/0.38 or more pager widths away does scale reach zero or
        // below; the page then keeps its previous transform.
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(-offset * offsetRate);
        }

    }
}
