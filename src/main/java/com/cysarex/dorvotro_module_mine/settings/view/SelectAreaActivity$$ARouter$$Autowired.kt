package com.cysarex.dorvotro_module_mine.settings.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "province", "city", "region" and "type" extras into SelectAreaActivity's fields; a
 * missing extra keeps the field's value.
 */
class `SelectAreaActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SelectAreaActivity
        // The extra names match the field names here; a missing string extra keeps the field.
        substitute.province = substitute.intent.getStringExtra("province") ?: substitute.province
        substitute.city = substitute.intent.getStringExtra("city") ?: substitute.city
        substitute.region = substitute.intent.getStringExtra("region") ?: substitute.region
        // The "type" extra lands in fromType; a missing one keeps its current value.
        substitute.fromType = substitute.intent.getIntExtra("type", substitute.fromType)
    }
}
