/*
 * Abstract unit of work that can run alone or over a TaskGroup, and reports completion to
 * TaskListeners, optionally delivered through a given Handler.
 */
package app.webview.wrapper;

import android.os.Handler;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public abstract class Task {

    public abstract void run();

    public abstract void addListener(TaskListener taskListener);
    public abstract void addListenerOn(TaskListener taskListener, Handler handler);

    @PublicApi
    public static abstract class TaskListener {
        /**
         * Empty by default, so listeners override only the callbacks they need.
         */
        public void onTaskComplete(Task task, TaskGroup group) { }
    }

    public abstract void runGroup(TaskGroup group);
}
