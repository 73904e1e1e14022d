/*
 * Waits one second without blocking the caller's thread, then starts MapManage on the main
 * dispatcher with the activity as context.
 */
package app.login.view.helper

import com.cysarex.lib_map.MapManage
import com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend  fun initData(activity: LoginPhoneActivity) {

    delay(1000L)
    withContext(Dispatchers.Main){
        MapManage.instance.setContext(activity).start()
    }
}
