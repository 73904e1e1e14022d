/*
 * Implementation of a_2 whose override ignores its list argument and reloads the hosting
 * JsBridgeActivity.
 */
package app.webview.client

import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.B.a.a_2

class JsBridgeRefreshCallback(val activity: JsBridgeActivity) : a_2<List<String>>
{
    override fun a(permission: List<String>?)
    {
        activity.reload()
    }

}
