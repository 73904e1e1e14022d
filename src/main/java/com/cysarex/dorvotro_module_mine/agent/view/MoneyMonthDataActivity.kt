/*
 * Shows one month's income breakdown for the year and month carried in the "content" extra.
 * initView unpacks that MonthDataBean, turns its month labels into numbers for an options picker,
 * and sets up an empty list adapter. initData then asks the presenter for that month's figures,
 * and showMonthMoney writes the total, the period and four income rows back into the views. The
 * companion getters let the picker and click listener classes reach the activity's private state.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.TimeUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyMonthDataContract
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyMonthDataPresenter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.MonthDataAdapter
import com.cysarex.dorvotro_module_mine.info.Month
import com.cysarex.dorvotro_module_mine.info.MonthDataBean
import com.cysarex.dorvotro_module_mine.info.MonthIncomeDataBean
import com.cysarex.dorvotro_module_mine.info.MonthMoneyInfo
import app.image.PriceUtils
import app.mine.agent.listeners.MonthDialogViewBinder
import app.mine.agent.listeners.MonthPickerListener
import app.mine.agent.listeners.MonthRefreshClickListener
import app.mine.agent.listeners.ServicePhoneClickListener
import kotlinx.android.synthetic.main.mine_activity_money_month_data.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoneyMonthDataActivity:BaseActivity<IMoneyMonthDataContract.Presenter>(),
    IMoneyMonthDataContract.View {

    companion object {
        /** For the picker listeners. */
        fun getMonthContent(activity: MoneyMonthDataActivity): MonthDataBean = activity.mMonthContent
        fun getMonthList(activity: MoneyMonthDataActivity): List<Month> = activity.mMonthList
        fun getPresenter(activity: MoneyMonthDataActivity): IMoneyMonthDataContract.Presenter = activity.presenter
        fun getOptionsPicker(activity: MoneyMonthDataActivity): OptionsPickerView<Any> = activity.pvSex
    }

    /**
     * Assigned only in initView; initData and getMonthContent throw if they read it before then.
     */
    private lateinit var mMonthContent: MonthDataBean
    private var mMonthList = mutableListOf<Month>()
    private var mAdapter: MonthDataAdapter? = null

    override fun setToolbar() {
        setToolbarTitle("收益明细")
    }

    override fun initData() {
        presenter.loadMonthMoney(mMonthContent.year,mMonthContent.month)
    }

    override fun initView() {

        // The cast throws if the extra is missing or of another type. MoneyYearDataActivity sends
        // it under this same key.
        mMonthContent = intent.getSerializableExtra("content") as MonthDataBean
        mMonthList.clear()
        mMonthList.addAll(mMonthContent.monthList)
        val numList = mutableListOf<Int>()
        mMonthList.forEach {
            try {
                // Both characters are stripped, so "3月份" gives 3. A label that still isn't a
                // number throws, is logged, and is left out of the picker list.
                val times = it.times.replace("月","").replace("份","").toInt()
                numList.add(times)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initPvSex(numList)

        // Uses the same label format that is parsed above, so month 3 shows as "3月份".
        tv_month_select.text = "${mMonthContent.month}月份"

        mRcv.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // Starts empty; showMonthMoney replaces its rows once the presenter responds.
        mAdapter = MonthDataAdapter(mutableListOf())
        mRcv.adapter = mAdapter

        tv_month_select.setOnClickListener(MonthRefreshClickListener(this))
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_money_month_data
    }


    /**
     * Built by initPvSex from initView; getOptionsPicker throws if it is called before then.
     */
    private lateinit var pvSex: OptionsPickerView<Any>
    private fun initPvSex(list: MutableList<Int>) {
        pvSex = OptionsPickerBuilder(this,
            MonthPickerListener(
                this,
                list
            )
        )
            .setLayoutRes(R.layout.mine_year_options_pickerview,
                MonthDialogViewBinder(
                    this
                )
            )
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(14)
            .build()
        pvSex.setPicker(list)
    }

    override fun createPresenter(): IMoneyMonthDataContract.Presenter {
        return MoneyMonthDataPresenter(
            this
        )
    }

    override fun showMonthMoney(info: MonthMoneyInfo?) {
        // info, result, moneys and totalMoney must all be non-null or the !! throws. Once it
        // passes, info is smart-cast to non-null, so the lines below use it without safe calls.
        tv_money.text = PriceUtils.formatPriceTwoDecimals(info?.result?.moneys?.totalMoney!!)
        // beginTime and endTime are treated as seconds and multiplied by 1000 to give the
        // milliseconds Date needs. The two formatted days are joined by the dash that ends the
        // first pattern.
        tv_tongjizouqi.text = "统计周期：${TimeUtils.date2String(Date(info.result!!.beginTime * 1000),
            SimpleDateFormat("MM月dd日-", Locale.getDefault())
        ) + TimeUtils.date2String(Date(info.result!!.endTime * 1000),
            SimpleDateFormat("MM月dd日", Locale.getDefault())
        )}"
        btn_server.setOnClickListener(
            ServicePhoneClickListener(
                this,
                info
            )
        )
        // Each row takes its amount as it is, so a null amount is passed on to the adapter rather
        // than stopping the other rows.
        val moneys = info.result?.moneys
        val dataList = mutableListOf<MonthIncomeDataBean>()
        dataList.add(MonthIncomeDataBean("购物收益",moneys?.shopMoney))
        dataList.add(MonthIncomeDataBean("广告收益",moneys?.advMoney))
        dataList.add(MonthIncomeDataBean("办卡收益",moneys?.cardMoney))
        dataList.add(MonthIncomeDataBean("彩票收益",moneys?.lotteryMoney))

        mAdapter?.setNewData(dataList)
    }

}
