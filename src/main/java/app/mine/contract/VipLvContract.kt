/*
 * Declares the VIP level screen with a parameterless load: the presenter starts it, the model
 * fetches VipLvInfo into a callback, and the view receives the non-null result.
 */
package app.mine.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.VipLvInfo

interface VipLvContract {

    interface VipLvPresenter2 : LifecyclePresenter<VipLvView> {

        fun loadVipLv()
    }


    interface VipLvModel : ActivityPresenter {

        fun fetchVipLv(callback: ResponseCallback<VipLvInfo>)
    }

    interface VipLvView : MvpView {

        fun showVipLv(info: VipLvInfo)
    }
}
