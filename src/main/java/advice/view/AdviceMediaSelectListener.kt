/*
 * Inserts the picked file paths into the activity's adapter at the activity's position, then
 * refreshes the photo count. A null path list skips the insert but not the refresh.
 */
package advice.view

import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity
import android.net.Uri
import com.zhihu.matisse.control.MediaBuidler

/**
 * Description :获取图集相关数据结果
 */
internal class AdviceMediaSelectListener(private val mActivity: AdviceActivity) : MediaBuidler.OnMediaSelectResultListener {

    override fun onMediaSelectCallback(requestCode: Int, uriLists: List<Uri>?, pathLists: List<String>?) {
        pathLists?.let {
            mActivity.adapter.addData(mActivity.position, it)
        }
        mActivity.phototCountState()
    }

}
