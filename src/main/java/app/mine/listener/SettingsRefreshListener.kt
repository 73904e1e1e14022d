package app.mine.listener

import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import com.github.mrz.dialog.CheckBuilder

/**
 * Asks the settings presenter to log out when the confirm dialog is accepted.
 */
class SettingsRefreshListener(private val activity:SettingsActivity):CheckBuilder.RightBtnListener {
    override fun a(which: Int) {
        activity.getPresenter().requestLogout()
    }
}
