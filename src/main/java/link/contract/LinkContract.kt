/*
 * Groups the link screen's view, presenter and model types; none adds members beyond its base
 * interface.
 */
package link.contract

import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface LinkContract {

    interface LinkContractView : BaseView

    interface LinkContractPresenter : LifecyclePresenter<LinkContractView>

    interface LinkContractModel : ActivityPresenter

}
