package article.model

import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleListContract
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import e.o.a.c_2
import network.urls.ApiUrls

class ArticleListModelImpl : BasePresenter2(), ArticleListContract.ArticleListModel {

    override fun requestNewsList(
        channel: String,
        start: Int,
        num: Int,
        callback: ResponseCallback<NewsListInfo>
    ) {
        c_2.f(ApiUrls.newsGetUrl)
            .a(getTag())
            .a("channel", channel) // 频道名称
            .a("start",start ) // 开始位置
            .a("num",num )   // 获取条数
            .a(NewsListLogCallback(callback))
    }
}
