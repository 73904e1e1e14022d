package app.update.http;

import com.lzy.okgo.OkGo;
import com.cysarex.update.data.UpdateBuilderInfo;

import app.http.callback.ResponseCallback;
import update.callback.UpdateCallback;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Sends update-related network calls through OkGo. request sends info.map as parameters to
 * info.updateUrl, by POST with UpdateStringCallback when isPost is set and by GET with
 * UpdateSilentCallback otherwise. Every call is tagged with this instance, so cancelAll stops
 * every request and download it started.
 */
public class UpdateHttp {

    public static final String TAG = "UpdateHttp";
    public static final String APP_VERSION_URL = "http://update.example/user/app_version";

    //检查版本更新
    public void request(UpdateBuilderInfo info, ResponseCallback<String> callback) {
        if (info.isPost) {
            OkGo.<String>post(info.updateUrl)
                    .tag(this)
                    .params(info.map)
                    .execute(new UpdateStringCallback(this, String.class, info.showLoading, callback));
        } else {
            OkGo.<String>get(info.updateUrl)
                    .tag(this)
                    .params(info.map)
                    .execute(new UpdateSilentCallback(this, String.class, info.showLoading, callback));
        }
    }

    public void cancelAll() {
        OkGo.getInstance().cancelTag(this);
    }

    public void downloadFile(String destFileDir, String downloadUrl, UpdateCallback callback) {
        // The saved file takes the name FileUtils.getFileName derives from the download URL.
        String destFileName = FileUtils.getFileName(downloadUrl);
        OkGo.<File>get(downloadUrl)
                .tag(this)
                .execute(new UpdateFileCallback(this, destFileDir, destFileName, callback));
    }
}
