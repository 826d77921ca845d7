/*
 * Wraps the pop_copy_wx layout, giving typed access to three image views, a button, a nested
 * LinearLayout and a text view under a LinearLayout root. Both inflate overloads end in bind,
 * which looks each child up by ID within this root's subtree and returns a binding only when all
 * six are present; otherwise it throws a NullPointerException naming the first absent ID. The IDs
 * close_btn, open_wx_btn, open_wx_view and wx_id_tv also appear in PopLoginCopyWxBinding, but each
 * bind searches only the tree it is given.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopCopyWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView copyWxHeader;

    @NonNull
    public final ImageView copyWxImg;

    @NonNull
    public final Button openWxBtn;

    /**
     * A child LinearLayout found by the open_wx_view ID; the root is separate and reachable only
     * through getRoot.
     */
    @NonNull
    public final LinearLayout openWxView;

    @NonNull
    public final TextView wxIdTv;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private PopCopyWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
            @NonNull ImageView copyWxHeader, @NonNull ImageView copyWxImg,
            @NonNull Button openWxBtn, @NonNull LinearLayout openWxView,
            @NonNull TextView wxIdTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.copyWxHeader = copyWxHeader;
        this.copyWxImg = copyWxImg;
        this.openWxBtn = openWxBtn;
        this.openWxView = openWxView;
        this.wxIdTv = wxIdTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCopyWxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so layout_ attributes on the root take effect only once a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCopyWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true with a null parent throws a
        // NullPointerException there rather than in the inflater.
        View root = inflater.inflate(R.layout.pop_copy_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCopyWxBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.copy_wx_header;
            ImageView copyWxHeader = rootView.findViewById(id);
            if (copyWxHeader == null) {
                break missingId;
            }

            id = R.id.copy_wx_img;
            ImageView copyWxImg = rootView.findViewById(id);
            if (copyWxImg == null) {
                break missingId;
            }

            id = R.id.open_wx_btn;
            Button openWxBtn = rootView.findViewById(id);
            if (openWxBtn == null) {
                break missingId;
            }

            // Typed as LinearLayout, so a view with this ID of another class throws
            // ClassCastException here instead of the missing-ID error.
            id = R.id.open_wx_view;
            LinearLayout openWxView = rootView.findViewById(id);
            if (openWxView == null) {
                break missingId;
            }

            id = R.id.wx_id_tv;
            TextView wxIdTv = rootView.findViewById(id);
            if (wxIdTv == null) {
                break missingId;
            }

            // Three arguments are ImageViews passed by position; swapping any two still compiles
            // but binds the wrong views, so this order must match the constructor.
            return new PopCopyWxBinding((LinearLayout) rootView, closeBtn, copyWxHeader, copyWxImg,
                    openWxBtn, openWxView, wxIdTv);
        }
        // id still holds the ID checked last, which is the missing one; if copy_wx_img is absent,
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
