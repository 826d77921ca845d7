/*
 * Binds the item_master_radio layout, whose root is a ConstraintLayout holding two images and four
 * text views. The inflate overloads create the view tree and call bind, which finds each of the
 * six children by ID in a fixed order and stops at the first absent one with a
 * NullPointerException. Only when all six are found does it cast the root and call the private
 * constructor, so no instance has a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 大神电台 item 布局
 */
public final class ItemMasterRadioBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivHotIcon;

    @NonNull
    public final TextView tvHotText;

    @NonNull
    public final TextView tvRecommendDes;

    @NonNull
    public final TextView tvRecommendMasterName;

    @NonNull
    public final TextView tvRecommendTime;

    private ItemMasterRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
                                   @NonNull ImageView ivHotIcon, @NonNull TextView tvHotText,
                                   @NonNull TextView tvRecommendDes, @NonNull TextView tvRecommendMasterName,
                                   @NonNull TextView tvRecommendTime) {
        this.root = rootView;
        this.ivBg = ivBg;
        this.ivHotIcon = ivHotIcon;
        this.tvHotText = tvHotText;
        this.tvRecommendDes = tvRecommendDes;
        this.tvRecommendMasterName = tvRecommendMasterName;
        this.tvRecommendTime = tvRecommendTime;
    }

    /**
     * Unlike most bindings in this package, the root here is a ConstraintLayout, and this getter
     * returns it with that type.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMasterRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterRadioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. Attaching is done by hand and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterRadioBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id first, so the code after the block can name the missing
        // view.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_hot_icon;
            ImageView ivHotIcon = rootView.findViewById(id);
            if (ivHotIcon == null) {
                break missingId;
            }

            id = R.id.tv_hot_text;
            TextView tvHotText = rootView.findViewById(id);
            if (tvHotText == null) {
                break missingId;
            }

            id = R.id.tv_recommend_des;
            TextView tvRecommendDes = rootView.findViewById(id);
            if (tvRecommendDes == null) {
                break missingId;
            }

            // Lookup order follows the field order, so the reported ID is the earliest missing one
            // in this sequence.
            id = R.id.tv_recommend_master_name;
            TextView tvRecommendMasterName = rootView.findViewById(id);
            if (tvRecommendMasterName == null) {
                break missingId;
            }

            id = R.id.tv_recommend_time;
            TextView tvRecommendTime = rootView.findViewById(id);
            if (tvRecommendTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemMasterRadioBinding((ConstraintLayout) rootView, ivBg, ivHotIcon,
                    tvHotText, tvRecommendDes, tvRecommendMasterName, tvRecommendTime);
        }
        // Converts the saved numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
