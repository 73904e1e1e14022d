/*
 * Sends the paged news request and passes channel, start and num unchanged to the news API. The
 * raw string reply goes to NewsListLogCallback, which logs the request before parsing.
 */
package article.model

import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleListContract
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import com.lzy.okgo.OkGo
import network.urls.ApiUrls

class ArticleListModelImpl : BasePresenter2(), ArticleListContract.ArticleListModel {

    override fun requestNewsList(
        channel: String,
        start: Int,
        num: Int,
        callback: ResponseCallback<NewsListInfo>
    ) {
        // Offset and count come from the caller here, so a list can load page after page from the
        // same channel.
        OkGo.post<String>(ApiUrls.newsGetUrl)
            .tag(tag)
            .params("channel", channel) // 频道名称
            .params("start",start ) // 开始位置
            .params("num",num )   // 获取条数
            .execute(NewsListLogCallback(callback))
    }
}
