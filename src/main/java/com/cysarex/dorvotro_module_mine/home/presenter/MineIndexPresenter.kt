/*
 * Passes mine index requests, with their cache flag, to a MineIndexModelImpl model along with a
 * callback bound to this presenter.
 */
package com.cysarex.dorvotro_module_mine.home.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.home.contract.IMineIndexContract
import app.mine.presenter.MineIndexModelImpl

class MineIndexPresenter(view: IMineIndexContract.View) : BasePresenter<IMineIndexContract.Model, IMineIndexContract.View>(view), IMineIndexContract.Presenter {

    override fun createModel(): IMineIndexContract.Model {
        return MineIndexModelImpl()
    }

    override fun getIndexData(useCache: Boolean) {
        // With no model held, the request is skipped and no callback is made.
        model?.fetchMineIndex(useCache, MineIndexCallback(this))
    }

}
