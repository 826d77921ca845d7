/*
 * Binds an inflated list-item layout whose root is a LinearLayout and exposes seven of its child
 * views as final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order and builds an instance only when every
 * lookup succeeds; otherwise it throws with the resource name of the first missing id. A caller
 * that already holds an inflated view can call bind directly, and the same checks apply.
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
public final class ItemNewOrganAttentionViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * 标题
     */
    public final TextView title;

    /**
     * Bound from the top_divider id and typed only as View, so any view type with that id in the
     * layout satisfies the check.
     */
    public final View topDivider;

    /**
     * 分割线
     */
    public final View lineView;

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
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private ItemNewOrganAttentionViewBinding(LinearLayout rootView, TextView title, View topDivider, View lineView, TextView name, TextView code, TextView price, TextView desc) {
        this.rootView = rootView;
        this.title = title;
        this.topDivider = topDivider;
        this.lineView = lineView;
        this.name = name;
        this.code = code;
        this.price = price;
        this.desc = desc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static ItemNewOrganAttentionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewOrganAttentionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is always false, so the inflater can build layout
        // params from the parent while attaching is left to the explicit addView below;
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_new_organ_attention_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrganAttentionViewBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.top_divider;
                View topDivider = rootView.findViewById(id);
                if (topDivider != null) {
                    id = R.id.layout_view_line;
                    View lineView = rootView.findViewById(id);
                    if (lineView != null) {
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
                                        // Reached only when all seven lookups are non-null; the
                                        // cast throws ClassCastException if the root is not a
                                        // LinearLayout.
                                        return new ItemNewOrganAttentionViewBinding((LinearLayout) rootView, title, topDivider, lineView, name, code, price, desc);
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
            break missingId;
        }
        // For example, if title and top_divider are found but layout_view_line is not, id still
        // holds R.id.layout_view_line, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
