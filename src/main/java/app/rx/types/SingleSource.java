/*
 * Joins an RxJava MaybeObserver with Disposable; toSingleObserver returns a plain MaybeObserver
 * view.
 */
package app.rx.types;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public interface SingleSource<T> extends MaybeObserver<T>, Disposable {

    MaybeObserver<? super T> toSingleObserver();
}
