/*
 * Merges a FlowableSubscriber, a Subscription and a Disposable into one type, so a single object
 * both receives items and controls demand; toSubscriber returns a plain Subscriber view.
 */
package app.rx.types;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface FlowableSource<T> extends FlowableSubscriber<T>, Subscription, Disposable {

    Subscriber<? super T> toSubscriber();

}
