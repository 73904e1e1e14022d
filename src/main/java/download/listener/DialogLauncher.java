/*
 * Interface with two launch methods that take a context, a task, a listener and a checker;
 * launchNamed also receives a name string.
 */
package download.listener;

import a.b.H;
import a.b.I;

import android.content.Context;

public interface DialogLauncher {

    void launch(@I Context activity, @H e.v.a.a.a.b.c_2 task,
                @I e.v.a.a.a.b.a_2 listener, @I e.v.a.a.a.b.b_2 checker);


    void launchNamed(@I Context activity, @H e.v.a.a.a.b.c_2 task,
                     @I e.v.a.a.a.b.a_2 listener, @I e.v.a.a.a.b.b_2 checker, String name);
}
