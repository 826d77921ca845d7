/*
 * Binds the item_master_home_video_list layout, a LinearLayout root holding a RecyclerView, a
 * title text and a container view, all three required. The inflate overloads create the view tree
 * and hand it to bind, which checks the children in a fixed order and throws on the first absent
 * one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 大神首页 - 视频 list 布局
 */
public final class ItemMasterHomeVideoListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llMoreContent;

    @NonNull
    public final RecyclerView rvVideoList;

    @NonNull
    public final TextView tvTitle;

    private ItemMasterHomeVideoListBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout llMoreContent, @NonNull RecyclerView rvVideoList, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.llMoreContent = llMoreContent;
        this.rvVideoList = rvVideoList;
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
    public static ItemMasterHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout params. The
        // three-argument form passes the parent, so there they are.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches inside inflate, so root is always the inflated layout root and bind
        // receives it directly. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_home_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterHomeVideoListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor, and id still holds the ID of the view
        // whose lookup just returned null.
        missingId: {
            id = R.id.ll_more_content;
            LinearLayout llMoreContent = rootView.findViewById(id);
            if (llMoreContent == null) {
                break missingId;
            }

            id = R.id.rv_video_list;
            RecyclerView rvVideoList = rootView.findViewById(id);
            if (rvVideoList == null) {
                break missingId;
            }

            // tv_title resolves through the com.alrevel.share R class rather than this app's R.
            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMasterHomeVideoListBinding((LinearLayout) rootView, llMoreContent,
                    rvVideoList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
