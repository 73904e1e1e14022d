package com.cysarex.dorvotro_module_money.video.presenter

import app.video.contract.VideoHomeContract
import app.video.model.VideoHomeModel
import app.video.presenter.AwardInfoCallback
import app.video.presenter.NewsDetailCallback
import com.cysarex.lib_mvp.presenter.BasePresenter

/**
 * The video screen's requests: its award state (requestVideo) and the award for a watched video.
 */
class VideoHomePresenter(view: VideoHomeContract.VideoHomeView) :
    BasePresenter<VideoHomeContract.VideoHomeModelApi, VideoHomeContract.VideoHomeView>(view),
    VideoHomeContract.VideoHomePresenterApi {

    override fun createModel(): VideoHomeContract.VideoHomeModelApi = VideoHomeModel()

    override fun requestAward(isVideo: Int) {
        // When model is null, the request is skipped and the callback never runs.
        model?.fetchAward(isVideo, AwardInfoCallback(this))
    }

    /**
     * Fetches the award state; nothing is sent if model is null.
     */
    override fun requestVideo() {
        model?.fetchNewsDetail(NewsDetailCallback(this))
    }
}
