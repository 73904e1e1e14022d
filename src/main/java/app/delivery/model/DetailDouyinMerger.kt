/*
 * Zip function for the app-detail and Douyin-account streams: it attaches the account list to the
 * detail object in place and returns that same detail instance.
 */
package app.delivery.model

import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import io.reactivex.functions.BiFunction

class DetailDouyinMerger : BiFunction<TaskAppDetailInfo, TaskDouyinAccountListInfo, TaskAppDetailInfo> {
    override fun apply(detail: TaskAppDetailInfo, douyin: TaskDouyinAccountListInfo): TaskAppDetailInfo {
        detail.taskDouyinAccountListInfo = douyin
        return detail
    }
}
