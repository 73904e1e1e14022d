/*
 * Parses the news API's list reply into NewsListInfo for the wrapped callback. It first checks the
 * status field with org.json and runs the Gson parse only when the status is 0. Transport errors,
 * unreadable JSON and other statuses reach onError.
 */
package article.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONException
import org.json.JSONObject

class NewsListCallback(private val callback: ResponseCallback<NewsListInfo>) :
    StringCallback() {

    override fun onError(response: Response<String>?) {
        callback.onError(StatusError(response?.exception))
    }

    override fun onSuccess(response: Response<String>?) {
        // A null body turns into the text "null", which fails JSONObject parsing and is reported
        // through onError.
        val bodyStr: String = response?.body().toString()
        val json = try {
            JSONObject(bodyStr)
        } catch (e: JSONException) {
            callback.onError(StatusError(e))
            return
        }

        // For example, a status of 2 with msg "no data" gives onError with "no data", while an
        // absent status counts as -1.
        val status = json.optInt("status", -1)
        val msg = json.optString("msg", "error")

        if (status == 0) {
            // 请求成功，解析响应体
            val info = Gson().fromJson(bodyStr,NewsListInfo::class.java)
            callback.onSuccess(info)

        } else {
            callback.onError(StatusError(msg))
        }
    }
}
