/*
 * Keeps the submit button in step with two password inputs. It enables the button only while both
 * the watched field and edt_enter_cash_passwd hold text.
 */
package passwd.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.passwd.view.SettingCashPasswdStep2Activity

class CashPasswdStep2Watcher(private val activity: SettingCashPasswdStep2Activity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val button = activity.findViewById<SuperButton>(R.id.btn_submit)
        var enabled = false
        // The other field is read only when the watched text is non-empty. For example, watched
        // text "12" with edt_enter_cash_passwd empty leaves the button disabled.
        if (s!!.isNotEmpty()) {
            val oldPasswd = activity.findViewById<EditText>(R.id.edt_enter_cash_passwd).text.toString()
            enabled = oldPasswd.isNotEmpty()
        }
        button.isEnabled = enabled
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
