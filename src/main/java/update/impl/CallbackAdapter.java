/*
 * Relays download events for one DownloadAdapter to the current UpdateControl, reached through
 * owner.owner.control. It updates the global checking flag in UpdateManager and forwards each
 * event to the builder's mOnUpdateCallback. Progress and completion also go to the update dialog
 * obtained from getUpdateView.
 */
package update.impl;

import com.cysarex.update.method.UpdateControl;

import app.update.UpdateManager;

import com.lzy.okgo.model.Progress;

import update.callback.UpdateCallback;

import java.io.File;

public class CallbackAdapter implements UpdateCallback {

    public final DownloadAdapter owner;
    public CallbackAdapter(DownloadAdapter downloadAdapter) {
        owner = downloadAdapter;
    }

    @Override
    public void onDownloaded(Progress progress) {
        if (UpdateControl.getBuilderInfo(owner.owner.control) == null) return; // host destroyed
        // Set on every progress tick, so the flag stays true for the whole download.
        UpdateManager.getInstance().setChecking(true);
        UpdateControl.getBuilderInfo(owner.owner.control).mOnUpdateCallback.onDownloaded(progress);
        UpdateControl.getUpdateView(owner.owner.control).updateProgress(progress);
    }

    @Override
    public void onError(String errText) {
        // Cleared before the host check, so the flag resets even when the host is already gone.
        UpdateManager.getInstance().setChecking(false);
        if (UpdateControl.getBuilderInfo(owner.owner.control) == null) return; // host destroyed
        UpdateControl.getBuilderInfo(owner.owner.control).mOnUpdateCallback.onError(errText);
    }

    @Override
    public void onMessage(String msg) {
        UpdateControl.getBuilderInfo(owner.owner.control).mOnUpdateCallback.onMessage(msg);
    }

    @Override
    public void onFileReady(File file) {
        UpdateManager.getInstance().setChecking(false);
        if (UpdateControl.getBuilderInfo(owner.owner.control) == null) return; // host destroyed
        // onDownloadReady leads to DownloadAdapter.onFinish, which reports onFileReady and starts
        // the install, before this line reports the file; on a forced update the process exits two
        // seconds later.
        UpdateControl.getUpdateView(owner.owner.control).onDownloadReady();
        UpdateControl.getBuilderInfo(owner.owner.control).mOnUpdateCallback.onFileReady(file);
    }
}
