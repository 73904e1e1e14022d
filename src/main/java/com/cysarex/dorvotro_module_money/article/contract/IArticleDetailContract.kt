/*
 * Declares the contract for the article detail screen. The Model fetches a news detail, a news
 * list for a channel, and an award by integer type, and each fetch reports through a response
 * callback. The Presenter exposes matching requests, and the View receives each result as a
 * nullable value.
 */
package com.cysarex.dorvotro_module_money.article.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import app.http.callback.ResponseCallback as DataCallback
import app.mvp.presenter.ActivityPresenter as BaseModel
import app.mvp.fragment.BaseView
interface IArticleDetailContract {

    interface Model : BaseModel {

        fun getDetailInfo(callback: DataCallback<NewsDetailInfo>)

        fun getNewsList(channel: String, callback: DataCallback<NewsListInfo>)

        fun getAward(type:Int,callback: DataCallback<BaseInfo>)
    }

    interface View : BaseView {

        fun onGetNewsDetail(info: NewsDetailInfo?)

        fun onGetNewsList(info: NewsListInfo?)

        fun onGetAward(info: BaseInfo?)
    }

    interface Presenter : IPresenter<View> {

        fun getDetailInfo()

        fun getNewsList(channel: String)

        fun getAward(isVideo:Int)
    }
}
