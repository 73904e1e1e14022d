package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class JsShareHandler(val activity: KeCaiWebActivity) : a_2
{
    override fun a(s: String?, function: g_2?)
    {
        // Share requests reuse the payment reply path with the newly stored data.
        activity.setJsData(Gson().fromJson(s, JsDataInfo::class.java))
        activity.sendCallback(activity.getJsData(), function)
    }
}
