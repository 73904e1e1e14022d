/*
 * A ViewPager whose touch paging is controlled by the scroll flag. The flag starts false, so
 * swiping stays off until setScroll(true) is called. While it is off, the pager never intercepts
 * touches meant for its children and swallows its own touches without turning the page.
 */
package com.cysarex.dorvotro_module_mine.agent.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    public boolean scroll;

    /**
     * @param isScroll ： 是否允许滑动
     */
    public void setScroll(boolean isScroll) {
        scroll = isScroll;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This passes straight through to ViewPager; all the gating happens in the two overrides
        // below.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scroll) return super.onInterceptTouchEvent(ev);
        return false; //不允许滑动时不拦截事件
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while scrolling is off still claims the gesture, so it does not fall
        // through to parent views.
        if (scroll) return super.onTouchEvent(ev);
        return true; //不允许滑动时消费事件但不翻页
    }
}
