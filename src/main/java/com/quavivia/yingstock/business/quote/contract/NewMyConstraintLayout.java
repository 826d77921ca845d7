/*
 * A ConstraintLayout with no behaviour of its own. Each of its three constructors hands its
 * arguments unchanged to the matching ConstraintLayout constructor, so it measures, lays out and
 * inflates from XML exactly like its parent.
 */
package com.quavivia.yingstock.business.quote.contract;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root of the stock detail page (fragment_stock_detail_port, StockDetailPortBinding).
 */
public class NewMyConstraintLayout extends ConstraintLayout {

    public NewMyConstraintLayout(Context context) {
        super(context);
    }

    public NewMyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewMyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
