/*
 * Joins an RxJava SingleObserver with Disposable; toObserver returns a plain SingleObserver view.
 */
package app.rx.types;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface ObservableSource<T> extends SingleObserver<T>, Disposable {

    SingleObserver<? super T> toObserver();
}
