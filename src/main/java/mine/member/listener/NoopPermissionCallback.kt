/*
 * Shared permission Action that ignores the list it receives.
 */
package mine.member.listener

import com.yanzhenjie.permission.Action

object NoopPermissionCallback : Action<List<String>> {

    override fun onAction(data: List<String>) {}

}
