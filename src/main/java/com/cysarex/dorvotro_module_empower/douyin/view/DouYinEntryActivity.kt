/*
 * Receives a Douyin authorization result by handing the incoming intent to the Douyin open API,
 * which calls back onReq, onResp or onErrorIntent on this activity. Authorization responses and
 * bad intents are reported to the callback held by EmpowerManage with the DOUYIN type, and the
 * activity then finishes. The API handle is created in onCreate and cleared in finish.
 */
package com.cysarex.dorvotro_module_empower.douyin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.cysarex.dorvotro_module_empower.R
import app.empower.manage.EmpowerConfig
import app.empower.manage.EmpowerManage

/**
 * 抖音响应
 */
class DouYinEntryActivity:Activity(),IApiEventHandler {
    var douYinOpenApi: DouYinOpenApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi?.handleIntent(intent,this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // Only responses of type 2 are treated as authorization results; any other type leaves the
        // activity open. A null resp throws here because of the !! operator.
        if (resp!!.type == 2){
            val response = resp as Authorization.Response
            // Success reports an empty message, while failure reports the empower_fail string.
            if (resp.isSuccess){
                EmpowerManage.getInstance().getCallback()?.onResult(EmpowerConfig.EMPOWER_TYPE.DOUYIN,true,"")
            }else{
                EmpowerManage.getInstance().getCallback()?.onResult(EmpowerConfig.EMPOWER_TYPE.DOUYIN,false,resources.getString(R.string.empower_fail))
            }
            finish()
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        // An intent the API cannot handle is reported the same way as a failed authorization.
        EmpowerManage.getInstance().getCallback()?.onResult(EmpowerConfig.EMPOWER_TYPE.DOUYIN,false,resources.getString(R.string.empower_fail))
        finish()
    }

    override fun finish() {
        super.finish()
        douYinOpenApi = null
    }
}
