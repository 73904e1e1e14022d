package app.permission

import android.content.Context
import android.content.DialogInterface
import e.B.a.b_2

/**
 * 去设置监听
 */
internal class GoToSettingsListener(private val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Uses REQUEST_CODE so the screen can recognise the return from settings.
        b_2.b(context).b().a().start(PermissionManage.REQUEST_CODE)
    }
}
