package com.cysarex.dorvotro_module_mine.settings.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "region", "id" and "type" extras into SelectArea3Activity's fields; a missing extra
 * keeps the field's value.
 */
class `SelectArea3Activity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SelectArea3Activity
        // A missing "region" keeps the field's current value.
        substitute.region = substitute.intent.getStringExtra("region") ?: substitute.region
        // The "id" extra lands in pid; a missing one keeps pid's current value.
        substitute.pid = substitute.intent.getIntExtra("id", substitute.pid)
        substitute.fromType = substitute.intent.getIntExtra("type", substitute.fromType)
    }
}
