package app.update;

import androidx.appcompat.app.AppCompatActivity;

import com.cysarex.update.data.UpdateBuilderInfo;
import com.cysarex.update.method.UpdateControl;

import java.util.Map;

import update.callback.JsonParser;
import update.callback.UpdateCallback;
import update.callback.UpdateRequest;

/**
 * Fluent UpdateRequest that stores each setting in one UpdateBuilderInfo. Every setter writes a
 * single field and returns this for chaining. start passes the collected info to a new
 * UpdateControl unless UpdateManager reports a check already in progress.
 */
public class UpdateRequestBuilder implements UpdateRequest {
    public UpdateBuilderInfo info = new UpdateBuilderInfo();

    public UpdateRequestBuilder(AppCompatActivity mActivity) {
        info.mActivity = mActivity;
    }

    @Override
    public UpdateRequest setSilent(boolean isPost) {
        info.isPost = isPost;
        return this;
    }

    @Override
    public UpdateRequest setApkPath(String updateUrl) {
        info.updateUrl = updateUrl;
        return this;
    }

    @Override
    public UpdateRequest setFileName(String fileProvider) {
        info.fileProvider = fileProvider;
        return this;
    }

    @Override
    public void start() {
        // While the manager's checking flag is true, start does nothing and the settings are
        // dropped.
        if (!UpdateManager.getInstance().isChecking()) {
            new UpdateControl(info);
        }
    }

    @Override
    public UpdateRequest setHeaders(Map<String, String> map) {
        info.map = map;
        return this;
    }

    @Override
    public UpdateRequest setForce(boolean openCheckTime) {
        info.openCheckTime = openCheckTime;
        return this;
    }

    @Override
    public UpdateRequest setShowDialog(boolean showLoading) {
        info.showLoading = showLoading;
        return this;
    }

    @Override
    public UpdateRequest setCallback(UpdateCallback mOnUpdateCallback) {
        info.mOnUpdateCallback = mOnUpdateCallback;
        return this;
    }

    @Override
    public UpdateRequest setParser(JsonParser mOnUpdateJsonCallback) {
        info.mOnUpdateJsonCallback = mOnUpdateJsonCallback;
        return this;
    }

    @Override
    public UpdateRequest setUrl(String apkFile) {
        info.apkFile = apkFile;
        return this;
    }

    @Override
    public UpdateRequest setTimeout(long intervalCheckUpdateTime_1000) {
        info.intervalCheckUpdateTime_1000 = intervalCheckUpdateTime_1000;
        return this;
    }
}
