/*
 * Binds MineIndexFloor rows in a multi-type list, choosing a layout and a binding branch by
 * floorType. Menu floors (types 1, 2, 3 and 5) hold a nested grid RecyclerView whose adapter is
 * built on the first bind and then refilled with setNewData when the holder is reused. Clicks on
 * nested items go to the one OnFloorItemClickListener given through setOnFloorItemClickListener.
 * Type 4 shows a hint with a button, and type 6 shows either a rotating banner or a single image.
 */
package com.cysarex.dorvotro_module_mine.home.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MineIndexFloor
import com.cysarex.dorvotro_module_mine.info.MineIndexHomeMenu
import com.youth.banner.Banner
import app.widget.image.ImageLoader
import mine.index.listener.MineBannerClickListener
import mine.index.listener.MineBannerImageLoader
import mine.index.listener.MineFloorClickListener

class MineIndexAdapter(data: MutableList<MineIndexFloor>?) :
    BaseMultiItemQuickAdapter<MineIndexFloor, BaseViewHolder>(data) {
    /**
     * Read by the nested click lambdas when a click happens, so a listener set after binding still
     * receives clicks; while it is null, menu clicks are dropped.
     */
    private var mListener: OnFloorItemClickListener? = null

    init {
        // Types 3 and 5 share one layout and one binding branch; type 0 gets the empty layout and,
        // like any unknown type, falls to the else branch, which binds nothing.
        addItemType(1, R.layout.mine_item_type_1)
        addItemType(2, R.layout.mine_item_type_2)
        addItemType(3, R.layout.mine_item_type_3)
        addItemType(4, R.layout.mine_item_type_4)
        addItemType(5, R.layout.mine_item_type_3)
        addItemType(6, R.layout.mine_item_type_banner)
        addItemType(0, R.layout.mine_item_type_empty)
    }

    fun setOnFloorItemClickListener(listener: OnFloorItemClickListener?) {
        mListener = listener
    }

    interface OnFloorItemClickListener {
        fun onMenuClick(
            homeMenu: MineIndexHomeMenu?
        )
    }

    /**
     * A null item matches no branch and binds nothing; in the menu branches a null homeMenu throws
     * at the !! checks.
     */
    override fun convert(helper: BaseViewHolder, item: MineIndexFloor?) {
        when (item?.floorType) {
            1 -> {
                val rcv = helper.getView<RecyclerView>(R.id.rcv)
                // A reused holder keeps its nested adapter, so a non-null adapter means only the
                // data is swapped; the cast relies on this layout only ever holding
                // IndexType1Adapter.
                var rcvAdapter: RecyclerView.Adapter<BaseViewHolder>? =
                    rcv.adapter as RecyclerView.Adapter<BaseViewHolder>?
                // span count follows the menu count, at most 4
                rcv.layoutManager = GridLayoutManager(
                    mContext, if (item?.homeMenu!!.size < 4 && item?.homeMenu!!.size != 0)
                        item?.homeMenu!!.size
                    else
                        4
                )
                // The lambda looks up the item through getItem(position) on the nested adapter, so
                // after setNewData it reports the menu now shown at that position.
                if (rcvAdapter == null) {
                    rcvAdapter = IndexType1Adapter(item?.homeMenu as MutableList<MineIndexHomeMenu>)
                    rcv.adapter = rcvAdapter
                    (rcvAdapter as IndexType1Adapter).setOnItemClickListener { adapter, view, position ->
                        mListener?.onMenuClick(
                            (rcvAdapter as IndexType1Adapter).getItem(
                                position
                            )
                        )
                    }
                } else {
                    (rcvAdapter as IndexType1Adapter)
                        .setNewData(item?.homeMenu)
                }
            }
            2 -> {
                // Logs the floor name at error level on every bind of this row.
                Log.e(TAG, "convert: ${item?.floorName}")
                val rcv = helper.getView<RecyclerView>(R.id.rcv)
                var rcvAdapter: RecyclerView.Adapter<BaseViewHolder>? =
                    rcv.adapter as RecyclerView.Adapter<BaseViewHolder>?
                rcv.layoutManager = GridLayoutManager(
                    mContext, if (item?.homeMenu!!.size < 3 && item?.homeMenu!!.size != 0)
                        item?.homeMenu!!.size
                    else
                        3
                )
                if (rcvAdapter == null) {
                    rcvAdapter = IndexType2Adapter(item?.homeMenu as MutableList<MineIndexHomeMenu>)
                    rcv.adapter = rcvAdapter
                    (rcvAdapter as IndexType2Adapter).setOnItemClickListener { adapter, view, position ->
                        mListener?.onMenuClick(
                            (rcvAdapter as IndexType2Adapter).getItem(
                                position
                            )
                        )
                    }
                } else {
                    (rcvAdapter as IndexType2Adapter)
                        .setNewData(item?.homeMenu)
                }
            }
            3, 5 -> {
                helper.setText(R.id.tv_item_type_title, item?.floorName)
                val rcv = helper.getView<RecyclerView>(R.id.rcv)
                var rcvAdapter: RecyclerView.Adapter<BaseViewHolder>? =
                    rcv.adapter as RecyclerView.Adapter<BaseViewHolder>?
                rcv.layoutManager = GridLayoutManager(
                    mContext, if (item?.homeMenu!!.size < 4 && item?.homeMenu!!.size != 0)
                        item?.homeMenu!!.size
                    else
                        4
                )
                // Unlike types 1 and 2, an empty list builds no adapter; the else branch then uses
                // ?. so nothing happens. Once an adapter exists, an empty list is passed to
                // setNewData.
                if (rcvAdapter == null && !item?.homeMenu!!.isEmpty()) {
                    rcvAdapter = IndexType3Adapter(item?.homeMenu as MutableList<MineIndexHomeMenu>)
                    rcv.adapter = rcvAdapter
                    (rcvAdapter as IndexType3Adapter).setOnItemClickListener { adapter, view, position ->
                        mListener?.onMenuClick(
                            (rcvAdapter as IndexType3Adapter).getItem(
                                position
                            )
                        )
                    }
                } else {
                    (rcvAdapter as IndexType3Adapter?)
                        ?.setNewData(item?.homeMenu)
                }
            }
            4 -> {
                // Only the first menu's menuNote is shown, so an empty list throws here. The
                // button click goes to the base adapter's child-click listener, not to mListener.
                helper.setText(R.id.tv_agent_hint, item?.homeMenu?.get(0)!!.menuNote)
                    .addOnClickListener(R.id.sbtn_agent)
            }
            6 -> {
                val banner = helper.getView<Banner>(R.id.banner)
                val ivBanner = helper.getView<ImageView>(R.id.iv_banner)
                // several menus run as a banner, a single one is shown as a plain image
                banner.visibility = if (item?.homeMenu?.size!! > 1) View.VISIBLE else View.GONE
                ivBanner.visibility =
                    if (item?.homeMenu?.size!! > 1) View.GONE else View.VISIBLE
                if (item?.homeMenu?.size!! > 1) {
                    // Requires the adapter's context to be an AppCompatActivity, or the cast
                    // throws. The banner gets the whole menu list as its data.
                    banner.setImageLoader(
                        BannerImageLoader(
                            MineBannerImageLoader(this),
                            mContext as AppCompatActivity
                        )
                    )
                        .setOnBannerListener(MineBannerClickListener(item))
                        .update(item?.homeMenu)
                } else {
                    // An error while loading, including get(0) on an empty list, is caught and
                    // printed; if it happens before the click listener is set, the image gets no
                    // click handling.
                    try {
                        ImageLoader.loadImage(ivBanner, mContext, item?.homeMenu?.get(0)?.logo)
                        ivBanner.setOnClickListener(MineFloorClickListener(item))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Matches the floorType registered for the banner layout in init.
         */
        const val BANNER_TYPE = 6
    }
}
