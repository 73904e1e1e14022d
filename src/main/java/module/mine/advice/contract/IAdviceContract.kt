/*
 * Declares the advice-submission view, presenter and model. The model posts text, file paths and a
 * type through a ResponseCallback of BaseInfo, and the view receives either a BaseInfo or a
 * StatusError.
 */
package module.mine.advice.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface IAdviceContract {

    interface View : BaseView {
        fun showAdviceResult(baseInfo: BaseInfo?, error: StatusError?)

    }

    interface Presenter : LifecyclePresenter<View> {
        fun submitAdvice(content: String, files: List<String>, type: Int)
    }

    interface Model : ActivityPresenter {
        fun requestAdviceSubmit(content: String, files: List<String>, type: Int, callback: ResponseCallback<BaseInfo>)
    }
}
