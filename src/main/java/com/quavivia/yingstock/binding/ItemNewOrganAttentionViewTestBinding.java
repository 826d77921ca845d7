/*
 * Binds an inflated list-item layout whose root is a LinearLayout and exposes six of its child
 * views as final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order and constructs the binding only when all are
 * found; otherwise it throws with the resource name of the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 机构关注的股票
 */
public final class ItemNewOrganAttentionViewTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * 标题
     */
    public final TextView title;

    /**
     * Bound from the top_divider id and typed only as View, so any view type with that id passes
     * the non-null check.
     */
    public final View topDivider;

    /**
     * 股票名称
     */
    public final TextView name;

    /**
     * 股票编号
     */
    public final TextView code;

    /**
     * 股票价格和涨跌幅
     */
    public final TextView price;

    /**
     * 说明提示
     */
    public final TextView desc;

    /**
     * Private, so the only way to get an instance is through bind, after all six views are known
     * to be non-null.
     */
    private ItemNewOrganAttentionViewTestBinding(LinearLayout rootView, TextView title, View topDivider, TextView name, TextView code, TextView price, TextView desc) {
        this.rootView = rootView;
        this.title = title;
        this.topDivider = topDivider;
        this.name = name;
        this.code = code;
        this.price = price;
        this.desc = desc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNewOrganAttentionViewTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewOrganAttentionViewTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent for layout params but never attaches; attaching happens
        // only through addView when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_new_organ_attention_view_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrganAttentionViewTestBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.top_divider;
                View topDivider = rootView.findViewById(id);
                if (topDivider != null) {
                    id = R.id.name;
                    TextView name = rootView.findViewById(id);
                    if (name != null) {
                        id = R.id.code;
                        TextView code = rootView.findViewById(id);
                        if (code != null) {
                            id = R.id.price;
                            TextView price = rootView.findViewById(id);
                            if (price != null) {
                                id = R.id.tv_des;
                                TextView desc = rootView.findViewById(id);
                                if (desc != null) {
                                    // The root cast throws ClassCastException if the layout's root
                                    // is not a LinearLayout, even when every child lookup
                                    // succeeded.
                                    return new ItemNewOrganAttentionViewTestBinding((LinearLayout) rootView, title, topDivider, name, code, price, desc);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if title, top_divider and name are found but code is not, id holds
        // R.id.code, and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
