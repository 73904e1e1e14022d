package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class JsPayHandler(val activity: KeCaiWebActivity) : a_2 {
    override fun a(data: String?, g2: g_2?) {
        // The payload replaces any earlier JS data held by the activity before the reply is sent.
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        activity.sendCallback(activity.getJsData(), g2)
    }
}
