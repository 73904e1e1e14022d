/*
 * Switches the request base URL type according to the clicked view, stores it in the config
 * database, and then reports success on the main thread.
 */
package app.mine.settings.coroutine

import android.view.View
import app.db.dao.DBManage
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.lib_db.data.ConfigInfo
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.settings.ChangeIPActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按点击的按钮切换请求地址类型并保存配置
 */
class ChangeIpClickCoroutine(val activity: ChangeIPActivity, private val view: View?){
    suspend fun execute(){
        val dbManager = DBManage.getInstant()
        val info: ConfigInfo = dbManager.getConfigInfo()
        // The debug button sets type 0 and the release button sets type 1. A null view or any
        // other id keeps the stored type, which is still applied and saved.
        if (null != view && view.id == R.id.mTvDebugUrl) {
            info.requestUrlType = 0
        } else if (null != view && view.id == R.id.mTvReleaseUrl) {
            info.requestUrlType = 1
        }
        RequestBaseUrl.requestUrType = info.requestUrlType
        DBManage.getInstant().saveConfigInfo(info)
        withContext(Dispatchers.Main){
            ChangeIpSuccessCoroutine(this@ChangeIpClickCoroutine).execute()
        }
    }
}
