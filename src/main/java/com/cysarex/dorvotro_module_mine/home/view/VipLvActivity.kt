package com.cysarex.dorvotro_module_mine.home.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.PriceUtils
import app.mine.view.MenuPopupWindow
import app.mine.view.VipLvHideMenuListener
import app.mine.view.VipLvMenuClickListener
import app.mine.view.VipLvScrollRunnable
import app.mine.contract.VipLvContract
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.home.presenter.VipLvPresenter
import com.cysarex.dorvotro_module_mine.home.view.adapter.VipLvAdapter
import com.cysarex.dorvotro_module_mine.info.VipLvInfo
import com.cysarex.lib_mvp.view.BaseActivity

/**
 * Member level (opened from the mine home's growth value): the member's grade and growth value,
 * and the levels in a row, those reached marked and the current one highlighted (VipLvAdapter).
 * The toolbar's rule item opens the level rule in MenuPopupWindow; the tip row hides on a tap.
 */
class VipLvActivity : BaseActivity<VipLvContract.VipLvPresenter2>(), VipLvContract.VipLvView {

    /**
     * The adapter starts with no data; showVipLv fills it through setNewData.
     */
    val adapter = VipLvAdapter(null)

    override fun createPresenter(): VipLvContract.VipLvPresenter2 = VipLvPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_vip_lv

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_vip_lv))
    }

    override fun initView() {
        val levels = findViewById<RecyclerView>(R.id.rv_vip_lv)
        // The levels run left to right in a single horizontal row.
        levels.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        levels.adapter = adapter
        findViewById<TextView>(R.id.tv_toolbar_right).setOnClickListener(VipLvMenuClickListener(this))
        findViewById<View>(R.id.menu_ll).setOnClickListener(VipLvHideMenuListener(this))
    }

    override fun initData() {
        presenter.loadVipLv()
    }

    /** The current level is the highest one whose value the member's growth value reaches. */
    override fun showVipLv(info: VipLvInfo) {
        val result = info.result ?: return
        // A null level list shows an empty row.
        val levels = result.memberGrowGrade ?: mutableListOf()
        findViewById<TextView>(R.id.tv_vip_name).text = result.growGradeName
        findViewById<TextView>(R.id.tv_growth_value).text = PriceUtils.formatPrice(result.growthValue)
        adapter.setCurValue(result.growthValue)
        // This relies on the list being in ascending order of money. With levels 0, 100 and 500
        // and a growth value of 230, the current level is 100; a value below every level gives
        // 0.0.
        adapter.setCurLv(levels.lastOrNull { it.money <= result.growthValue }?.money ?: 0.0)
        // The current value and level are set before the data, so the new rows bind with them.
        adapter.setNewData(levels)
        // Posted so the scroll runs after the new rows have been laid out.
        findViewById<View>(R.id.mNestedScrollV).post(VipLvScrollRunnable(this))
    }

    companion object {
        fun showMenu(activity: VipLvActivity) {
            MenuPopupWindow(activity, activity.getString(R.string.mine_vip_lv_rule_text)).show(activity.window.decorView)
        }
    }
}
