/*
 * Declares three nested MVP interfaces: View extends MvpView, Model extends ActivityPresenter, and
 * Presenter is a LifecyclePresenter bound to this contract's View.
 */
package app.base.mine.college.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

/**
 * 学院相关MVP契约接口
 */
internal
interface IXCCollegeContract
{

    /**
     * View层接口
     */
    interface View : MvpView

    /**
     * Model层接口
     */
    interface Model:
    ActivityPresenter

    /**
     * Presenter层接口,绑定View
     */
    interface Presenter:
    LifecyclePresenter<View>

}
