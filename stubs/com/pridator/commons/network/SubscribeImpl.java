/*
 * Stand-in for the host app's RxJava observer of network calls: onNext leads to onSuccess, an
 * error to onError(message, code), which logs it.
 */
package com.pridator.commons.network;

import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubscribeImpl<T> implements Observer<T> {
    private static final String TAG = "SubscribeImpl";

    public SubscribeImpl(RequestOptions options) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage(), -1);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onError(String message, int code) {
        Logger.d(TAG, "request error " + code + " : " + message);
    }
}
