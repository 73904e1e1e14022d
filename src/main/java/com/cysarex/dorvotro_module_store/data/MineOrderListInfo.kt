package com.cysarex.dorvotro_module_store.data

/**
 * One page of the member's orders, as MineOrderModel hands it to the presenter.
 */
class MineOrderListInfo(var list: List<String>? = null)
