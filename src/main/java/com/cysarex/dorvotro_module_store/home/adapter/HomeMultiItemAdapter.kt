/*
 * Binds the store home screen's three section types: new-customer rows, an advertising banner and
 * a discount-and-activity grid, each from one StoreHomeMulItem. The library calls convert with
 * each item, and convert uses the item's type to choose which views to fill from item.data. Each
 * branch hides its section when the backing list is empty. Click handling goes to listener objects
 * that receive this adapter and a slice of the data. The adapter also acts as the banner's image
 * callback, and startJumPath sends one StoreHomeContent to JumpPath.navigate.
 */
package com.cysarex.dorvotro_module_store.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.widget.image.ImageLoader
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreHomeMulItem
import app.store.home.utils.JumpPath
import com.youth.banner.Banner
import store.home.listener.BannerClickListener
import store.home.listener.EntranceItemClickListener
import store.home.listener.HomeFirstContentClickListener
import store.home.listener.HomeFirstContentClickListenerB
import store.home.listener.HomeFirstContentClickListenerC
import store.home.listener.HomeFirstContentClickListenerD
import store.home.listener.HomeFirstContentClickListenerE
import store.home.listener.HomeSecondContentClickListener
import store.home.listener.MiaoshaEntranceClickListener
import store.home.listener.NewsUserItemClickListener

/**
 * Multi-type adapter whose layouts are chosen per item type; it passes itself to BannerImageLoader
 * so banner images are drawn by bannerDisplayImage below.
 */
class HomeMultiItemAdapter(data: List<StoreHomeMulItem>) :
    BaseMultiItemQuickAdapter<StoreHomeMulItem, BaseViewHolder>(data), BannerImageLoader.OnBannerListner {


    /**
     * Only these three types have layouts, and convert binds only these same three, so an item of
     * any other type gets no binding here.
     */
    init {
        //新客无门槛
        addItemType(
            StoreHomeMulItem.MEMBER_ITEM_TYPE_NEW_CUSTOMER, R.layout.store_item_new_customer
        )

        //banner轮播图
        addItemType(
            StoreHomeMulItem.MEMBER_ITEM_TYPE_THREE, R.layout.store_item_type3
        )

        //补贴和秒杀
        addItemType(
            StoreHomeMulItem.MEMBER_ITEM_TYPE_BUTIE, R.layout.store_item_butie
        )

    }

    override fun convert(helper: BaseViewHolder, item: StoreHomeMulItem?) {

        when (item?.type) {

            StoreHomeMulItem.MEMBER_ITEM_TYPE_NEW_CUSTOMER -> {
                var rvtuijian = helper.getView<RecyclerView>(R.id.rv_new_zone)
                var linnews = helper.getView<LinearLayout>(R.id.lin_news_user)
                // View holders are recycled and convert runs again on each rebind, so a layout
                // manager is created only the first time this RecyclerView is bound.
                if (rvtuijian?.layoutManager == null) {
                    rvtuijian?.layoutManager =
                        LinearLayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
                // If news_user is null, sizes is null rather than 0, so the else branch runs and
                // NewZoneAdapter receives a null list.
                var sizes = item?.data?.news_user?.size
                if (sizes == 0) {
                    linnews.visibility = View.GONE
                } else {
                    // Only the first news_user entry's contents are shown; other entries are
                    // ignored here.
                    var data = item?.data?.news_user?.get(0)?.contents
                    var newZoneAdapter = NewZoneAdapter(data)
                    rvtuijian?.adapter = newZoneAdapter
                    linnews.visibility = View.VISIBLE
                    // The listener receives the whole data object rather than just the shown list.
                    newZoneAdapter.onItemClickListener =
                        NewsUserItemClickListener(this, item?.data)
                }


                var rvTask = helper.getView<RecyclerView>(R.id.rv_task)
                if (rvTask?.layoutManager == null) {
                    rvTask?.layoutManager =
                        LinearLayoutManager(
                            mContext,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
                // The non-null assertion requires entrance to be present; a null list throws
                // instead of hiding the row.
                if (item?.data?.entrance?.size!! > 0) {
                    rvTask.visibility = View.VISIBLE
                    // If the first entrance has null contents, adapter is null, so the
                    // RecyclerView is left without an adapter and no click listener is attached.
                    val adapter = item?.data?.entrance?.get(0)?.contents?.let { HomeItemTaskAdapter(it) }
                    rvTask.adapter = adapter
                    adapter?.onItemClickListener = EntranceItemClickListener(this, item?.data!!)
                } else {
                    rvTask.visibility = View.GONE
                }
            }

            StoreHomeMulItem.MEMBER_ITEM_TYPE_THREE -> {

                var mBanner = helper.getView<Banner>(R.id.banner)
                // As with entrance, advertising must be non-null; only its size decides between
                // showing and hiding the banner.
                var size = item?.data?.advertising?.size!!
                if (size > 0) {
                    mBanner.visibility = View.VISIBLE
                    // The images are the first advertising entry's contents, so each banner path
                    // is a StoreHomeContent. The image loader needs the current top activity to be
                    // an AppCompatActivity, or the cast throws.
                    mBanner
                        .isAutoPlay(true)
                        .setImages(item?.data?.advertising?.get(0)?.contents)
                        .setImageLoader(
                            BannerImageLoader(
                                this,
                                ActivityUtils.getTopActivity() as AppCompatActivity
                            )
                        )
                        .start()
                    // The banner's click listener gets the full data object, not just the
                    // displayed contents.
                    mBanner.setOnBannerListener(BannerClickListener(this, item?.data!!))
                } else {
                    mBanner.visibility = View.GONE
                }
            }

            StoreHomeMulItem.MEMBER_ITEM_TYPE_BUTIE -> {

                val constraLayout1 = helper.getView<ConstraintLayout>(R.id.constra)
                // discounts must be non-null. When it is non-empty, the first entry's contents
                // must hold at least two items, because cards 1 and 2 read index 0 and index 1
                // directly.
                if (item?.data?.discounts?.size!! > 0) {
                    constraLayout1.visibility = View.VISIBLE
                    val putongList: MutableList<StoreHomeContent>? =
                        item?.data?.discounts?.get(0)?.contents
                    //标题
                    helper.setText(R.id.tv_title_text11, putongList?.get(0)?.text1).setText(
                        R.id.tv_title_text12,
                        putongList?.get(1)?.text1
                    )
                        .setText(R.id.tv_text21, putongList?.get(0)?.text2)
                        .setText(R.id.tv_text22, putongList?.get(1)?.text2)
                        .setText(R.id.tv_text31, putongList?.get(0)?.text3)
                        .setText(R.id.tv_text32, putongList?.get(1)?.text3)

                    // loadImage is called inside the ImageLoader scope, so it resolves against
                    // that object while helper is the receiver.
                    with(ImageLoader) { helper.loadImage(R.id.iv_icon1, mContext, null, null, putongList?.get(0)?.icon) }
                    with(ImageLoader) { helper.loadImage(R.id.iv_icon2, mContext, null, null, putongList?.get(1)?.icon) }

                    // Both buttons get the same putongList but different listener classes:
                    // tv_butie uses HomeSecondContentClickListener and tv_day_day uses
                    // HomeFirstContentClickListenerB.
                    helper.getView<TextView>(R.id.tv_butie)
                        ?.setOnClickListener(
                            HomeSecondContentClickListener(
                                this,
                                putongList
                            )
                        )
                    helper.getView<TextView>(R.id.tv_day_day)
                        ?.setOnClickListener(
                            HomeFirstContentClickListenerB(
                                this,
                                putongList
                            )
                        )
                } else {
                    constraLayout1.visibility = View.GONE
                }

                val constraLayout = helper.getView<ConstraintLayout>(R.id.constra2)
                // Example: with three activity entries, slots 3 and 4 read as null, so their
                // titles are set to null and their icon and list lookups yield null. Slot 0 is
                // read with get, which this size check makes safe.
                if (item?.data?.activity?.size!! > 0) {
                    constraLayout.visibility = View.VISIBLE
                    val xsmsadatas: MutableList<StoreHomeContent>? =
                        item?.data?.activity?.get(0)?.contents
                    // getOrNull guards only the outer activity list. The inner contents lists are
                    // still read with get, so any non-null contents list must be long enough for
                    // the indices read below.
                    val hwxsyh2datas: MutableList<StoreHomeContent>? =
                        item?.data?.activity?.getOrNull(1)?.contents
                    val tehuidatas: MutableList<StoreHomeContent>? =
                        item?.data?.activity?.getOrNull(2)?.contents
                    val gaoerfanlidatas: MutableList<StoreHomeContent>? =
                        item?.data?.activity?.getOrNull(3)?.contents
                    // Each activity slot is read by index 0 to 4; entries missing from a shorter
                    // list read as null.
                    val baoyoudatas: MutableList<StoreHomeContent>? =
                        item?.data?.activity?.getOrNull(4)?.contents
                    //标题
                    helper.setText(R.id.tv_xsms, item?.data?.activity?.get(0)?.text1).setText(
                        R.id.tv_hwxsyh,
                        item?.data?.activity?.get(0)?.text2
                    )
                        .setText(R.id.tv_xsms1, item?.data?.activity?.getOrNull(1)?.text1)
                        .setText(R.id.tv_hwxsyh2, item?.data?.activity?.getOrNull(1)?.text2)
                        .setText(R.id.tv_tehui_1, item?.data?.activity?.getOrNull(2)?.text1)
                        .setText(R.id.tv_tehui_2, item?.data?.activity?.getOrNull(2)?.text2)
                        .setText(R.id.tv_gaoer_fanli, item?.data?.activity?.getOrNull(3)?.text1)
                        .setText(R.id.tv_fanli_2, item?.data?.activity?.getOrNull(3)?.text2)
                        .setText(R.id.tv_baoyou_1, item?.data?.activity?.getOrNull(4)?.text1)
                        .setText(R.id.tv_baoyou_2, item?.data?.activity?.getOrNull(4)?.text2)


                    //秒杀
                    with(ImageLoader) { helper.loadImage(R.id.iv_miaosha_1, mContext, null, null, xsmsadatas?.get(0)?.icon) }
                    // The seckill row shows two icons, so slot 0's contents must hold at least two
                    // items.
                    with(ImageLoader) { helper.loadImage(R.id.iv_miaosha_2, mContext, null, null, xsmsadatas?.get(1)?.icon) }

                    //品牌

                    with(ImageLoader) { helper.loadImage(R.id.iv_pp_ion1, mContext, null, null, hwxsyh2datas?.get(0)?.icon) }
                    // The brand row likewise needs two items in slot 1's contents when that list
                    // is non-null.
                    with(ImageLoader) { helper.loadImage(R.id.iv_pp_ion2, mContext, null, null, hwxsyh2datas?.get(1)?.icon) }

                    //淘宝特惠

                    with(ImageLoader) { helper.loadImage(R.id.iv_tehui_icon1, mContext, null, null, tehuidatas?.get(0)?.icon) }
                    // The three special-offer icons come from three different slots, 2, 3 and 4,
                    // each using its first content item.
                    with(ImageLoader) { helper.loadImage(R.id.iv_tehui_icon2, mContext, null, null, gaoerfanlidatas?.get(0)?.icon) }
                    // The free-shipping icon uses slot 4's first item, which is the same list
                    // given to the tv_baoyou_99 listener below.
                    with(ImageLoader) { helper.loadImage(R.id.iv_tehui_icon3, mContext, null, null, baoyoudatas?.get(0)?.icon) }



                    // The seckill entry listener receives only the adapter and no content list.
                    helper.getView<TextView>(R.id.tv_top_miaosha)
                        ?.setOnClickListener(
                            MiaoshaEntranceClickListener(this)
                        )

                    // The brand, special-offer, tag-5 and free-shipping buttons each get the
                    // content list of their own slot (1, 2, 3 or 4), which may be null when that
                    // slot is missing.
                    helper.getView<TextView>(R.id.tv_top_pinpai)
                        ?.setOnClickListener(
                            HomeFirstContentClickListenerC(
                                this,
                                hwxsyh2datas
                            )
                        )
                    helper.getView<TextView>(R.id.tv_taobao_tehui)
                        ?.setOnClickListener(
                            HomeFirstContentClickListenerD(
                                this,
                                tehuidatas
                            )
                        )
                    helper.getView<TextView>(R.id.tv_tag_5)
                        ?.setOnClickListener(
                            HomeFirstContentClickListenerE(
                                this,
                                gaoerfanlidatas
                            )
                        )
                    helper.getView<TextView>(R.id.tv_baoyou_99)
                        ?.setOnClickListener(
                            HomeFirstContentClickListener(
                                this,
                                baoyoudatas
                            )
                        )
                } else {
                    constraLayout.visibility = View.GONE
                }


            }
        }
    }


    /**
     * Reads the seven routing fields from one content item; text1 is passed to JumpPath.navigate
     * as the title.
     */
    fun startJumPath(content: StoreHomeContent?) {
        var type = content?.type
        var materialId = content?.materialId
        var url = content?.url
        var platformId = content?.platformId
        var title = content?.text1
        var itemId = content?.itemId
        var params = content?.params
        // Navigation runs only when every field is non-null. A null content or any single missing
        // field makes the call do nothing, with no error or fallback.
        if (type != null && materialId != null && url != null && platformId != null && itemId != null && params != null && title != null) {
            JumpPath.navigate(
                mContext,
                type,
                materialId,
                url,
                platformId,
                title,
                itemId,
                params
            )
        }
    }

    /**
     * Called for each banner page. path is one element of the list passed to setImages in convert,
     * so the cast requires that list to hold StoreHomeContent; any other type throws
     * ClassCastException.
     */
    override fun bannerDisplayImage(path: Any, imageView: ImageView?, position: Int) {
        var storeHomeContent = path as StoreHomeContent
        // A null imageView is skipped, and only the content's icon is loaded into the view.
        if (imageView != null) {
            with(ImageLoader) { imageView.loadImage(mContext, null, null, storeHomeContent.icon) }
        }
    }
}
