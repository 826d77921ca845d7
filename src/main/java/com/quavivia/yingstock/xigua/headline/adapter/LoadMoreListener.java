/*
 * Single no-argument callback, held by SecondArticleAdapter through setListener.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

public interface LoadMoreListener {

    void onLoadMore();

}
