package com.cysarex.dorvotro_module_store.commission.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills CommissionActivity's @Autowired fields from its intent, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `CommissionActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // The cast throws on null or on any other activity type.
        val substitute = target as CommissionActivity
        // The extra key is "id", not "materialId", so callers must use that key.
        substitute.materialId = substitute.intent.getStringExtra("id") ?: substitute.materialId
        substitute.itemId = substitute.intent.getIntExtra("itemId", substitute.itemId)
        substitute.name = substitute.intent.getStringExtra("name") ?: substitute.name
    }
}
