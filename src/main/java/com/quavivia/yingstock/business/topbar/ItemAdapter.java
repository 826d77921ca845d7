/*
 * Abstract base with three no-op hooks for binding, updating and clicking an item of type T;
 * subclasses override only those they need.
 */
package com.quavivia.yingstock.business.topbar;

import android.view.View;

public abstract class ItemAdapter<T> {

    /**
     * 绑定对象
     */
    public void onItemBind(T itemData, int position) {}

    /**
     * 更新对象
     */
    public void onItemUpdate(T itemData, int position) {}

    /**
     * 点击对象
     */
    public void onItemClick(View v, T itemData, int position) {}
}
