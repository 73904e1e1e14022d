/*
 * Hands a MyGongXianInfo response to the view of MyGongXianPresenter through viewOf:
 * showMyGongXian runs on success and showError on failure, and neither runs while no view is
 * attached.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.home.presenter.MyGongXianPresenter
import com.cysarex.dorvotro_module_mine.info.MyGongXianInfo

class MyGongXianCallback(private val presenter: MyGongXianPresenter) : ResponseCallback<MyGongXianInfo> {
    override fun onSuccess(info: MyGongXianInfo?) {
        MyGongXianPresenter.viewOf(presenter)?.showMyGongXian(info!!)
    }

    override fun onError(error: StatusError?) {
        MyGongXianPresenter.viewOf(presenter)?.showError(error)
    }
}
