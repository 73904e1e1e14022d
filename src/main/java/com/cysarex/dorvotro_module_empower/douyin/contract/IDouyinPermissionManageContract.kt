/*
 * Declares the view, presenter and model interfaces for listing accounts, requesting a permission
 * by an integer type, saving a QR bitmap and deleting an account. Presenter methods take no
 * callback, while the matching model methods take a typed BaseCallback. View2 receives results
 * through methods that each pair a nullable bean with a nullable StatusError. The model's
 * saveQrcodeToLocal takes no callback, and View2 has no matching result method.
 */
package com.cysarex.dorvotro_module_empower.douyin.contract

import android.graphics.Bitmap
import app.http.callback.ResponseCallback as BaseCallback
import com.cysarex.lib_http.data.StatusError
import app.mvp.presenter.ActivityPresenter as IModel
import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.fragment.BaseView as IBaseView
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_empower.data.DouyinAccountListInfo
import com.cysarex.dorvotro_module_empower.data.DouyinPermissionInfo

/************
 *
 *   抖音授权管理接口
 *
 ************/
interface IDouyinPermissionManageContract {
    interface View2 : IBaseView {

        /**
         * Both arguments are nullable, and the signature does not say which one is set for a given
         * outcome.
         */
        fun onDouyinAccountListResult(bean: DouyinAccountListInfo?,error: StatusError?)

        fun onDouyinPermissionResult(bean: DouyinPermissionInfo?,error: StatusError?)

        fun onDeleteAccountResult(bean: BaseInfo?,error: StatusError?)
    }

    interface Presenter : IPresenter<View2> {
        fun getDouyinAccount();

        fun getDouyinEmpower(type: Int);

        fun saveQrcodeToLocal(bitmap: Bitmap?);

        fun onDeleteAccount(id: String);
    }

    interface Model : IModel {
        fun getDouyinAccountList(callback: BaseCallback<DouyinAccountListInfo>);

        fun getDouyinEmpower(type: Int, callback: BaseCallback<DouyinPermissionInfo>);

        fun saveQrcodeToLocal(data: Bitmap?);

        fun deleteAccount(accountId: String, callback: BaseCallback<BaseInfo>);
    }
}
