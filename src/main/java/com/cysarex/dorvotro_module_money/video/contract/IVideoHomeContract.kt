/*
 * Declares the MVP contract for a news detail: the model fetches a NewsDetailInfo through a
 * callback, the presenter's getDetailInfo starts that request, and the view receives the result,
 * which may be null.
 */
package com.cysarex.dorvotro_module_money.video.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as ResultCallback
interface IVideoHomeContract {

    interface Model : IBaseModel {

        fun showDetailInfo(callback: ResultCallback<NewsDetailInfo>)
    }

    interface View : IBaseView {

        fun onDetailInfoLoaded(infoData: NewsDetailInfo?)
    }

    interface Presenter : IPresenter<View> {

        fun getDetailInfo()
    }
}
