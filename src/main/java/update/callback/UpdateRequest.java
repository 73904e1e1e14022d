/*
 * Fluent configuration for an update request: every setter returns an UpdateRequest so calls can
 * be chained, covering the URL, timeout, headers, callback, parser, behaviour flags, and the APK
 * path and name, before start runs the request.
 */
package update.callback;

import java.util.Map;

public interface UpdateRequest {


    UpdateRequest setTimeout(long timeout);
    UpdateRequest setHeaders(Map<String, String> headers);
    UpdateRequest setCallback(UpdateCallback callback);
    UpdateRequest setParser(JsonParser parser);
    UpdateRequest setUrl(String url);
    UpdateRequest setForce(boolean isForce);
    UpdateRequest setSilent(boolean isSilent);
    UpdateRequest setShowDialog(boolean isShowDialog);
    UpdateRequest setApkPath(String apkPath);
    UpdateRequest setFileName(String fileName);


    /**
     * execute update request
     */
    void start();

}
