/*
 * Starts the banner request only when the Observable is subscribed, and routes the outcome into
 * that subscriber's emitter.
 */
package app.money.task.model

import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BannerSubscriber constructor(private val model: MoneyTaskHomeModel) : ObservableOnSubscribe<TaskBannerInfo> {
    override fun subscribe(emitter: ObservableEmitter<TaskBannerInfo>) {
        this.model.loadBanner(BannerEmitterCallback(emitter))
    }
}
