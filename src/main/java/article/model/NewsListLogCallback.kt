/*
 * Paged-list variant of NewsListCallback. onStart logs the URL and parameters before the request
 * goes out. onSuccess catches any Exception, not only JSONException, around both the JSON status
 * check and the Gson parse. A body that cannot map onto NewsListInfo therefore reaches onError
 * instead of being thrown.
 */
package article.model

import android.util.Log
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import org.json.JSONObject

class NewsListLogCallback(private val callback: ResponseCallback<NewsListInfo>) :
    StringCallback() {

    /**
     * OkGo calls onStart before sending, so the logged params show the channel, start and num
     * actually submitted.
     */
    override fun onStart(request: Request<String, out Request<*, *>>?) {
        Log.e("TAG", "onStart: ${request?.url}" )
        Log.e("TAG", "onStart: ${request?.params.toString()}" )
    }

    override fun onSuccess(response: Response<String>?) {
        val bodyStr: String = response?.body().toString()

        val json = try {
            JSONObject(bodyStr)
        } catch (e: Exception) {
            callback.onError(StatusError(e))
            return
        }

        val status = json.optInt("status", -1)
        val msg = json.optString("msg", "error")

        // Only status 0 reaches Gson; every other value, including the -1 default for a missing
        // field, reports msg.
        if (status == 0) {
            // 请求成功，解析响应体
            val info = try {
                Gson().fromJson(bodyStr,NewsListInfo::class.java)
            } catch (e: Exception) {
                callback.onError(StatusError(e))
                return
            }
            callback.onSuccess(info)

        } else {
            callback.onError(StatusError(msg))
        }
    }

    override fun onError(response: Response<String>?) {
        callback.onError(StatusError(response?.exception))
    }
}
