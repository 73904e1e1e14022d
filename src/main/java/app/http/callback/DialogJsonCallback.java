package app.http.callback;

import android.util.Log;

import com.lzy.okgo.request.base.Request;

import app.loading.dialog.LoadingManager;

/**
 * JsonCallback that shows a LoadingManager dialog from onStart to onFinish.
 *
 * dialogType is a LoadingManager type (1 progress, 2, 3; default 1). The dialog is shown when a
 * ResponseCallback is given, unless showDialog says otherwise; the (Class) constructor, used by
 * subclasses that report results themselves, shows none.
 */
public class DialogJsonCallback<T> extends JsonCallback<T> {

    private static final String TAG = "DialogJsonCallback";

    private final boolean showDialog;
    private final int dialogType;
    /**
     * Set only when onStart showed a dialog; onFinish uses null as "nothing to dismiss".
     */
    private LoadingManager loadingManager;

    public DialogJsonCallback(Class<T> clazz) {
        this(clazz, null, LoadingManager.TYPE_PROGRESS, false);
    }

    public DialogJsonCallback(Class<T> clazz, boolean showDialog) {
        this(clazz, null, LoadingManager.TYPE_PROGRESS, showDialog);
    }

    public DialogJsonCallback(Class<T> clazz, boolean showDialog, int dialogType) {
        this(clazz, null, dialogType, showDialog);
    }

    public DialogJsonCallback(Class<T> clazz, ResponseCallback<T> callback) {
        // With a callback, the dialog is shown unless a showDialog argument says otherwise.
        this(clazz, callback, LoadingManager.TYPE_PROGRESS, true);
    }

    public DialogJsonCallback(Class<T> clazz, ResponseCallback<T> callback, int dialogType) {
        this(clazz, callback, dialogType, true);
    }

    public DialogJsonCallback(Class<T> clazz, ResponseCallback<T> callback, boolean showDialog) {
        this(clazz, callback, LoadingManager.TYPE_PROGRESS, showDialog);
    }

    public DialogJsonCallback(Class<T> clazz, boolean showDialog, ResponseCallback<T> callback) {
        this(clazz, callback, LoadingManager.TYPE_PROGRESS, showDialog);
    }

    /**
     * Every constructor ends here; only showDialog decides whether onStart shows a dialog.
     */
    public DialogJsonCallback(Class<T> clazz, ResponseCallback<T> callback, int dialogType, boolean showDialog) {
        super(clazz, callback);
        this.dialogType = dialogType;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Called before the early return, so the parent's start work runs whether or not a dialog
        // is shown.
        super.onStart(request);
        if (!showDialog) {
            return;
        }
        try {
            loadingManager = new LoadingManager("", dialogType);
            loadingManager.show();
        } catch (RuntimeException e) {
            // No usable activity on top (e.g. the screen is closing): run without the dialog.
            Log.w(TAG, "loading dialog not shown", e);
            loadingManager = null;
        }
    }

    @Override
    public void onFinish() {
        // The parent's finish work runs before the dismiss, so a failing dismiss cannot skip it.
        super.onFinish();
        if (loadingManager != null) {
            try {
                loadingManager.dismiss();
            } catch (RuntimeException e) {
                // The dialog's window is already gone with its activity.
                Log.w(TAG, "loading dialog not dismissed", e);
            }
            // Cleared even when dismiss throws, so a second onFinish does not try again.
            loadingManager = null;
        }
    }
}
