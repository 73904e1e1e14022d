package com.cysarex.dorvotro_module_store.special_offer.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills SpecialOfferActivity's @Autowired fields from its intent, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `SpecialOfferActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // Any other target throws ClassCastException.
        val substitute = target as SpecialOfferActivity
        // A missing "id" extra keeps materialId as it was (empty by default).
        substitute.materialId = substitute.intent.getStringExtra("id") ?: substitute.materialId
        // A missing "itemId" keeps the current value, 0 by default.
        substitute.itemId = substitute.intent.getIntExtra("itemId", substitute.itemId)
    }
}
