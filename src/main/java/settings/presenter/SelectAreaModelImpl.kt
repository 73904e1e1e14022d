/*
 * Loads areas with a tagged OkGo POST that sends level and addressId, then parses the reply into
 * AreaDataInfo through DialogJsonCallback.
 */
package settings.presenter

import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.info.AreaDataInfo
import com.cysarex.dorvotro_module_mine.settings.contract.ISelectAreaContract

class SelectAreaModelImpl : BasePresenter2(), ISelectAreaContract.Model {
    /**
     * Both ints are sent unchanged as form parameters. DialogJsonCallback receives 3 as an extra
     * argument here.
     */
    override fun loadAreas(level: Int, addressId: Int, callback: ResponseCallback<AreaDataInfo>) {
        OkGo.post<AreaDataInfo>(UserApi.AddressListUrl).run {
            tag(this@SelectAreaModelImpl.tag)
                    .params("level", level)
                    .params("addressId", addressId)
        }.execute(DialogJsonCallback(AreaDataInfo::class.java, callback, 3))
    }
}
