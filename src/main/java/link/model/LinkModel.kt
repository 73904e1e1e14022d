package link.model

import app.mvp.presenter.BasePresenter2
import link.contract.LinkContract

/**
 * Model for the link screen; it adds nothing beyond what BasePresenter2 provides.
 */
class LinkModel : BasePresenter2(), LinkContract.LinkContractModel
