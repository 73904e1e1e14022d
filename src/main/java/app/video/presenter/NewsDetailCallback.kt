/*
 * Routes the article-detail reply to the presenter's view, showing the detail on success and only
 * the error on failure, unlike the award path, which also shows the load-error state.
 */
package app.video.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.video.presenter.VideoHomePresenter

class NewsDetailCallback internal constructor(val presenter: VideoHomePresenter) : ResponseCallback<NewsDetailInfo> {
    override fun onSuccess(info: NewsDetailInfo?) {
        presenter.view?.showNewsDetail(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }
}
