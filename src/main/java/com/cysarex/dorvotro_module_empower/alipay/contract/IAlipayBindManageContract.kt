/*
 * Groups the view, presenter and model interfaces of one screen; each only extends its base type,
 * adding no members.
 */
package com.cysarex.dorvotro_module_empower.alipay.contract

import app.mvp.presenter.ActivityPresenter as IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.fragment.BaseView as IView
/***********
 *
 *   支付宝绑定管理接口
 *
 **********/
interface IAlipayBindManageContract {

    interface View : IView;

    interface Presenter : IPresenter<View>{

    }

    interface Model : IModel{

    }

}
