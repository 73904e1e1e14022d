package empower.alipay.impl

import app.mvp.presenter.BasePresenter2
import empower.alipay.contract.AlipayBindContract

/**
 * Model side of Alipay binding, relying entirely on BasePresenter2 behaviour.
 */
class AlipayBindModelImpl : BasePresenter2(), AlipayBindContract.AlipayBindContractModel {
}
