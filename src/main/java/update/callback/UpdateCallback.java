/*
 * Receives update outcomes: error text, status messages, download progress and the finished file.
 */
package update.callback;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface UpdateCallback{

    void onError(String errText);
    void onMessage(String msg);

    void onDownloaded(Progress progress);
    void onFileReady(File file);
}
