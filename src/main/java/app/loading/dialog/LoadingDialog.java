/*
 * Shows a loading dialog on the current top activity with a transparent window background,
 * choosing one of three layouts for type 1, 2 or 3. Back can cancel it, but touching outside
 * cannot.
 */
package app.loading.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.cysarex.lib_http.R;

import java.lang.ref.WeakReference;

import com.blankj.utilcode.util.ActivityUtils;
public class LoadingDialog extends Dialog {

    public LoadingDialog(int type, String message) {
        super(ActivityUtils.getTopActivity(), R.style.http_loading_dialog);

        Activity acty = ActivityUtils.getTopActivity();
        // When there is no usable top activity the constructor stops here, so the dialog gets no
        // content and no window settings.
        if (acty == null || acty.isFinishing() || acty.isDestroyed()) return;

        WeakReference<Activity> weakReference = new WeakReference<>(acty);
        View view = null;
        if (type == 1) {
            view = View.inflate(weakReference.get(), R.layout.http_dialog_loadding_1, null);
        } else if (type == 3) {
            view = View.inflate(weakReference.get(), R.layout.http_dialog_loadding_3, null);
        } else if (type == 2) {
            view = View.inflate(weakReference.get(), R.layout.http_dialog_loadding_2, null);
        }
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);

    }

    public void setMessage(String message) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
