/*
 * Routes a product link by type. Type 2 resolves a redirect on a background thread and opens the
 * result through the Kepler web view service. Type 1 opens the Taobao client through AlibcTrade
 * when it is installed, and any other type goes to the web bridge screen. The companion holds
 * static state shared with RedirectResolver, OpenAppResultRunnable, OpenAppCallbackRelay and
 * DialogCancelListener: the pending task, the handler, the dialog, the attach parameters and the
 * last resolved url.
 */
package app.launcher

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import app.loading.dialog.LoadingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.sdk.bean.KelperTask
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import java.io.File
import kotlin.jvm.internal.Ref

class StoreDetailsPath {
    companion object {
        const val TYPE_AUTO = "auto"
        const val TYPE_TMALL = "tmall"
        const val TYPE_H5 = "H5"
        const val TYPE_TAOBAO = "taobao"

        /**
         * Set by RedirectResolver when the Kepler page opens, cleared by OpenAppResultRunnable on
         * any status other than 1, and flagged as cancelled by DialogCancelListener.
         */
        var tradeCallback: KelperTask? = null
        /**
         * Assigned only in openUrl for type 2, and OpenAppCallbackRelay posts to it without a null
         * check.
         */
        var mainHandler: Handler? = null
        var loadingDialog: LoadingDialog? = null
        var tradeConfig: KeplerAttachParameter = KeplerAttachParameter()
        /**
         * Overwritten by RedirectResolver with each non-empty location it obtains.
         */
        var currentUrl: String? = ""
        var openAppCallback: OpenAppAction = OpenAppCallbackRelay

        fun dismissLoadingDialog() {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        }

        /**
         * A new dialog is created on each call. Its cancel listener is attached at creation.
         */
        fun showLoadingDialog() {
            // Dismisses the previous dialog before the field is replaced, so an older dialog is
            // not left showing.
            dismissLoadingDialog()
            loadingDialog = LoadingDialog(1, "")
            if (loadingDialog != null) {
                loadingDialog!!.setOnCancelListener(DialogCancelListener)
            }
            if (loadingDialog != null) {
                loadingDialog!!.show()
            }
        }

        /**
         * 跳转方式
         * @param content Context
         * @param url String
         * @param skuId String
         * @param type Int
         */
        fun openUrl(content: Context, url: String, skuId: String, type: Int) {
            if (type == 2) {
                // The no-argument Handler binds to the calling thread's Looper, so openUrl must
                // run on a Looper thread, and OpenAppResultRunnable later runs there.
                mainHandler = Handler()
                resolveRedirect(url, content)
            } else if (type == 1) {
                if (isAppInstalled("com.taobao.taobao")) {
                    openTaobaoPage(ActivityUtils.getTopActivity(), url, skuId)
                } else {
                    ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                            .withString("url", url)
                            .navigation()
                }
            } else {
                ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity").withString("url", url).navigation()
            }
        }

        fun resolveRedirect(urlStr: String, content: Context) {
            val resultHolder = Ref.ObjectRef<String?>()
            resultHolder.element = ""
            // Network I/O runs on a new thread; the holder starts empty and RedirectResolver fills
            // it with the location it opens.
            val thread = Thread(RedirectResolver(resultHolder, urlStr, content))
            thread.start()
        }
        
        fun openTaobaoPage(activity: Activity?, url: String?, skuId: String?) {
            // A null skuId opens nothing, not even the web fallback.
            if (skuId != null) {
                openTaobaoWithType(activity!!, url!!, skuId, TYPE_TAOBAO)
            }
        }
        
        private fun openTaobaoWithType(activity: Activity, url: String, skuId: String, type: String) {
            // openTaobaoWithType is only called with TYPE_TAOBAO, so the taobao scheme branch with
            // a back url is the one used.
            val showParams = when (type) {
                TYPE_TAOBAO -> AlibcShowParams(OpenType.Native).apply {
                    setClientType("taobao_scheme")
                    setBackUrl("sample://back.example/back")
                }
                TYPE_TMALL -> AlibcShowParams(OpenType.Native).apply {
                    setClientType("tmall_scheme")
                }
                TYPE_AUTO -> AlibcShowParams(OpenType.Auto)
                else -> {
                    AlibcShowParams(OpenType.Auto)
                }
            }
            //商品详情页：itemDetail打开方式
            val detailPage = AlibcDetailPage(skuId)
            // Tracking and taoke parameters are sent with every call, built fresh each time.
            val trackParam = HashMap<String, String>()
            trackParam["isv_code"] = "appisvcode"

            val alibcTaokeParams = AlibcTaokeParams("", "", "")
            alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID"
            alibcTaokeParams.pid = "YOUR_PID"
            alibcTaokeParams.subPid = "YOUR_PID"

            alibcTaokeParams.extraParams = HashMap()
            alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY")

            Log.e("url", url + "")
            // Opens the url in the current top activity; success or failure is reported by
            // TradeCallbackLogger as a toast.
            AlibcTrade.openByUrl(ActivityUtils.getTopActivity(), "示例商城", url, null,
                    null, null, showParams, alibcTaokeParams, trackParam, TradeCallbackLogger())
        }

        private fun isAppInstalled(packageName: String): Boolean {
            // Treats the app as installed when the package's data directory exists.
            return File("/data/data/$packageName").exists()
        }
    }
}
