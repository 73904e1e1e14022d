/*
 * Presents a TaskGroup as a platform WebMessage whose data is the group's name. The name is set
 * through the super constructor and returned again by getData.
 */
package app.webkit.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebMessage;

import app.webview.wrapper.TaskGroup;

@TargetApi(Build.VERSION_CODES.M)
public final class WebMessageAdapter extends WebMessage {
    public TaskGroup message;

    public WebMessageAdapter(TaskGroup message) {
        super(message.getName());
        this.message = message;
    }

    @Override
    public final String getData() {
        return message.getName();
    }
}
