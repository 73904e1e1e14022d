/*
 * Implements the video home model as two OkGo POST requests. Each always sends type 1, and the
 * JSON reply is parsed into BaseInfo or NewsDetailInfo and handed to the caller's ResponseCallback
 * through DialogJsonCallback.
 */
package app.video.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import app.video.contract.VideoHomeContract
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.lzy.okgo.OkGo

class VideoHomeModel : BasePresenter2(),
    VideoHomeContract.VideoHomeModelApi {

    /**
     * Both requests carry this presenter's tag, so OkGo can cancel them as a group, and isVideo is
     * sent unchanged.
     */
    override fun fetchAward(isVideo: Int, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>("http://api.example/union/yz_get_browse_award")
            .tag(tag)
            .params("type", 1)
            .params("isVideo", isVideo)
            .execute(DialogJsonCallback<BaseInfo>(BaseInfo::class.java, callback,false))
    }

    override fun fetchNewsDetail(callback: ResponseCallback<NewsDetailInfo>) {
        OkGo.post<NewsDetailInfo>("http://api.example/applis/yz_article_info")
            .tag(tag)
            .params("type", 1)
            .execute(DialogJsonCallback<NewsDetailInfo>(NewsDetailInfo::class.java, callback,false))
    }
}
