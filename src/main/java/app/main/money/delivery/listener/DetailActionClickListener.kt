package app.main.money.delivery.listener

import android.view.View
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity

class DetailActionClickListener(val binder: SharePopupBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        TaskDeliveryDetailActivity.showMessage(binder.activity, "")
    }
}
