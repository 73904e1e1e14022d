/*
 * Keeps btn_submit enabled only while the code field holds exactly four characters.
 */
package unbind.phone.listener

import android.text.Editable
import android.text.TextWatcher
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep2Activity

/**
 * 输入框监听
 */
class CodeTextWatcher(private val activity: UnBindPhoneMangaeStep2Activity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val submitButton = activity.findViewById<SuperButton>(R.id.btn_submit)
        // Only the length decides, since length 4 implies non-empty: "123" disables, "1234"
        // enables, and "12345" disables again. A null editable throws at !!.
        submitButton.isEnabled = editable?.isNotEmpty()!! && editable.length == 4
    }
}
