/*
 * Callback reporting the current page and the total page count.
 */
package com.quavivia.yingstock.xigua.contract;

public interface PageChangeListener {

    void onPageChanged(int current ,int pageCount);
}
