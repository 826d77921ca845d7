/*
 * Binds an item layout whose root is a ConstraintLayout and exposes ten child views: two images, a
 * nested ConstraintLayout, a divider, two RecyclerViews, three texts and a footer view. The
 * inflate overloads inflate the layout and delegate to bind. bind checks each id in the order of
 * the constructor's parameters and stops at the first missing view, reporting its resource name in
 * a NullPointerException. Only lookup and type are handled here; content, adapters and click
 * handling are left to the caller.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 机构大作池
 */
public final class ItemNewOrganMasterPoolBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * 图标
     */
    public final ImageView icon;

    /**
     * 秘籍图标
     */
    public final ImageView secretIcon;

    /**
     * 内容视图
     */
    public final ConstraintLayout content;

    /**
     * 分割线
     */
    public final View lineView;

    /**
     * 第一个列表
     */
    public final RecyclerView firstList;

    /**
     * 第二个列表
     */
    public final RecyclerView secondList;

    /**
     * 标题
     */
    public final TextView titleText;

    /**
     * 子标题
     */
    public final TextView subtitleText;

    /**
     * 数量
     */
    public final TextView countText;

    /**
     * 底部view
     */
    public final View footerView;

    /**
     * Private, so instances exist only after bind has found all ten views; the parameter order
     * matches the lookup order in bind.
     */
    private ItemNewOrganMasterPoolBinding(ConstraintLayout rootView, ImageView icon, ImageView secretIcon,
            ConstraintLayout content, View lineView, RecyclerView firstList,
            RecyclerView secondList, TextView titleText, TextView subtitleText, TextView countText,
            View footerView) {
        this.rootView = rootView;
        this.icon = icon;
        this.secretIcon = secretIcon;
        this.content = content;
        this.lineView = lineView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNewOrganMasterPoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewOrganMasterPoolBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only for layout params at inflate time; the view is
        // attached later by addView and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_organ_master_pool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewOrganMasterPoolBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each nested test runs only after every earlier view was found, so when several ids are
        // missing, only the earliest in this sequence is reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.iv_secret;
                ImageView secretIcon = rootView.findViewById(id);
                if (secretIcon != null) {
                    id = R.id.content;
                    ConstraintLayout content = rootView.findViewById(id);
                    if (content != null) {
                        id = R.id.layout_view_line;
                        View lineView = rootView.findViewById(id);
                        if (lineView != null) {
                            id = R.id.first_list;
                            // Only a non-null check is made; neither RecyclerView is given a
                            // layout manager or adapter here, so the caller must set both before
                            // either list shows items.
                            RecyclerView firstList = rootView.findViewById(id);
                            if (firstList != null) {
                                id = R.id.second_list;
                                RecyclerView secondList = rootView.findViewById(id);
                                if (secondList != null) {
                                    id = R.id.title_text;
                                    TextView titleText = rootView.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.subtitle_text;
                                        TextView subtitleText = rootView.findViewById(id);
                                        if (subtitleText != null) {
                                            id = R.id.count_text;
                                            TextView countText = rootView.findViewById(id);
                                            if (countText != null) {
                                                id = R.id.footer_view;
                                                // footer_view and layout_view_line are bound as
                                                // plain View, so any view type with those ids
                                                // passes.
                                                View footerView = rootView.findViewById(id);
                                                if (footerView != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a ConstraintLayout.
                                                    return new ItemNewOrganMasterPoolBinding((ConstraintLayout) rootView, icon, secretIcon, content, lineView, firstList, secondList, titleText, subtitleText, countText, footerView);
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
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if the first nine views are found and footer_view is absent, id holds
        // R.id.footer_view when the block is left, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
