/*
 * Groups the MVP roles for the article detail screen. The model makes the network calls and
 * reports through ResponseCallback. The view receives the detail, the related list and the
 * browse-reward result. The lifecycle-bound presenter is what the screen calls to load or reload.
 */
package article.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.data.NewsListInfo

interface ArticleDetailContract {

    interface ArticleDetailModel : ActivityPresenter {
        // 获取新闻
        fun requestArticleDetail(callback: ResponseCallback<NewsDetailInfo>)

        // 获取其他新闻
        fun requestNewsList(channel: String, callback: ResponseCallback<NewsListInfo>)

        // 获取浏览奖励
        fun requestBrowseAward(isVideo: Int, callback: ResponseCallback<BaseInfo>)
    }

    interface ArticleDetailView : MvpView {
        /**
         * Each show method takes a nullable info, so views must handle a missing result.
         */
        fun showArticleDetail(info: NewsDetailInfo?)

        fun showArticleList(info: NewsListInfo?)

        // 文章浏览奖励
        fun showResult(info: BaseInfo?)
    }

    interface ArticleDetailPresenter2 : LifecyclePresenter<ArticleDetailView> {

        // 获取文章详情或视频详情
        fun loadArticle(isVideo: Int)

        // 加载文章列表
        fun loadNewsList(channel: String)

        // 重新获取文章数据
        fun reloadData()
    }
}
