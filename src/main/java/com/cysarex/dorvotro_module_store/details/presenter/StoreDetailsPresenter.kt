/*
 * Presenter for the store details screen: it passes the view to BasePresenter and supplies a new
 * StoreDetailsModelImpl as its model through createModel.
 */
package com.cysarex.dorvotro_module_store.details.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_store.details.contract.IStoreDetailsContract
import store.details.contract.StoreDetailsContract
import store.details.impl.StoreDetailsModelImpl

class StoreDetailsPresenter(view: IStoreDetailsContract.View) : BasePresenter<StoreDetailsContract.Model, IStoreDetailsContract.View>(view), IStoreDetailsContract.Presenter {

    override fun createModel(): StoreDetailsContract.Model = StoreDetailsModelImpl()

}
