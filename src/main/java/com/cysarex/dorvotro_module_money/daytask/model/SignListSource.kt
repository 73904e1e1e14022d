/*
 * Starts the sign-list post when subscribed, tagged with the model's tag, and feeds its outcome
 * into the emitter through SignListCallback. Every subscription sends a fresh request.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * RxJava2
 */
class SignListSource(private val model: DayTaskModel) : ObservableOnSubscribe<DayTaskSignList> {
    override fun subscribe(emitter: ObservableEmitter<DayTaskSignList>) {
        OkGo.post<DayTaskSignList>("http://shop.example/user/yz_sign_list")
                .tag(model.getTag())
                .execute(SignListCallback(emitter, DayTaskSignList::class.java))

    }
}
