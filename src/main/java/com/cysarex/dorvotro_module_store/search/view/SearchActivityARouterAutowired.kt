package com.cysarex.dorvotro_module_store.search.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills SearchActivity's @Autowired fields from its intent, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `SearchActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as SearchActivity
        // Only platformId is filled; without the extra it keeps its current value.
        substitute.platformId = substitute.intent.getIntExtra("platformId", substitute.platformId)
    }
}
