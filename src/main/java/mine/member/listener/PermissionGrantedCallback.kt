/*
 * A permission Action that opens avatar selection on the activity when it fires. It ignores the
 * list of permissions passed in.
 */
package mine.member.listener

import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity
import com.yanzhenjie.permission.Action

/**
 * 权限申请回调。
 */
class PermissionGrantedCallback<out T : Any>(val activity: MemberInfoActivity) : Action<List<String>> {

    override fun onAction(data: List<String>) {
        MemberInfoActivity.selectAvatar(activity)
    }

}
