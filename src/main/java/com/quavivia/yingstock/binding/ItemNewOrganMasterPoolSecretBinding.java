/*
 * Binds an item layout whose root is a ConstraintLayout and exposes one image and three texts. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the four ids in
 * order and builds an instance only if all are present; otherwise it throws with the name of the
 * first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 机构大作池，秘籍
 */
public final class ItemNewOrganMasterPoolSecretBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * 图标
     */
    public final ImageView icon;

    /**
     * 秘籍标题
     */
    public final TextView titleText;

    /**
     * 股票描述
     */
    public final TextView stockName;

    /**
     * 标价
     */
    public final TextView priceText;

    /**
     * Private, so instances come only from bind, with all four views already checked as non-null.
     */
    private ItemNewOrganMasterPoolSecretBinding(ConstraintLayout rootView, ImageView icon,
            TextView titleText, TextView stockName, TextView priceText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.stockName = stockName;
        this.priceText = priceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNewOrganMasterPoolSecretBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewOrganMasterPoolSecretBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens through
        // addView and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_organ_master_pool_secret, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrganMasterPoolSecretBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The icon field is bound from the iv id.
            id = R.id.iv;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                // titleText receives the view with the tv_code id, and stockName the one with
                // tv_stock_name_des; renaming a field does not change which view it receives.
                id = R.id.tv_code;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.tv_stock_name_des;
                    TextView stockName = rootView.findViewById(id);
                    if (stockName != null) {
                        id = R.id.price_text;
                        TextView priceText = rootView.findViewById(id);
                        if (priceText != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new ItemNewOrganMasterPoolSecretBinding((ConstraintLayout) rootView, icon, titleText,
                                    stockName, priceText);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if iv and tv_code are found but tv_stock_name_des is not, id holds
        // R.id.tv_stock_name_des, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
