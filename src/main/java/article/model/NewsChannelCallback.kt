package article.model

import android.util.Log
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo
import com.google.gson.Gson as q
import e.o.a.c.e_2
import e.o.a.j.g_2
import org.json.JSONObject

class NewsChannelCallback(private val callback: ResponseCallback<NewsChannelInfo>) :
    e_2() {

    override fun a(response: g_2<String>?) {
        callback.onError(StatusError(response?.i()))
    }

    override fun b(response: g_2<String>?) {
        val bodyStr: String = response?.a().toString()
        Log.e("TAG", "onSuccess: $bodyStr" )
        val json = JSONObject(bodyStr)

        val status = json.optInt("status", -1)
        val msg = json.optString("msg", "error")

        if (status == 0) {
            // 请求成功，解析响应体
            val info = q().fromJson(bodyStr,NewsChannelInfo::class.java)
            callback.onSuccess(info)

        } else {
            callback.onError(StatusError(msg))
        }
    }
}
