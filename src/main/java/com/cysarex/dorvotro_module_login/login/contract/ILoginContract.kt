/*
 * Groups the view, presenter and model interfaces of the login screen; none declares members
 * beyond its base type.
 */
package com.cysarex.dorvotro_module_login.login.contract

import app.mvp.presenter.ActivityPresenter as IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.fragment.BaseView as ICommonView
/*************
 *
 *  登录模块接口
 *
 *************/
interface ILoginContract {

    interface View2 : ICommonView;

    interface Presenter : IPresenter<View2>{

    }

    interface Model : IModel{

    }

}
