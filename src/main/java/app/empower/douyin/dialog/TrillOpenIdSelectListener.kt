package app.empower.douyin.dialog

import com.cysarex.dorvotro_module_empower.data.DouyinAccountTrillMap
import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity
import e.j.c.a.a.d_2

class TrillOpenIdSelectListener(val activity: DouyinPermissionManageActivity) : d_2.b_2 {
    override fun a(position: Int) {
        // Reads the activity's current position, not the callback's position argument.
        val data = activity.mAdapter.data[activity.position] as DouyinAccountTrillMap
        // A null openid is passed as an empty string rather than skipped.
        activity.presenter.deletePermission(data.trillOpenid ?: "")
    }
}
