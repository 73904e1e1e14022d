/*
 * Any successful result, whatever its Boolean value, reopens photo selection on the activity.
 * Errors are ignored.
 */
package advice.view

import com.cysarex.dorvotro_module_mine.advice.view.AdviceActivity
import app.widget.callback.ResultCallback

/**
 * Description : 意见反馈上传图片刷新接口回调
 */
internal class AdviceRefreshCallback(private val mActivity: AdviceActivity) : ResultCallback<Boolean> {

    override fun onSuccess(data: Boolean?) {
        mActivity.selectPhoto()
    }

    override fun onError(throwable: Throwable?) {

    }
}
