/*
 * Binds BasePresenter2 to ILinkContract.Model without adding any members.
 */
package link.model

import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.link.contract.ILinkContract

class LinkModel : BasePresenter2(), ILinkContract.Model
