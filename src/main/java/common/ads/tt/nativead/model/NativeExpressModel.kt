package common.ads.tt.nativead.model

import app.mvp.presenter.BasePresenter2
import com.elraro.lib_ttad.native_ad.contract.INativeExpressContract

/**
 * The native express ad screen's model: the contract asks nothing of it beyond the base model (the
 * screen loads its ad through the ad SDK itself).
 */
class NativeExpressModel : BasePresenter2(), INativeExpressContract.Model
