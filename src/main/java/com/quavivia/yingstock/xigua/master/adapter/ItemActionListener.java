/*
 * Callback with two actions, each reporting the position of the row acted on.
 */
package com.quavivia.yingstock.xigua.master.adapter;

public interface ItemActionListener {

    void onFirstAction(int position);
    void onSecondAction(int position);

}
