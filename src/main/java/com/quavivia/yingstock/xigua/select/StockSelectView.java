/*
 * View contract for the stock selection screen, adding no methods to BaseView.
 */
package com.quavivia.yingstock.xigua.select;

import com.libs.core.common.base.BaseView;

public interface StockSelectView extends BaseView {
}
