package app.widget.util;

import android.content.Context;

/**
 * The status bar's height, from the framework's status_bar_height dimension.
 */
public final class StatusBarHeightUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the dimension is not found, so callers get no inset instead
        // of an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
