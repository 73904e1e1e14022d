/*
 * Declares the member-info flow: the Model loads MemberInfo and reports it through a callback, the
 * View displays it, and the Presenter takes the same useCache flag.
 */
package com.cysarex.dorvotro_module_mine.home.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.MemberInfo
import app.http.callback.ResponseCallback as ICallback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
interface IMineHomeContract {
    interface Model : IBaseModel {
        /**
         * The result arrives through the callback, not as a return value.
         */
        fun loadMemberInfo(useCache: Boolean, callback: ICallback<MemberInfo>)
    }

    interface View : IBaseView {
        fun showMemberInfo(info: MemberInfo)
    }

    interface Presenter : IPresenter<View> {
        fun getMemberInfo(useCache: Boolean)
    }
}
