/*
 * Groups the view, presenter and model roles for Alipay binding, and none of the three interfaces
 * adds members beyond the base types it extends.
 */
package empower.alipay.contract

import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface AlipayBindContract {
    interface AlipayBindContractView : BaseView {


    }

    interface AlipayBindContractPresenter : LifecyclePresenter<AlipayBindContractView> {


    }

    interface AlipayBindContractModel : ActivityPresenter {

    }
}
