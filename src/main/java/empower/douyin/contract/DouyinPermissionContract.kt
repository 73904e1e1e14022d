/*
 * Defines the view, presenter and model roles for managing linked short-video accounts. Presenter
 * calls map onto model requests that take callbacks. Results return to the view as a response
 * argument and an error argument, and the shown callbacks fill exactly one of the two.
 */
package empower.douyin.contract

import android.graphics.Bitmap
import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_empower.data.DouyinAccountListInfo
import com.cysarex.dorvotro_module_empower.data.DouyinPermissionInfo

interface DouyinPermissionContract {

    interface DouyinPermissionContractView : DataListView {

        /**
         * Each of the three view methods below is called with the response and a null error on
         * success, or with a null response and the error on failure.
         */
        fun onAccountListLoaded(resp: DouyinAccountListInfo?, error: StatusError?)

        fun onPermissionLoaded(resp: DouyinPermissionInfo?, error: StatusError?)

        fun onBaseInfoLoaded(resp: BaseInfo?, error: StatusError?)

    }

    interface DouyinPermissionContractPresenter : LifecyclePresenter<DouyinPermissionContractView> {

        fun refresh()

        fun deleteTrill(trillOpenid: String)

        fun applyPermission(type: Int)

        fun savePhoto(App: Bitmap?)

    }

    interface DouyinPermissionContractModel : ActivityPresenter {

        fun fetchAccountList(callback: ResponseCallback<DouyinAccountListInfo>)

        /**
         * Unlike the presenter's applyPermission, this version takes a callback, and the result
         * arrives through that callback rather than as a return value.
         */
        fun applyPermission(type: Int, callback: ResponseCallback<DouyinPermissionInfo>)

        fun deleteTrill(trillOpenid: String, callback: ResponseCallback<BaseInfo>)

        /**
         * Takes no callback; the implementation reports the saved path by toast after storage
         * permission is granted.
         */
        fun savePhoto(App: Bitmap?)

    }

}
