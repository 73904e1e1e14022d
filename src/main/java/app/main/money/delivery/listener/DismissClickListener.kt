package app.main.money.delivery.listener

import android.view.View
import a.q.a.d_2

class DismissClickListener(val binder: SharePopupBinder, val dialog: d_2?) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog?.dismiss()
        binder.activity.requestSpreadCode()
    }
}
