/*
 * Declares the internal contract for the mine index screen: the presenter and the model both take
 * a refresh flag, and the model reports MineIndexInfo through a callback to a list-style view.
 */
package app.mine.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.MineIndexInfo

internal interface MineIndexContract {

    interface MineIndexPresenter2 : LifecyclePresenter<MineIndexView> {

        fun loadMineIndex(refresh: Boolean)
    }


    interface MineIndexModel : ActivityPresenter {

        fun fetchMineIndex(refresh: Boolean, callback: ResponseCallback<MineIndexInfo>)
    }

    interface MineIndexView : DataListView {

        fun showMineIndex(info: MineIndexInfo?)
    }
}
