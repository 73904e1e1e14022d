/*
 * Navigates to one fixed ARouter route on each bridge call; the data is ignored and the callback
 * is never invoked, so the page gets no reply.
 */
package app.webview.client

import com.alibaba.android.arouter.launcher.ARouter
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

object ApplyAgentHandler : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        //申请代理
        ARouter.getInstance().build("/ApplyAgentServiceActivity/ApplyAgentServiceActivity").navigation()
    }

}
