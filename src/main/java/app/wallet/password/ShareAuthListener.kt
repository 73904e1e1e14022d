/*
 * Turns the result of a social login for UserWithdrawActivity into a bind request. On completion
 * it reads openid, uid and name from the returned map and passes them to the presenter's
 * bindAlipay. Cancel and error only show a toast.
 */
package app.wallet.password

import android.util.Log
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import app.share2.ShareListener

class ShareAuthListener(val activity: UserWithdrawActivity):
    ShareListener {
    override fun onComplete(platform: SHARE_MEDIA?, i: Int, map: MutableMap<String, String>?) {
        val openid = map?.get("openid")
        val unionId = map?.get("uid")
        val name = map?.get("name")
        Log.e("TAG", "onSucceed: $openid")
        Log.e("TAG", "onSucceed: $unionId")
        Log.e("TAG", "onSucceed: $name")
        // Any missing openid, name or uid is reported as a failed authorisation.
        if (openid == null || name == null || unionId == null) {
            activity.showToast("授权失败")
            return
        }
        // Arguments go in this order: openid, name, 1, an empty string, then the value stored
        // under uid.
        activity.presenter.bindAlipay(openid, name, 1, "", unionId)
    }

    override fun onCancel(platform: SHARE_MEDIA?, i: Int) {
        activity.showToast("取消授权")
    }

    override fun onError(platform: SHARE_MEDIA?, i: Int, e: Throwable?) {
        activity.showToast("授权失败")
    }

}
