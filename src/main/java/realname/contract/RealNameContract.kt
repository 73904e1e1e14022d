/*
 * Declares the model, presenter and view roles of a real-name identity flow. The model takes a
 * name and ID card number and reports asynchronously through ResponseCallback, and the presenter
 * exposes matching entry points. The view receives each outcome, with result and error passed
 * together where both apply.
 */
package realname.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.AliyunTokenInfo
import com.cysarex.dorvotro_module_mine.info.RealNameOrderInfo

interface RealNameContract {
    interface Model : ActivityPresenter {
        fun verifyIdentity(name:String,idCard:String,callback: ResponseCallback<BaseInfo>)
        fun fetchAliyunToken(name:String,idCard:String,callback: ResponseCallback<AliyunTokenInfo>)
        /**
         * Unlike the other two model calls, name and idCard are nullable here.
         */
        fun createOrder(name:String?,idCard:String?,callback: ResponseCallback<RealNameOrderInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun checkStatus(name:String,idCard:String)
        fun submitIdentity(name:String,idCard:String)
        fun startAuth(authId: String?, certifyId: String?)
    }

    interface View : BaseView {
        fun onAuthFailed(info: BaseInfo?, error: StatusError?)

        fun onAliyunTokenLoaded(info: AliyunTokenInfo?, error: StatusError?)

        fun onOrderCreated(order: RealNameOrderInfo?)
    }
}
