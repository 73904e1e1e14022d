/*
 * Lists cash records for one wallet type. ARouter injects the type into walletType, which defaults
 * to 1. The class fills hooks of the base list activity: getData asks the presenter for
 * walletType's records at pageOne, initView picks the title, and getAdapter builds the row
 * adapter. A new intent rereads the type, pushes it into the existing adapter, redoes the title
 * and reloads from page 1.
 */
package com.cysarex.module_wallet.record.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.record.adapter.CashRecordDetailAdapter
import app.wallet.record.contract.ICashRecordDetailContract
import com.cysarex.module_wallet.record.presenter.CashRecordPresenter

@Route(path = "/CashRecordDetailActivity/CashRecordDetailActivity")
class CashRecordDetailActivity : BaseListActivity<ICashRecordDetailContract.Presenter, CashRecordDetailAdapter>(),
    ICashRecordDetailContract.View {

    @JvmField
    @Autowired(name = "type")
    var walletType = 1

    /**
     * Only the icon and the text of the base empty view are replaced, each only if found.
     */
    override fun getRvEmptyView(view: RecyclerView?): View {
        val emptyView = super.getRvEmptyView(view)
        emptyView?.findViewById<ImageView>(R.id.iv)?.setImageResource(R.mipmap.wallet_ic_cash_record_empty)
        emptyView?.findViewById<TextView>(R.id.tv)?.text = getString(R.string.wallet_empty_cash_record)
        return emptyView
    }

    override fun setRefreshState() {
    }

    override fun setToolbar() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // The extra is read first, then a URI query parameter overrides it. With extra 2 and
        // "?type=4", the result is 4. A URI without "type" yields "1", so 1, and a non-numeric
        // value throws and keeps the extra's value.
        walletType = intent.getIntExtra("type", 1)
        intent.data?.let {
            try {
                walletType = (it.getQueryParameter("type") ?: "1").toInt()
            } catch (e: Exception) {
                // 参数无法解析时保留原值
            }
        }
        // The title and the rows depend on walletType, so both are reset before fetching.
        adapter.walletType = walletType
        initView()
        // Resetting the page makes the fetch restart from the first page of the new type.
        pageOne =1
        getData()
    }

    override fun getData() {
        // The request carries both the type and the page, so both must be current before this
        // call.
        presenter.requestRecords(walletType, pageOne)
    }

    override fun getRecycler(): RecyclerView {
        return findViewById(R.id.rv_item)
    }

    override fun onLayout() = R.layout.wallet_activity_cash_record_detail

    override fun initView() {
        when (walletType) {
            1 -> {
                setToolbarTitle(getString(R.string.wallet_changbi_cash_detail))
            }
            2 -> {
                setToolbarTitle(getString(R.string.wallet_pingdou_cash_detail))
            }
            4 -> { // 余额提现
                setToolbarTitle(getString(R.string.wallet_money_withdrawal_detail))
            }
            else -> {
                // Type 3 and any unlisted type share this title.
                setToolbarTitle(getString(R.string.wallet_money_cash_detail))
            }
        }
    }

    override fun createPresenter(): ICashRecordDetailContract.Presenter = CashRecordPresenter(this)

    override fun getAdapter(): CashRecordDetailAdapter {
        // The layout manager is set here, as a side effect of building the adapter, giving a
        // vertical list.
        findViewById<RecyclerView>(R.id.rv_item).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // onNewIntent hands a later walletType to the adapter.
        return CashRecordDetailAdapter(mutableListOf(), walletType)
    }
}
