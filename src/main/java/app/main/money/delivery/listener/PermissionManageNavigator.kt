/*
 * A dialog button listener that opens the Douyin permission management screen through ARouter when
 * the button is pressed.
 */
package app.main.money.delivery.listener

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mrz.dialog.SingleBuilder
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity

class PermissionManageNavigator(val activity: TaskDeliveryDetailActivity) : SingleBuilder.SingleListener {
    override fun a(requestCode: Int) {
        // Navigating for a result with REQUEST_CODE_BIND sends that screen's result back to this
        // activity under that code.
        ARouter.getInstance().build("/DouyinPermissionManageActivity/DouyinPermissionManageActivity").navigation(activity, TaskDeliveryDetailActivity.REQUEST_CODE_BIND)
    }
}
