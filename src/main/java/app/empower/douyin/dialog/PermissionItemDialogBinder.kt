package app.empower.douyin.dialog

import android.view.View
import android.widget.TextView
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.data.DouyinAccountTrillMap
import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener
class PermissionItemDialogBinder(val activity: DouyinPermissionManageActivity): OnDialogListener {

    /**
     * Binds the item dialog; the position argument is unused, the row comes from activity.noValue
     * instead.
     */
    override fun a(binder: View?, dialog: DialogFragment?, position: Int) {
        //提示天数
        binder?.findViewById<TextView>(R.id.tv_limit_day)?.apply {
            // Assumes the adapter row at activity.noValue is a DouyinAccountTrillMap; any other
            // type throws ClassCastException.
            val data = activity.adapter.data[activity.noValue] as DouyinAccountTrillMap
            text = String.format(activity.context.getString(R.string.empower_limit_permisson_day), data.accreditNumber)
        }
        val gainPermission = binder?.findViewById<SuperButton?>(R.id.btn_again_permission)
        val deletePermission = binder?.findViewById<SuperButton?>(R.id.btn_delete_permission)
        // Both listeners share this dialog so either button dismisses it before acting.
        gainPermission?.setOnClickListener(AgainPermissionClickListener(this, dialog))
        deletePermission?.setOnClickListener(DeletePermissionClickListener(this, dialog))
    }
}
