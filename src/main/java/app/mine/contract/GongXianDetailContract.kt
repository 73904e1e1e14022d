/*
 * Ties together the paged contribution-detail screen: the presenter takes a page number, the model
 * fetches that page into a ResponseCallback, and the view shows the resulting GongXianDetailInfo.
 */
package app.mine.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.GongXianDetailInfo

/**
 * 贡献明细
 */
interface GongXianDetailContract {

    interface GongXianDetailPresenter2 : LifecyclePresenter<GongXianDetailView> {

        fun loadPage(page: Int)
    }

    interface GongXianDetailModel : ActivityPresenter {

        /**
         * The shown implementation flags page 1 differently from later pages.
         */
        fun fetchGongXianDetail(page: Int, callback: ResponseCallback<GongXianDetailInfo>)
    }

    interface GongXianDetailView : DataListView {

        fun showGongXianDetail(info: GongXianDetailInfo)
    }
}
