/*
 * Turns the outcome of a third-party authorisation flow into feedback on the withdrawals screen. A
 * cancel or an error shows a toast. A complete result that carries openid, uid and name is passed
 * to the activity's presenter as an Alipay binding request.
 */
package app.wallet.password

import android.util.Log
import app.share2.ShareListener
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity
import com.umeng.socialize.bean.SHARE_MEDIA

class WithdrawalShareListener(val withdrawalsActivity: WithdrawalsActivity) : ShareListener {
    override fun onCancel(platform: SHARE_MEDIA?, position: Int) {
        withdrawalsActivity.showToast("取消授权")
    }

    override fun onError(platform: SHARE_MEDIA?, position: Int, t: Throwable?) {
        withdrawalsActivity.showToast("授权失败")
    }

    override fun onComplete(platform: SHARE_MEDIA?, position: Int, map: MutableMap<String, String>?) {
        val openId = map?.get("openid")
        val uid = map?.get("uid")
        val nickname = map?.get("name")
        // The three values are logged at error level under the tag "TAG" before they are checked,
        // so null values are logged too.
        Log.e("TAG", "onSucceed: $openId")
        Log.e("TAG", "onSucceed: $uid")
        Log.e("TAG", "onSucceed: $nickname")
        // Any of openid, uid or name missing from the result map, or a null map, is reported as a
        // failed authorisation.
        if (openId == null || nickname == null || uid == null) {
            withdrawalsActivity.showToast("授权失败")
            return
        }
        // The arguments go in the order openid, then nickname, then the fixed values, with uid
        // last rather than in the order the fields were read.
        withdrawalsActivity.presenter.bindAlipay(openId, nickname, 1, "", uid)
    }
}
