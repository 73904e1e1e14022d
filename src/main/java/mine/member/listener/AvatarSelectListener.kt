/*
 * Takes the first picked image path, compresses it to a file and has the activity's presenter
 * upload that file's path.
 */
package mine.member.listener

import android.net.Uri
import com.app.widget.image.CompresUtils
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity
import com.zhihu.matisse.control.MediaBuidler

class AvatarSelectListener(val activity: MemberInfoActivity) : MediaBuidler.OnMediaSelectResultListener {

    override fun onMediaSelectCallback(requestCode: Int, uriList: MutableList<Uri>?, pathList: MutableList<String>?) {
        // A null or empty pathList throws here.
        val photoPath = pathList!![0]
        // 更新头像
        val compress = CompresUtils.compressToFile(photoPath)

        MemberInfoActivity.getPresenter(activity).uploadAvatar(compress.absolutePath)
    }

}
