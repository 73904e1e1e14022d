package com.cysarex.dorvotro_module_mine.home.view

import android.content.Intent
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.image.PriceUtils
import app.mine.contract.MyGongXianContract
import app.mine.view.GongXianRefreshListener2
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.presenter.MyGongXianPresenter
import com.cysarex.dorvotro_module_mine.info.MyGongXianInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity

/**
 * My contribution (opened from the mine home's contribution value): the member's contribution
 * value and grade, loaded on open and on pull-to-refresh; its detail entry opens GongXianDetailActivity.
 */
class MyGongXianActivity : BaseActivity<MyGongXianContract.MyGongXianPresenter2>(), MyGongXianContract.MyGongXianView {

    override fun createPresenter(): MyGongXianContract.MyGongXianPresenter2 = MyGongXianPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_my_gong_xian

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_my_gong_xian))
    }

    override fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.mRefresh).setOnRefreshListener(GongXianRefreshListener2(this))
        // Opens the detail screen with a plain intent, not through a route.
        findViewById<TextView>(R.id.tv_gongxian_detail).setOnClickListener {
            startActivity(Intent(this, GongXianDetailActivity::class.java))
        }
    }

    override fun initData() {
        presenter.loadMyGongXian()
    }

    /** Pull-to-refresh (GongXianRefreshListener2): the same request again. */
    fun refresh() {
        presenter.loadMyGongXian()
    }

    override fun showMyGongXian(info: MyGongXianInfo) {
        // The spinner stops whether the load came from opening the screen or from a pull.
        findViewById<SwipeRefreshLayout>(R.id.mRefresh).isRefreshing = false
        // A missing result or value is formatted as 0.0; a missing grade name leaves the text
        // empty.
        findViewById<TextView>(R.id.tv_gongxian_value).text = PriceUtils.formatPrice(info.result?.contributionValue ?: 0.0)
        findViewById<TextView>(R.id.tv_gongxian_name).text = info.result?.devoteGradeName
    }

    override fun showError(error: StatusError?) {
        // Errors also stop the spinner, or a failed pull would keep it turning.
        findViewById<SwipeRefreshLayout>(R.id.mRefresh).isRefreshing = false
        super.showError(error)
    }
}
