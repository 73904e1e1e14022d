/*
 * Right-button listener that deletes the trill of the row at activity.noValue, ignoring the given
 * position.
 */
package app.empower.douyin.dialog

import com.cysarex.dorvotro_module_empower.data.DouyinAccountTrillMap
import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity
import com.github.mrz.dialog.CheckBuilder

class TrillOpenIdSelectListener(val activity: DouyinPermissionManageActivity) : CheckBuilder.RightBtnListener {
    override fun a(position: Int) {
        val data = activity.adapter.data[activity.noValue] as DouyinAccountTrillMap
        // A null trillOpenid becomes an empty string rather than skipping the call.
        activity.presenter.deleteTrill(data.trillOpenid ?: "")
    }
}
