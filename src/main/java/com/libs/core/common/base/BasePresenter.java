/*
 * Holds the view and Context for a presenter. The owning fragment calls setView, then subscribe
 * and unsubscribe as it is shown and hidden, and finally detach to drop both references.
 */
package com.libs.core.common.base;

import android.content.Context;

public abstract class BasePresenter<V extends BaseView> {
    protected V view;
    protected Context context;
    protected String tag = this.getClass().getSimpleName();
    public BasePresenter(Context context) {
        this.context=context;
    }
    protected void setView(V view) {
        this.view = view;
    }

    /**
     * 页面销毁时调用，解除对视图和上下文的引用
     */
    protected void detach() {
        view = null;
        context = null;
    }

    /**
     * 在onResume或页面可见时执行，子类在这里处理各种监听
     */
    public void subscribe() {
    }

    /**
     * 在onPause或页面不可见时执行，子类在这里取消各个监听
     */
    public void unsubscribe() {
    }

    public void setTag(Object tag) {
        // Appending an empty string turns any object into text; a null tag becomes "null".
        this.tag = tag + "";
    }


}
