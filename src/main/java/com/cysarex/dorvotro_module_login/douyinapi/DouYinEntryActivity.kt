/*
 * Receives the Douyin Open SDK's authorization callback. onCreate hands the launching intent to
 * the SDK, which then calls onResp, onReq or onErrorIntent on this activity. onResp forwards the
 * outcome to the DouyinLoginControl singleton, which passes it to its listener, and then closes
 * the activity.
 */
package com.cysarex.dorvotro_module_login.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.cysarex.dorvotro_module_login.login.contract.DouyinLoginControl

class DouYinEntryActivity : Activity(), IApiEventHandler {

    var douYinOpenApi: DouYinOpenApi? = null

    override fun finish() {
        super.finish()
        // Drops the SDK handle made in onCreate once the activity is finishing.
        douYinOpenApi = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            when (resp.type) {
                // 授权回调
                2 -> {
                    // The cast treats any response of this type as an Authorization.Response.
                    // Success sends authCode with true, and failure sends errorMsg with false.
                    if (resp.isSuccess) {
                        val authResponse = resp as Authorization.Response
                        DouyinLoginControl.getInstance()?.run {
                            deliveryResult(authResponse.authCode, true)
                        }
                    } else {
                        val authResponse = resp as Authorization.Response
                        DouyinLoginControl.getInstance()?.run {
                            deliveryResult(authResponse.errorMsg, false)
                        }
                    }

                    // Only this branch finishes the activity, so a null response or any other type
                    // leaves it open.
                    finish()
                }
            }
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show()
        finish()
    }
}
