/*
 * No-argument callback held by RecommendArticleAdapter and SpecialProgramAdapter through
 * setListener.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

/**
 * 重新加载回调
 * */

public interface ReloadListener {

    void onReload();

}
