/*
 * A TimerTask that, when its Timer fires, asks the input method service to hide the soft keyboard
 * for the activity's window.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

public final class HideKeyboardTask extends TimerTask {
    public final Activity activity;

    public HideKeyboardTask(Activity activity) {
        this.activity = activity;
    }

    // Invoked by Timer after delay in separate thread!
    @Override
    public void run() {
        // short delay task
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the task does nothing.
        if (inputMethodManager != null) {
            // The decor view's token names the whole window, so no particular focused view is
            // needed.
            IBinder windowToken = this.activity.getWindow().getDecorView().getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
