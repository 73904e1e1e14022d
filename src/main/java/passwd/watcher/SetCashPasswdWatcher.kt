/*
 * Enables the submit button once the watched input holds at least four characters, and disables it
 * again on every shorter edit.
 */
package passwd.watcher

import android.text.Editable
import android.text.TextWatcher
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.passwd.view.SettingCashPasswdActivity

class SetCashPasswdWatcher(private val activity: SettingCashPasswdActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val button = activity.findViewById<SuperButton>(R.id.btn_submit)
        // The length check decides the result: "123" gives false and "1234" gives true, and an
        // empty field is likewise false.
        val code = s!!.isNotEmpty() && s.length >= 4
        button.isEnabled = code
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
