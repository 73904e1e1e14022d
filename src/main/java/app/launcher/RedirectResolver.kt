package app.launcher

import android.content.Context
import com.kepler.jd.login.KeplerApiManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.internal.Ref

class RedirectResolver(private val resultHolder: Ref.ObjectRef<String?>, private val url: String, private val context: Context) : Runnable {
    override fun run() {
        try {
            // The holder is reset before the request. If it fails, the caller sees an empty
            // string, not the previous value.
            resultHolder.element = ""
            val connection = URL(url).openConnection() as HttpURLConnection
            // Redirects must not be followed, so the 302 Location header can be read here.
            connection.instanceFollowRedirects = false
            // Any other status gives the original url. A 302 with no Location header gives null.
            val location = if (302 == connection.responseCode) connection.getHeaderField("Location") else url
            if (location != null && location != "") {
                StoreDetailsPath.currentUrl = location
            }
            // A non-302 response gets here with the original url, so the callback is registered
            // with that URL. Only a null location skips it.
            if (location != null) {
                resultHolder.element = location
                StoreDetailsPath.tradeCallback = KeplerApiManager.getWebViewService().openAppWebViewPage(context, resultHolder.element!!, StoreDetailsPath.tradeConfig, StoreDetailsPath.openAppCallback)
                StoreDetailsPath.dismissLoadingDialog()
            }
            connection.disconnect()
        } catch (exc: MalformedURLException) {
            exc.printStackTrace()
        } catch (exc: IOException) {
            exc.printStackTrace()
        }
    }
}
