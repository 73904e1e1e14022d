package app.rx.types;

import g.a.f_2;

public interface CompletableSource extends f_2, g.a.c.c_2 {

    f_2 toCompletable();
}
