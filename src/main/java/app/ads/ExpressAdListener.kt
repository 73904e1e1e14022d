/*
 * Receives interaction and render events for an express ad and logs each through the loader. Only
 * a successful render goes further, to the request listener.
 */
package app.ads

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elraro.lib_ttad.TTAdLoader

class ExpressAdListener(private val loader: TTAdLoader)
    : TTNativeExpressAd.ExpressAdInteractionListener{

    override fun onAdClicked(view: View?, type: Int) {
        loader.printLogFor("TTNativeExpressAdonAdClicked")
    }

    override fun onAdShow(view: View?, type: Int) {
        loader.printLogFor("TTNativeExpressAdonAdShow")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        loader.printLogFor("TTNativeExpressAdonRenderFail")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // The rendered view and its width and height are passed to the request listener's
        // onAdClick; a click itself is only logged.
        loader.getTtAdBuilder()?.listener?.onAdClick(view, width, height)
        loader.printLogFor("TTNativeExpressAdonRenderSuccess")
    }
}
