/*
 * Single no-argument callback signalling a refresh request.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

public interface RefreshListener {

    void onRefresh();

}
