/*
 * Handles the settings dialog's right button by asking the settings activity to clear its cache.
 */
package app.mine.listener

import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import com.github.mrz.dialog.CheckBuilder

class SettingsActionListener(private val activity: SettingsActivity):CheckBuilder.RightBtnListener{

    override fun a(which: Int) {
        activity.cleanCache()
    }
}
