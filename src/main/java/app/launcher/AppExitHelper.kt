/*
 * Signs the user out: it restarts from the top activity or routes to the main screen at position
 * 3. It then clears cached member entries, the push alias and the stored user info.
 */
package app.launcher

import com.alibaba.android.arouter.launcher.ARouter
import app.db.dao.DBManage
import com.cysarex.lib_mvp.view.SisoActivity
import com.cysarex.lib_push.PushManage
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.db.CacheManager

object AppExitHelper {

    fun exitApp() {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && !activity.isFinishing) {
            // A top activity that is not a SisoActivity makes the cast throw, and the catch then
            // takes the same fallback route.
            try {
                (activity as SisoActivity).restartApp()
            } catch (exc: Exception) {
                ARouter.getInstance().build("/MainActivity/MainActivity").withInt("position", 3).navigation()
            }
        } else {
            ARouter.getInstance().build("/MainActivity/MainActivity").withInt("position", 3).navigation()
        }
        clearMemberCaches()
        PushManage.getInstant().deleteAlias()
        DBManage.getInstant().clearUserInfo()
    }

    private fun clearMemberCaches() {
        CacheManager.getInstance().remove("MemberInfo")
        CacheManager.getInstance().remove("MESSAGE_HOME")
        CacheManager.getInstance().remove("MemberMenu")
    }
}
