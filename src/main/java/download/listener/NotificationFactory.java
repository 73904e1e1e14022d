/*
 * Interface with two duties: showing a notification for a task from an id, a version string, a
 * drawable and a source type, and building a Dialog around a listener.
 */
package download.listener;

import a.b.H;
import a.b.I;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

public interface NotificationFactory {

    void showNotification(final int notifyId, @I Context context, @I e.v.a.a.a.b.c_2 task,
                          final String remoteVersion, final Drawable drawable, final int sourceType);

    Dialog createDialog(@H e.v.a.a.a.d.d_2 listener);
}
