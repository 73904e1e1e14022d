package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class RefreshInfoHandler(private val activity: JsBridgeActivity) : a_2{

    override fun a(data: String?, function: g_2?) {
        activity.jsData = Gson().fromJson(data, JsDataInfo::class.java)
        JsBridgeActivity.reloadPage(activity, activity.jsData, function)
    }

}
