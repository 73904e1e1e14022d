/*
 * Lists the Douyin accounts linked to the user on top of BaseListActivity, with
 * DouyinPermissionManagePresenter supplying the data. getData asks the presenter to refresh, and
 * onAccountListLoaded passes the result's trillMap to onDataLoaded. The add menu item leads to a
 * QR code dialog. Its url is requested once through applyPermission, cached in
 * douyinPermissionQrcode, and reused on later taps. Row taps open an action dialog, and
 * onBaseInfoLoaded removes noValue from the adapter before rechecking the empty view.
 */
package com.cysarex.dorvotro_module_empower.douyin.view

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.data.DouyinAccountListInfo
import com.cysarex.dorvotro_module_empower.data.DouyinPermissionInfo
import com.cysarex.dorvotro_module_empower.douyin.adapter.DouyinPermissionManageAdapter
import com.cysarex.dorvotro_module_empower.douyin.presenter.DouyinPermissionManagePresenter
import app.empower.douyin.dialog.ManageActivityClickListener
import app.empower.douyin.dialog.NoOpPositionListener
import app.empower.douyin.dialog.PermissionItemDialogBinder
import app.empower.douyin.dialog.QrCodeDialogBinder
import app.empower.douyin.dialog.TrillOpenIdSelectListener
import empower.douyin.contract.DouyinPermissionContract
import kotlinx.android.synthetic.main.empower_activity_douyin_permission_manage.*

@Route(path = "/DouyinPermissionManageActivity/DouyinPermissionManageActivity")
class DouyinPermissionManageActivity:BaseListActivity<DouyinPermissionContract.DouyinPermissionContractPresenter, DouyinPermissionManageAdapter>(),DouyinPermissionContract.DouyinPermissionContractView {
   // An empty value means no url is cached yet. It is set only in onPermissionLoaded.
   var douyinPermissionQrcode : String = ""//抖音授权二维码
    override fun initView() {

    }

    override fun setRefreshState() {
        returnResultOnBack = true
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.empower_mine_douyin_account))
    }

    override fun onLayout(): Int = R.layout.empower_activity_douyin_permission_manage

    override fun getData() {
        presenter.refresh()
    }

    override fun createPresenter(): DouyinPermissionContract.DouyinPermissionContractPresenter = DouyinPermissionManagePresenter(this)

    override fun getRecycler(): RecyclerView = rv_item

    override fun getAdapter(): DouyinPermissionManageAdapter {
        // The layout manager is attached here, before the adapter is returned. The adapter starts
        // empty, and rows arrive later through onDataLoaded.
        rv_item.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        return DouyinPermissionManageAdapter(emptyList())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.empower_menu,menu)
        // The shared menu's single item is retitled with the add text.
        menu?.findItem(R.id.menu)?.title = getString(R.string.empower_add_text)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
           // The menu item starts the QR flow, and the result from super is still returned.
           R.id.menu -> getDouyinPermissionQrcode()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getDouyinPermissionQrcode() {
        // For example, the first tap finds an empty string and calls applyPermission(0). Once
        // onPermissionLoaded caches the url, later taps show the dialog directly.
        if (douyinPermissionQrcode.isNotEmpty()){
            showDouyinPermissionQrcode()//显示可以用
        }else{
            //申请授权二维码
            presenter.applyPermission(0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        AndDialog.a(this).b().a(R.layout.empower_dialog_douyin_permission_action).b(true).a(true)
            .a(PermissionItemDialogBinder(this)).a().i()
    }

    /**
     * 获取抖音账号列表
     */
    override fun onAccountListLoaded(data: DouyinAccountListInfo?, error: StatusError?) {
        // Data and error are handled separately, so a non-null data loads its list (even a null
        // trillMap) and any error is also shown.
        if (null != data){
            onDataLoaded(data.result?.trillMap)
        }
        error?.let { showError2(it) }
    }

    override fun getRvEmptyView(rv: RecyclerView?): View {
        // The view is inflated against the recycler's parent without attaching it. A null rv or
        // parent makes the cast throw.
        val view = layoutInflater.inflate(R.layout.empower_recycler_item_empty_douyin_permission_manage,rv?.parent as ViewGroup,false)
        view.findViewById<TextView?>(R.id.tv_add_douyin_account)?.setOnClickListener(ManageActivityClickListener(this))
        return view
    }

    /**
     * 申请授权二维码
     */
    override fun onPermissionLoaded(data: DouyinPermissionInfo?, error: StatusError?) {
        // With no data, showError2 receives the error even when it is null. With data but a null
        // result, nothing happens. A null url is stored as empty, so the next tap requests it
        // again.
        if (data == null){
            showError2(error)
        }else{
            data.result?.let {
                douyinPermissionQrcode = it.url ?: ""
               showDouyinPermissionQrcode()
            }
        }
    }


    /**
     * 显示抖音二维码
     */
    fun showDouyinPermissionQrcode(){
        AndDialog.a(this).c().a(R.layout.empower_dialog_douyin_qrcode).b(false).a(false).a(QrCodeDialogBinder(this)).a().i()
    }

    /**
     * 确认删除
     */
    fun showDeleteDialog(){
        // The title is set empty and the content is a fixed prompt. The left button uses the
        // shared NoOpPositionListener instance, and the right one a TrillOpenIdSelectListener
        // bound to this activity.
        AndDialog.a(this).d().a(R.layout.res_common_dialog_1).d(R.id.tv_title,"").b(R.id.tv_content,"确认删除该抖音号码?")
            .a(R.id.tv_left,NoOpPositionListener.instance)
            .a(R.id.tv_right,TrillOpenIdSelectListener(this)).a().i()
    }


    override fun onBaseInfoLoaded(baseInfo: BaseInfo?, error: StatusError?) {
        if (baseInfo != null){
            // After removing the entry, showEmptyIfNeeded lets the empty view appear when no
            // accounts remain. Any error is shown independently.
            adapter.remove(noValue)
            showEmptyIfNeeded()
        }
        error?.let { showError2(it) }
    }

}
