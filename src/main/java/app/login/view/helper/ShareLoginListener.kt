/*
 * Turns a successful third-party authorization result into a ThridLoginInfo, adds the activity's
 * current area, and hands it to the presenter's thridLogin. Cancel and error are ignored.
 */
package app.login.view.helper

import app.share2.ShareListener
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo
import com.cysarex.dorvotro_module_login.info.WXDataInfo
import com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 功能说明：第三方登陆回调
 *
 */

class ShareLoginListener(val activity: LoginPhoneActivity) : ShareListener {
    override fun onCancel(platform: SHARE_MEDIA?, type: Int) {

    }

    override fun onComplete(platform: SHARE_MEDIA?, type: Int, data: MutableMap<String, String>?) {
        // Any key missing from the result map, or a null map, becomes an empty string.
        val openid = data?.get("openid") ?: ""
        val wxAccessToken = data?.get("uid") ?: ""
        val nickname = data?.get("name") ?: ""
        val headUrl = data?.get("iconurl") ?: ""
        // The area is read from the activity when authorization completes.
        val thridLoginInfo = ThridLoginInfo(
            0, WXDataInfo(openid, wxAccessToken, nickname, headUrl),
            area = activity.currentLocationArea
        )
        activity.presenter.thridLogin(thridLoginInfo)
    }

    override fun onError(platform: SHARE_MEDIA?, type: Int, error: Throwable?) {

    }
}
