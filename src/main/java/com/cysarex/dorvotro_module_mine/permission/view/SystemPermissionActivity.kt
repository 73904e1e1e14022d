package com.cysarex.dorvotro_module_mine.permission.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.SystemPermissionInfo
import com.cysarex.dorvotro_module_mine.permission.contract.ISystemPermissionContract
import com.cysarex.dorvotro_module_mine.permission.presenter.SystemPermissionPresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.module_member.secret.view.PermissionControlActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import permission.coroutine.InitDataCoroutine

/**
 * 系统权限 (opened from the privacy screen): InitDataCoroutine checks storage (index 0) and camera
 * (index 1); each row opens PermissionControlActivity with its SystemPermissionInfo as "content",
 * and a changed grant reported back is checked again.
 */
class SystemPermissionActivity : BaseActivity<ISystemPermissionContract.Presenter>(), ISystemPermissionContract.View {

    /**
     * createResultList replaces this list on each load, and initDataFinish draws whatever it holds
     * at that point.
     */
    private var resultList: MutableList<SystemPermissionInfo> = ArrayList()

    override fun createPresenter(): ISystemPermissionContract.Presenter = SystemPermissionPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_system_permission

    override fun setToolbar() {
        setToolbarTitle("系统权限")
    }

    override fun initView() {}

    override fun initData() {
        val coroutine = InitDataCoroutine(this)
        coroutine.scope = GlobalScope
        GlobalScope.launch { coroutine.invoke() }
    }

    /** The permission's grant (0 is granted) with the name, title and use of the given index. */
    fun checkPermission(permission: String, index: Int): SystemPermissionInfo {
        // The grant is checked fresh on every call, so a change made in settings shows on the next
        // load.
        val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        // index must be 0 or 1, because NAMES, TITLES and INFOS hold one entry per permission in
        // the same order; any other index throws.
        return SystemPermissionInfo(granted, permission, NAMES[index], TITLES[index], INFOS[index])
    }

    fun createResultList(): MutableList<SystemPermissionInfo> {
        // Each load starts with a fresh list, so a reload does not add the rows twice.
        resultList = ArrayList()
        return resultList
    }

    fun initDataFinish() {
        val container = findViewById<LinearLayout>(R.id.ll_permission)
        // The old rows are cleared first, because a reload after onActivityResult draws them all
        // again.
        container.removeAllViews()
        for (info in resultList) {
            val row = layoutInflater.inflate(R.layout.mine_item_system_permission, container, false) as TextView
            // A null state counts as not granted.
            row.text = "${info.permissionName}    ${if (info.state == true) "已开启" else "去设置"}"
            row.setOnClickListener {
                // REQUEST_PERMISSION marks the answer, which onActivityResult then checks.
                startActivityForResult(Intent(this, PermissionControlActivity::class.java).putExtra("content", info), REQUEST_PERMISSION)
            }
            container.addView(row)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer reloads; a cancelled one leaves the rows as they are.
        if (requestCode == REQUEST_PERMISSION && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    companion object {
        const val REQUEST_PERMISSION = 0x0020
        private val NAMES = arrayOf("存储权限", "相机权限")
        private val TITLES = arrayOf("允许访问存储", "允许使用相机")
        private val INFOS = arrayOf("用于保存图片和选择要上传的图片", "用于拍摄要上传的照片")
    }
}
