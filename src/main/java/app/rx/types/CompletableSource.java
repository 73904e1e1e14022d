/*
 * Combines RxJava's CompletableObserver with Disposable, and adds a conversion back to a plain
 * CompletableObserver.
 */
package app.rx.types;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public interface CompletableSource extends CompletableObserver, Disposable {

    CompletableObserver toCompletable();
}
