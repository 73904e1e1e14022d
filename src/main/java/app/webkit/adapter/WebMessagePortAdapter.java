/*
 * Exposes a platform WebMessagePort as a Task. Running the task closes the port, and adding a
 * listener installs a new WebMessageCallbackAdapter bound to this adapter on the port. addListener
 * goes through addListenerOn with a null handler, so both paths register the same way.
 */
package app.webkit.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebMessagePort;

import app.webview.wrapper.Task;
import app.webview.wrapper.TaskGroup;

@TargetApi(Build.VERSION_CODES.M)
public final class WebMessagePortAdapter extends Task{
    public WebMessagePort port;

    public WebMessagePortAdapter(WebMessagePort port) {
        this.port = port;
    }

    @Override
    public final void run() {
        port.close();
    }

    @Override
    public final void addListener(Task.TaskListener taskListener) {
        addListenerOn(taskListener, null);
    }

    @Override
    public final void addListenerOn(Task.TaskListener taskListener, Handler handler) {
        port.setWebMessageCallback(new WebMessageCallbackAdapter(this));
    }

    @Override
    public final void runGroup(TaskGroup message) {
    }
}
