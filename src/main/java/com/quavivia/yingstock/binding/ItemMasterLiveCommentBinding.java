/*
 * Binds the item_master_live_comment layout, a LinearLayout root with a single required comment
 * text view. The inflate overloads inflate the layout and pass its root to bind, which finds the
 * text view and builds the binding.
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

/**
 * 大神直播评论 item 布局
 */
public final class ItemMasterLiveCommentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvComment;

    private ItemMasterLiveCommentBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView tvComment) {
        this.root = rootView;
        this.tvComment = tvComment;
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
    public static ItemMasterLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own root. Attaching happens by hand and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_master_live_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterLiveCommentBinding bind(@NonNull View rootView) {
        // With only one required view, bind checks it directly instead of using a labeled block. A
        // missing view raises a NullPointerException naming its resource.
        int id = R.id.tv_comment;
        TextView tvComment = rootView.findViewById(id);
        if (tvComment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with ClassCastException if the root is not a LinearLayout.
        return new ItemMasterLiveCommentBinding((LinearLayout) rootView, tvComment);
    }
}
