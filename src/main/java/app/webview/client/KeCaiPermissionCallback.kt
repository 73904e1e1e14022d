/*
 * Implements a_2 for a list of strings; its a method ignores the list and calls
 * KeCaiWebActivity.onPermissionDenied with the held activity.
 */
package app.webview.client

import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.B.a.a_2

class KeCaiPermissionCallback(val activity: KeCaiWebActivity) : a_2<List<String>> {

    override fun a(data: List<String>?) {
        KeCaiWebActivity.onPermissionDenied(activity)
    }

}
