package com.cysarex.dorvotro_module_money.article.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import article.contract.ArticleListContract
import article.model.ArticleListModelImpl
import app.article.callback.ArticleListCallback

/**
 * One channel's paged news list (ArticleListFragment): the page from start, num items long.
 */
class ArticleListPresenter(view: ArticleListContract.ArticleListView) : BasePresenter<ArticleListContract.ArticleListModel, ArticleListContract.ArticleListView>(view), ArticleListContract.ArticleListPresenter2 {

    override fun loadNewsList(channel: String, start: Int, num: Int) {
        // With no model the request is dropped and the view gets no page.
        model?.requestNewsList(channel, start, num, ArticleListCallback(this))
    }

    override fun createModel(): ArticleListContract.ArticleListModel {
        // Each presenter builds its own model.
        return ArticleListModelImpl()
    }

    companion object {
        /**
         * Lets ArticleListCallback get the view from the presenter it was given.
         */
        fun getAttachedView(presenter: ArticleListPresenter) = presenter.getView()
    }
}
