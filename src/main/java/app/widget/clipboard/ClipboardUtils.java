package app.widget.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard: reads its text, copies text to it, and clears it once its text was used.
 */
public final class ClipboardUtils {

    private static ClipboardManager manager(Context context) {
        // Uses the application context, so the manager does not hold on to the calling activity.
        return (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static CharSequence getClipboardText(Context context) {
        ClipData clip = manager(context).getPrimaryClip();
        // A missing clip, an empty clip, or a first item with no text (a URI or an intent) reads
        // as the empty string, never as null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText();
    }

    public static void copyText(String text, Context context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Puts the text to share on the clipboard, from where the user pastes it into the other app. */
    public static void share(String text, Context context) {
        copyText(text, context);
    }

    /** Clears the clipboard, so that the same text is not offered again. */
    public static void release() {
        // Needs no caller context because it takes the application from ActivityTracker.
        ClipboardManager manager = manager(app.util.ActivityTracker.getApplication());
        manager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
