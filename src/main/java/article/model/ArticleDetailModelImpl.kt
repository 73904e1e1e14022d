/*
 * Issues the detail screen's three POST requests with OkGo, each tagged with the inherited tag so
 * they can be cancelled by that tag. The detail and browse-reward calls go to the app's server and
 * are parsed by DialogJsonCallback into typed objects. The related-news call goes to the external
 * news API as a raw string and is handled by NewsListCallback.
 */
package article.model

import app.http.callback.DialogJsonCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleDetailContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import com.lzy.okgo.OkGo
import network.urls.ApiUrls

class ArticleDetailModelImpl : BasePresenter2(), ArticleDetailContract.ArticleDetailModel {

    override fun requestBrowseAward(isVideo: Int, callback: ResponseCallback<BaseInfo>) {
        // type is fixed at 0 here and in the detail request; only isVideo varies per call.
        OkGo.post<BaseInfo>(ApiUrls.getBrowseAwardUrl)
            .tag(tag)
            .params("type",0)
            .params("isVideo",isVideo) // 0 正常浏览奖励,1 视频浏览奖励
            .execute(DialogJsonCallback(BaseInfo::class.java, callback, false))
    }

    override fun requestArticleDetail(callback: ResponseCallback<NewsDetailInfo>) {
        OkGo.post<NewsDetailInfo>(ApiUrls.articleInfoUrl)
            .tag(tag)
            .params("type",0)
            .execute(DialogJsonCallback(NewsDetailInfo::class.java, callback,2))
    }

    override fun requestNewsList(channel: String, callback: ResponseCallback<NewsListInfo>) {
        // This always fetches the first ten items of the channel; callers cannot page it, unlike
        // ArticleListModelImpl.
        OkGo.post<String>(ApiUrls.newsGetUrl)
            .tag(tag)
            .params("channel",channel) // 频道名称
            .params("start",0) // 开始位置
            .params("num",10) // 获取条数
            .execute(NewsListCallback(callback))
    }
}
