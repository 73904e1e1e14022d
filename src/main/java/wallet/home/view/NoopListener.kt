/*
 * Left-button listener whose a ignores its argument and does nothing.
 */
package wallet.home.view

import com.github.mrz.dialog.CheckBuilder

// 空实现的监听器
object NoopListener : CheckBuilder.LeftBtnListener {
    override fun a(i: Int) {
        // 不做任何事
    }
}
