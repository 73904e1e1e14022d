/*
 * Closes the nickname screen on save. It returns the trimmed nickname under the "name" extra only
 * when that nickname is non-empty and differs from originalNickname.
 */
package mine.member.listener

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cysarex.lib_widget.edit.ClearEditText
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.member_info.view.SetNicknameActivity

/**
 * @function 保存按钮被点击
 *
 */
class NicknameSaveClickListener(val activity: SetNicknameActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // 取出昵称
        val nickname = activity.findViewById<ClearEditText>(R.id.edt_input_nickname).text.toString().trim()
        // For example, with originalNickname "Tom" an input of " Tom " trims to "Tom". The screen
        // then finishes without setResult, so the caller gets RESULT_CANCELED.
        if (TextUtils.isEmpty(nickname) || TextUtils.equals(
                activity.originalNickname,
                nickname
            )
        ) {
            activity.finish()
        } else {
            val intent = Intent().putExtra("name", nickname)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

}
