/*
 * Callback that receives the hot article a user tapped, as a BannerVo.HotArticle.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import com.quavivia.yingstock.business.home.vo.BannerVo;

public interface ArticleClickListener {

    void onArticleClick(BannerVo.HotArticle article);

}
