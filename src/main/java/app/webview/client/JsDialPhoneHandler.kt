package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.d.a.b.T
import e.j.a.a.a_2
import e.j.a.a.g_2

class JsDialPhoneHandler(val activity: KeCaiWebActivity) : a_2
{
    override fun a(data: String?, function: g_2?)
    {
        // The callback is stored so the activity can answer the page after the dial screen
        // returns.
        activity.setCallback(function)
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        val jsData = activity.getJsData()
        // A null phone is passed through unchanged to T.b.
        activity.startActivity(T.b(jsData?.phone, true))
    }
}
