package com.cysarex.dorvotro_module_store.home.presenter

import app.mvp.fragment.BaseView
import app.mvp.fragment.DataListView
import app.store.home.contract.StoreHomeContract
import app.store.home.presenter.callback.MemberInfoCallback
import app.store.home.presenter.callback.PopupWindowCallback
import app.store.home.presenter.callback.StoreHomeInfoCallback
import com.cysarex.lib_mvp.presenter.BasePresenter
import store.home.request.HomeDataSource

/**
 * Store home presenter: the callbacks in app.store.home.presenter.callback hand the replies to the
 * view through homeView, baseView and listView (all the same view, null once detached).
 */
class MainStoreHomePresenter(view: StoreHomeContract.HomeView) :
    BasePresenter<StoreHomeContract.HomeModel, StoreHomeContract.HomeView>(view),
    StoreHomeContract.HomePresenter {

    /**
     * These are getters, not stored copies, so a late callback sees null after detach and not a
     * stale view.
     */
    val homeView: StoreHomeContract.HomeView? get() = view
    val baseView: BaseView? get() = view
    val listView: DataListView? get() = view

    /** Last state given to setMemberState; 8 (logged out) until then. */
    var memberState = 8
        private set

    override fun createModel(): StoreHomeContract.HomeModel = HomeDataSource()

    override fun loadHomeData(notifyCache: Boolean) {
        // model?. skips the request once detached; notifyCache goes unchanged to HomeDataSource.
        model?.getStoreHomeInfo(notifyCache, StoreHomeInfoCallback(this))
    }

    override fun loadMember(hasToast: Boolean, isLoading: Boolean) {
        // isLoading goes to the request, and hasToast goes to the callback.
        model?.getMemberInfo(isLoading, MemberInfoCallback(this, hasToast))
    }

    /**
     * Keeps the state and asks for the home popup that goes with it; the fragment calls this once
     * when its views are set up, so the popup is not asked for again on refresh.
     */
    override fun setMemberState(state: Int) {
        // Set before the request, so memberState already holds the new state when the popup reply
        // arrives.
        this.memberState = state
        model?.getHomePopup(state, PopupWindowCallback(this))
    }
}
