package app.rx.types;

import g.a.J;

public interface MaybeSource<T> extends J<T>, g.a.c.c_2 {

    J<? super T> toMaybeObserver();
}
