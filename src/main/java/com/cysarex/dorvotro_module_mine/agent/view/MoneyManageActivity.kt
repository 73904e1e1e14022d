/*
 * Shows an agent's fund summary: account amounts with mask toggles, the bind status of two payment
 * methods, and four earnings tabs whose stat grids and seven-day chart all come from one page
 * result. initView wires the clicks, the tab titles, a three-column grid and a tab listener.
 * initData builds the chart, then asks the presenter to load the page for targetId. The presenter
 * answers through showMoneyPage, which stores the result in data, fills the four stat lists and
 * shows the ad figures first. The eye icons then reread data to mask or unmask amounts, and the
 * companion exposes the private lists and adapter to the tab listener.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.flyco.tablayout.listener.CustomTabEntity
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_widget.chat.ChartManage
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyManageContract
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyManagePresenter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.MoneyManagerDataAdapter
import com.cysarex.dorvotro_module_mine.info.MoneyManagerDataInfo
import com.cysarex.dorvotro_module_mine.info.MoneyMangPageInfo
import com.cysarex.dorvotro_module_mine.info.MoneyMangResult
import com.cysarex.dorvotro_module_mine.info.TabEntity

import app.image.PriceUtils
import app.mine.agent.listeners.MoneyManageTabListener
import kotlinx.android.synthetic.main.mine_activity_money_manage.*

class MoneyManageActivity : BaseActivity<IMoneyManageContract.Presenter>(), IMoneyManageContract.View, View.OnClickListener {
    // Static accessors let a listener in another package reach this activity's private adapter and
    // lists; the adapter is null until initView runs, and the lists stay empty until showMoneyPage
    // fills them.
    companion object {
        /** For the listeners in app.mine.agent.listeners. */
        fun getAdapter(activity: MoneyManageActivity): MoneyManagerDataAdapter? = activity.adapter
        fun getAdDataList(activity: MoneyManageActivity): MutableList<MoneyManagerDataInfo> = activity.adDataList
        fun getShopDataList(activity: MoneyManageActivity): MutableList<MoneyManagerDataInfo> = activity.shopDataList
        fun getCardDataList(activity: MoneyManageActivity): MutableList<MoneyManagerDataInfo> = activity.cardDataList
        fun getCaiPiaoDataList(activity: MoneyManageActivity): MutableList<MoneyManagerDataInfo> = activity.caiPiaoDataList
    }

    private var adapter: MoneyManagerDataAdapter? = null
    // Set from the launching intent's "id" extra by the injector class below; it stays 0 when the
    // extra is absent and is passed unchanged to loadMoneyPage.
    @Autowired(name = "id")
    @JvmField
    public var targetId = 0
    // Assigned in initData before the page load is requested, so it exists by the time
    // showMoneyPage draws the chart.
    lateinit var chartManage: ChartManage
    // Last page result; it is null until showMoneyPage runs, so both eye toggles return early if
    // tapped before any load completes.
    var data: MoneyMangResult? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_balance_mng -> {
                startActivity(Intent(this, BalanceManageActivity::class.java))
            }
            R.id.tv_date -> {
                startActivity(Intent(this, MoneyYearDataActivity::class.java))
            }
            // Flips showBalance and rewrites the total, unfrozen and frozen amounts together,
            // either formatted from data or as a fixed mask, then swaps the eye icon to match.
            R.id.iv_show -> {
                if (data == null) return
                showBalance = !showBalance
                tv_all_money.text = if (showBalance) PriceUtils.formatPriceWithSymbol(data?.totalMoney!!) else "******"
                tv_income.text = if (showBalance) PriceUtils.formatPriceWithSymbol(data?.unfreezeMoney!!) else "******"
                tv_wait.text = if (showBalance) PriceUtils.formatPriceWithSymbol(data?.freezeMoney!!) else "******"
                iv_show.setImageResource(if (showBalance) R.mipmap.mine_ic_show_eyes else R.mipmap.mine_ic_hidn_eyes)
            }
            // Same toggle for the balance alone, driven by its own showIncome flag so the two eyes
            // mask independently.
            R.id.iv_show_balance -> {
                if (data == null) return
                showIncome = !showIncome
                tv_all_balance.text = if (showIncome) PriceUtils.formatPriceWithSymbol(data?.money!!) else "******"
                iv_show_balance.setImageResource(if (showIncome) R.mipmap.mine_ic_show_eyes else R.mipmap.mine_ic_hidn_eyes)
            }
        }
    }

    override fun initData() {
        chartManage = ChartManage(mChart, this)
        presenter.loadMoneyPage(targetId)
    }

    // Makes this activity the click handler for the four tappable views, then builds the four tab
    // titles and a three-column grid whose adapter starts empty.
    override fun initView() {
        tv_balance_mng.setOnClickListener(this)
        iv_show.setOnClickListener(this)
        iv_show_balance.setOnClickListener(this)
        tv_date.setOnClickListener(this)
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(TabEntity("广告收益"))
        mTabEntities.add(TabEntity("购物收益"))
        mTabEntities.add(TabEntity("办卡收益"))
        mTabEntities.add(TabEntity("彩票收益"))
        segment_tab.setTabData(mTabEntities)
        mRcv.layoutManager = GridLayoutManager(this, 3)
        adapter = MoneyManagerDataAdapter(ArrayList())
        mRcv.adapter = adapter
        // Tab positions map to the data lists and charts in the same order the tabs were added
        // above: 0 ad, 1 shopping, 2 card, anything else lottery.
        segment_tab.setOnTabSelectListener(MoneyManageTabListener(this))
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_money_manage
    }

    override fun setToolbar() {
        setToolbarTitle("资金管理")
    }

    override fun createPresenter(): IMoneyManageContract.Presenter {
        return MoneyManagePresenter(this)
    }

    // Called by the presenter with the loaded page; data is assigned first, and a null info or
    // result then throws at the totalMoney read.
    override fun showMoneyPage(info: MoneyMangPageInfo?) {
        val result = info?.result
        data = result

        tv_all_money.text = PriceUtils.formatPriceWithSymbol(result?.totalMoney!!)
        tv_income.text = PriceUtils.formatPriceWithSymbol(result.unfreezeMoney)
        tv_wait.text = PriceUtils.formatPriceWithSymbol(result.freezeMoney)
        tv_all_balance.text = PriceUtils.formatPriceWithSymbol(result.money)
        // Shows bound when either payment flag is 1, while each icon reflects only its own flag.
        tv_bind.text = if (result.bindAlipay == 1 || result.bindWechat == 1) "已绑定" else "未绑定"
        iv_wx.setImageResource(if (result.bindWechat == 1) R.mipmap.wallet_ic_change_to_wechat else R.mipmap.mine_ic_small_wx_normal)
        iv_zfb.setImageResource(if (result.bindAlipay == 1) R.mipmap.wallet_ic_change_to_alipay else R.mipmap.mine_ic_small_zfb_normal)

        // Each list holds four cells in label order to fill the three-column grid; the boolean is
        // true only for the click-rate cell.
        adDataList.add(MoneyManagerDataInfo("分发数量(条)", result.shareCount, false))
        adDataList.add(MoneyManagerDataInfo("点击量(条)", result.clickCount, false))
        // With shareCount 0 the cell shows 0.0 instead of dividing by zero.
        adDataList.add(MoneyManagerDataInfo("点击率(%)", if (result.shareCount == 0) 0.0 else result.clickCount / result.shareCount * 100, true))
        adDataList.add(MoneyManagerDataInfo("代理收益(元)", result.advMoney, false))

        shopDataList.add(MoneyManagerDataInfo("合作平台(个)", result.platformCount, false))
        shopDataList.add(MoneyManagerDataInfo("订单数量(单)", result.orderCount, false))
        shopDataList.add(MoneyManagerDataInfo("余额入账(元)", result.shippingUnfreezeMoney, false))
        shopDataList.add(MoneyManagerDataInfo("代理收益(元)", result.shopMoney, false))

        cardDataList.add(MoneyManagerDataInfo("合作银行(个)", result.cardPlatform, false))
        cardDataList.add(MoneyManagerDataInfo("办卡订单(单)", result.cardOrderCount, false))
        cardDataList.add(MoneyManagerDataInfo("余额入账(元)", result.cardUnfreezeMoney, false))
        cardDataList.add(MoneyManagerDataInfo("代理收益(元)", result.cardTotalMoney, false))

        caiPiaoDataList.add(MoneyManagerDataInfo("合作彩票(个)", result.lotteryPlatform, false))
        caiPiaoDataList.add(MoneyManagerDataInfo("彩票订单(单)", result.lotteryOrderCount, false))
        caiPiaoDataList.add(MoneyManagerDataInfo("余额入账(元)", result.lotteryUnfreezeMoney, false))
        caiPiaoDataList.add(MoneyManagerDataInfo("代理收益(元)", result.lotteryTotalMoney, false))

        // The ad list and ad chart are shown first, matching the first tab's data.
        adapter?.setNewData(adDataList)
        chartManage.setData(data?.advDaysEarnings!!, 3)
    }

    // Maps a tab position to its chart title in tab order; any position outside 0 to 2, such as 3
    // or -1, gets the lottery title.
    fun formatChartTitle(i: Int): String {
        return when (i) {
            0 -> "近7日广告收益趋势"
            1 -> "近7日购物收益趋势"
            2 -> "近7日办卡收益趋势"
            else -> "近7日彩票收益趋势"
        }
    }

    // Per-tab stat lists, appended to on each showMoneyPage call and exposed through the companion
    // accessors.
    private var adDataList: MutableList<MoneyManagerDataInfo> = ArrayList()
    private var shopDataList: MutableList<MoneyManagerDataInfo> = ArrayList()
    private var cardDataList: MutableList<MoneyManagerDataInfo> = ArrayList()
    private var caiPiaoDataList: MutableList<MoneyManagerDataInfo> = ArrayList()
    // Both start true, matching the unmasked amounts written in showMoneyPage.
    private var showBalance = true
    private var showIncome = true
}
