/*
 * Declares the contract for the article main screen's news channels. Presenter.getChannel mirrors
 * Model.getChannel, and View.onGetChannel receives the result, which may be null.
 */
package com.cysarex.dorvotro_module_money.article.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo
import app.http.callback.ResponseCallback as DataCallback
import app.mvp.presenter.ActivityPresenter as BaseModel
import app.mvp.fragment.BaseView
interface IArticleMainContract {
    interface Model : BaseModel {

        fun getChannel(callback: DataCallback<NewsChannelInfo>)
    }


    interface View : BaseView {
        fun onGetChannel(info: NewsChannelInfo?)

    }


    interface Presenter : IPresenter<View> {

        fun getChannel()

    }
}
