/*
 * A second left-button listener that ignores the press entirely.
 */
package app.mine.listener

import com.github.mrz.dialog.CheckBuilder

object NoopIntCallbackB:CheckBuilder.LeftBtnListener {

    override fun a(which: Int) {
        //空实现
    }
}
