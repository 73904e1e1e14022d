package app.webview.client

import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.j.a.a.a_2
import e.j.a.a.g_2

class ApplyAgentServiceNavigator(val activity: JsBridgeActivity) : a_2
{
    override fun a(s: String?, function: g_2?)
    {
        ARouter.getInstance().build("/ApplyAgentServiceActivity/ApplyAgentServiceActivity").navigation()
        // The bridge page is closed after navigation so back does not return to it.
        activity.finish()
    }
}
