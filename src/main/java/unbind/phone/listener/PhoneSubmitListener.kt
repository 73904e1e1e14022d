/*
 * Checks the trimmed step-1 phone input and hands it to the presenter's submitPhone only when it
 * passes both checks.
 */
package unbind.phone.listener

import android.view.View
import android.widget.EditText
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep1Activity
import com.blankj.utilcode.util.RegexUtils

class PhoneSubmitListener(private val activity: UnBindPhoneMangaeStep1Activity) : View.OnClickListener {

    /**
     * Both empty input and input rejected by RegexUtils.isMobileSimple show the same message, and neither reaches the
     * presenter.
     */
    override fun onClick(v: View?) {
        val phoneEditText = activity.findViewById<EditText>(R.id.edt_phone)
        // Trimming means surrounding spaces don't count, while PhoneTextWatcher counts the raw
        // text. Ten digits plus a space enable the button but trim to ten characters and are
        // rejected below.
        val phone = phoneEditText.text.toString().trim()
        if (phone.isEmpty()) {
            UnBindPhoneMangaeStep1Activity.showMessage(activity,"请输入正确手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            UnBindPhoneMangaeStep1Activity.showMessage(activity,"请输入正确手机号")
            return
        }
        UnBindPhoneMangaeStep1Activity.getPresenter(activity).submitPhone(phone)
    }

}
