/*
 * Sends the three real-name network requests as OkGo POSTs: creating an order, verifying the
 * identity and fetching an Aliyun token. Each request is tagged with getTag() and handed to a
 * DialogJsonCallback built from the expected response class and the caller's callback. Results
 * therefore reach the caller asynchronously, not as return values.
 */
package app.mine.realname.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import user.api.UserApi
import realname.contract.RealNameContract
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.AliyunTokenInfo
import com.cysarex.dorvotro_module_mine.info.RealNameOrderInfo
import com.lzy.okgo.OkGo

/**
 * 实名认证Model层
 */
class RealNameModel : BasePresenter2(), RealNameContract.Model {
    /**
     * 发送认证信息,创建订单
     * @param name 姓名
     * @param idCard 身份证号
     * @param callback 返回结果
     */
    override fun createOrder(name: String?, idCard: String?, callback: ResponseCallback<RealNameOrderInfo>) {
        OkGo.post<RealNameOrderInfo>(UserApi.AuthOrderUrl)
            .tag(getTag())
            .params("name", name)
            .params("idCardNumber", idCard)
            .execute(DialogJsonCallback(RealNameOrderInfo::class.java, callback))
    }

    /**
     * 实名认证
     * @param identityCard 身份证
     * @param realName 姓名
     * @param baseCallback 返回结果
     */
    override fun verifyIdentity(identityCard: String, realName: String, baseCallback: ResponseCallback<BaseInfo>) {
        // This endpoint takes the keys identityCard and realName, unlike the other two requests,
        // which send idCardNumber and name.
        OkGo.post<BaseInfo>(UserApi.AuthenticationUrl)
            .tag(getTag())
            .params("identityCard", identityCard)
            .params("realName", realName)
            .execute(DialogJsonCallback(BaseInfo::class.java, baseCallback))
    }

    /**
     * 获取aliyunToken
     * @param idCard 身份证
     * @param name 姓名
     * @param baseCallback 返回结果
     */
    override fun fetchAliyunToken(idCard: String, name: String, baseCallback: ResponseCallback<AliyunTokenInfo>) {
        // Here the ID number comes first in the parameter list, while createOrder takes the name
        // first.
        OkGo.post<AliyunTokenInfo>(UserApi.VerifyTokenUrl)
            .tag(getTag())
            .params("idCardNumber", idCard)
            .params("name", name)
            .execute(DialogJsonCallback(AliyunTokenInfo::class.java, baseCallback))
    }

}
