/*
 * Receives the outcome of the Alibaba real-person verification. Only AUDIT_PASS has an effect: it
 * asks the activity's presenter to check the status using the name and ID number the activity
 * currently holds.
 */
package app.mine.realname.listener

import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.cysarex.dorvotro_module_mine.real_name.view.RealNameAticty

/**
 * 阿里验证监听
 */

class RealNameVerifyListener(val activity:RealNameAticty) : RPEventListener(){
    override fun onFinish(auditResult: RPResult, code: String, msg: String) {
        when (auditResult) {
            RPResult.AUDIT_PASS -> {
                RealNameAticty.getPresenter(activity).checkStatus(activity.realName(),activity.idCardNumber())
            }
            RPResult.AUDIT_FAIL -> {

            }
            RPResult.AUDIT_NOT -> {

            }
        }
    }

}
