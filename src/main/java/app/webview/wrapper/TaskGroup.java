/*
 * Named holder for an array of Task objects. The name-only constructor leaves tasks null, so
 * getTasks may return null.
 */
package app.webview.wrapper;

import app.webview.sdk.wrapper.annotation.PublicApi;

@PublicApi
public class TaskGroup {
    public String name;

    public Task[] tasks;

    public TaskGroup(String name, Task[] tasks) {
        this.name = name;
        this.tasks = tasks;
    }


    public TaskGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Task[] getTasks() {
        return tasks;
    }

}
