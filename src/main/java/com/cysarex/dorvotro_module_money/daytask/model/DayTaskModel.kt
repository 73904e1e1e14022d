/*
 * Runs the day-task requests through OkGo posts. Sharing, claiming an award and signing in each
 * send a single request. Loading the sign list subscribes to two request sources and zips their
 * results. That path goes through SignListSource and TaskListSource with their callbacks, merges
 * the results in SignListMerger and reports through SignListObserver. Every request except the
 * share report carries the model's tag, and the zipped load is bound to the lifecycle of
 * activity2.
 */
package com.cysarex.dorvotro_module_money.daytask.model

import android.text.TextUtils
import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_money.daytask.router.DayTaskContract
import com.lzy.okgo.OkGo
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.DayTaskListInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DayTaskModel : BasePresenter2(), DayTaskContract.Model {

    override fun shareTask(taskId: Int) {
        // only task 3 (share) is reported to the server
        val url = when (taskId) {
            3 -> "http://shop.example/user/yz_share_task"
            else -> ""
        }
        // Any task id other than 3 leaves url empty, so this check skips the request;
        // shareTask(1), for example, sends nothing. No caller callback receives the result.
        if (!TextUtils.isEmpty(url)) {
            OkGo.post<BaseInfo>(url)
                    .params("taskId", taskId)
                    .execute(JsonCallback(BaseInfo::class.java))
        }
    }

    override fun receiveAward(taskId: Int, callback: ResponseCallback<BaseInfo>) {
        OkGo.post<BaseInfo>("http://shop.example/user/yz_receive_award")
                .tag(tag)
                .params("taskId", taskId)
                .execute(DialogJsonCallback(BaseInfo::class.java, callback))
    }

    override fun addSign(callback: ResponseCallback<DayTaskSignInfo>) {
        OkGo.post<DayTaskSignInfo>("http://shop.example/user/yz_add_sign")
                .tag(tag)
                .execute(DialogJsonCallback(DayTaskSignInfo::class.java, callback))
    }

    override fun loadSignList(callback: ResponseCallback<DayTaskSignList>) {
        // combine the sign list and the task list into one result
        val source1 = signListObservable()
        val source2 = taskListObservable()
        val observable = Observable.zip(source1, source2, SignListMerger())
        // Both create blocks run on the io scheduler, and results and errors arrive on the main
        // thread. AutoDispose ties the subscription to activity2's lifecycle. zip emits only once
        // both requests have produced a value, and an error from either reaches
        // SignListObserver.onError.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity2)))
                .subscribe(SignListObserver(this, callback))
    }

    fun signListObservable(): Observable<DayTaskSignList> {
        return Observable.create(SignListSource(this))
    }

    fun taskListObservable(): Observable<DayTaskListInfo> {
        return Observable.create(TaskListSource(this))
    }

    companion object {

        fun setLoadState(model: DayTaskModel, state: Int) {
            model.showLoading(state)
        }

        fun hideLoading(model: DayTaskModel) {
            model.dismissLoading()
        }
    }
}
