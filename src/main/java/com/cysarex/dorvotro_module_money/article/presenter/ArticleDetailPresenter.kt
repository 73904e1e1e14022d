package com.cysarex.dorvotro_module_money.article.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_money.article.contract.IArticleDetailContract
import article.model.ArticleDetailModelImpl

class ArticleDetailPresenter(view: IArticleDetailContract.View) : BasePresenter<IArticleDetailContract.Model, IArticleDetailContract.View>(view), IArticleDetailContract.Presenter {

    /**
     * The callbacks take this presenter so they can reach the view later through getAttachedView.
     */
    override fun getNewsList(channel: String) {
        model.requestNewsList(channel, NewsListCallback(this));
    }

    override fun getAward(isVideo: Int) {
        model.requestBrowseAward(isVideo, ArticleDetailInfoCallback(this));
    }

    override fun getDetailInfo() {
        model.requestArticleDetail(NewsDetailCallback(this))
    }

    override fun createModel(): IArticleDetailContract.Model {
        return ArticleDetailModelImpl();
    }

    companion object {
        /**
         * Lets callback classes in this package get the view from a presenter reference.
         */
        fun getAttachedView(presenter: ArticleDetailPresenter) = presenter.getView()
    }
}
