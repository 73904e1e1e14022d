/*
 * Presenter for the store list home screen: it passes the given view to BasePresenter and supplies
 * a HomeStoreModel through createModel, adding no behaviour of its own.
 */
package com.cysarex.dorvotro_module_store.home.view.storelist.presenter

import app.store.home.storelist.model.HomeStoreModel
import com.cysarex.lib_mvp.presenter.BasePresenter
import app.store.home.storelist.contract.HomeStoreContract

class HomeStorePresenter(view: HomeStoreContract.HomeStoreContractView) :
    BasePresenter<HomeStoreContract.HomeStoreContractModel, HomeStoreContract.HomeStoreContractView>(view),
    HomeStoreContract.HomeStoreContractPresenter {
    override fun createModel(): HomeStoreContract.HomeStoreContractModel {
        return HomeStoreModel()
    }


}
