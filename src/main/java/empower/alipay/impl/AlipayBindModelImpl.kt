/*
 * Model for Alipay binding that declares nothing beyond its inherited base class and contract.
 */
package empower.alipay.impl

import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_empower.alipay.contract.IAlipayBindManageContract

class AlipayBindModelImpl : BasePresenter2(), IAlipayBindManageContract.Model {
}
