package app.update.http;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.cysarex.lib_http.data.ErrorData;

import update.callback.UpdateCallback;

import java.io.File;

/**
 * Adapts an OkGo file download to UpdateCallback. It saves to the given directory and file name,
 * forwards each progress tick, and passes the saved File on success. Failures become a message
 * through ErrorData.errorMsg.
 */
public class UpdateFileCallback extends FileCallback {
    public final UpdateHttp http;
    public final UpdateCallback callback;

    public UpdateFileCallback(UpdateHttp http, String destFileDir, String destFileName, UpdateCallback callback) {
        super(destFileDir, destFileName);
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        // The base handler runs first, then the exception is reduced to a message string for the
        // update callback.
        callback.onError(ErrorData.errorMsg(response.getException()).msg);
    }

    @Override
    public void onSuccess(Response<File> response) {
        callback.onFileReady(response.body());
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        callback.onDownloaded(progress);
    }

}
