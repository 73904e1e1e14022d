/*
 * Groups the MVP roles of the video home screen. The view shows article detail, award info or a
 * load error. The presenter takes award and video requests. The model fetches the award and
 * article detail and reports each result through a ResponseCallback.
 */
package app.video.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo

interface VideoHomeContract {

    interface VideoHomePresenterApi:LifecyclePresenter<VideoHomeView>{
        /**
         * 请求奖励
         * */
        fun requestAward(isVideo:Int)

        /**
         * Takes no arguments; VideoAdListener calls it after a completed video when no count
         * remains and the reward is not verified.
         */
        fun requestVideo()

    }

    interface VideoHomeModelApi:ActivityPresenter{
        /**
         * 获取奖励
         * */
        fun fetchAward(isVideo:Int,callback: ResponseCallback<BaseInfo>)

        /**
         * 获取文章详情
         * */
        fun fetchNewsDetail(callback: ResponseCallback<NewsDetailInfo>)

    }

    interface VideoHomeView:MvpView{
        /**
         * 显示新闻详情
         * @param info 新闻详情
         * */
        fun showNewsDetail(info: NewsDetailInfo?)

        /**
         * 显示奖励视图
         * @param info 奖励
         * */
        fun showAwardInfo(info: BaseInfo?)

        /**
         * 加载出错
         * */
        fun showLoadError()
    }
}
