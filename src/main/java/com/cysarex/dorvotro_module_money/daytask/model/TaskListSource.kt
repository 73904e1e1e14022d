/*
 * Posts the task-list request each time it is subscribed, using the model's tag. It hands the
 * emitter to TaskListCallback, which delivers the result or the error.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_money.data.DayTaskListInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class TaskListSource(private val model: DayTaskModel) : ObservableOnSubscribe<DayTaskListInfo> {
    override fun subscribe(emitter: ObservableEmitter<DayTaskListInfo>) {
        OkGo.post<DayTaskListInfo>("http://shop.example/user/yz_task_list")
                .tag(model.getTag())
                .execute(TaskListCallback(emitter, DayTaskListInfo::class.java))
    }
}
