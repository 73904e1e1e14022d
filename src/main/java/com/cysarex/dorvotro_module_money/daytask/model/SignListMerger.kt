/*
 * Acts as the zip combiner. It stores the task list in the sign list's list field and returns that
 * same sign-list object, mutated rather than newly built.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import com.cysarex.dorvotro_module_money.data.DayTaskListInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import io.reactivex.functions.BiFunction

/**
 * 接口数据合并
 */
class SignListMerger : BiFunction<DayTaskSignList, DayTaskListInfo, DayTaskSignList> {

    override fun apply(signList: DayTaskSignList, taskList: DayTaskListInfo): DayTaskSignList {
        signList.list = taskList
        return signList
    }
}
