/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.listener),
 * which no registry serves in its 2.x API: a RecyclerView.OnItemTouchListener (add it with
 * addOnItemTouchListener) that reports taps on child views registered with
 * BaseViewHolder.addOnClickListener to onSimpleItemChildClick, with the tapped child and the data
 * position. Taps elsewhere on a row are ignored.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
