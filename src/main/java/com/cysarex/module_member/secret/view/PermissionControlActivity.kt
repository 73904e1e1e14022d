/*
 * Shows one system permission's title and description, and lets the user either request the
 * permission or open this app's settings page to manage it. permissionInfo comes in through the
 * "content" extra. initData switches between the request button and the manage link based on the
 * stored state. Coming back from settings calls checkPermission, which compares the real grant
 * status with the stored state and redraws when they differ.
 */
package com.cysarex.module_member.secret.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.allen.library.SuperButton
import app.member.security.PermissionControlCallback
import app.permission.PermissionManage
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.SystemPermissionInfo
import com.cysarex.dorvotro_module_mine.permission.contract.ISystemPermissionContract
import com.cysarex.dorvotro_module_mine.permission.presenter.SystemPermissionPresenter

class PermissionControlActivity : BaseActivity<ISystemPermissionContract.Presenter>(), ISystemPermissionContract.View, View.OnClickListener {

    @Autowired(name = "content")
    @JvmField
    var permissionInfo: SystemPermissionInfo? = null

    /**
     * Every activity result re-checks the permission, whatever the request code, including the
     * return from the settings page started with 0x001.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkPermission()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_permission_control -> {
                goIntentSetting()
            }
            R.id.btn_permission -> {
                requestPermission()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = permissionInfo?.title
        findViewById<TextView>(R.id.tv_info).text = permissionInfo?.info
        permissionInfo?.run {
            // A true state hides the request button and shows the manage link, and a false state
            // does the reverse. When permissionInfo is present, state must be non-null.
            findViewById<SuperButton>(R.id.btn_permission).visibility = if (permissionInfo?.state!!) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_permission_control).visibility = if (permissionInfo?.state!!) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_permission_control).text = "管理${permissionInfo?.permissionName}"
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_permission_control).setOnClickListener(this)
        findViewById<SuperButton>(R.id.btn_permission).setOnClickListener(this)
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_permission_control
    }

    override fun setToolbar() {
        setToolbarTitle(permissionInfo?.permissionName)
    }


    fun checkPermission() {
        // 0 表示已授权
        val isGranted = permissionInfo?.permissionType != null && ContextCompat.checkSelfPermission(this, permissionInfo?.permissionType!!) == 0
        permissionInfo?.run {
            // Changes happen only when the grant status differs from the stored state. For
            // example, a stored false followed by a grant in settings stores true, sets
            // returnResultOnBack and redraws, so the button is swapped for the manage link.
            if (permissionInfo == null || isGranted != permissionInfo?.state) {
                permissionInfo?.state = isGranted
                returnResultOnBack = true
                initData()
            }
        }
    }

    fun goIntentSetting() {
        // The URI built from "package" and this app's package name points the settings screen at
        // this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        try {
            startActivityForResult(intent, 0x001)
        } catch (e: Exception) {
            // If the settings screen cannot be started, the error is only logged and the activity
            // stays as it is.
            e.printStackTrace()
        }

    }

    /**
     * 请求权限
     */
    fun requestPermission() {
        // permissionType must be non-null. The request outcome goes to a PermissionControlCallback
        // created around this activity.
        PermissionManage.requestPermissions(this, PermissionControlCallback(this), permissionInfo?.permissionType!!)
    }

    override fun createPresenter(): ISystemPermissionContract.Presenter {
        return SystemPermissionPresenter(this)
    }
}
