/*
 * Copies the intent extras "id", "city", "region" and "type" into SelectArea2Activity's pid, city,
 * region and fromType, so each field keeps its current value when its extra is absent.
 */
package com.cysarex.dorvotro_module_mine.settings.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectArea2Activity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as SelectArea2Activity).pid = target.getIntent().getIntExtra("id", target.pid)

        target.city = target.getIntent().getStringExtra("city") ?: target.city


        target.region = target.getIntent().getStringExtra("region") ?: target.region

        target.fromType = target.getIntent().getIntExtra("type", target.fromType)
    }
}
