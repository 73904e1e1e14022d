/*
 * Declares the MVP contract for submitting advice, where the model's upAdvice takes a callback for
 * a BaseInfo result and the view receives it through onUpAdviceResult.
 */
package com.cysarex.dorvotro_module_mine.advice.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as ResultCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo

interface IAdviceContract {
    interface Model : IBaseModel {
        fun upAdvice(text: String, list: List<String>, type: Int, callback: ResultCallback<BaseInfo>)
    }

    interface View : IBaseView {
        fun onUpAdviceResult(baseResult: BaseInfo?, error: StatusError?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Takes a MutableList while the model's upAdvice takes a read-only List, so this list can
         * be passed on as is.
         */
        fun upAdvice(text: String, list: MutableList<String>, type: Int)
    }
}
