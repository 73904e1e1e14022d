/*
 * Fetches the contribution summary with one parameterless OkGo POST, tagged with the inherited
 * tag.
 */
package app.mine.presenter

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.MyGongXianContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.MyGongXianInfo
import com.lzy.okgo.OkGo

internal class MyGongXianModelImpl : BasePresenter2(), MyGongXianContract.MyGongXianModel {

    override fun fetchMyGongXian(callback: ResponseCallback<MyGongXianInfo>) {
        // The last DialogJsonCallback argument is always true here, unlike the detail list, where
        // only page 1 passes true.
        OkGo.post<MyGongXianInfo>(UserApi.DevoteGradeIndexUrl)
            .tag(tag)
            .execute(DialogJsonCallback(MyGongXianInfo::class.java, callback, true))
    }
}
