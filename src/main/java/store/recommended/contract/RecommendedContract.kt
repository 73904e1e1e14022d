/*
 * Declares the roles for the recommended goods list: the view is a DataListView, the presenter
 * loads a page by number and type, and the model sends the request and reports back through a
 * ResponseCallback.
 */
package store.recommended.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo

interface RecommendedContract {

    interface View : DataListView

    interface Presenter : LifecyclePresenter<View> {
        fun loadGoodsList(pageNo: Int, type: String, isXueXi: String)
    }

    interface Model : ActivityPresenter {
        fun requestGoodsList(
                pageNo: Int, platformType: String, materielId: String,
                baseCallback: ResponseCallback<GoodsListInfo>
        )
    }

}
