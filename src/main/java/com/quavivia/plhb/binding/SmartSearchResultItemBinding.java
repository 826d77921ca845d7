/*
 * Binds one row of the jpl_item_smart_search_result layout to four typed views through androidx
 * ViewBinding. inflate creates the row, optionally adds it to a parent, and passes the root to
 * bind. bind looks up iftAddSelfBtn, stock_code, stock_name and tvPlateLabel in that order and
 * throws, naming the first that is missing.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class SmartSearchResultItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final JPLIconFontTextView iftAddSelfBtn;
    public final TextView stockCode;
    public final TextView stockName;
    public final JPLIconFontTextView tvPlateLabel;

    private SmartSearchResultItemBinding(ConstraintLayout rootView, JPLIconFontTextView iftAddSelfBtn, TextView stockCode, TextView stockName, JPLIconFontTextView tvPlateLabel) {
        this.rootView = rootView;
        this.iftAddSelfBtn = iftAddSelfBtn;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.tvPlateLabel = tvPlateLabel;
    }

    public ConstraintLayout getRootView() { return this.rootView;
    }

    public static SmartSearchResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static SmartSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row root is returned, while a non-null parent still lets
        // the inflater build layout params for it. An attachToParent of true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.jpl_item_smart_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static SmartSearchResultItemBinding bind(View rootView) {
        int missingId;
        // iftAddSelfBtn
        JPLIconFontTextView iftAddSelfBtn = rootView.findViewById(R.id.iftAddSelfBtn);
        if (iftAddSelfBtn == null) {
            missingId = R.id.iftAddSelfBtn;
        } else {
            // stock_code
            TextView stockCode = rootView.findViewById(R.id.stock_code);
            if (stockCode == null) {
                missingId = R.id.stock_code;
            } else {
                // stock_name
                TextView stockName = rootView.findViewById(R.id.stock_name);
                if (stockName == null) {
                    missingId = R.id.stock_name;
                } else {
                    // tvPlateLabel
                    JPLIconFontTextView tvPlateLabel = rootView.findViewById(R.id.tvPlateLabel);
                    if (tvPlateLabel == null) {
                        missingId = R.id.tvPlateLabel;
                    } else {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new SmartSearchResultItemBinding((ConstraintLayout) rootView, iftAddSelfBtn, stockCode, stockName, tvPlateLabel);
                    }
                }
            }
        }

        // For example, a row lacking stock_name produces a message ending in
        // package:id/stock_name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
