/*
 * Declares the member home screen, which loads member info (optionally as a refresh) and the
 * member menu as separate requests. The view receives the menu as nullable data plus a nullable
 * StatusError, but member info only as non-null data.
 */
package app.mine.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo

interface MineHomeContract {

    interface MineHomePresenter2 : LifecyclePresenter<MineHomeView> {

        fun loadMemberInfo(refresh: Boolean)

        fun loadMemberMenu()
    }


    interface MineHomeModel : ActivityPresenter {

        fun fetchMemberMenu(callback: ResponseCallback<MemberMenuInfo>)

        fun fetchMemberInfo(refresh: Boolean, callback: ResponseCallback<MemberInfo>)
    }

    interface MineHomeView : MvpView {

        /**
         * Either argument may be null.
         */
        fun showMemberMenu(info: MemberMenuInfo?, error: StatusError?)

        fun showMemberInfo(info: MemberInfo)
    }
}
