package app.rx.types;

import g.a.v;

public interface SingleSource<T> extends v<T>, g.a.c.c_2 {

    v<? super T> toSingleObserver();
}
