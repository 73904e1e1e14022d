/*
 * Runs on the main thread when called from ChangeIpClickCoroutine. It shows a message asking the
 * user to log in again, then logs the session out.
 */
package app.mine.settings.coroutine

import app.session.UserSession
import com.cysarex.dorvotro_module_mine.settings.ChangeIPActivity

/**
 * ip切换成功的协程
 */

class ChangeIpSuccessCoroutine(private val outer: ChangeIpClickCoroutine){
    fun execute(){
        ChangeIPActivity.showMessage(outer.activity,"切换成功,请重新登录")
        UserSession.logout()
    }


}
