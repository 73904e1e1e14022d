package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class DataInfoHandler(private val activity: JsBridgeActivity) : a_2{

    override fun a(data: String?, function: g_2?) {
        val jsData = Gson().fromJson(data, JsDataInfo::class.java)
        JsBridgeActivity.openPage(activity, jsData)
    }

}
