/*
 * Forwards each request from the article detail view to ArticleDetailModelImpl, and passes a
 * callback built with this presenter to carry the result back. There are three entry points: the
 * news list for a channel, the browse award flagged by isVideo, and a reload of the article
 * detail. The companion function exposes getView() to code that holds the presenter.
 */
package com.cysarex.dorvotro_module_money.article.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import article.contract.ArticleDetailContract
import article.model.ArticleDetailModelImpl
import app.article.callback.ArticleDetailInfoCallback
import app.article.callback.NewsDetailCallback
import app.article.callback.NewsListCallback

class ArticleDetailPresenter(view: ArticleDetailContract.ArticleDetailView) : BasePresenter<ArticleDetailContract.ArticleDetailModel, ArticleDetailContract.ArticleDetailView>(view), ArticleDetailContract.ArticleDetailPresenter2 {

    override fun loadNewsList(channel: String) {
        model.requestNewsList(channel, NewsListCallback(this));
    }

    /**
     * isVideo is an Int flag passed unchanged to requestBrowseAward; this method does not load any
     * article content.
     */
    override fun loadArticle(isVideo: Int) {
        model.requestBrowseAward(isVideo, ArticleDetailInfoCallback(this));
    }

    override fun reloadData() {
        model.requestArticleDetail(NewsDetailCallback(this))
    }

    override fun createModel(): ArticleDetailContract.ArticleDetailModel {
        return ArticleDetailModelImpl();
    }

    companion object {
        /**
         * Returns the same value as the presenter's getView(), so it is only as available as the
         * view that BasePresenter holds.
         */
        fun getAttachedView(presenter: ArticleDetailPresenter) = presenter.getView()
    }
}
