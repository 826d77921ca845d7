/*
 * Generic base fragment for live screens, typed to a live presenter.
 */
package com.quavivia.yingstock.live;

import com.libs.core.common.base.BaseRxFragment;

public abstract class BaseLiveFragment<P extends BaseLivePresenter> extends BaseRxFragment<P> {

}
