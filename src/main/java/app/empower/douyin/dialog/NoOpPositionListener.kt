/*
 * Left-button listener whose callback ignores the position; one shared instance serves every
 * caller.
 */
package app.empower.douyin.dialog

import com.github.mrz.dialog.CheckBuilder

class NoOpPositionListener : CheckBuilder.LeftBtnListener {
    override fun a(position: Int) {
        // Intentionally does nothing
    }

    companion object {
        val instance = NoOpPositionListener()
    }
}
