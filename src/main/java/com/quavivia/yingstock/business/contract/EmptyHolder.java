/*
 * Groups two interfaces that declare no members; EmptyListener carries only what BaseView
 * declares.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface EmptyHolder {

    interface EmptyCallback {
    }

    interface EmptyListener extends BaseView {
    }

}
