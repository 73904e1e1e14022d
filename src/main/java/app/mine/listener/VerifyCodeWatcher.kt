/*
 * Enables the unbind screen's submit button only while the verification code field holds exactly
 * four characters.
 */
package app.mine.listener

import android.text.Editable
import android.text.TextWatcher
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.settings.view.UnBindThirdActivity

class VerifyCodeWatcher(private val activity: UnBindThirdActivity):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The button is looked up on every change; "123" disables it, "1234" enables it, and
        // "12345" disables it again. A null Editable throws.
        val btnSubmit = activity.findViewById<SuperButton>(R.id.btn_submit)
        //验证码为4位时才可提交
        btnSubmit.isEnabled = s!!.isNotEmpty() && s.length == 4
    }
}
