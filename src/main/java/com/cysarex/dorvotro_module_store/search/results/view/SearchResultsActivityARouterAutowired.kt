package com.cysarex.dorvotro_module_store.search.results.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills SearchResultsActivity's @Autowired fields from its intent, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `SearchResultsActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as SearchResultsActivity
        // The key is intent_key_search; a missing extra keeps the current keyword.
        substitute.mKeyWrod =
            substitute.intent.getStringExtra("intent_key_search") ?: substitute.mKeyWrod
        // Without the extra, platformId keeps its current value.
        substitute.platformId = substitute.intent.getIntExtra("platformId", substitute.platformId)
    }
}
