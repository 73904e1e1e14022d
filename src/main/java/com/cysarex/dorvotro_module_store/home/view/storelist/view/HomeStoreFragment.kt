/*
 * Shows a five-column grid of store menu icons and opens the linked content when an icon is
 * tapped. newInstance puts a StoreIconsBean into the arguments under "content", and initView reads
 * it back into data. createAdapter builds the HomeMenuAdapter from data?.data, so the grid only
 * gets items if data is set before the adapter is created. A tap reads the tapped StoreHomeContent
 * and passes its fields to ContentNavigator.
 */
package com.cysarex.dorvotro_module_store.home.view.storelist.view

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.core.common.util.navigation.ContentNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreIconsBean
import com.cysarex.dorvotro_module_store.home.adapter.HomeMenuAdapter
import app.store.home.storelist.contract.HomeStoreContract
import com.cysarex.dorvotro_module_store.home.view.storelist.presenter.HomeStorePresenter
import kotlinx.android.synthetic.main.store_item_home_store.*

class HomeStoreFragment :
    BaseListFragment<HomeStorePresenter, HomeMenuAdapter>(), HomeStoreContract.HomeStoreContractView {
    private val TAG = "HomeStoreFragment"

    // Holds the bean taken from the arguments, and its list becomes the adapter items.
    var data:StoreIconsBean?=null


    // This is an instance method, but it returns a new fragment rather than setting up this one.
    fun newInstance(contents: StoreIconsBean): HomeStoreFragment {
        val bundle = Bundle()
        bundle.putSerializable("content", contents)
        val fragment = HomeStoreFragment()
        fragment.arguments = bundle
        return fragment
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // Each adapter item is cast to StoreHomeContent, so an item of any other type throws
        // ClassCastException.
        var type =(mAdapter.data[position] as StoreHomeContent).type
        var materialId=(mAdapter.data[position] as StoreHomeContent).materialId
        var url=(mAdapter.data[position] as StoreHomeContent).url
        var platformId=(mAdapter.data[position] as StoreHomeContent).platformId
        var text=(mAdapter.data[position] as StoreHomeContent).text1
        var itemId=(mAdapter.data[position] as StoreHomeContent).itemId
        // Navigation uses the top activity from ActivityUtils, not this fragment's host, and the
        // last argument is an empty string.
        ContentNavigator.navigate(
            ActivityUtils.getTopActivity(),
            type,
            materialId,
            url ,
            platformId,
            text,
            itemId ,
            "",

            )
    }

    override fun getRecyclerView(): RecyclerView {
        return rv_menu;
    }

    override fun initView() {
        loadMoreEnabled = false    //不需要上拉加载更多
        isLoadingMore = true       //界面上不显示底部加载更多View
        if (arguments != null) {
            // The cast is to a non-null type, so a missing "content" entry throws rather than
            // leaving data null.
            var contents: StoreIconsBean? = arguments!!.getSerializable("content") as StoreIconsBean
            this.data = contents
        }
    }

    // Left empty, so the grid shows only what came in the arguments.
    override fun lazyLoad() {

    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.store_item_home_store
    }

    /**
     * 创建 Presenter
     */
    override fun createPresenter(): HomeStorePresenter {
        return HomeStorePresenter(this)
    }

    override fun createAdapter(): HomeMenuAdapter {
        // The safe call skips setting the layout manager when rv_menu is not yet available.
        rv_menu?.let {
            it.layoutManager = GridLayoutManager(activity, 5)
        }
        // If data or its list is null, the adapter is given null.
        return HomeMenuAdapter(data?.data)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
