package com.cysarex.dorvotro;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What several test classes need alike: waiting for the stand-in's replies, and the toast the app shows. */
final class TestSupport {

    /**
     * Runs the main looper's due tasks (replies arrive on it from OkHttp's threads) until the
     * condition holds, up to ~5 s; the clock does not move.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met within 5 s", condition.getAsBoolean());
    }

    /** The text of the latest toast: the app's ToastUtils shows its own view (tv_toast_text). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }
}
