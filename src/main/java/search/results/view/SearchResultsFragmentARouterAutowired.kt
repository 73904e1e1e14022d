package search.results.view

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills SearchResultsFragment's @Autowired fields from its arguments, as ARouter's generated injector
 * would (kapt runs only the route processor); a missing extra keeps the field's value.
 */
class `SearchResultsFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as SearchResultsFragment
        // Without arguments, or without the key, platformId keeps its current value.
        val arguments = substitute.arguments ?: return
        substitute.platformId = arguments.getInt("platformId", substitute.platformId)
    }
}
