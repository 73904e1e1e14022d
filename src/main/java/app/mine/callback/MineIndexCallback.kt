/*
 * Delivers a MineIndexInfo response to the view of MineIndexPresenter, resolved through viewOf on
 * each call, so nothing happens while no view is attached.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.home.presenter.MineIndexPresenter
import com.cysarex.dorvotro_module_mine.info.MineIndexInfo

class MineIndexCallback(private val presenter: MineIndexPresenter) : ResponseCallback<MineIndexInfo> {

    override fun onSuccess(info: MineIndexInfo?) {
        MineIndexPresenter.viewOf(presenter)?.showMineIndex(info)
        // Called after showMineIndex with result.floorList; a null info, result or list reaches
        // onDataLoaded as null.
        MineIndexPresenter.viewOf(presenter)?.onDataLoaded(info?.result?.floorList)
    }

    override fun onError(error: StatusError?) {
        MineIndexPresenter.viewOf(presenter)?.onLoadFailed(error)
    }
}
