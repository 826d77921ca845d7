/*
 * Delivers one result of type T, which may be null.
 */
package com.quavivia.yingstock.xigua.diagnose;

import javax.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(@Nullable T result);
}
