/*
 * Receives third-party authorisation results and binds the account through the account-safety
 * presenter; both cancel and error end in a toast.
 */
package app.mine.listener

import android.util.Log
import app.share2.ShareListener
import com.cysarex.dorvotro_module_mine.settings.view.AccountSafeActivity
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdPartyLoginListener(private val activity: AccountSafeActivity) : ShareListener {
    override fun onComplete(platform: SHARE_MEDIA?, type: Int, data: MutableMap<String, String>?) {
        // Reads openid, uid and name from the platform's data map; a null map gives null for all
        // three.
        val openid = data?.get("openid")
        val uid = data?.get("uid")
        val name = data?.get("name")
        Log.e("TAG", "onSucceed: $openid")
        Log.e("TAG", "onSucceed: $uid")
        Log.e("TAG", "onSucceed: $name")
        // Platform data without openid, name or uid, or a null map, is reported as a failed
        // authorisation.
        if (openid == null || name == null || uid == null) {
            activity.showToast("授权失败")
            return
        }
        // The third argument is 1 here, while AccountSafeAuthListener passes 0; uid goes in the
        // last argument.
        activity.getPresenter().bindThirdAccount(openid, name, 1, "", uid)
    }

    override fun onCancel(platform: SHARE_MEDIA?, type: Int) {
        activity.showToast("取消授权")
    }

    override fun onError(platform: SHARE_MEDIA?, type: Int, data: Throwable?) {
        activity.showToast("授权失败")
    }
}
