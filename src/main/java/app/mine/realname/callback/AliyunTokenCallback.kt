/*
 * Forwards the result of the Aliyun token request to the presenter's view. Both outcomes call
 * onAliyunTokenLoaded, with either the token info or the error set and the other null.
 */
package app.mine.realname.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.AliyunTokenInfo
import com.cysarex.dorvotro_module_mine.real_name.presenter.RealNameAuthenticationPresenter

/**
 * aliyunToken回调
 */
class AliyunTokenCallback(val presenter: RealNameAuthenticationPresenter) :
    ResponseCallback<AliyunTokenInfo> {
    override fun onSuccess(info: AliyunTokenInfo?) {
        presenter.view?.onAliyunTokenLoaded(info, null)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.onAliyunTokenLoaded(null, e1)
    }
}
