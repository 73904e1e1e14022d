/*
 * Requests the news channel list from the news API with no extra parameters. The call carries the
 * inherited tag, and NewsChannelCallback parses the string reply.
 */
package article.model

import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleMainContract
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo
import com.lzy.okgo.OkGo
import network.urls.ApiUrls

class ArticleMainModelImpl : BasePresenter2(), ArticleMainContract.ArticleMainModel {

    override fun requestChannels(callback: ResponseCallback<NewsChannelInfo>) {
        OkGo.post<String>(ApiUrls.newsChannelUrl)
            .tag(tag)
            .execute(NewsChannelCallback(callback))

    }
}
