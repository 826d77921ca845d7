/*
 * Wraps the pop_login_copy_wx layout, exposing four required children under a LinearLayout root.
 * Both inflate overloads end in bind, which looks each child up by ID within the given tree and
 * returns a binding only when all are present, else throws a NullPointerException naming the first
 * absent ID. Its IDs are a subset of those PopCopyWxBinding uses, and it lacks copy_wx_header and
 * copy_wx_img, so a tree that satisfies this binding may still fail PopCopyWxBinding.bind.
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

public final class PopLoginCopyWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final Button openWxBtn;

    @NonNull
    public final LinearLayout openWxView;

    @NonNull
    public final TextView wxIdTv;

    /**
     * Private, so bind is the only way in, which keeps every field non-null.
     */
    private PopLoginCopyWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
            @NonNull Button openWxBtn, @NonNull LinearLayout openWxView, @NonNull TextView wxIdTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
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
    public static PopLoginCopyWxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_ attributes apply only once a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoginCopyWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does, so attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_login_copy_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoginCopyWxBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // findViewById searches only rootView's subtree, so this finds the close_btn of this
            // layout even when another layout uses the same ID.
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.open_wx_btn;
            Button openWxBtn = rootView.findViewById(id);
            if (openWxBtn == null) {
                break missingId;
            }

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

            // The root is cast to LinearLayout only after all four children are found, so a wrong
            // root type surfaces as ClassCastException here.
            return new PopLoginCopyWxBinding((LinearLayout) rootView, closeBtn, openWxBtn,
                    openWxView, wxIdTv);
        }
        // id holds the ID checked last; if only wx_id_tv is absent, the message names wx_id_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
