/*
 * Deletes the files in the app cache directory within the caller's scope, then shows a completion
 * toast on the main thread.
 */
package app.mine.listener

import app.image.ToastUtils
import com.cysarex.lib_config.FileConfig
import com.cysarex.dorvotro_module_mine.settings.view.SettingsActivity
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.cleanCacheFiles(activity:SettingsActivity){
    // This starts as a child of the receiver scope and is not awaited before the toast below.
    async {
        val cacheFile = FileConfig.getCache(activity)
        FileUtils.deleteFilesInDir(cacheFile)
    }
    // Switches to Main because the toast touches the UI.
    withContext(Dispatchers.Main){
        ToastUtils.showToast("缓存清理完成")
    }
}
