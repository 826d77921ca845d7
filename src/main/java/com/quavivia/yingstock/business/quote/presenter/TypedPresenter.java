/*
 * Ties BasePresenter to TypedContract.TypedView and adds nothing beyond handing the context to the
 * base constructor.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import com.quavivia.yingstock.business.contract.TypedContract;
import com.libs.core.common.base.BasePresenter;

public class TypedPresenter extends BasePresenter<TypedContract.TypedView> {

    public TypedPresenter(Context context) {
        super(context);
    }

}
