/*
 * Emits one unsent advice POST request for the zip in AdviceModel to complete.
 */
package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import com.lzy.okgo.OkGo
import com.lzy.okgo.request.PostRequest
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.session.UserSession
import user.api.UserApi

/**
 * 构造建议请求对象
 */
class AdviceRequestEmitter(private val model: AdviceModel, private val type: Int, private val content: String) : ObservableOnSubscribe<PostRequest<BaseInfo>> {
    override fun subscribe(emitter: ObservableEmitter<PostRequest<BaseInfo>>) {
        // The mobile number comes from the current user session, not from the caller.
        val phone = UserSession.getUserInfo().mobile
        // A type of 1 selects FeedbackAltUrl. Any other value, for example 0 or 2, selects
        // OpinionsUrl.
        val api = if (type == 1) UserApi.FeedbackAltUrl else UserApi.OpinionsUrl
        val builder: PostRequest<BaseInfo> = OkGo.post<BaseInfo>(api).tag(model.tag)
                .params("content", content)
                .params("mobile", phone)
        // Only the request is emitted here. Executing it is left to AdviceObserver.
        emitter.onNext(builder)
    }
}
