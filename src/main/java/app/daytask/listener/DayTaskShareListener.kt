/*
 * Reports a finished share to the day-task presenter. The task id is read from the Ref holder when
 * the share result arrives, not when the listener is built, so the task the holder points to at
 * that moment is the one reported; start, cancel and failure do nothing.
 */
package app.daytask.listener

import app.share2.ShareStatusCallback
import com.cysarex.dorvotro_module_money.data.DayTaskSprogTask
import com.cysarex.dorvotro_module_money.daytask.view.DayTaskActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

class DayTaskShareListener(val activity: DayTaskActivity, val taskRef: Ref.ObjectRef<DayTaskSprogTask>) : ShareStatusCallback {
    override fun onResult(platform: SHARE_MEDIA?) {
        val taskId = taskRef.element.taskId
        // A null task id is sent to share as 0.
        DayTaskActivity.getPresenter(activity).share(taskId ?: 0)
    }

    override fun onStart() {

    }

    override fun onCancel(platform: SHARE_MEDIA?) {

    }

    override fun onFailure(platform: SHARE_MEDIA?, error: String?) {

    }
}
