package article.model

import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleMainContract
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo
import e.o.a.c_2
import network.urls.ApiUrls

class ArticleMainModelImpl : BasePresenter2(), ArticleMainContract.ArticleMainModel {

    override fun requestChannels(callback: ResponseCallback<NewsChannelInfo>) {
        c_2.f(ApiUrls.newsChannelUrl)
            .a(getTag())
            .a(NewsChannelCallback(callback))

    }
}
