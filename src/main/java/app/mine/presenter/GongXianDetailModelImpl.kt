/*
 * Posts a request for one page of contribution details through OkGo, tagged with the inherited
 * tag.
 */
package app.mine.presenter

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import user.api.UserApi
import app.mine.contract.GongXianDetailContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.GongXianDetailInfo
import com.lzy.okgo.OkGo

internal class GongXianDetailModelImpl : BasePresenter2(), GongXianDetailContract.GongXianDetailModel {

    override fun fetchGongXianDetail(page: Int, callback: ResponseCallback<GongXianDetailInfo>) {
        // Sends page as the pageNo parameter; the last callback argument is true only for page 1,
        // so page 1 passes true and page 2 onward passes false.
        OkGo.post<GongXianDetailInfo>(UserApi.DevoteGradeDetailUrl)
            .tag(tag)
            .params("pageNo", page)
            .execute(DialogJsonCallback(GongXianDetailInfo::class.java, callback, page == 1))
    }
}
