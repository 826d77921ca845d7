/*
 * Declares the two roles for a master article list: the presenter fetches by flag, category id and
 * cursor, and the view receives each outcome through onEvent.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.libs.core.common.base.BaseView;

/**
 *     desc   : 大咖界面契约类
 */
public interface MasterArticleContract {

    interface MasterView extends QuoteCallbacks.TradeStatusListener, BaseView {

        void onEvent(int event, Object... obj);

    }

    interface MasterPresenter {

        void requestMasters(int flag,String category_id, String cursor);

    }
}
