package com.cysarex.dorvotro_module_store.event

/**
 * EventBus event: a new search for keyword on the platform platformType.
 */
class SearchKeywordEvent(val keyword: String?, val platformType: Int)
