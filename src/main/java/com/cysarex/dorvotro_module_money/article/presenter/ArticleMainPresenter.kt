/*
 * Loads the article channels for the main article view by passing an ArticleMainCallback bound to
 * this presenter into ArticleMainModelImpl. The companion exposes getView() the same way the
 * detail presenter does.
 */
package com.cysarex.dorvotro_module_money.article.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import article.contract.ArticleMainContract
import article.model.ArticleMainModelImpl
import app.article.callback.ArticleMainCallback

class ArticleMainPresenter(view: ArticleMainContract.ArticleMainView) : BasePresenter<ArticleMainContract.ArticleMainModel, ArticleMainContract.ArticleMainView>(view), ArticleMainContract.ArticleMainPresenter2 {

    override fun loadChannels() {
        // The result arrives only through the callback; this method returns nothing to the caller.
        model.requestChannels(ArticleMainCallback(this))
    }

    override fun createModel(): ArticleMainContract.ArticleMainModel {
        return ArticleMainModelImpl();
    }

    companion object {
        fun getAttachedView(presenter: ArticleMainPresenter) = presenter.getView()
    }
}
