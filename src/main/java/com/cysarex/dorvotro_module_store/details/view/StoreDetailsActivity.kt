package com.cysarex.dorvotro_module_store.details.view

import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.details.contract.IStoreDetailsContract
import com.cysarex.dorvotro_module_store.details.presenter.StoreDetailsPresenter
import com.cysarex.lib_mvp.view.BaseActivity

/**
 * Store details page (JumpPath type 4). Its contract, presenter and model declare nothing, so the
 * page shows only its title bar.
 */
class StoreDetailsActivity : BaseActivity<IStoreDetailsContract.Presenter>(), IStoreDetailsContract.View {

    override fun onLayout(): Int = R.layout.store_activity_store_details

    override fun createPresenter(): IStoreDetailsContract.Presenter = StoreDetailsPresenter(this)

    override fun setToolbar() {
        // The title comes from resources so it follows the locale.
        setToolbarTitle(getString(R.string.store_string_store_details))
    }

    /**
     * Left empty because the contract declares no requests to make.
     */
    override fun initData() {
    }
}
