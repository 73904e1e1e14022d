/*
 * Receives a task, a checker and a listener together in one call.
 */
package download.listener;

public interface ReadyListener {
    void onReady(e.v.a.a.a.b.c_2 task, e.v.a.a.a.b.b_2 checker, e.v.a.a.a.b.a_2 listener);
}
