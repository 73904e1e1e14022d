/*
 * Shows a paged, refreshable list of flash-sale goods, each row with a countdown, sold progress
 * and a buy state. initData asks the presenter for page pageOne, and the presenter's result
 * arrives in showInfo. showInfo replaces or appends to miaoShaGoods, the same list instance the
 * adapter reads, then redraws the adapter. Each row is set up in two steps: onBindViewHolder
 * starts its countdown, and onViewAttachedToWindow restarts it and fills the text, progress, state
 * and click listener. onViewDetachedFromWindow stops the countdown again.
 */
package com.cysarex.dorvotro_module_store.miaosha.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.allen.library.SuperButton
import com.scwang.smartrefresh.header.MaterialHeader
import com.cysarex.lib_common.App
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.MiaoShaGoods
import com.cysarex.dorvotro_module_store.data.MiaoShaInfo
import com.cysarex.dorvotro_module_store.miaosha.presenter.MiaoShaPresenter

import app.widget.image.ImageLoader.loadImage
import app.widget.util.StatusBarHeightUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.store_activity_recyclerview.*
import miaosha.contract.MiaoShaContract
import miaosha.view.BackClickListener
import miaosha.view.GoodsClickListener
import miaosha.view.MiaoShaScrollListener
import miaosha.view.SmartLoadMoreListener
import miaosha.view.SmartRefreshListener

class MiaosActivity : BaseActivity<MiaoShaContract.MiaoShaContractPresenter>(), MiaoShaContract.MiaoShaContractView {
    /**
     * The adapter holds this exact list instance, so showInfo changes it in place; assigning a new
     * list to this field would leave the adapter showing the old one.
     */
    var miaoShaGoods: MutableList<MiaoShaGoods> = mutableListOf()
    private var mMyAdapter: MyAdapter? = null
    override fun onReleaseReasource() {
        super.onReleaseReasource()
        // Clears the adapter's Context so the adapter no longer holds a reference to this activity
        // once its resources are released.
        mMyAdapter?.releaseContext()
    }

    override fun initData() {
        // Only starts the request; rows appear when the presenter calls showInfo.
        presenter.loadPage(pageOne)
    }

    override fun initView() {
        mRefreshMs.setRefreshHeader(MaterialHeader(this))
        //通用设置，这里使用纵向的线性布局（默认也是）
        cv_familiarRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)//第二个参数为布局的方向，第三个是否反转
        //设置适配器并插入数据
        mMyAdapter = MyAdapter(this, miaoShaGoods)
        cv_familiarRecyclerView.adapter = mMyAdapter
        // Sizes the spacer view to the status bar height, because setToolbar lets the layout
        // extend under the translucent status bar.
        iv_status_height.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        mIvBackMS.setOnClickListener (BackClickListener(this))
        // 下拉刷新
        mRefreshMs.setOnRefreshListener(SmartRefreshListener(this))
        //上拉加载更多
        mRefreshMs.setOnLoadMoreListener(SmartLoadMoreListener(this))
        cv_familiarRecyclerView.addOnScrollListener(MiaoShaScrollListener())
    }

    override fun onLayout(): Int {
        return R.layout.store_activity_recyclerview
    }

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏下，状态栏使用深色图标
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * The presenter is given this activity as its view, which is how showInfo gets called back.
     */
    override fun createPresenter(): MiaoShaContract.MiaoShaContractPresenter {
        return MiaoShaPresenter(this)
    }

    /**
     * pageOne equal to 1 is treated as a pull-to-refresh and any other value as load-more. For
     * example, with 10 rows, a refresh that returns 8 goods leaves 8 rows, while a load-more that
     * returns 8 leaves 18.
     */
    override fun showInfo(info: MiaoShaInfo) {
        //加载成功（不管是数据为0还是多少）
        if (pageOne == 1) {
            //下拉刷新
            mRefreshMs.finishRefresh() //关闭刷新
            if (miaoShaGoods.size>0) //如果数据集合有数据的话，要清空一下集合，不然会有缓存
                miaoShaGoods.clear()
            miaoShaGoods.addAll(info.result.goodsList) //添加集合数据
        } else {
            //加载更多
            for (goods in info.result.goodsList) {
                miaoShaGoods.add(goods)
            }
            mRefreshMs.finishLoadMore() //关闭加载更多
        }
        // A full redraw is used because the list may have been replaced as well as appended to.
        mMyAdapter?.notifyDataSetChanged()
    }

    class MyAdapter(var context: Context?=null, private val mDatas: MutableList<MiaoShaGoods>) : RecyclerView.Adapter<MyViewHolder>() {

        public fun releaseContext() {
            context = null
        }

        override fun getItemCount(): Int {
            return mDatas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.store_list_item, parent, false))
        }

        @SuppressLint("SetTextI18n")
        override fun onViewAttachedToWindow(holder: MyViewHolder) {
            // Uses the holder's current adapter position to look up the goods for the row that was
            // just attached.
            val position = holder.adapterPosition
            val goods = mDatas[position]
            // qgEndTime is multiplied by 1000 so it can be compared with
            // System.currentTimeMillis(). If the end is 5000 ms after the current time, the
            // countdown starts at 5000.
            val endTime = goods.qgEndTime*1000
            holder.startCountdown(endTime-System.currentTimeMillis())
            holder.progressBar?.max = goods.totalCount
            holder.progressBar?.progress = goods.soldCount
            // This is the percentage sold, cut to a whole number. For example, 30 sold out of 120
            // gives 25.0, which is shown as "%25".
            val p = (goods.soldCount.toDouble()/goods.totalCount.toDouble())*100
            holder.soldCountView?.text = "%${p.toInt()}"
            holder.stockView?.text = "限量${goods.totalCount}件"
            holder.nameView?.text = goods.skuName
            holder.returnMoneyButton?.text = "返现${goods.returnMoney}"
            holder.priceView?.text = goods.lowestCouponPrice.toString()
            holder.coverView?.let {
                it.loadImage(context, url = goods.coverImage, roundingRadius = 8)
            }
            // The state is chosen in this order: once the end time has passed the row reads "已结束";
            // while time remains, the row reads "马上抢" if totalCount is above 0, and otherwise
            // "未开始".
            if ((endTime - System.currentTimeMillis())<0){
                holder.buyButton?.text="已结束"
                holder.lineLayout?.background = ContextCompat.getDrawable(App.getApp(), R.drawable.store_circle_miaosha_ccc_18dp)
            }else{
                if (goods.totalCount>0){
                    holder.buyButton?.text="马上抢"
                    holder.lineLayout?.background = ContextCompat.getDrawable(App.getApp(), R.drawable.store_shape_home_right)
                }else{
                    holder.buyButton?.text="未开始"
                    holder.lineLayout?.background = ContextCompat.getDrawable(App.getApp(), R.drawable.store_circle_miaosha_ccc_18dp)
                }
            }
            // A click listener is set only on rows that are still running and have stock. Because
            // holders are recycled, a row that fails this test has any earlier listener cleared.
            if ((endTime - System.currentTimeMillis())>0 &&goods.totalCount>0){
                holder.lineLayout?.setOnClickListener(GoodsClickListener(goods))
            }else{
                holder.lineLayout?.setOnClickListener(null)
            }
        }

        override fun onViewDetachedFromWindow(holder: MyViewHolder) {
            // Stops the ticking while the row is off screen; when it is attached again the
            // countdown restarts from a freshly computed remaining time.
            holder.countdownView.stop()
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Only the countdown is started here; all other row content is filled in when the view
            // is attached.
            holder.bindGoods(mDatas[position])
        }
    }

    /**
     * Looks up each child view once, when its row layout is inflated, so recycled rows reuse these
     * references.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * countdownView is cast to a non-null type, so the row layout must contain countdowntimer;
         * the other views are kept nullable and are used through ?. calls.
         */
        val countdownView: CountdownView = itemView.findViewById<View>(R.id.countdowntimer) as CountdownView
        var buyButton: TextView? = itemView.findViewById(R.id.mBtnGoumai)
        var stockView: TextView? = itemView.findViewById(R.id.tv_zkc)
        var lineLayout: LinearLayout?   = itemView.findViewById(R.id.line1)
        var nameView: TextView? = itemView.findViewById(R.id.tv_name)
        var coverView: ImageView? = itemView.findViewById(R.id.iv_url)
        var returnMoneyButton: SuperButton? = itemView.findViewById(R.id.super_returnMoney)
        var priceView: TextView? = itemView.findViewById(R.id.tv_price)
        var progressBar: ProgressBar?=itemView.findViewById(R.id.progress_bar)
        var soldCountView:TextView? = itemView.findViewById(R.id.tv_soldCount)
        var titleView: TextView? = null


        var goods:MiaoShaGoods?=null
        fun bindGoods(goods: MiaoShaGoods?) {
            this.goods = goods
            // The remaining milliseconds are computed at bind time; a value of zero or less puts
            // the countdown into its all-zero state.
            startCountdown(this.goods!!.qgEndTime*1000-System.currentTimeMillis())
        }

         /**
          * l is the number of milliseconds left. A positive value starts the countdown. Zero or a
          * negative value stops it and shows all zeros.
          */
         fun startCountdown(l: Long){
            if (l>0){
                countdownView.start(l)
            }else{
                countdownView.stop()
                countdownView.allShowZero()
            }
        }
    }

}
