/*
 * Turns a clicked link into navigation. With state "1", type 1 parses a JSON route and opens an
 * Activity class or an ARouter path, and type 0 opens the url in a web page; other states only
 * toast the prompt. With jumpLogin the Postcard is returned instead of navigating.
 */
package app.image

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_res.data.LinkUrlInfo
import com.google.gson.Gson

/**
 * Link数据控制中心
 */
class LinkUrlControl {

    companion object {

        const val TAG = "LinkUrlControl"

        /**
         * 点击链接跳转控制
         */
        fun openLink(
            activity: Activity?,
            type: Int?,
            linkUrl: String?,
            url: String?,
            state: String = "1",
            prompt: String = "",
            jumpLogin: Boolean = false
        ): Postcard? {
            // Nothing opens for a missing or finishing activity.
            if (activity == null || activity.isFinishing) return null
            if ("1" == state) {
                if (type == 1) {
                    if (!TextUtils.isEmpty(linkUrl)) {
                        try {
                            // Backslashes are stripped so that escaped JSON such as
                            // {\"routePath\":\"/a/b\"} parses.
                            val info = Gson().fromJson(
                                linkUrl?.replace("\\", ""),
                                LinkUrlInfo::class.java
                            )
                            var targetActivityClz = info.routePath
                            if (!TextUtils.isEmpty(targetActivityClz)) {
                                //老版跳转---targetActivityClz以activity包名开头
                                if (targetActivityClz?.startsWith("com") == true) {
                                    // A route beginning with "com" is taken as a full Activity
                                    // class name inside the activity's package.
                                    val intent = Intent()
                                    intent.setClassName(activity, targetActivityClz)
                                    // With jumpLogin the caller gets a Postcard and decides when
                                    // to navigate.
                                    if (jumpLogin)
                                        return ARouter.getInstance().build(intent.data)
                                    activity.startActivity(intent)
                                } else {
                                    //现版跳转---targetActivityClz是路径名称
                                    val build =
                                        ARouter.getInstance().build(targetActivityClz)
                                    // Other routes are ARouter paths.
                                    if (jumpLogin)
                                        return build
                                    build.navigation()
                                }
                            }
                        } catch (e: Exception) {
                            // Bad JSON or a failed navigation is only logged, and the method then
                            // returns null.
                            Log.d(TAG, "doLink: ${e.localizedMessage}")
                        }

                    }
                } else if (type == 0) {
                    //外跳h5
                    if (!TextUtils.isEmpty(url)) {
                        // Urls containing "Koperindex" go to the KeCai page and all others to the
                        // JsBridge page, with the url passed as the "url" extra.
                        val targetActivityClz =
                            if (url?.contains("Koperindex")!!) "/KeCaiWebActivity/KeCaiWebActivity" else "/JsBridgeActivity/JsBridgeActivity"
                        val build =
                            ARouter.getInstance().build(targetActivityClz)
                                .withString("url", url)
                        if (jumpLogin) return build else build.navigation()
                    }
                }
            } else {
                // Any state other than "1" blocks the link, and the prompt defaults to empty.
                ToastUtils.showToast(prompt)
            }
            return null
        }
    }
}
