/*
 * Declares the contract for a paged news list. Presenter.getNewsList mirrors Model.loadNewsList,
 * and the View receives a possibly-null list of news items.
 */
package com.cysarex.dorvotro_module_money.article.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.NewsDetail
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import app.http.callback.ResponseCallback as DataCallback
import app.mvp.presenter.ActivityPresenter as BaseModel
import app.mvp.fragment.DataListView as BaseListView
interface IArticleListContract {
    interface Model : BaseModel {
        //请求新闻列表数据
        fun loadNewsList(channel: String, start: Int, num: Int, callback: DataCallback<NewsListInfo>)
    }

    interface View : BaseListView {
        //加载新闻列表成功
        fun onGetNewsList(list: List<NewsDetail>?)
    }

    interface Presenter : IPresenter<View> {
        //请求新闻列表数据
        fun getNewsList(channel: String, start: Int, num: Int)

    }
}
