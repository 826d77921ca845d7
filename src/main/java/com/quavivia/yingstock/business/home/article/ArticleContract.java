/*
 * Defines how the article page and its presenter talk: the presenter loads data and hands it back
 * to the view under an integer key.
 */
package com.quavivia.yingstock.business.home.article;

import com.libs.core.common.base.BaseView;

public interface ArticleContract {

    interface ArticleContractView extends BaseView {

        void onDataResult(int key, Object... result);
    }

    interface ArticleContractPresenter {

        void loadData();
    }

    int LOAD_BANNERS = 0x01;
}
