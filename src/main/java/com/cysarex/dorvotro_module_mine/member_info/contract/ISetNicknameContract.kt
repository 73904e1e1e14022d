/*
 * Declares view, presenter and model roles for nickname editing; each role adds no members of its
 * own.
 */
package com.cysarex.dorvotro_module_mine.member_info.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

/**
 * 编辑用户名
 */
interface ISetNicknameContract {
    interface View : MvpView{

    }

    interface Presenter : LifecyclePresenter<View>{

    }

    interface Model : ActivityPresenter{

    }
}
