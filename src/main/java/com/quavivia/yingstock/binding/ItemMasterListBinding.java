/*
 * Binds the item_master_list layout, a LinearLayout root with a QMUIRadiusImageView photo and five
 * text views. The inflate overloads produce the view tree and pass it to bind, which resolves all
 * six children before calling the private constructor, so every public field is set and non-null
 * on any returned instance. A missing child makes bind throw a NullPointerException naming its
 * resource, and a root of another type makes the final cast fail.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 大神列表 item 布局
 */
public final class ItemMasterListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Typed as the QMUI library's rounded image view, so callers can use its API without casting.
     */
    @NonNull
    public final QMUIRadiusImageView ivPhoto;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvAttentionCount;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    private ItemMasterListBinding(@NonNull LinearLayout rootView,
                                  @NonNull QMUIRadiusImageView ivPhoto, @NonNull TextView tvAttention,
                                  @NonNull TextView tvAttentionCount, @NonNull TextView tvDescription,
                                  @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivPhoto = ivPhoto;
        this.tvAttention = tvAttention;
        this.tvAttentionCount = tvAttentionCount;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMasterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. When attachToParent is true the view is added to parent
        // afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_master_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the code after the block can report exactly
        // which required view was absent.
        missingId: {
            id = R.id.iv_photo;
            QMUIRadiusImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = rootView.findViewById(id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_attention_count;
            TextView tvAttentionCount = rootView.findViewById(id);
            if (tvAttentionCount == null) {
                break missingId;
            }

            // tv_description and tv_title are read from the com.alrevel.share R class, while the
            // other IDs come from this app's R.
            id = com.alrevel.share.R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new ItemMasterListBinding((LinearLayout) rootView, ivPhoto, tvAttention,
                    tvAttentionCount, tvDescription, tvName, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
