package com.cysarex.dorvotro_module_store.home.view.storelist.presenter

import app.store.home.storelist.model.HomeStoreModel
import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_store.home.view.storelist.contract.IHomeStoreContract

class HomeStorePresenter(view: IHomeStoreContract.View) :
    BasePresenter<IHomeStoreContract.Model, IHomeStoreContract.View>(view), IHomeStoreContract.Presenter {
    /**
     * Supplies the model this presenter uses; each presenter built here gets its own
     * HomeStoreModel instance.
     */
    override fun createModel(): IHomeStoreContract.Model {
        return HomeStoreModel()
    }


}
