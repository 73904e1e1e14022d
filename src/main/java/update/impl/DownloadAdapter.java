package update.impl;

import com.cysarex.update.data.UpdateDataInfo;
import com.cysarex.update.method.UpdateControl;

import app.update.UpdateManager;

import e.d.a.b.N;
import e.d.a.b.e_2;

import update.dialog.UpdateDialog;

import java.io.File;

public class DownloadAdapter implements UpdateDialog.UpdateDialogListener {


    public final UpdateJsonCallback owner;

    public DownloadAdapter(UpdateJsonCallback updateJsonCallback) {
        owner = updateJsonCallback;
    }

    @Override
    public void onUpdate(UpdateDataInfo.ResultBean bean) {
        UpdateControl.getUpdater(owner.control).download(UpdateControl.getBuilderInfo(owner.control).apkFile, bean.url, new CallbackAdapter(this));
    }

    @Override
    public void onFinish(UpdateDataInfo.ResultBean bean) {
        File file = new File(UpdateControl.getBuilderInfo(owner.control).apkFile, N.p(bean.url));
        UpdateControl.getBuilderInfo(owner.control).mOnUpdateCallback.onFileReady(file);
        e_2.c(file);
    }

    @Override
    public void onCancel() {
        UpdateControl.getUpdater(owner.control).cancel();
        UpdateManager.getInstance().setChecking(false);
    }
}
