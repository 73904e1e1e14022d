package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class JsDataHandler(val activity: KeCaiWebActivity) : a_2
{
    // The bridge callback is ignored here; only the parsed payload is forwarded to pay.
    override fun a(data: String?, function: g_2?)
    {
        // A null or empty data string makes Gson return null, which fails this non-null
        // declaration.
        val jsData: JsDataInfo = Gson().fromJson(data, JsDataInfo::class.java)
        activity.pay(jsData)
    }
}
