/*
 * Adapts an RxJava Observer of HttpResultVo to an HttpCallback. Each item is routed by its code to
 * success or failure, and the end of the stream, normal or by error, triggers onFinish.
 */
package com.libs.core.business.http;

import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把 HttpResultVo 的结果分发给 HttpCallback
 */
public class HttpCallbackObserver<T> implements Observer<HttpResultVo<T>> {

    private final HttpCallback<T> callback;

    public HttpCallbackObserver(HttpCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResultVo<T> vo) {
        // A null callback turns every event into a no-op.
        if (callback == null) {
            return;
        }
        // A null item is reported as a failure with code -1 and an empty message.
        if (vo == null) {
            callback.onFailure(-1, "");
        } else if (vo.getCode() == 0) {
            callback.onSuccess(vo.getResult(), vo.getMessage());
        } else {
            callback.onFailure(vo.getCode(), vo.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // onFinish is called here too, because RxJava never calls onComplete after onError.
            callback.onError(e.getMessage());
            callback.onFinish();
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
