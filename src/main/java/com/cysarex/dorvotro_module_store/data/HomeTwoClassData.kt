/*
 * Supplies a fixed set of icon and label pairs for a home category grid, and getDeta builds a
 * fresh list on each call.
 */
package com.cysarex.dorvotro_module_store.data

import com.cysarex.dorvotro_module_store.R

class HomeTwoClassData {

    /**
     * img holds a mipmap resource id, and name holds the label shown under it.
     */
    class ItemBean(
            var img:Int,
            var name:String
    )

    companion object{
        /**
         * Type 1 yields ten entries in display order, and any other type gives an empty list; the
         * returned list is non-null in every case.
         */
        fun getDeta(type: Int): List<ItemBean>? {
            val dataList = mutableListOf<ItemBean>()
            if (type == 1) {
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_maichan, "精选卖场"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_haowu, "京东好物"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_bangdan, "高佣榜单"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_shouyi, "高收益"))

                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_hot, "京东爆品"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_shougou, "首购商品"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_zuidi, "历史最低"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_ermai, "京东热卖"))

                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_peisong, "京东配送"))
                dataList.add(ItemBean(R.mipmap.stroe_ic_home_two_baoyou, "9.9包邮"))
            }
            return dataList
        }
    }
}
