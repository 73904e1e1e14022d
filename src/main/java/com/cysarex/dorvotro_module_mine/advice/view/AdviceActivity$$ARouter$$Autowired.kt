/*
 * Fills AdviceActivity.type from the launching intent's "type" int extra; inject first looks up a
 * SerializationService through ARouter, which is stored here but not read.
 */
package com.cysarex.dorvotro_module_mine.advice.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AdviceActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than AdviceActivity throws ClassCastException here.
        val substitute = target as AdviceActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
