/*
 * Merges one banner reply and one menu reply into a single typed list for a multi-type adapter: a
 * banner row first, then one row per menu floor.
 */
package app.money.task.model

import com.cysarex.dorvotro_module_money.data.HomeMenuResult
import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import com.cysarex.dorvotro_module_money.data.TaskHomeMenuInfo
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import io.reactivex.functions.BiFunction

class HomeMenuZipper constructor(private val model: MoneyTaskHomeModel) :
    BiFunction<TaskBannerInfo, TaskHomeMenuInfo, MutableList<TaskMenuMulItem>> {
    override fun apply(
        bannerInfo: TaskBannerInfo,
        menuInfo: TaskHomeMenuInfo
    ): MutableList<TaskMenuMulItem> {
        val list = mutableListOf<TaskMenuMulItem>()
        // The banner row is added only when bannerList is present and not empty.
        bannerInfo.result?.bannerList?.let {
            if (it.size > 0) {
                val homeMenuResult = HomeMenuResult()
                homeMenuResult.bannerInfo = bannerInfo
                list.add(TaskMenuMulItem(TaskMenuMulItem.TASK_BANNER_TYPE, homeMenuResult))
            }
        }
        // Order is kept: floorType "2" makes a spread row, and any other value, null included,
        // makes a floor menu row. A null result adds no rows.
        menuInfo.result?.forEach { task ->
            if ("2" == task.floorType) {
                list.add(TaskMenuMulItem(TaskMenuMulItem.TASK_SPREAD_TYPE, task))
            } else {
                list.add(TaskMenuMulItem(TaskMenuMulItem.TASK_FLOOR_MENU_TYPE, task))

            }
        }
        return list
    }
}
