/*
 * Builds a banner header view and fills it from banner data. The constructor inflates the layout,
 * finds the banner and menu RecyclerView, and registers with the activity lifecycle so that the
 * view references are cleared on destroy. setData gives the banner list to the banner with a
 * BannerImageLoader, which calls back into bannerDisplayImage for each image.
 */
package com.cysarex.dorvotro_module_money.home.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import com.cysarex.dorvotro_module_money.data.TaskParBanner
import com.cysarex.dorvotro_module_money.home.adapter.TaskHomeMenuAdapter
import com.youth.banner.Banner

class HeaderViewControl : LifecycleObserver, BannerImageLoader.OnBannerListner,
    BaseQuickAdapter.OnItemClickListener {
    constructor(mActivity: AppCompatActivity) {
        // A finishing activity is stored but not observed.
        this.mActivity = mActivity
        if (!mActivity.isFinishing) {
            mActivity.lifecycle.addObserver(this)
        }
        // Inflated with no parent; the !! lookups below throw if the layout lacks either id.
        rootView =
            View.inflate(mActivity, R.layout.task_recycler_item_task_home_banner, null)
        banner = rootView?.findViewById<Banner>(R.id.banner)!!
        rv_menu = rootView?.findViewById<RecyclerView>(R.id.rv_item)!!
    }

    lateinit var mActivity: AppCompatActivity

    /**
     * After this runs, the safe calls in setData do nothing, so data that arrives for a destroyed
     * screen is dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        rootView = null
        banner = null
        rv_menu = null
    }

    var rootView: View? = null

    var banner: Banner? = null

    var rv_menu: RecyclerView? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val homeMenu = (adapter as TaskHomeMenuAdapter).data[position]
    }

    /**
     * Does nothing when data or its result is null; otherwise the banner list goes to the banner
     * and the menu grid gets three columns.
     */
    fun setData(data: TaskBannerInfo?) {
        data?.result?.let {
            banner?.setImages(it.bannerList)
                ?.setImageLoader(BannerImageLoader(this, mActivity))
                ?.start()
            rv_menu?.layoutManager = GridLayoutManager(mActivity, 3)
        }

    }

    /**
     * Called by BannerImageLoader for each banner item; a path that is not a TaskParBanner throws
     * ClassCastException here.
     */
    override fun bannerDisplayImage(path: Any?, imageView: ImageView?, position: Int) {
        val checkedPath = path as TaskParBanner
        imageView?.setOnClickListener { }
        checkedPath.let {
            imageView?.let { it1 ->
                ImageLoader.loadImage(it1, mActivity, null, null, it.image)
            }
        }
    }
}
