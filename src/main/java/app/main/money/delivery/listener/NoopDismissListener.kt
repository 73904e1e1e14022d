/*
 * A check-dialog left-button listener whose callback ignores the request code and does nothing.
 */
package app.main.money.delivery.listener

import com.github.mrz.dialog.CheckBuilder

object NoopDismissListener : CheckBuilder.LeftBtnListener {
    override fun a(requestCode: Int) {
    }
}
