package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class JsCallbackHandler(val activity: KeCaiWebActivity) : a_2
{
    override fun a(data: String?, g2: g_2)
    {
        // The parsed data is stored on the activity first so callback reads the same instance
        // back.
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        activity.callback(activity.getJsData(), g2)
    }
}
