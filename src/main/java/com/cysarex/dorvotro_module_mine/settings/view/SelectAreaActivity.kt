/*
 * Lets the user pick a province from a top-level list, then optionally go on to a city and region
 * screen, and returns province, city and region to the caller. initView reads the can_city and
 * can_region flags and builds the adapter with a location header. initData loads the list and
 * starts location, and showAreas puts the preset province first. A click either finishes with just
 * the province, or starts SelectArea2Activity with request code 111; onActivityResult then joins
 * its city and region with the remembered province.
 */
package com.cysarex.dorvotro_module_mine.settings.view

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.listener.AreaLocateClickListener
import app.mine.listener.LocateEnableCallback
import app.permission.PermissionManage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_map.MapManage
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AreaDataInfo
import com.cysarex.dorvotro_module_mine.info.AreaDataResult
import com.cysarex.dorvotro_module_mine.settings.contract.ISelectAreaContract
import com.cysarex.dorvotro_module_mine.settings.presenter.SelectAreaPresenter
import com.cysarex.dorvotro_module_mine.settings.view.adapter.SelectAreaAdapter
import kotlinx.android.synthetic.main.mine_activity_select_area.*
import kotlin.jvm.JvmField

class SelectAreaActivity : BaseActivity<ISelectAreaContract.Presenter>(), ISelectAreaContract.View, BaseQuickAdapter.OnItemClickListener, MapManage.OnLocationCallback {

    //当前所在地区
    @Autowired(name = "province")
    @JvmField
    var province: String = ""

    @Autowired(name = "city")
    @JvmField
    var city: String = ""

    @Autowired(name = "region")
    @JvmField
    var region: String = ""

    var tvLocation: TextView? = null
    private var adapter: SelectAreaAdapter? = null
    //是否能点击下一步
    var canShowCity = true
    var canShowRegion = true
    //是否来自代理区域选择
    @Autowired(name = "type")
    @JvmField
    var fromType = 0

    /**
     * Holds the chosen province name between the click and onActivityResult, so it can be returned
     * together with the city and region from the next screen.
     */
    var address: String? = ""

    override fun showAreas(info: AreaDataInfo?) {
        val results = ArrayList<AreaDataResult>()
        var provinceData: AreaDataResult? = null
        info?.result?.forEach {
            if(it.name == province) {
                provinceData = it
            }else {
                results.add(it)
            }
        }
        provinceData?.let {
            results.add(0, it)
        }
        adapter?.setNewData(results)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // address is set before the branch, so it changes even when the agency check below refuses
        // the area.
        address = this.adapter?.data!![position].name
        if (canShowCity) {
            if(this.adapter?.data!![position].agency_id > 0 && this.fromType != 0) {
                showToast("该地区已被代理")
            }else {
                val intent = Intent(this, SelectArea2Activity::class.java)
                // The next screen gets the tapped area's address_id as its "id", plus the preset
                // city and region and both flags; its result comes back through request code 111.
                startActivityForResult(
                    intent.putExtra("id", this.adapter?.data!![position].address_id)
                        .putExtra("city", this.city)
                        .putExtra("region", this.region)
                        .putExtra("can_region", this.canShowRegion)
                        .putExtra("type", this.fromType),
                    111
                )
            }
        } else {
            callbackAddress(address, "", "")
        }
    }

    override fun initData() {
        // Asks for the top-level list with arguments 1 and 0; the results arrive in showAreas.
        presenter.requestAreas(1, 0)
        PermissionManage.requestPermissions(
            this,
            LocateEnableCallback(this),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        MapManage.instance.setContext(this)
            .start()
    }

    override fun initView() {
        canShowCity = intent.getBooleanExtra("can_city", true)
        canShowRegion = intent.getBooleanExtra("can_region", true)

        rcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = SelectAreaAdapter(emptyList())
        rcv.adapter = adapter
        adapter?.setHeaderView(getHeaderView())
        adapter?.onItemClickListener = this
        adapter?.setSelectedName(province)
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
        tvLocation?.setOnClickListener(AreaLocateClickListener(this))
        return headerView
    }

    override fun createPresenter(): ISelectAreaContract.Presenter {
        return SelectAreaPresenter(this)
    }

    override fun onLocation(province: String?, city: String?, district: String?) {
        // Only the first location callback is used, and the flag stays set for the life of the
        // activity, so later fixes change neither the header nor address.
        if(!isShowLocationAddress) {
            isShowLocationAddress = true
            // A located province fills address only when no province has been clicked yet, and a
            // later item click overwrites it.
            if (address.isNullOrEmpty()) {
                address = province
            }
            tvLocation?.text = "$province-$city-$district"
        }
    }

    var isShowLocationAddress = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 111 && resultCode == RESULT_OK) {
            // A cancelled next screen leaves this one open. On success, the province chosen here
            // is sent with the city and region extras from the next screen.
            callbackAddress(address, data?.getStringExtra("city"), data?.getStringExtra("region"))
        }
    }

    fun callbackAddress(province: String?, city: String?, region: String?) {
        setResult(RESULT_OK, Intent().putExtra("province", province)
            .putExtra("city", city)
            .putExtra("region", region))
        finish()
    }
}
