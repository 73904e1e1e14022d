package app.mine.listener

import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import dialoglib.core.ConfirmDialog

/**
 * Runs the cache cleanup when the confirm dialog is accepted.
 */
class SettingsActionListener(private val activity: SettingsActivity):ConfirmDialog.OnConfirmListener{

    override fun onConfirm(which: Int) {
        activity.cleanCache()
    }
}
