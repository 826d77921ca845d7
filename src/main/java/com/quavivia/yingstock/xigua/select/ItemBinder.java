/*
 * Callback that binds one data item at a given list position.
 */
package com.quavivia.yingstock.xigua.select;

public interface ItemBinder<T> {
    void bind(T data, int position);
}
