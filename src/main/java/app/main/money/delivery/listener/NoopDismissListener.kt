package app.main.money.delivery.listener

import app.widget.dialog.core.option.OptionDialog

object NoopDismissListener : OptionDialog.OnOptionDismissListener {
    override fun onSelected(reason: Int) {
    }
}
