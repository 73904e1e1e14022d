package com.cysarex.dorvotro_module_store.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the store home list: its type picks the row layout, data is the home result the row
 * reads its section from.
 */
class StoreHomeMulItem(var type: Int, var data: StoreHomeResult?) : MultiItemEntity {

    /**
     * The multi-type adapter picks the row layout by this value, so each constant needs a layout
     * added for it.
     */
    override fun getItemType(): Int = type

    companion object {
        /** New customer goods and the task entrances. */
        const val MEMBER_ITEM_TYPE_NEW_CUSTOMER = 1
        /** The advertising banner. */
        const val MEMBER_ITEM_TYPE_THREE = 3
        /** Subsidies and flash sales. */
        const val MEMBER_ITEM_TYPE_BUTIE = 4
    }
}
