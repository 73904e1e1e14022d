/*
 * Sends the member-profile requests through OkGo. Each method posts to one endpoint, tags the
 * request with getTag(), and wraps the caller's ResponseCallback in a DialogJsonCallback that
 * parses the body into the given class. No result is returned; the caller gets the outcome only
 * through the callback.
 */
package mine.member.api

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import user.api.UserApi
import com.cysarex.dorvotro_module_mine.member_info.contract.IMemberInfoContract as MemberInfoContract
import app.mvp.presenter.BasePresenter2
import com.lzy.okgo.OkGo
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import java.io.File

/**
 * Mvp Model -- 个人信息
 *
 */
class MemberInfoModel : BasePresenter2(), MemberInfoContract.Model {

    /**
     * All four fields are sent as form params on every call, including empty strings.
     */
    override fun saveMemberInfo(
        nickname: String,
        face: String,
        sex: String,
        area: String,
        callback: ResponseCallback<BaseInfo>
    ) {
        val url = UserApi.MemberEditUrl
        // Tagging with getTag() lets OkGo cancel these requests together by that tag.
        OkGo.post<BaseInfo>(url)
            .tag(getTag())
            .params("nickname", nickname)
            .params("face", face)
            .params("sex", sex)
            .params("area", area)
            .execute(
                DialogJsonCallback(
                    BaseInfo::class.java,
                    callback,
                    1
                )
            )
    }

    override fun fetchMemberInfo(callback: ResponseCallback<MemberInfo>) {
        val url = UserApi.MemberInfoUrl
        // Posts with no params; the body is parsed as MemberInfo.
        OkGo.post<MemberInfo>(url)
            .tag(getTag())
            .execute(
                DialogJsonCallback(
                    MemberInfo::class.java,
                    callback,
                    1
                )
            )
    }

    /**
     * files is a local path that is wrapped in a File, so it must name a readable file when the
     * request runs.
     */
    override fun uploadAvatar(files: String, callback: ResponseCallback<UpLoadFileInfo>) {
        val url = "http://api.example/user/upload_save"
        OkGo.post<UpLoadFileInfo>(url)
            .tag(getTag())
            .params("files", File(files))
            .isMultipart(true)
            .execute(
                DialogJsonCallback(
                    UpLoadFileInfo::class.java,
                    callback,
                    1
                )
            )
    }

}
