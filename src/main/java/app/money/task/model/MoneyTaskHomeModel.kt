/*
 * Fetches the money task home data over OkGo. The banner and menu list are wrapped as Observables,
 * zipped into one list on an IO thread and delivered on the main thread. The task list is a plain
 * paged request. Each request carries tag, and the zipped stream is tied to activity2's lifecycle
 * so it is disposed with it.
 */
package app.money.task.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.main.money.home.contract.IMoneyTaskHomeContract
import app.mvp.presenter.BasePresenter2
import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import com.cysarex.dorvotro_module_money.data.TaskHomeMenuInfo
import com.cysarex.dorvotro_module_money.data.TaskListInfo
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 赚钱任务首页model
 */
class MoneyTaskHomeModel : BasePresenter2(), IMoneyTaskHomeContract.Model {

    private val tag3 = "MoneyTaskHomeModel"

    /**
     * 获取广告轮播图接口
     */
    fun createBannerObservable(): Observable<TaskBannerInfo> {
        // Each subscription starts a new banner request.
        return Observable.create(BannerSubscriber(this))
    }

    /**
     * 获取首页列表数据
     */
    fun createMenuObservable(): Observable<TaskHomeMenuInfo> {
        return Observable.create(HomeMenuSubscriber(this))
    }

    override fun loadBanner(callback: ResponseCallback<TaskBannerInfo>) {
        OkGo.post<TaskBannerInfo>("https://api.example/applis/applicationBanner_list")
            .tag(tag)
            .execute(JsonCallback<TaskBannerInfo>(TaskBannerInfo::class.java, callback))
    }

    override fun loadMenuData(
        showLoading: Boolean,
        callback: ResponseCallback<MutableList<TaskMenuMulItem>>
    ) {
        // zip waits for one item from each source and pairs them. An error from either source ends
        // the stream through HomeMenuObserver.onError, so the banner and menus succeed or fail
        // together.
        Observable.zip(createBannerObservable(), createMenuObservable(), HomeMenuZipper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity2)))
            .subscribe(HomeMenuObserver(this, showLoading, callback))
    }

    override fun loadTaskList(pageNo: Int, showDialog: Boolean, callback: ResponseCallback<TaskListInfo>) {
        // pageNo is sent as a form parameter, and DialogJsonCallback receives showDialog.
        OkGo.post<TaskListInfo>("https://api.example/applis/application_list")
            .tag(tag)
            .params("pageNo", pageNo)
            .execute(DialogJsonCallback(TaskListInfo::class.java, callback, showDialog))
    }

}
