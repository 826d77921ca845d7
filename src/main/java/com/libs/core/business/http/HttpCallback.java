package com.libs.core.business.http;

/**
 * 接口回调：code 为 0 时回调 onSuccess，其它 code 回调 onFailure，请求异常回调 onError，
 * 三种结果之后都回调 onFinish
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t, String msg);

    public void onFailure(int code, String msg) {
    }

    public void onError(String msg) {
    }

    public void onFinish() {
    }
}
