/*
 * Contract through which presenters ask a screen to show loading, hide it, or show a message.
 */
package com.quavivia.pbase;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);
}
