package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import e.o.a.c_2
import e.o.a.k.f_2
import g.a.E
import g.a.F
import app.session.UserSession
import user.api.UserApi

/**
 * 构造建议请求对象
 */
class AdviceRequestEmitter(private val model: AdviceModel, private val type: Int, private val content: String) : F<f_2<BaseInfo>> {
    override fun a(emitter: E<f_2<BaseInfo>>) {
        // The mobile number of the current session user is attached to every submission.
        val phone = UserSession.getUserInfo().mobile
        // A type of 1 selects feedbackAltUrl, and any other type selects opinionsUrl.
        val api = if (type == 1) UserApi.feedbackAltUrl else UserApi.opinionsUrl
        val builder: f_2<BaseInfo> = c_2.f<BaseInfo>(api).a(model.tag)
                .a("content", content)
                .a("mobile", phone)
        emitter.a(builder)
    }
}
