/*
 * Enables btn_submit only while the phone field's raw, untrimmed text is exactly eleven characters
 * long.
 */
package unbind.phone.listener

import android.text.Editable
import android.text.TextWatcher
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep1Activity

/**
 * 输入框监听
 */
class PhoneTextWatcher(private val activity: UnBindPhoneMangaeStep1Activity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val submitButton = activity.findViewById<SuperButton>(R.id.btn_submit)
        // isNotEmpty is implied by length 11, so 10 characters disable the button and 11 enable
        // it. A null editable throws at !!.
        submitButton.isEnabled = editable?.isNotEmpty()!! && editable.length == 11
    }
}
