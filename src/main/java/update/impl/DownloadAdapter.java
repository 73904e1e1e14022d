/*
 * Implements the dialog's listener by delegating to the control's updater and builder info.
 * onUpdate downloads into the configured apkFile directory, with a CallbackAdapter relaying
 * progress. onFinish installs the file named after the URL, and onCancel stops all downloads and
 * clears the checking flag.
 */
package update.impl;

import com.cysarex.update.data.UpdateDataInfo;
import com.cysarex.update.method.UpdateControl;

import app.update.UpdateManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import update.dialog.UpdateDialog;

import java.io.File;

public class DownloadAdapter implements UpdateDialog.UpdateDialogListener {


    public final UpdateJsonCallback owner;

    public DownloadAdapter(UpdateJsonCallback updateJsonCallback) {
        owner = updateJsonCallback;
    }

    @Override
    public void onUpdate(UpdateDataInfo.ResultBean bean) {
        UpdateControl.getUpdater(owner.control).downloadFile(UpdateControl.getBuilderInfo(owner.control).apkFile, bean.url, new CallbackAdapter(this));
    }

    @Override
    public void onFinish(UpdateDataInfo.ResultBean bean) {
        // Same path rule as UpdateChecks.isApkReady, e.g. directory /x and a URL ending in app.apk
        // give /x/app.apk.
        File file = new File(UpdateControl.getBuilderInfo(owner.control).apkFile, FileUtils.getFileName(bean.url));
        UpdateControl.getBuilderInfo(owner.control).mOnUpdateCallback.onFileReady(file);
        AppUtils.installApp(file);
    }

    @Override
    public void onCancel() {
        UpdateControl.getUpdater(owner.control).cancelAll();
        UpdateManager.getInstance().setChecking(false);
    }
}
