/*
 * Shows an agent's member statistics: initData asks the presenter to load data, and the
 * presenter's callback showMemberList stores the result, fills the city title and three count
 * labels, then shows the first tab's view. Switching between the 7, 14 and 30 day tabs is handled
 * by MemberManageTabListener, which shares the month label through a Ref and reads the stored
 * result through the companion accessor. showMemberList uses tabListener, so initView must have
 * run before it is called.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.flyco.tablayout.listener.CustomTabEntity
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_widget.chat.ChartManage
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IMemberManageContract
import com.cysarex.dorvotro_module_mine.agent.presenter.MemberManagePresenter
import com.cysarex.dorvotro_module_mine.info.AgentMemberMngInfo
import com.cysarex.dorvotro_module_mine.info.AgentMemberMngResult
import com.cysarex.dorvotro_module_mine.info.TabEntity
import kotlinx.android.synthetic.main.mine_activity_member_manage.*
import app.mine.agent.listeners.MemberManageTabListener
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * @描述: 代理商成员管理界面
 */
class MemberManageActivity : BaseActivity<IMemberManageContract.Presenter>(), IMemberManageContract.View {
    /**
     * Lets the listeners read the private mInfoResult, which is null until showMemberList has run.
     */
    companion object {
        /** For the listeners in app.mine.agent.listeners. */
        fun getInfoResult(activity: MemberManageActivity): AgentMemberMngResult? = activity.mInfoResult
    }

    // 全局的图表实体
    lateinit var chartManage: ChartManage
    private lateinit var tabListener: MemberManageTabListener
    // 初始化
    override fun initData() {
        // The result arrives later through showMemberList. Until then mInfoResult stays null and
        // tab switches are ignored.
        presenter.loadMemberList()
    }

    override fun initView() {
        // 初始化折线图表
        chartManage = ChartManage(line_chart, this)
        // 初始化tab
        val mTabEntities = ArrayList<CustomTabEntity>()
        // Positions 0 to 2 are the tab indices the listener receives, and showMemberList selects
        // index 0, the 7-day tab.
        mTabEntities.add(0, TabEntity("7天"))
        mTabEntities.add(1, TabEntity("14天"))
        mTabEntities.add(2, TabEntity("30天"))
        segment_tab.setTabData(mTabEntities)
        // 通过日历获取当前月份
        val target = Ref.ObjectRef<String>()
        // Calendar.MONTH counts from zero, so one is added; in March it returns 2 and the label
        // becomes "3月". The listener holds the same Ref, so it reads this label.
        target.element = "${Calendar.getInstance().get(Calendar.MONTH)+1}月"
        // Placeholder growth text shown until data arrives.
        tv_member_up_sub.text = "${target.element}近7天，增长会员0"
        // The growth line and the chart of the chosen range, once the data has come.
        tabListener = MemberManageTabListener(this, target)
        segment_tab.setOnTabSelectListener(tabListener)
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_member_manage
    }

    override fun setToolbar() {
        setToolbarTitle("成员管理")
    }

    override fun createPresenter(): IMemberManageContract.Presenter {
        return MemberManagePresenter(this)
    }

    // 数据
    private var mInfoResult: AgentMemberMngResult? = null

    /**
     * 用于显示会员管理的数据
     */
    override fun showMemberList(info: AgentMemberMngInfo?) {
        // 保存数据
        mInfoResult = info?.result
        // 会员管理-城市成员-城市名称
        mTvCityTitle.text = "${mInfoResult?.cityName}员数概况"
        // 会员总数
        tv_member_count.text = getTextStyle("${mInfoResult?.totalCount}\n总会员数", 4)
        // 微信注册数
        tv_wx_count.text = getTextStyle("${mInfoResult?.wecharCount}\n微信注册数", 5)
        // APP注册数
        tv_app_count.text = getTextStyle("${mInfoResult?.appCount}\nAPP注册数", 6)
        // 图表数据默认显示近7天的成员统计 (the first tab's growth line and chart)
        tabListener.onTabSelect(0)
    }

    /**
     * 将数字部分放大显示（endLength 为末尾不放大的文字长度）
     */
    private fun getTextStyle(value: String?, endLength: Int): SpannableString {
        val spannableString = SpannableString(value)
        val sizeSpan = RelativeSizeSpan(1.8f) // 设置字体大小
        // The span runs from 0 to the length minus endLength, so only the tail label stays normal
        // size; for "120\n总会员数" the length is 8 and endLength is 4, so "120" and the line break
        // are enlarged 1.8 times.
        spannableString.setSpan(sizeSpan, 0, value?.length!! - endLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
