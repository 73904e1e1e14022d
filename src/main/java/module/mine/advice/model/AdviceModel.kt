package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import e.x.a.l_2
import g.a.C
import app.http.callback.ResponseCallback
import module.mine.advice.contract.IAdviceContract.Model
import app.mvp.presenter.BasePresenter2

class AdviceModel : BasePresenter2(), Model {
    companion object{
        /**
         * These helpers let the observer and the callbacks reach the loading dialog of a given
         * model.
         */
        fun hideLoading(pst: AdviceModel){
            pst.dismissLoading()
        }
        fun showLoading(pst: AdviceModel,type: Int){
            pst.showLoading(type)
        }

    }
    override fun requestAdviceSubmit(content: String, files: List<String>, type: Int, callback: ResponseCallback<BaseInfo>) {
        /**
         * 构造建议提交的请求对象
         */
        val subscribeSubmitAdvice = C.a(AdviceRequestEmitter(this,type, content))
        /**
         * 开始上传文件
         */
        val subscribeUploadFiles = C.a(UploadFilesEmitter(this,files))
        /**
         * 先上传文件列表，再提交建议
         * 合并生成一个被观察对象
         */
        C.b(subscribeSubmitAdvice, subscribeUploadFiles, UploadImagesFunction())
                .c(g.a.m.b_2.b())
                .a(g.a.a.b.b_2.a())
                .a(l_2.a(e.x.a.a.b.c_2.a(activity2)))
                .a(AdviceObserver(this, callback))
    }
}
