/*
 * Joins an RxJava Observer with Disposable; toMaybeObserver returns a plain Observer view.
 */
package app.rx.types;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface MaybeSource<T> extends Observer<T>, Disposable {

    Observer<? super T> toMaybeObserver();
}
