/*
 * Guards the submit button. onSubmit runs only when both the name and the ID number are non-empty;
 * otherwise the click is ignored without any message.
 */
package app.mine.realname.listener

import android.text.TextUtils
import android.view.View
import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty

/**
 * 姓名和身份证号都填写后才提交
 */
class SubmitClickListener(val activity: RealNameAticty) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(TextUtils.isEmpty(activity.realName())){
            return
        }
        if(TextUtils.isEmpty(activity.idCardNumber())){
            return
        }
        activity.onSubmit()
    }

}
