/*
 * Persists the given config through the DBManage singleton and does nothing else.
 */
package app.splash.ad

import app.db.dao.DBManage
import com.cysarex.lib_db.data.ConfigInfo

internal suspend fun getAdCoroutine(config: ConfigInfo) {
    DBManage.getInstant().saveConfigInfo(config)
}
