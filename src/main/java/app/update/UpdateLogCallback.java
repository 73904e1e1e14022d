/*
 * Update callback that ignores errors, download progress and the ready file. It only shows text
 * messages as toasts, and only when the showLog flag given at construction is set.
 */
package app.update;

import com.lzy.okgo.model.Progress;

import app.image.ToastUtils;
import update.callback.UpdateCallback;

import java.io.File;

public final class UpdateLogCallback implements UpdateCallback {
    public final boolean showLog;

    public UpdateLogCallback(boolean showLog) {
        this.showLog = showLog;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onDownloaded(Progress progress) {

    }

    @Override
    public void onFileReady(File file) {

    }

    @Override
    public void onMessage(String message) {
        if (showLog) {
            ToastUtils.showToast(message);
        }
    }
}
