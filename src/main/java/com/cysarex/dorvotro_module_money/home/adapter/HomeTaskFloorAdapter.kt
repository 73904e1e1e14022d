/*
 * Shows a home task list made of three kinds of rows: a banner strip, a titled vertical list and a
 * titled three-column grid. Each row's content comes from the data of its TaskMenuMulItem. The two
 * list rows reuse their nested TaskHomeMenuAdapter across binds and swap its data with setNewData.
 * Clicks in a nested list go to the optional listener. Banner images are drawn by
 * bannerDisplayImage, because this adapter passes itself to each BannerImageLoader it creates.
 */
package com.cysarex.dorvotro_module_money.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.GridDividerDecoration
import app.main.money.home.listener.BannerClickListener
import app.widget.image.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ActivityTracker
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.data.TaskParBanner
import com.youth.banner.Banner
import kotlin.jvm.internal.Ref

class HomeTaskFloorAdapter(data: MutableList<TaskMenuMulItem>) :
    BaseMultiItemQuickAdapter<TaskMenuMulItem, BaseViewHolder>(data),
    BannerImageLoader.OnBannerListner {

    /**
     * When this is null, clicks inside the nested lists are dropped, because each forward uses a
     * safe call.
     */
    var listener:OnMenuItemClickListener?=null

    init {
        // Each row type is tied to its own layout here, and convert's when branches use the same
        // three type constants.
        addItemType(TaskMenuMulItem.TASK_BANNER_TYPE, R.layout.task_recycler_item_task_home_banner)
        addItemType(TaskMenuMulItem.TASK_SPREAD_TYPE, R.layout.task_recycler_item_task_home_spread)
        addItemType(TaskMenuMulItem.TASK_FLOOR_MENU_TYPE, R.layout.task_recycler_item_task_home_floor)
    }

    override fun convert(helper: BaseViewHolder, item: TaskMenuMulItem?) {
        val homeMenuResult = item?.data

        when (item?.type) {
            TaskMenuMulItem.TASK_BANNER_TYPE -> {
                helper.getView<Banner>(R.id.banner)
                    ?.run {
                        layoutParams?.run {
                            // The banner height follows the screen width. For example, a 1080 px
                            // wide screen gives 1080 × 0.195 = 210.6, which toInt truncates to 210
                            // px.
                            height = (ScreenUtils.getScreenWidth() * 0.195f).toInt()
                        }
                        // A new BannerImageLoader is built on every bind, from this adapter and
                        // the current top activity. Each image then comes back through
                        // bannerDisplayImage.
                        setImages(homeMenuResult?.bannerInfo?.result?.bannerList)
                            ?.setImageLoader(BannerImageLoader(this@HomeTaskFloorAdapter, ActivityTracker.getTopActivity() as AppCompatActivity?))
                            ?.start()
                    }
            }

            TaskMenuMulItem.TASK_SPREAD_TYPE -> {
                helper.setText(R.id.tv_title, homeMenuResult?.menuLocationName)
                helper.getView<RecyclerView>(R.id.rv_item)
                    ?.run {
                        // Row views are recycled, so the layout manager is only created the first
                        // time this view is bound.
                        if (layoutManager == null) {
                            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        }
                        // The adapter and its click listeners are set up only once per recycled
                        // view. Later binds just replace its data, so any listener changes belong
                        // in this block.
                        if (adapter == null) {
                            val adapter = TaskHomeMenuAdapter(homeMenuResult?.homeMenuList ?: emptyList(), R.layout.task_recycler_item_task_home_spread_children)
                            adapter.setOnItemChildClickListener { baseAdapter, view, position ->
                                listener?.onItemChildClick2(baseAdapter, view, position, position)
                            }
                            adapter.setOnItemClickListener { baseAdapter, view, position ->
                                listener?.onItemClick2(baseAdapter, view, position, position)
                            }
                            setAdapter(adapter)
                        } else {
                            (adapter as TaskHomeMenuAdapter).setNewData(homeMenuResult?.homeMenuList)
                        }
                    }
            }

            TaskMenuMulItem.TASK_FLOOR_MENU_TYPE -> {
                helper.setText(R.id.tv_title, homeMenuResult?.menuLocationName)

                helper.getView<RecyclerView>(R.id.rv_item)
                    ?.run {
                        // Unlike the vertical list, this branch replaces the grid layout manager
                        // on every bind.
                        layoutManager = GridLayoutManager(mContext, 3)

                        // The count check keeps recycled views from stacking another 10dp divider
                        // decoration on each bind.
                        if (itemDecorationCount == 0) {
                            val margin = SizeUtils.dp2px(10f)
                            addItemDecoration(GridDividerDecoration(margin))
                        }

                        if (adapter == null) {
                            val adapter = TaskHomeMenuAdapter(homeMenuResult?.homeMenuList
                                    ?: emptyList(), R.layout.task_recycler_item_home_task_floor_children)
                            setAdapter(adapter)
                            adapter.setOnItemClickListener { baseAdapter, view, position ->
                                listener?.onItemClick2(baseAdapter, view, position, position)
                            }
                        } else {
                            (adapter as TaskHomeMenuAdapter).setNewData(homeMenuResult?.homeMenuList)
                        }
                    }
            }
        }

    }

    /**
     * The banner calls this once per image with one element of bannerList. Any path that is not a
     * TaskParBanner makes the cast throw.
     */
    override fun bannerDisplayImage(path: Any?, imageView: ImageView?, position: Int) {
        val bannerItem = path as TaskParBanner

        // A click opens the banner's link through LinkUrlControl.
        val item = Ref.ObjectRef<TaskParBanner>()
        item.element = bannerItem
        imageView?.setOnClickListener(BannerClickListener(item))
        imageView?.let { ImageLoader.load(it, mContext, url = bannerItem.image, radius = 10) }
    }

    // 楼层菜单点击回调
    interface OnMenuItemClickListener{
        /**
         * The adapter argument is the nested TaskHomeMenuAdapter, not this floor adapter.
         */
        fun onItemClick2(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int, childPosition:Int)

        fun onItemChildClick2(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int, childPosition:Int)
    }

}
