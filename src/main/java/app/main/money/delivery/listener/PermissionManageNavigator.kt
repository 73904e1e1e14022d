package app.main.money.delivery.listener

import com.alibaba.android.arouter.launcher.ARouter
import app.widget.dialog.core.option.OptionSheet
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity

class PermissionManageNavigator(val activity: TaskDeliveryDetailActivity) : OptionSheet.OnOptionSelectedListener {
    override fun onSelected(position: Int) {
        ARouter.getInstance().build("/DouyinPermissionManageActivity/DouyinPermissionManageActivity").navigation(activity, 1)
    }
}
