/*
 * Bridge handler that ignores the page's data and callback, opens the ARouter route for the
 * apply-agent-service screen, then closes the hosting web activity.
 */
package app.webview.client

import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class ApplyAgentServiceNavigator(val activity: JsBridgeActivity) : BridgeHandler
{
    override fun handler(s: String?, function: CallBackFunction?)
    {
        ARouter.getInstance().build("/ApplyAgentServiceActivity/ApplyAgentServiceActivity").navigation()
        // Finishing after navigation means Back from the new screen does not return to this page.
        activity.finish()
    }
}
