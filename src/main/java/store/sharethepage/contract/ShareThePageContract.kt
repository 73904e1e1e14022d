package store.sharethepage.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.TpwdCreateInfo

/**
 * @descibe MVP 契约类
 */
interface ShareThePageContract {

    /**
     * The view receives the created share-page data after the request completes.
     */
    interface View2 : BaseView {

        /**
         * @param info 分享页面创建
         */
        fun showTpwdCreateInfo(info: TpwdCreateInfo)
    }

    /**
     * The model issues the share-page creation request and reports through the callback.
     */
    interface Model : ActivityPresenter {

        /**
         * @param text 自定义文案
         * @param url  真实链接
         */
        fun fetchTpwd(text: String, url: String, baseCallback: ResponseCallback<TpwdCreateInfo>)
    }

    /**
     * The presenter takes the url first and the text second, in the reverse order of the model's
     * fetchTpwd.
     */
    interface Presenter : LifecyclePresenter<View2> {

        /**
         * @param url  真实链接
         * @param text 自定义文案
         */
        fun createTpwd(url: String, text: String)
    }
}
