/*
 * Shows a list of areas that the presenter fetches for the parent id passed in as "id", puts the
 * area named by "region" first, and returns the tapped area's name to the caller. initView builds
 * the adapter before initData asks the presenter. The presenter answers through showAreas, which
 * replaces the adapter's data. onItemClick then either refuses an area that already has an agency
 * or finishes with the result.
 */
package com.cysarex.dorvotro_module_mine.settings.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AreaDataInfo
import com.cysarex.dorvotro_module_mine.info.AreaDataResult
import com.cysarex.dorvotro_module_mine.settings.contract.ISelectAreaContract
import com.cysarex.dorvotro_module_mine.settings.presenter.SelectAreaPresenter
import com.cysarex.dorvotro_module_mine.settings.view.adapter.SelectAreaAdapter
import kotlinx.android.synthetic.main.mine_activity_select_area.*
import kotlin.jvm.JvmField

class SelectArea3Activity : BaseActivity<ISelectAreaContract.Presenter>(), ISelectAreaContract.View,
    BaseQuickAdapter.OnItemClickListener {

    //当前所在地区
    @Autowired(name = "region")
    @JvmField
    var region: String = ""

    private var tvLocation: TextView? = null
    private var mAdapter: SelectAreaAdapter? = null

    //区id
    @Autowired(name = "id")
    @JvmField
    var pid: Int = 0

    //是否来自代理区域选择
    @Autowired(name = "type")
    @JvmField
    var fromType = 0

    /**
     * Keeps the server order but moves the entry whose name equals region to index 0. For example,
     * [A, B, C] with region "B" becomes [B, A, C]. A null info or result gives an empty list, and
     * if no name matches, the order is unchanged.
     */
    override fun showAreas(info: AreaDataInfo?) {
        val results = ArrayList<AreaDataResult>()
        var provinceData: AreaDataResult? = null
        info?.result?.forEach {
            if(it.name == region) {
                provinceData = it
            }else {
                results.add(it)
            }
        }
        provinceData?.let {
            results.add(0, it)
        }
        mAdapter?.setNewData(results)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position is used directly as an index into the adapter data, which here has no header.
        // The agency check applies only when fromType is non-zero, so a launch without "type" can
        // pick any area.
        if(this.mAdapter?.data!![position].agency_id > 0 && fromType != 0) {
            showToast("该地区已被代理")
        }else{
            // The caller reads the chosen name back under the "region" key.
            setResult(RESULT_OK, Intent().putExtra("region", this.mAdapter?.data!![position].name))
            finish()
        }
    }

    override fun initData() {
        // Asks the presenter with arguments 3 and the injected pid; the answer comes back through
        // showAreas.
        presenter.requestAreas(3, pid)
    }

    override fun initView() {

        rcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = SelectAreaAdapter(emptyList())
        rcv.adapter = mAdapter
        mAdapter?.onItemClickListener = this
        // Marks the current region as selected before the data arrives, so the highlight matches
        // the item that showAreas moves to the top.
        mAdapter?.setSelectedName(region)
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_select_area
    }

    override fun setToolbar() {
        setToolbarTitle("选择地区")
    }

    fun getHeaderView(): View {
        val headerView = layoutInflater.inflate(R.layout.mine_header_select_area, null)
        tvLocation = headerView.findViewById(R.id.tv_current_location)
        return headerView
    }

    override fun createPresenter(): ISelectAreaContract.Presenter {
        return SelectAreaPresenter(this)
    }
}
