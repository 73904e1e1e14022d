/*
 * Groups the interfaces of the commission screen: a list view that can also show material-child
 * info, a lifecycle-bound presenter that loads material children and paged goods, and a model
 * whose requests report back through a ResponseCallback rather than a return value.
 */
package commission.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo

interface CommissionContract {

    interface View2 :
        DataListView {

        fun showMaterialChild(info: MaterialChildInfo?)


    }


    interface Presenter : LifecyclePresenter<View2> {
        fun loadMaterialChild(materialId: String, itemId: Int)
        fun loadGoodsList(pageNo: Int, platformType: String, materielId: String)

    }

    interface Model : ActivityPresenter {

        /**
         *  获取子导航列表接口
         */
        fun requestMaterialChild(materialId: String, itemId: Int, baseCallback: ResponseCallback<MaterialChildInfo>)

        /**
         * 获取商品列表接口
         */
        fun requestGoodsList(
            pageNo: Int,
            platformType: String,
            materielId: String,
            baseCallback: ResponseCallback<GoodsListInfo>
        )

    }


}
