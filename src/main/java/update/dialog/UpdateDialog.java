/*
 * Shows the update prompt for a parsed UpdateDataInfo and drives download and install from the
 * user's taps. show builds the dialog from the tips layout and passes this object as its
 * OnDialogListener. The view callback a(...) then binds the buttons and content, and onClick
 * either closes the dialog or calls startUpdateAction. That method checks the install permission,
 * then either asks the UpdateDialogListener to download, with progress arriving through
 * updateProgress, or goes straight to onDownloadReady when the APK on disk already has the
 * expected size. setCallback must be called before any tap, because every path reports to that
 * listener. dismissDialog notifies the listener and then clears the references.
 */
package update.dialog;

import androidx.fragment.app.DialogFragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mrz.dialog.AndDialog;
import com.cysarex.update.R;
import com.cysarex.update.data.UpdateDataInfo;
import com.cysarex.update.view.NumberProgressBar;

import com.github.mrz.dialog.listener.OnDialogListener;
import com.lzy.okgo.model.Progress;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import update.impl.UpdateChecks;

public class UpdateDialog implements View.OnClickListener, DialogInterface, OnDialogListener {
    public static final String TAG = "UpdateView";
    /**
     * DialogFragment captured in the view callback; dismissDialog dismisses it and resets it to
     * null.
     */
    public DialogFragment listener;
    public TextView enterButton;
    public TextView enterSingleButton;
    public TextView cancelButton;
    public NumberProgressBar progressBar;
    /**
     * Receives onUpdate, onFinish and onCancel; startUpdateAction, onDownloadReady and
     * dismissDialog call it directly, so it has to be set first.
     */
    public UpdateDialogListener callback;

    public UpdateDataInfo updateInfo;
    public AppCompatActivity activity;
    /**
     * Directory where the APK is expected; UpdateChecks.isApkReady joins it with the URL's file
     * name.
     */
    public String apkPath;

    public UpdateDialog(UpdateDataInfo updateInfo, AppCompatActivity activity, String apkPath) {
        this.updateInfo = updateInfo;
        this.activity = activity;
        this.apkPath = apkPath;
    }


    /**
     * Waits two seconds on the computation scheduler, then runs ExitTask on the main thread, which
     * ends the process; the returned subscription is not kept, which is why CheckResult is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void scheduleExit() {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExitTask(this));
    }

    private void startUpdateAction() {
        // On Android O and later this needs the per-app unknown-sources grant; on older versions
        // UpdateChecks reports true.
        if (UpdateChecks.canInstallPackages(activity)) {
            // When no complete file exists yet, all buttons are hidden so the download cannot be
            // started twice, the listener starts it, and the progress bar appears.
            if (!UpdateChecks.isApkReady(apkPath, updateInfo.result.url, updateInfo.result.filesize)) {
                enterButton.setVisibility(View.GONE);
                enterSingleButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);

                callback.onUpdate(updateInfo.result);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // A file of the expected size is already on disk, so downloading is skipped and
                // the install step runs directly.
                onDownloadReady();
            }
        } else {

            // Without the grant, this opens the system settings screen for this package; the user
            // has to tap confirm again after returning.
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            activity.startActivity(intent);
        }
    }

    public void updateProgress(Progress progress) {
        // Computed in double to avoid integer division, e.g. 3,000,000 of 12,000,000 bytes gives
        // 0.25 * 100 = 25. With totalSize 0 the quotient is NaN (cast to 0) or Infinity (cast to
        // Integer.MAX_VALUE).
        progressBar.setProgress((int) ((progress.currentSize / (double) (progress.totalSize)) * 100));
    }

    /**
     * Reached from startUpdateAction and, after a download, from CallbackAdapter.onFileReady; in
     * DownloadAdapter, onFinish starts the install.
     */
    public void onDownloadReady() {
        callback.onFinish(updateInfo.result);

        // The dialog is left open and the process exits two seconds later instead of returning to
        // the app.
        if (updateInfo.result.isCompel == 1) {
            //强制更新不会让用户选择取消或者关闭
            scheduleExit();
        } else {
            // An optional update closes normally; dismissDialog also calls onCancel, which in
            // DownloadAdapter cancels downloads and clears the checking flag.
            dismissDialog();
        }
    }

    public void show() {

        // Nothing is shown when there is no activity (for example after dismissDialog nulled it)
        // or when the host is finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Builds and shows the dialog from the tips layout, passing this object, which implements
        // OnDialogListener, so the view callback a(...) receives the inflated view.
        AndDialog.a(activity)
                .c()
                .b(false)
                .b(0.8f)
                .a(false)
                .a(this)
                .a(R.layout.update_layout_tips)
                .a()
                .i();
    }

    @Override
    public void cancel() {
        // Both DialogInterface close methods log and route to dismissDialog, so they notify the
        // listener the same way the cancel button does.
        Log.i(TAG, "cancel: ");
        dismissDialog();
    }

    @Override
    public void dismiss() {
        Log.i(TAG, "dismiss: ");
        dismissDialog();
    }

    @Override
    public void onClick(View v) {

        // Cancel closes the dialog; either confirm button, from the two-button layout or the
        // forced single-button layout, starts the update.
        if (v.getId() == R.id.tv_cancel) {
            dismissDialog();
        } else if (v.getId() == R.id.tv_enter_single || v.getId() == R.id.tv_enter) {
            startUpdateAction();
        }
    }

    /**
     * Stores the fragment for later dismissal, binds all three buttons to this click handler, and
     * fills the content text from reviseContent; the int argument is ignored.
     */
    @Override
    public void a(final View view, DialogFragment baseDialog, int i) {

        listener = baseDialog;
        UpdateDataInfo.ResultBean bean = updateInfo.result;
        TextView tv_update_content = view.findViewById(R.id.tv_update_content);
        enterButton = view.findViewById(R.id.tv_enter);
        enterSingleButton = view.findViewById(R.id.tv_enter_single);
        enterButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        enterSingleButton.setOnClickListener(this);

        progressBar = view.findViewById(R.id.numberProgress);

        // A forced update hides cancel and the normal confirm button and leaves only the single
        // confirm button.
        boolean isCompel = bean.isCompel == 1;

        if (isCompel) {
            cancelButton.setVisibility(View.GONE);
            enterButton.setVisibility(View.GONE);
            enterSingleButton.setVisibility(View.VISIBLE);
        }


        // Lets long content scroll inside the TextView.
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_update_content.setText(bean.reviseContent);
    }


    /**
     * Returns this so it can be chained with show(), as UpdateJsonCallback does.
     */
    public UpdateDialog setCallback(UpdateDialogListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Dismisses the fragment if it is bound, then tells the listener, then drops the activity,
     * buttons, callback and fragment; progressBar and updateInfo are kept.
     */
    public void dismissDialog() {
        if (listener != null) {
            listener.dismiss();
        }

        callback.onCancel();

        activity = null;
        enterButton = null;
        enterSingleButton = null;
        callback = null;
        cancelButton = null;
        listener = null;
    }

    /**
     * Events raised by the dialog: onUpdate to start a download, onFinish once the APK is ready,
     * and onCancel whenever dismissDialog runs.
     */
    public interface UpdateDialogListener {
        void onUpdate(UpdateDataInfo.ResultBean bean);

        void onFinish(UpdateDataInfo.ResultBean result);

        void onCancel();
    }
}
