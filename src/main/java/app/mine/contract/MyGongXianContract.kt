/*
 * Declares the contribution summary screen, which takes no parameters: the presenter triggers a
 * single load, the model fetches MyGongXianInfo into a callback, and the view shows it as non-null
 * data.
 */
package app.mine.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.MyGongXianInfo

interface MyGongXianContract {

    interface MyGongXianPresenter2 : LifecyclePresenter<MyGongXianView> {

        fun loadMyGongXian()
    }

    interface MyGongXianModel : ActivityPresenter {

        fun fetchMyGongXian(callback: ResponseCallback<MyGongXianInfo>)
    }

    interface MyGongXianView : MvpView {

        fun showMyGongXian(info: MyGongXianInfo)
    }
}
