package app.mine.listener

import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import dialoglib.core.ConfirmDialog

/**
 * Asks the settings presenter to refresh when the confirm dialog is accepted.
 */
class SettingsRefreshListener(private val activity:SettingsActivity):ConfirmDialog.OnConfirmListener {
    override fun onConfirm(which: Int) {
        activity.getPresenter().refresh()
    }
}
