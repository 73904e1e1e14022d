/*
 * Lists a year's income by month and opens MoneyMonthDataActivity for a tapped month. initView
 * sets mYear to the current calendar year. getData asks the presenter for that year, and
 * showYearDataList stores the returned year and month lists, rebuilds the year picker and fills
 * the total and period views. A tapped row becomes a MonthDataBean of mYear, the row's month
 * number and the stored month list, sent under the "content" key. The companion lets the picker
 * listeners read the year list and read or change mYear.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyYearDataContract
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyYearDataPresenter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.YearDataAdapter
import com.cysarex.dorvotro_module_mine.info.Month
import com.cysarex.dorvotro_module_mine.info.MonthDataBean
import com.cysarex.dorvotro_module_mine.info.YearDataListInfo
import app.image.PriceUtils
import app.mine.agent.listeners.YearDialogViewBinder
import app.mine.agent.listeners.YearPickerListener
import app.mine.agent.listeners.YearRefreshClickListener
import kotlinx.android.synthetic.main.mine_activity_money_year_data.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MoneyYearDataActivity:BaseListActivity<IMoneyYearDataContract.Presenter,YearDataAdapter>(),
    IMoneyYearDataContract.View {

    companion object {
        /** For the picker listeners. */
        fun getYear(activity: MoneyYearDataActivity): Int = activity.mYear
        fun setYear(activity: MoneyYearDataActivity, year: Int) { activity.mYear = year }
        fun getYearList(activity: MoneyYearDataActivity): List<Int> = activity.mYearList
        fun getPresenter(activity: MoneyYearDataActivity): IMoneyYearDataContract.Presenter = activity.presenter
        fun getOptionsPicker(activity: MoneyYearDataActivity): OptionsPickerView<Any> = activity.pvSex
    }

    /**
     * 2020 holds only until initView replaces it with the current year.
     */
    private var mYear: Int = 2020
    private var mYearList = mutableListOf<Int>()
    /**
     * Kept from the last showYearDataList, so each month screen that is opened gets the full month
     * list.
     */
    private var mMonthList = mutableListOf<Month>()

    override fun initView() {
        mYear = TimeUtils.getValueByCalendarField(Calendar.YEAR)
        Log.e("YearDataAc", "initView: $mYear" )
        mRcv.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        tv_year_select.setOnClickListener(YearRefreshClickListener(this))
    }

    private lateinit var pvSex: OptionsPickerView<Any>
    /**
     * Called again on every showYearDataList, so the picker is rebuilt each time with the latest year
     * list.
     */
    private fun initPvSex() {
        pvSex = OptionsPickerBuilder(this, YearPickerListener(this))
            .setLayoutRes(R.layout.mine_year_options_pickerview, YearDialogViewBinder(this))
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(14)
            .build()
        pvSex.setPicker(mYearList)
    }

    override fun getAdapter(): YearDataAdapter {
        return YearDataAdapter(mutableListOf())
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_money_year_data
    }

    override fun createPresenter(): IMoneyYearDataContract.Presenter {
        return MoneyYearDataPresenter(
            this
        )
    }

    /**
     * Loads whatever mYear holds at call time, so a year set through the companion's setYear is
     * used by the next load.
     */
    override fun getData() {
        presenter.loadYearData(mYear)
    }

    override fun getRecycler(): RecyclerView {
        return mRcv
    }

    /**
     * this.adapter is the activity's adapter, not the parameter. position indexes its data, and a
     * row whose times is null makes the !! throw.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val content = MonthDataBean(
            mYear,
            getMonth(this.adapter?.data?.get(position)?.times!!),
            mMonthList
        )
        startActivity(Intent(this, MoneyMonthDataActivity::class.java).putExtra("content",content))
    }


    /**
     * Both characters are stripped, so "11月份" gives 11. A label that still isn't a number falls
     * back to month 1 instead of failing the click.
     */
    private fun getMonth(monthStr: String): Int{
        val month: Int
        try {
            month = monthStr.replace("月","").replace("份","").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
        return month
    }

    override fun showYearDataList(info: YearDataListInfo?) {
        // Both lists are cleared first, so a reload replaces them rather than appending. The !! on
        // years and monthList throw when result is missing.
        mYearList.clear()
        mMonthList.clear()
        mYearList.addAll(info?.result?.years!!)
        mMonthList.addAll(info?.result?.monthList!!)
        initPvSex()

        tv_year_select.text = mYear.toString()

        // info needs no safe call here because the earlier !! proved it non-null; totalMoney and
        // its chain must also be non-null.
        tv_money.text = PriceUtils.formatPriceTwoDecimals(info.result?.moneys?.totalMoney!!)

        // Only the start date is shown, converted from seconds by multiplying by 1000. The pattern
        // itself ends the text with 至今.
        tv_tongjizouqi.text = "统计周期：${TimeUtils.date2String(Date(info.result!!.beginTime * 1000),
            SimpleDateFormat("yyyy年MM月dd日至今", Locale.getDefault())
        )}"
    }

    override fun setToolbar() {
        setToolbarTitle("流水明细")
    }

    /**
     * Left empty, so this screen adds no refresh-state handling of its own.
     */
    override fun setRefreshState() {
    }
}
