package app.webview.client

import com.alibaba.android.arouter.launcher.ARouter
import e.j.a.a.a_2
import e.j.a.a.g_2

object ApplyAgentHandler : a_2 {

    override fun a(data: String?, function: g_2?) {
        //申请代理
        ARouter.getInstance().build("/ApplyAgentServiceActivity/ApplyAgentServiceActivity").navigation()
    }

}
