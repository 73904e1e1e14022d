/*
 * Wraps a JsonCallback for about-app responses so that, whenever changeIp runs, the parsed body is
 * also forwarded to a separate callback's onSuccess.
 */
package settings.presenter

import com.lzy.okgo.model.Response
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_mine.info.AboutAppInfo

class AboutAppCallback(val callback: ResponseCallback<AboutAppInfo>, clazz: Class<AboutAppInfo>, baseCallback: ResponseCallback<AboutAppInfo>)
    : JsonCallback<AboutAppInfo>(clazz,baseCallback){


    /**
     * After the base handling, forwards the body to callback.onSuccess, or null when the response
     * itself is null.
     */
    override fun changeIp(response: Response<AboutAppInfo>?) {
        super.changeIp(response)
        callback.onSuccess(response?.body())
    }
}
