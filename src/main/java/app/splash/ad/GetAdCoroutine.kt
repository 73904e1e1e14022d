package app.splash.ad

import app.db.dao.DbManager
import com.cysarex.lib_db.data.ConfigInfo

/**
 * Persists the config; any signs or image URL set on it before the call are kept.
 */
internal suspend fun getAdCoroutine(config: ConfigInfo) {
    DbManager.getInstance().saveConfigInfo(config)
}
