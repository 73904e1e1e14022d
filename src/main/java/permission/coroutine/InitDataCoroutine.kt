/*
 * Runs two permission checks as async jobs in the assigned scope. Their results go into a list
 * created by the activity, and then the activity is notified on the main thread.
 */
package permission.coroutine

import android.Manifest
import com.cysarex.dorvotro_module_mine.permission.view.SystemPermissionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Checks both permissions in parallel, collects the results in order,
 * then finishes on the main thread.
 */
class InitDataCoroutine(private val activity: SystemPermissionActivity) {

    /**
     * Must be assigned before invoke is called, or the lateinit access throws.
     */
    lateinit var scope: CoroutineScope

    suspend fun invoke() {
        val p1 = scope.async { activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0) }
        val p2 = scope.async { activity.checkPermission(Manifest.permission.CAMERA, 1) }
        // Both jobs are already started at this point. Their results are appended storage first
        // and camera second, whatever order they finish in.
        val resultArray = activity.createResultList()
        resultArray.add(p1.await())
        resultArray.add(p2.await())

        // Switching to the main dispatcher keeps initDataFinish on the UI thread even when invoke
        // runs elsewhere.
        withContext(Dispatchers.Main) {
            activity.initDataFinish()
        }
    }

}
