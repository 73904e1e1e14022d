/*
 * Handles the HTTP response of an update check for one UpdateControl. onSuccess parses the body
 * with the builder's parser. When a newer version exists, it creates an UpdateDialog, wires a
 * DownloadAdapter as its listener and shows it; otherwise it reports a no-new-version message.
 * onError forwards the error text to the user callback.
 */
package update.impl;

import com.cysarex.lib_http.data.StatusError;
import com.cysarex.update.R;
import com.cysarex.update.data.UpdateDataInfo;
import com.cysarex.update.method.UpdateControl;

import app.http.callback.ResponseCallback;

import update.dialog.UpdateDialog;

public class UpdateJsonCallback implements ResponseCallback<String> {

    public final UpdateControl control;

    public UpdateJsonCallback(UpdateControl control) {
        this.control = control;
    }


    @Override
    public void onSuccess(String data) {
        if (UpdateControl.getBuilderInfo(control) == null) return; // host destroyed
        if (UpdateControl.getBuilderInfo(control).mOnUpdateJsonCallback == null) return;

        // The parser may return null, and hasNewVersion treats null as no update.
        UpdateDataInfo infoBean = UpdateControl.getBuilderInfo(control).mOnUpdateJsonCallback.parse(data);

        if (UpdateChecks.hasNewVersion(infoBean)) {
            // Stored on the control before showing, so CallbackAdapter can later reach this same
            // dialog through getUpdateView.
            UpdateControl.setUpdateView(control, new UpdateDialog(infoBean, UpdateControl.getBuilderInfo(control).mActivity, UpdateControl.getBuilderInfo(control).apkFile));
            // The listener is attached before show because the dialog's buttons and dismissal call
            // it.
            UpdateControl.getUpdateView(control).setCallback(new DownloadAdapter(UpdateJsonCallback.this)).show();
        } else {
            // No update: a localized message goes to the user callback and no UI is shown.
            UpdateControl.getBuilderInfo(control).mOnUpdateCallback.onMessage(UpdateControl.getBuilderInfo(control).mActivity.getString(R.string.update_no_new_version));
        }
    }

    @Override
    public void onError(StatusError error) {
        if (UpdateControl.getBuilderInfo(control) == null) return; // host destroyed
        UpdateControl.getBuilderInfo(control).mOnUpdateCallback.onError(error.errText);
    }
}
