/*
 * On click, hands the step-2 activity's mobile and the current, untrimmed text of edt_code to the
 * presenter's verifyCode.
 */
package unbind.phone.listener

import android.view.View
import android.widget.EditText
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep2Activity

class CodeSubmitListener(private val activity: UnBindPhoneMangaeStep2Activity) : View.OnClickListener {

    override fun onClick(v: View) {
        UnBindPhoneMangaeStep2Activity.getPresenter(activity).verifyCode(activity.mobile,activity.findViewById<EditText>(R.id.edt_code).text.toString())
    }

}
