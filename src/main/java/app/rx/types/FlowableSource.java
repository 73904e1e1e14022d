package app.rx.types;

import g.a.q;

public interface FlowableSource<T> extends q<T>, m.d.d_2, g.a.c.c_2 {

    m.d.c_2<? super T> toSubscriber();

}
