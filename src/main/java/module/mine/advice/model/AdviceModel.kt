/*
 * Submits advice by building the advice POST and uploading the attached files in parallel, then
 * joining the two. The uploaded paths are added to the POST before AdviceObserver executes it.
 */
package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.http.callback.ResponseCallback
import module.mine.advice.contract.IAdviceContract.Model
import app.mvp.presenter.BasePresenter2

class AdviceModel : BasePresenter2(), Model {
    /**
     * The static helpers let the observer and callbacks drive this model's loading dialog.
     */
    companion object{
        fun hideLoading(pst: AdviceModel){
            pst.dismissLoading()
        }
        fun showLoading(pst: AdviceModel,type: Int){
            pst.showLoading(type)
        }

    }
    /**
     * zip waits for one item from each source, so the advice POST runs only after the upload
     * emits. If the upload fails, the error goes to AdviceObserver.onError. Subscribing happens on
     * the io scheduler and results arrive on the main thread. AutoDispose ties the subscription to
     * activity2's lifecycle.
     */
    override fun requestAdviceSubmit(content: String, files: List<String>, type: Int, callback: ResponseCallback<BaseInfo>) {
        /**
         * 构造建议提交的请求对象
         */
        val subscribeSubmitAdvice = Observable.create(AdviceRequestEmitter(this,type, content))
        /**
         * 开始上传文件
         */
        val subscribeUploadFiles = Observable.create(UploadFilesEmitter(this,files))
        /**
         * 先上传文件列表，再提交建议
         * 合并生成一个被观察对象
         */
        Observable.zip(subscribeSubmitAdvice, subscribeUploadFiles, UploadImagesFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity2)))
                .subscribe(AdviceObserver(this, callback))
    }
}
