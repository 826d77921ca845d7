/*
 * Holds the context and view a presenter works with; attachView sets the view, and detachView
 * clears both, so any later use sees null.
 */
package com.quavivia.pbase;

import android.content.Context;

public abstract class BasePresenter<V extends BaseView> {

    protected Context context;
    protected V view;
    protected String tag = getClass().getSimpleName();

    public BasePresenter(Context context) {
        this.context = context;
    }

    protected void attachView(V view) {
        this.view = view;
    }

    protected void detachView() {
        this.view = null;
        this.context = null;
    }
}
