package com.cysarex.dorvotro_module_store.data

/**
 * The order menu: groups of entries, each entry named by its store.
 */
class MineOrderMenu {

    /**
     * Every level may be null, so readers use ?. as MineOrderMenuAdapter does.
     */
    var list: List<Data>? = null

    class Data(var list: List<MenuItem>? = null) {

        class MenuItem(var name: String? = null)
    }
}
