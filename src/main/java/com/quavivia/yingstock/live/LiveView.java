/*
 * Base view type for live screens; it adds nothing to BaseView.
 */
package com.quavivia.yingstock.live;

import com.libs.core.common.base.BaseView;

public interface LiveView extends BaseView {

}
