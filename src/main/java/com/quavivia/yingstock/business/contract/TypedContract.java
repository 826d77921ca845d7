/*
 * Declares a base view that receives any result as an int code with untyped varargs.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface TypedContract {

    interface TypedView extends BaseView {
        void showTypedResult(int code, Object... params);
    }

}
