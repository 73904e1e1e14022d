package app.store.home.storelist.model

import app.mvp.presenter.BasePresenter2
import app.store.home.storelist.contract.HomeStoreContract

/**
 *  描述 :  商铺列表的 Model 层
 */
 class HomeStoreModel : BasePresenter2(), HomeStoreContract.HomeStoreContractModel{
}
