/*
 * Receives the category bean of a tapped tile from CategoryAdapter.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import com.quavivia.yingstock.xigua.bean.SpecialDetailData;

/**
 * 专栏适配器点击子栏目回调
 * */

public interface CategoryClickListener {

    void onCategoryClick(SpecialDetailData.CategoryBean bean);

}
