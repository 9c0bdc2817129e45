/*
 * Stand-in for com.qyq1103.network_library.observer.BaseObserver from the qyq1103 network library
 * (not served here): an RxJava 2 Observer that hands each result to onSuccess and any error to
 * onFailure.
 */
package com.qyq1103.network_library.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onNext reaches {@link #onSuccess(Object)}, onError reaches
 * {@link #onFailure(Throwable)}.
 *
 * @param <T> type of the reply
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * The reply arrived.
     */
    public abstract void onSuccess(T t);

    /**
     * The request failed (network error, HTTP error or an unreadable reply).
     */
    public abstract void onFailure(Throwable e);
}
