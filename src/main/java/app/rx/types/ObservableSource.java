package app.rx.types;

import g.a.O;

public interface ObservableSource<T> extends O<T>, g.a.c.c_2 {

    O<? super T> toObserver();
}
