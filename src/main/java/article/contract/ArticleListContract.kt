/*
 * Contract for the paged news list. The presenter's loadNewsList takes the same channel, start and
 * num that the model sends. The view, a DataListView, receives the NewsDetail items or null.
 */
package article.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_money.data.NewsDetail
import com.cysarex.dorvotro_module_money.data.NewsListInfo

interface ArticleListContract {

    interface ArticleListModel : ActivityPresenter {
        fun requestNewsList(
            channel: String, start: Int, num: Int, callback: ResponseCallback<NewsListInfo>
        )
    }

    interface ArticleListView : DataListView {
        fun showNewsDetails(data: List<NewsDetail>?)
    }

    interface ArticleListPresenter2 : LifecyclePresenter<ArticleListView> {

        /**
         * start is the offset and num the page size; for example, start 10 with num 10 asks for
         * items 10 to 19.
         */
        fun loadNewsList(channel: String, start: Int, num: Int)
    }
}
