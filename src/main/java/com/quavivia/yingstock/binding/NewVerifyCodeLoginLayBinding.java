/*
 * Wraps the new_verify_code_login_lay layout so callers reach its required child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can
 * also be handed a tree that is already inflated. bind either returns a binding whose every field
 * is non-null or throws naming the first absent ID. The root must be a LinearLayout, and the
 * layout field is that same root object rather than a separate child.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class NewVerifyCodeLoginLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView verifyCodeView;

    @NonNull
    public final TextView pwdLoginTv;

    @NonNull
    public final ClearEditText verifyCodeEt;

    @NonNull
    public final Button verifyCodeLoginBtn;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView versionCodeMobile;

    private NewVerifyCodeLoginLayBinding(@NonNull LinearLayout rootView, @NonNull TextView verifyCodeView,
            @NonNull TextView pwdLoginTv, @NonNull ClearEditText verifyCodeEt,
            @NonNull Button verifyCodeLoginBtn, @NonNull LinearLayout layout,
            @NonNull TextView versionCodeMobile) {
        this.rootView = rootView;
        // verifyCodeView is filled from the view with ID get_verify_code_view, so the field name
        // and the layout ID differ; search the layout for that ID when tracing this field.
        this.verifyCodeView = verifyCodeView;
        this.pwdLoginTv = pwdLoginTv;
        this.verifyCodeEt = verifyCodeEt;
        this.verifyCodeLoginBtn = verifyCodeLoginBtn;
        this.layout = layout;
        this.versionCodeMobile = versionCodeMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewVerifyCodeLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, so layout_
        // attributes on the root take no effect until a caller adds it somewhere with params of
        // its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewVerifyCodeLoginLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below, so attachToParent true with a null parent fails with
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.new_verify_code_login_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewVerifyCodeLoginLayBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.get_verify_code_view;
            TextView verifyCodeView = rootView.findViewById(id);
            if (verifyCodeView == null) {
                break missingId;
            }

            id = R.id.pwd_login_tv;
            TextView pwdLoginTv = rootView.findViewById(id);
            if (pwdLoginTv == null) {
                break missingId;
            }

            id = R.id.verify_code_et;
            ClearEditText verifyCodeEt = rootView.findViewById(id);
            if (verifyCodeEt == null) {
                break missingId;
            }

            id = R.id.verify_code_login_btn;
            Button verifyCodeLoginBtn = rootView.findViewById(id);
            if (verifyCodeLoginBtn == null) {
                break missingId;
            }

            // layout needs no lookup: it is the root cast to LinearLayout, so it cannot be
            // missing, but a root of any other type throws ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.version_code_mobile;
            TextView versionCodeMobile = rootView.findViewById(id);
            if (versionCodeMobile == null) {
                break missingId;
            }

            return new NewVerifyCodeLoginLayBinding((LinearLayout) rootView, verifyCodeView,
                    pwdLoginTv, verifyCodeEt, verifyCodeLoginBtn, layout, versionCodeMobile);
        }
        // id still holds the last ID assigned before the break, which is the one whose lookup
        // returned null; if only version_code_mobile is absent, the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
