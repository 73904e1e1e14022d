/*
 * Non-instantiable static entry point returning the shared Logger singleton for any application;
 * isEnabled always reports false.
 */
package app.facade;

import android.app.Application;
import android.content.Context;

public final class AppFacade {

    public AppFacade() {
        throw new AssertionError();
    }

    public static Logger getInstance(Application application) {
        return Logger.INSTANCE;
    }

    public static boolean isEnabled(Context context) {
        return false;
    }
}
