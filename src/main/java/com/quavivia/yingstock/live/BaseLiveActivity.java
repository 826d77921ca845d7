/*
 * Generic base activity for live screens, typed to a live presenter.
 */
package com.quavivia.yingstock.live;

import com.libs.core.common.base.BaseRxActivity;

public abstract class BaseLiveActivity<P extends BaseLivePresenter> extends BaseRxActivity<P> {
}
