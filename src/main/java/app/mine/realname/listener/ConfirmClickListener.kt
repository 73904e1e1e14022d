/*
 * Handles the confirm button of the real-name dialog. It closes the dialog, then asks the
 * activity's presenter to start authentication with the name and ID number read from the activity
 * at click time.
 */
package app.mine.realname.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty

/**
 * 提交点击监听事件
 * @param binder dialog数据绑定类
 */
class ConfirmClickListener(val binder:RealNameDialogBinder,val dialog: DialogFragment?):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        RealNameAticty.getPresenter(binder.activity)
            .startAuth(binder.activity.realName(),binder.activity.idCardNumber())
    }
}
