/*
 * Declares the MiaoSha screen contract: the model fetches one page of MiaoShaInfo asynchronously
 * into a ResponseCallback, the view shows it through showInfo, and the presenter requests pages by
 * number.
 */
package miaosha.contract

import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_store.data.MiaoShaInfo

interface MiaoShaContract {

    interface MiaoShaContractView : DataListView {

        fun showInfo(info: MiaoShaInfo)

    }

    interface MiaoShaContractPresenter : LifecyclePresenter<MiaoShaContractView> {

        fun loadPage(page: Int)

    }

    interface MiaoShaContractModel : ActivityPresenter {

        /**
         * The page arrives through callback rather than as a return value.
         */
        fun fetchMiaoShaInfo(page: Int, callback: ResponseCallback<MiaoShaInfo>)

    }

}
