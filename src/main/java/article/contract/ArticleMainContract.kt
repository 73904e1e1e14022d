/*
 * Contract for the news channel screen. The model fetches NewsChannelInfo through a callback, the
 * view shows it and must accept null, and the presenter exposes loadChannels.
 */
package article.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo

interface ArticleMainContract {

    interface ArticleMainModel : ActivityPresenter {
        // 获取新闻频道
        fun requestChannels(callback: ResponseCallback<NewsChannelInfo>)
    }

    interface ArticleMainView : MvpView {
        fun showChannels(channelInfo: NewsChannelInfo?)
    }

    interface ArticleMainPresenter2 : LifecyclePresenter<ArticleMainView> {
        fun loadChannels()
    }
}
