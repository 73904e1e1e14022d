package com.cysarex.dorvotro_module_money.article.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_money.article.contract.IArticleMainContract
import article.model.ArticleMainModelImpl

class ArticleMainPresenter(view: IArticleMainContract.View) : BasePresenter<IArticleMainContract.Model, IArticleMainContract.View>(view), IArticleMainContract.Presenter {

    override fun getChannel() {
        model.requestChannels(ArticleMainCallback(this))
    }

    override fun createModel(): IArticleMainContract.Model {
        return ArticleMainModelImpl();
    }

    companion object {
        /**
         * Lets ArticleMainCallback get the view from the presenter it was given.
         */
        fun getAttachedView(presenter: ArticleMainPresenter) = presenter.getView()
    }
}
