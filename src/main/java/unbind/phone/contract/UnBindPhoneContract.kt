/*
 * Defines the model, presenter and view roles of the unbind-phone flow. Each model call posts a
 * mobile number, plus a code or key where given, and returns BaseInfo through a ResponseCallback.
 * The view gets one success method per step.
 */
package unbind.phone.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo

interface UnBindPhoneContract {
    //model
    interface Model : ActivityPresenter {
        fun sendUnbindCode(mobile: String, callback: ResponseCallback<BaseInfo>)
        /**
         * Both mobile and key are nullable, unlike the other two model calls.
         */
        fun sendCode(mobile: String?, key: Int?, callback: ResponseCallback<BaseInfo>)
        fun verifyCode(mobile: String, code: String, callback: ResponseCallback<BaseInfo>)
    }

    //presenter
    interface Presenter : LifecyclePresenter<View2> {
        fun submitPhone(mobile: String)
        fun requestCode(mobile: String?, key: Int?)
        fun verifyCode(mobile: String, code: String)
    }

    //view
    interface View2 : MvpView {
        fun onCheckSuccess(info: BaseInfo)
        fun onSendCodeSuccess(info: BaseInfo)
        fun onVerifySuccess(info: BaseInfo)
    }
}
