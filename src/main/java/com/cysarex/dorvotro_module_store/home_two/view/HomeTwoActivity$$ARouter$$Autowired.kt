/*
 * When ARouter injects HomeTwoActivity, this fills its ftype from the launching intent's "id" int
 * extra. If the extra is missing, ftype keeps its current value.
 */
package com.cysarex.dorvotro_module_store.home_two.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeTwoActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as HomeTwoActivity
        target.ftype = target.getIntent().getIntExtra("id", target.ftype)
    }
}
