/*
 * On click, asks the presenter to send a new code to the activity's mobile, always with key 2.
 */
package unbind.phone.listener

import android.view.View
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep2Activity

class ResendCodeListener(private val activity: UnBindPhoneMangaeStep2Activity) : View.OnClickListener {

    override fun onClick(v: View) {
        UnBindPhoneMangaeStep2Activity.getPresenter(activity).requestCode(activity.mobile,2)
    }
}
