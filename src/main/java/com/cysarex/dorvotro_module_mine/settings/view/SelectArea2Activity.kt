/*
 * Second-level area picker: initData requests level-2 areas under pid, showAreas lists them with
 * the current city first, and a tap either returns that area at once or opens SelectArea3Activity
 * and relays its result. address carries the tapped name from onItemClick to onActivityResult.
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

class SelectArea2Activity : BaseActivity<ISelectAreaContract.Presenter?>(), ISelectAreaContract.View, BaseQuickAdapter.OnItemClickListener {
    @JvmField
    @Autowired(name = "id")
    var pid: Int = 0
    @JvmField
    @Autowired(name = "city")
    var city: String = ""
    @JvmField
    @Autowired(name = "region")
    var region: String = ""

    /**
     * 0 skips the agency_id check in onItemClick, so any area can be picked; the value is also
     * passed on to SelectArea3Activity.
     */
    @JvmField
    @Autowired(name = "type")
    var fromType: Int = 0

    private var adapter: SelectAreaAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code onItemClick uses for SelectArea3Activity; the level-2 name
        // stored in address is returned together with the region chosen there.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().putExtra("city", address).putExtra("region", data?.getStringExtra("region")))
            finish()
        }
    }

    override fun createPresenter(): ISelectAreaContract.Presenter {
        return SelectAreaPresenter(this)
    }

    private var address = ""

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        address = this.adapter?.data!![position].name
        if (canShowRegion) {
            // Example: agency_id 3 with fromType 1 shows the toast and stays here; with fromType 0
            // the tap goes on.
            if (this.adapter?.data!![position].agency_id > 0 && fromType != 0) {
                showToast("该地区已被代理")
                return
            }
            // Passes this area's address_id as the next level's "id", along with the incoming
            // region and fromType.
            startActivityForResult(Intent(this, SelectArea3Activity::class.java).putExtra("id", this.adapter?.data!![position].address_id).putExtra("region", region).putExtra("type", fromType), 111)
        } else {
            setResult(RESULT_OK, Intent().putExtra("city", address).putExtra("region", ""))
            finish()
        }
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_select_area
    }
    private var tvLocation: TextView? = null
    var canShowRegion = true

    fun getHeaderView(): View {
        val headerView: View = layoutInflater.inflate(R.layout.mine_header_select_area, null)
        tvLocation = headerView.findViewById(R.id.tv_current_location)
        return headerView
    }

    override fun setToolbar() {
        setToolbarTitle("选择地区")
    }

    override fun initView() {
        // Defaults to true, so callers must pass can_region=false to get a single-level pick.
        canShowRegion = intent.getBooleanExtra("can_region", true)
        findViewById<RecyclerView>(R.id.rcv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = SelectAreaAdapter(emptyList())
        findViewById<RecyclerView>(R.id.rcv).adapter = adapter
        adapter?.setOnItemClickListener(this)
        // Gives the adapter the incoming city; the list itself is filled later by showAreas.
        adapter?.setSelectedName(city)
    }

    override fun initData() {
        // Level 2 is requested under parent pid; results arrive in showAreas.
        presenter!!.requestAreas(2, pid)
    }

    override fun showAreas(info: AreaDataInfo?) {
        val datas = ArrayList<AreaDataResult>()
        var pick: AreaDataResult? = null
        // A null info or result yields an empty list. If several entries equal city, only the last
        // one is kept and moved up, and the others are dropped. Example: [A, B, C] with city B
        // becomes [B, A, C].
        info?.result?.forEach {
            if (it.name != city) {
                datas.add(it)
            } else {
                pick = it
            }
        }
        // the current city goes to the top of the list
        pick?.also {
            datas.add(0, it)
        }
        adapter?.setNewData(datas)
    }
}
