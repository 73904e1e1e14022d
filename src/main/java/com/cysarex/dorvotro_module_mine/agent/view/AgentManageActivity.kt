/*
 * Shows an agent's management screen, reached with an agency id, and fills it in two server steps.
 * initData asks the presenter for the header, showHeader fills the profile and summary texts and
 * then requests income data, and showIncomeData turns that data into six fixed rows for the data
 * grid. The current date type, city name and presenter sit in private state that listener classes
 * in another package read and change through the companion object. When the agency has expired, or
 * the header cannot be shown, a timeout overlay covers the screen.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.github.mrz.dialog.AndDialog
import app.widget.image.ImageLoader
import app.widget.util.StatusBarHeightUtils as StatusBarHelper
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IAgentManageContract
import com.cysarex.dorvotro_module_mine.agent.presenter.AgentManagePresenter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.AgentManageDataAdapter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.AgentManageSupportAdapter
import com.cysarex.dorvotro_module_mine.info.AgentHeaderInfo
import com.cysarex.dorvotro_module_mine.info.AgentIncomeBean
import com.cysarex.dorvotro_module_mine.info.AgentIncomeDataInfo
import com.cysarex.dorvotro_module_mine.info.IncomeDataLast
import com.cysarex.dorvotro_module_mine.info.TabEntity
import app.mine.agent.listeners.AgentManageChildClickListener
import app.mine.agent.listeners.AgentManageMenuClickListener
import app.mine.agent.listeners.AgentManageTabListener
import app.mine.agent.listeners.HelpDialogViewBinder
import app.mine.agent.listeners.NoOpClickListener
import app.mine.agent.listeners.NoOpViewClickListener
import com.blankj.utilcode.util.TimeUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.mine_activity_agent_manage.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AgentManageActivity :
    BaseActivity<IAgentManageContract.Presenter>(),
    IAgentManageContract.View,
    View.OnClickListener {
    /**
     * Static accessors that let the outside listeners reach private members of a given activity
     * instance.
     */
    companion object {
        /** For the listeners in app.mine.agent.listeners. */
        fun showHelpDialogFrom(activity: AgentManageActivity, item: AgentIncomeBean) = activity.showHelpDialog(item)
        fun getCityName(activity: AgentManageActivity): String = activity.cityName
        fun getDateType(activity: AgentManageActivity): Int = activity.mDateType
        fun setDateType(activity: AgentManageActivity, type: Int) { activity.mDateType = type }
        fun getPresenter(activity: AgentManageActivity): IAgentManageContract.Presenter = activity.presenter
    }

    /**
     * Filled from the navigation extra named "id"; it stays 0 if the caller passes none, and that
     * 0 is then sent to the presenter and put into the web page URLs.
     */
    @Autowired(name = "id")
    @JvmField
    var mAgencyId = 0

    private var dataAdapter: AgentManageDataAdapter? = null
    private var supportAdapter: AgentManageSupportAdapter? = null
    private var cityName="";
    /**
     * Period sent with each income request; it starts at 1, and only setDateType in the companion
     * object changes it.
     */
    private var mDateType = 1
    /**
     * Handles every view that initView registers with this activity as its click listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_money_manage -> {//资金管理
                startActivity(Intent(this,MoneyManageActivity::class.java)
                    .putExtra("id",mAgencyId))
            }
            R.id.tv_member_manage -> {//会员管理
                startActivity(Intent(this,MemberManageActivity::class.java))
            }
            R.id.iv_qy -> {//权益
                val url = RequestBaseUrl.getH5Api() + "/#/pages/index/Equity?agencyId=$mAgencyId"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .navigation()
            }
            R.id.iv_zs -> {//证书
                val url =
                    RequestBaseUrl.getH5Api() + "/#/pages/certificate/agent?agencyId=$mAgencyId"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .navigation()
            }
            R.id.iv_close -> {//关闭
                finish()
            }
            // Opens the web page and then finishes this activity, so pressing back from the page
            // does not return here.
            R.id.tv_kefu -> {
                val url = RequestBaseUrl.getH5Api() + "/#/pages/index/Membership"
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", url)
                    .navigation()
                finish()
            }
            // Shown on the timeout overlay; it opens the same money screen as tv_money_manage,
            // with the same agency id.
            R.id.tv_money_manage_timeout -> {
                startActivity(Intent(this,MoneyManageActivity::class.java)
                    .putExtra("id",mAgencyId))
            }
        }
    }

    override fun initData() {
        val list = listOf<String>("优品学院", "优品风采", "专属客服", "意见指导")
        // Relies on initView having created supportAdapter already; if it is still null, the ?.
        // call skips the four menu labels without any error.
        supportAdapter?.setNewData(list);
        // Only the header is loaded here; the income data follows from showHeader.
        presenter.loadHeader(mAgencyId)

    }

    override fun initView() {
        // Both grids report that they cannot scroll in either direction, so neither list scrolls
        // on its own.
        val dataLayoutManager = object : GridLayoutManager(this,2){
            override fun canScrollHorizontally(): Boolean {
                return false;
            }

            override fun canScrollVertically(): Boolean {
                return false;
            }
        }
        rcv_data.layoutManager = dataLayoutManager;
        val supportLayoutManager = object : GridLayoutManager(this,2){
            override fun canScrollHorizontally(): Boolean {
                return false;
            }

            override fun canScrollVertically(): Boolean {
                return false;
            }
        }
        rcv_support.layoutManager = supportLayoutManager;
        // Starts empty; showIncomeData later replaces the whole list with its six rows.
        dataAdapter = AgentManageDataAdapter(ArrayList())
        dataAdapter?.onItemChildClickListener =
            AgentManageChildClickListener(this);
        supportAdapter = AgentManageSupportAdapter(listOf())
        rcv_data.adapter = dataAdapter;
        rcv_support.adapter = supportAdapter;
        tv_money_manage.setOnClickListener(this)
        tv_member_manage.setOnClickListener(this)
        iv_qy.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        tv_money_manage_timeout.setOnClickListener(this)
        tv_kefu.setOnClickListener(this)
        iv_zs.setOnClickListener(this)

//        初始化Tab
        val list = ArrayList<CustomTabEntity>()
        // The tab positions 0, 1 and 2 are fixed by these add calls, and AgentManageTabListener
        // receives each selection.
        list.add(0, TabEntity("本周"))
        list.add(1, TabEntity("本月"))
        list.add(2, TabEntity("所有"))
        segment_tab.setTabData(list)
        // Non-null assertion: supportAdapter was assigned a few lines above, so it cannot be null
        // here.
        supportAdapter!!.onItemClickListener =
            AgentManageMenuClickListener(this);
        segment_tab.setOnTabSelectListener(AgentManageTabListener(this))
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_agent_manage;
    }

    override fun setToolbar() {
        setToolbarTitle("")

        // A fully transparent toolbar combined with translucent status-bar handling lets the
        // content draw behind the status bar.
        toolbar.setBackgroundColor(Color.parseColor("#00000000"))
        StatusBarUtil.setTranslucentForImageView(this, 0, null)

        // Both spacer views are sized to the status bar height, so the main layout and the timeout
        // layout each start below it.
        mIvStatusBar.layoutParams.height = StatusBarHelper.getStatusBarHeight(this)
        mIvStatusBarTimeout.layoutParams.height = StatusBarHelper.getStatusBarHeight(this)
    }


    override fun createPresenter(): IAgentManageContract.Presenter {
        return AgentManagePresenter(this)
    }



    /**
     * Called with the header result. It must end with loadIncomeData, because that call is the
     * only place the income request is made.
     */
    override fun showHeader(info: AgentHeaderInfo) {
        try {
            // Only the value 1 shows the overlay. The rest of the header is still filled in below,
            // so the screen is complete behind the overlay.
            if (info.result.agencyTimeout==1)
            {
                cons_timeout.visibility = View.VISIBLE
                // A click listener makes the overlay clickable, so it consumes taps instead of
                // passing them to the views underneath.
                cons_timeout.setOnClickListener(NoOpClickListener)
                tv_timeout_hint.text =
                    "您的代理签约已到期\n将不再享受会员动态\n奖金的分佣，如有任何疑问请联系优品汇官方客服\n你在代理期的所有收入将保持有效，可以放心提现\n优品汇祝您生活愉快！"
            }
            cityName=info.result.cityName;
            tv_title.text = "${info.result.cityName}百亿财富计划"
            tv_sub1.text =
                "已为${info.result.cityName}补贴${info.result.totalEconnomize}购物津贴   已为${info.result.cityName}${info.result.totalMember}用户赚钱${info.result.totalGain}收入"
            tv_sub2.text =
                "${info.result.platformCount}个购物生活平台  丨  ${info.result.totalOrder}次交易  丨  ${info.result.totalAdvertising}次广告分发  "
            val list = ArrayList<String>()
            for (item in info.result.noticeList) {
                list.add("${item.nickname}${item.content}")
            }
            // No notices hides the scrolling notice view instead of starting it with an empty
            // list.
            if (list.size == 0) {
                tv_ad.visibility = View.GONE
            } else {
                tv_ad.startWithList(list);
            }


            ImageLoader.load(iv_avatar, this, url = info.result.face)
            tv_nickname.text = info.result.companyName
            // endTime is in seconds and is multiplied by 1000 to get the milliseconds that Date
            // expects, so 1_000 becomes 1_000_000. The Chinese text inside the pattern contains no
            // ASCII letters, so SimpleDateFormat prints it literally after the date.
            tv_address.text = "${info.result.cityName}代理${
                TimeUtils.date2String(
                    Date(info.result.endTime * 1000),
                    SimpleDateFormat("yyyy-MM-dd签约到期", Locale.getDefault())
                )
            }"
            presenter.loadIncomeData(mAgencyId, mDateType)
        } catch (e: Exception) {
            e.printStackTrace()
            cons_timeout.visibility = View.VISIBLE
            cons_timeout.setOnClickListener(NoOpViewClickListener)
            tv_timeout_hint.text =
                "您的代理签约已到期\n将不再享受会员动态\n奖金的分佣，如有任何疑问请联系优品汇官方客服\n你在代理期的所有收入将保持有效，可以放心提现\n优品汇祝您生活愉快！"
        }

    }

    /**
     * Builds one row per income category, in a fixed order of six, each holding a title, the
     * matching dlgl_ value, and the current and previous amounts.
     */
    override fun showIncomeData(info: AgentIncomeDataInfo) {
        val currentData = info.result.current;
        var lastData = info.result.last;
        // With no earlier period, an all-zero IncomeDataLast is used, so every row still gets a
        // previous value and the null never reaches the adapter.
        if (lastData == null) {
            lastData = IncomeDataLast(0, 0.0, 0.0, 0.0, 0.0, 0.0)
        }
        val dataList = ArrayList<AgentIncomeBean>()
        dataList.add(
            AgentIncomeBean(
                "资金收益",
                info.result.dlgl_zjsr,
                currentData.totalMoney,
                lastData.totalMoney
            )
        )
        dataList.add(
            AgentIncomeBean(
                "会员增长",
                info.result.dlgl_hyzz,
                currentData.memberCount,
                lastData.memberCount
            )
        )
        dataList.add(
            AgentIncomeBean(
                "购物收益",
                info.result.dlgl_gwsy,
                currentData.totalShoppingMoney,
                lastData.totalShoppingMoney
            )
        )
        dataList.add(
            AgentIncomeBean(
                "广告收益",
                info.result.dlgl_ggsy,
                currentData.totalAdvertisingMoney,
                lastData.totalAdvertisingMoney
            )
        )
        dataList.add(
            AgentIncomeBean(
                "办卡收益",
                info.result.dlgl_bksy,
                currentData.totalCardMoney,
                lastData.totalCardMoney
            )
        )
        dataList.add(
            AgentIncomeBean(
                "彩票收益",
                info.result.dlgl_cpsy,
                currentData.totalLotteryMoney,
                lastData.totalLotteryMoney
            )
        )
        // Replaces the whole grid contents, so switching the period never leaves rows from the
        // previous request.
        dataAdapter?.setNewData(dataList)
    }



    /**
     * Reached from the data grid's child click listener through showHelpDialogFrom. It builds a
     * no-title dialog layout bound by HelpDialogViewBinder for the clicked row.
     */
    private fun showHelpDialog(item: AgentIncomeBean) {
        AndDialog
            .a(this)
            .c()
            .a(com.cysarex.lib_webview.R.layout.res_common_dialog_no_title)
            .a(HelpDialogViewBinder(item))
            .b(true)
            .a(true)
            .a()
            .i();
    }





}
