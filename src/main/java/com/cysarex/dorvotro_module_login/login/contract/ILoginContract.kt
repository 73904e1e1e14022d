package com.cysarex.dorvotro_module_login.login.contract

import com.cysarex.lib_mvp.model.IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_mvp.view.ICommonView

/*************
 *
 *  登录模块接口
 *
 *************/
interface ILoginContract {

    /**
     * Only the ICommonView members are required here; the contract declares no login callbacks.
     */
    interface View2 : ICommonView;

    interface Presenter : IPresenter<View2>{

    }

    interface Model : IModel{

    }

}
