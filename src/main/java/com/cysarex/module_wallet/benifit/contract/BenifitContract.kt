/*
 * Defines the earnings MVP contract: the presenter's getBenifit(type) starts a load, the model's
 * loadBenifit returns a BenifitDataInfo through a DataCallback, and the view's onBenifitInfo
 * receives the data or a StatusError.
 */
package com.cysarex.module_wallet.benifit.contract

import app.http.callback.ResponseCallback as DataCallback
import com.cysarex.lib_http.data.StatusError
import app.mvp.presenter.ActivityPresenter as IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.fragment.BaseView as IView
import com.cysarex.module_wallet.data.BenifitDataInfo

interface BenifitContract {
    interface Presenter : IPresenter<View> {
        fun getBenifit(type: Int)
    }

    interface View : IView {
        fun onBenifitInfo(dataInfo: BenifitDataInfo?, error: StatusError?)
    }

    interface Model : IModel {
        /**
         * 加载收益
         */
        fun loadBenifit(type: Int, callback: DataCallback<BenifitDataInfo>)
    }
}
