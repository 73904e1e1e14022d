package article.model

import app.http.callback.DialogJsonCallback
import app.mvp.presenter.BasePresenter2
import article.contract.ArticleDetailContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import e.o.a.c_2
import network.urls.ApiUrls

class ArticleDetailModelImpl : BasePresenter2(), ArticleDetailContract.ArticleDetailModel {

    override fun requestBrowseAward(isVideo: Int, callback: ResponseCallback<BaseInfo>) {
        c_2.f(ApiUrls.getBrowseAwardUrl)
            .a(getTag())
            .a("type",0)
            .a("isVideo",isVideo) // 0 正常浏览奖励,1 视频浏览奖励
            .a(DialogJsonCallback(BaseInfo::class.java, callback, false))
    }

    override fun requestArticleDetail(callback: ResponseCallback<NewsDetailInfo>) {
        c_2.f(ApiUrls.articleInfoUrl)
            .a(getTag())
            .a("type",0)
            .a(DialogJsonCallback(NewsDetailInfo::class.java, callback,2))
    }

    override fun requestNewsList(channel: String, callback: ResponseCallback<NewsListInfo>) {
        c_2.f(ApiUrls.newsGetUrl)
            .a(getTag())
            .a("channel",channel) // 频道名称
            .a("start",0) // 开始位置
            .a("num",10) // 获取条数
            .a(NewsListCallback(callback))
    }
}
