/*
 * Shows an agent's balance screen. initView sets up a vertical list whose income-record adapter
 * starts empty and carries an inflated header, and initData asks the presenter to load the balance
 * page. When the presenter calls back showBalancePage, one result fills the balance, the
 * withdrawal-fee notice and the income records.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IBalanceManageContract
import com.cysarex.dorvotro_module_mine.agent.presenter.BalanceManagePresenter
import com.cysarex.dorvotro_module_mine.agent.view.adapter.IncomeRecordAdapter
import com.cysarex.dorvotro_module_mine.info.BalancePageInfo
import app.image.PriceUtils
import app.mine.agent.listeners.CashRecordClickListener
import app.mine.agent.listeners.WithdrawalsClickListener
import kotlinx.android.synthetic.main.mine_activity_balance_manage.*

class BalanceManageActivity : BaseActivity<IBalanceManageContract.Presenter>(), IBalanceManageContract.View {

    var mIncomeAdapter: IncomeRecordAdapter? = null

    override fun initData() {
        presenter.loadBalancePage()
    }

    override fun initView() {

        rcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The list starts empty so the screen can render before data arrives, and showBalancePage
        // later replaces the rows with setNewData.
        mIncomeAdapter = IncomeRecordAdapter(ArrayList())
        rcv.adapter = mIncomeAdapter
        // The header is inflated without a parent view and sits above the income rows.
        mIncomeAdapter?.setHeaderView(layoutInflater.inflate(R.layout.mine_header_agent_income_record, null))

        mBtnWithdrawal.setOnClickListener(WithdrawalsClickListener)
        tv_txjl.setOnClickListener(CashRecordClickListener(this))
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_balance_manage
    }

    override fun setToolbar() {
        setToolbarTitle("余额管理");
    }

    override fun createPresenter(): IBalanceManageContract.Presenter {
        return BalanceManagePresenter(this);
    }

    override fun showBalancePage(info: BalancePageInfo) {
        tv_balance.text = PriceUtils.formatPrice(info.result.money)
        // serviceChargeRate is multiplied by 100 before formatting, so a rate of 0.05 is shown as
        // 5 followed by a percent sign.
        tv_sxf.text = "提现将扣除${PriceUtils.formatPrice(info.result.serviceChargeRate * 100)}%手续费"
        // The ?. call skips the update while mIncomeAdapter is still null.
        mIncomeAdapter?.setNewData(info.result.data)
    }

}
