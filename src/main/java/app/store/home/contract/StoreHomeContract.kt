package app.store.home.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo

/**
 * View / Presenter / Model of the store home (first tab).
 */
interface StoreHomeContract {

    interface HomeView : DataListView {
        /** Either data or error is set. */
        fun onHomeDataLoaded(data: StoreHomeInfo?, error: StatusError?)

        /** hasToast: also tell the other screens (RefreshMemberEvent). */
        fun showMemberInfo(info: MemberInfo, hasToast: Boolean)

        /**
         * data may be null.
         */
        fun showPopupWindow(data: HomePopupWindowInfo?)
    }

    interface HomePresenter : LifecyclePresenter<HomeView> {
        /** notifyCache: a cached home is delivered before the network one. */
        fun loadHomeData(notifyCache: Boolean)

        /** hasToast goes to showMemberInfo; isLoading: a cached member is delivered first. */
        fun loadMember(hasToast: Boolean, isLoading: Boolean)

        /** 8 = logged out, 1 = registered member, 0 = other; the home popup is asked for with it. */
        fun setMemberState(state: Int)
    }

    interface HomeModel : ActivityPresenter {
        /**
         * Follows the ResponseCallback contract: data and error may each be null, so check both.
         */
        fun getMemberInfo(notifyOnSuccess: Boolean, callback: ResponseCallback<MemberInfo>)

        /** type 8 sends no type parameter. */
        fun getHomePopup(type: Int, callback: ResponseCallback<HomePopupWindowInfo>)

        /**
         * notifyOnSuccess has the same meaning here as in getMemberInfo.
         */
        fun getStoreHomeInfo(notifyOnSuccess: Boolean, baseCallback: ResponseCallback<StoreHomeInfo>)

        /**
         * Unlike getStoreHomeInfo, this takes no notify flag.
         */
        fun refreshStoreHomeInfo(baseCallback: ResponseCallback<StoreHomeInfo>)
    }
}
