/*
 * Implements the download callback interface with every method left empty, so it can be passed
 * wherever a listener is required and all events are ignored; subclasses can override only the
 * callbacks they need.
 */
package download.listener;

import a.b.H;
import a.b.I;

public class NoopDownloadListener implements e.v.a.a.a.b.d_2 {
    @Override
    public void a() {

    }

    @Override
    public void a(e.v.a.a.a.d.f_2 task) {

    }

    @Override
    public void c(e.v.a.a.a.d.f_2 task) {

    }

    @Override
    public void b(e.v.a.a.a.d.f_2 task) {

    }

    @Override
    public void a(@H e.v.a.a.a.b.c_2 checker, @I e.v.a.a.a.b.a_2 result) {

    }

    @Override
    public void a(e.v.a.a.a.d.f_2 task, int action) {

    }

    @Override
    public void b(e.v.a.a.a.d.f_2 task, int action) {

    }
}
