/*
 * Binds an item layout whose root is a ConstraintLayout and exposes one image and three texts. The
 * layout is inflated from item_new_organ_master_pool_secret_second and passed to bind. bind looks
 * up iv, tv_code, tv_stock_name_des and price_text in that order and constructs the binding only
 * when all four exist; otherwise it throws with the first missing id's resource name.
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
public final class ItemNewOrganMasterPoolSecretSecondBinding implements ViewBinding {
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
     * Private, so every instance comes from bind after all four lookups succeeded.
     */
    private ItemNewOrganMasterPoolSecretSecondBinding(ConstraintLayout rootView, ImageView icon,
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

    public static ItemNewOrganMasterPoolSecretSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewOrganMasterPoolSecretSecondBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the root is added to the parent by
        // addView, so a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.item_new_organ_master_pool_secret_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrganMasterPoolSecretSecondBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                // titleText is bound from the tv_code id and stockName from tv_stock_name_des; the
                // field names do not decide which views they get.
                id = R.id.tv_code;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    id = R.id.tv_stock_name_des;
                    TextView stockName = rootView.findViewById(id);
                    if (stockName != null) {
                        id = R.id.price_text;
                        TextView priceText = rootView.findViewById(id);
                        if (priceText != null) {
                            // Reached only when all four views are non-null; the cast throws
                            // ClassCastException if the root is not a ConstraintLayout.
                            return new ItemNewOrganMasterPoolSecretSecondBinding((ConstraintLayout) rootView, icon, titleText,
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
        // For example, a layout lacking price_text but having the other three ids leaves id at
        // R.id.price_text, and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
