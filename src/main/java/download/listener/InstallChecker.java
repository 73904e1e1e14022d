/*
 * Decides from a context and a file path whether installation may proceed.
 */
package download.listener;

import android.content.Context;

public interface InstallChecker {
    boolean canInstall(Context context, String path);
}
