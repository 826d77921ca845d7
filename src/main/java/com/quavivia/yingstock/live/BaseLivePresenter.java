/*
 * Base presenter for live views that carries the LiveMarker tag, so live presenters can be told
 * apart.
 */
package com.quavivia.yingstock.live;

import android.content.Context;

import com.libs.core.common.base.BasePresenter;

public abstract class BaseLivePresenter<V extends LiveView> extends BasePresenter<V> implements LiveCallbacks.LiveMarker {

    /**
     * Passes the context on to BasePresenter.
     */
    public BaseLivePresenter(Context context) {
        super(context);
    }
}
