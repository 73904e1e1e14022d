/*
 * Covers three steps: checking one permission, requesting several with a RetryHandler, and
 * receiving grant results along with the request code.
 */
package download.listener;

import a.b.H;

import android.app.Activity;
import android.content.Context;

/**
 * Handler to check runtime permissions.
 */
public interface PermissionHandler {

    boolean hasPermission(@H Context context, @H String permission);

    void requestPermissions(@H Activity activity, @H String[] permission, RetryHandler retryHandler);

    void onPermissionResult(
            @H Activity activity, int requestCode, @H String[] permission, @H int[] grantResults);
}
