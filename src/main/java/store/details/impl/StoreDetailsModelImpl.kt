/*
 * Model implementation with no members of its own; all its behaviour is inherited from
 * BasePresenter2.
 */
package store.details.impl

import app.mvp.presenter.BasePresenter2
import store.details.contract.StoreDetailsContract

class StoreDetailsModelImpl : BasePresenter2(), StoreDetailsContract.Model {

}
