/*
 * Drives Douyin authorization for the empower module: init sets the shared EmpowerBuilder to the
 * Douyin type, and pullEmpower registers the app key with the Douyin Open SDK, then sends a
 * user_info authorize request whose result goes to the named entry activity.
 */
package com.cysarex.dorvotro_module_empower.manage.control

import androidx.appcompat.app.AppCompatActivity
import app.empower.manage.EmpowerBuilder
import app.empower.manage.EmpowerConfig
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig

class DouyinEmpowerControl(activity: AppCompatActivity) : EmpowerBaseControl(activity) {

    override fun init() {
        EmpowerBuilder.getInstance().empowerType(EmpowerConfig.EMPOWER_TYPE.DOUYIN)
    }


    override fun pullEmpower() {
        // The factory is initialized on every call, so the key is registered before create runs
        // below.
        DouYinOpenApiFactory.init(
            DouYinOpenConfig(
                EmpowerConfig
                    .APPKEY
                    .APPKEY
            )
        )

        val mDouYinOpenApi = DouYinOpenApiFactory.create(getActivity())
        val request = Authorization.Request()
        request.scope = "user_info"
        //授权结果回调的入口
        request.callerLocalEntry =
            "com.cysarex.dorvotro_module_empower.douyin.view.DouYinEntryActivity"
        mDouYinOpenApi.authorize(request)
    }


}
