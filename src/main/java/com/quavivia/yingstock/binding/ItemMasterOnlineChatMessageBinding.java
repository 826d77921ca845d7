/*
 * Binds the item_master_online_chat_message layout, a LinearLayout root with a ConstraintLayout
 * container and two groups of views numbered 1 and 2. Each group is a QMUIRadiusImageView plus a
 * name and a comment text view. Both inflate overloads pass the inflated root to bind, which
 * requires all seven children and throws on the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 大神在线聊天消息 item 布局
 */
public final class ItemMasterOnlineChatMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final QMUIRadiusImageView ivImg1;

    @NonNull
    public final QMUIRadiusImageView ivImg2;

    /**
     * Found by ID under the root. It cannot be the root itself, since the root must be a
     * LinearLayout for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvComment1;

    @NonNull
    public final TextView tvComment2;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    private ItemMasterOnlineChatMessageBinding(@NonNull LinearLayout rootView,
                                               @NonNull QMUIRadiusImageView ivImg1,
                                               @NonNull QMUIRadiusImageView ivImg2, @NonNull ConstraintLayout container,
                                               @NonNull TextView tvComment1, @NonNull TextView tvComment2, @NonNull TextView tvName1,
                                               @NonNull TextView tvName2) {
        this.root = rootView;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.container = container;
        this.tvComment1 = tvComment1;
        this.tvComment2 = tvComment2;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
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
    public static ItemMasterOnlineChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so no parent-derived layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterOnlineChatMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own root. The addView below needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_online_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterOnlineChatMessageBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, any failed lookup jumps past the constructor call with id holding
        // the ID it was searching for.
        missingId: {
            id = R.id.iv_img1;
            QMUIRadiusImageView ivImg1 = rootView.findViewById(id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = R.id.iv_img2;
            QMUIRadiusImageView ivImg2 = rootView.findViewById(id);
            if (ivImg2 == null) {
                break missingId;
            }

            // R.id.container comes from this app's R. The view with this ID must be a
            // ConstraintLayout, or the assignment fails with ClassCastException.
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_comment1;
            TextView tvComment1 = rootView.findViewById(id);
            if (tvComment1 == null) {
                break missingId;
            }

            id = R.id.tv_comment2;
            TextView tvComment2 = rootView.findViewById(id);
            if (tvComment2 == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = rootView.findViewById(id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = rootView.findViewById(id);
            if (tvName2 == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The root cast fails if the layout root is
            // not a LinearLayout.
            return new ItemMasterOnlineChatMessageBinding((LinearLayout) rootView, ivImg1, ivImg2,
                    container, tvComment1, tvComment2, tvName1, tvName2);
        }
        // The message carries the resource name, not the number, of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
