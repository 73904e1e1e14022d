package app.store.home.storelist.contract

import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

/**
 *  描述 : 商铺列表的 View / Presenter / Model 接口
 */
interface HomeStoreContract {
    /**
     * 视图层接口
     */
    interface HomeStoreContractView : BaseView{
    }
    /**
     * Presenter层接口
     */
    interface HomeStoreContractPresenter : LifecyclePresenter<HomeStoreContractView>{
    }
    /**
     * Model层接口
     */
    interface HomeStoreContractModel : ActivityPresenter{
    }
}
