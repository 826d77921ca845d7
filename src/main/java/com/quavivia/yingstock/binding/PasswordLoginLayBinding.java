/*
 * Wraps the password_login_lay layout, exposing fourteen typed child views plus the root, which
 * must be a LinearLayout. Callers either inflate the layout through an inflate overload or pass an
 * existing tree to bind; both routes end in bind, which looks each child up by ID in a fixed
 * order. The result is all or nothing: a binding with every field set, or a NullPointerException
 * naming the first ID that is absent. The layout field is the root itself, so it and llPwdLayout
 * are different LinearLayouts despite similar names.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class PasswordLoginLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView forgetPasswordTv;

    /**
     * A child LinearLayout found by the llPwdLayout ID, distinct from layout, which is the root.
     */
    @NonNull
    public final LinearLayout llPwdLayout;

    @NonNull
    public final ClearEditText mobileLoginMobileEtPassword;

    /**
     * Same object as rootView; it is the root cast to LinearLayout, not a child looked up by ID.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final Button pwdLoginBtn;

    @NonNull
    public final TextView pwdLoginMobileTv;

    /**
     * Declared as a ToggleButton, so the view with ID tb_pwd_login_agree_radio_btn must be a
     * ToggleButton or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ToggleButton tbPwdLoginAgreeRadioBtn;

    @NonNull
    public final TextView tvPwdLoginAgree;

    @NonNull
    public final TextView tvPwdLoginDisclaimer;

    @NonNull
    public final TextView tvPwdLoginPrivacy;

    @NonNull
    public final TextView tvPwdLoginUserProtocol;

    @NonNull
    public final TextView tvShowOrHidePwd;

    @NonNull
    public final ClearEditText userPasswordEt;

    @NonNull
    public final TextView verifyCodeLoginTv;

    /**
     * Private, so bind is the only way to get an instance, which is what keeps every field
     * non-null.
     */
    private PasswordLoginLayBinding(@NonNull LinearLayout rootView,
            @NonNull TextView forgetPasswordTv, @NonNull LinearLayout llPwdLayout,
            @NonNull ClearEditText mobileLoginMobileEtPassword, @NonNull LinearLayout layout,
            @NonNull Button pwdLoginBtn, @NonNull TextView pwdLoginMobileTv,
            @NonNull ToggleButton tbPwdLoginAgreeRadioBtn, @NonNull TextView tvPwdLoginAgree,
            @NonNull TextView tvPwdLoginDisclaimer, @NonNull TextView tvPwdLoginPrivacy,
            @NonNull TextView tvPwdLoginUserProtocol, @NonNull TextView tvShowOrHidePwd,
            @NonNull ClearEditText userPasswordEt, @NonNull TextView verifyCodeLoginTv) {
        this.rootView = rootView;
        this.forgetPasswordTv = forgetPasswordTv;
        this.llPwdLayout = llPwdLayout;
        this.mobileLoginMobileEtPassword = mobileLoginMobileEtPassword;
        this.layout = layout;
        this.pwdLoginBtn = pwdLoginBtn;
        this.pwdLoginMobileTv = pwdLoginMobileTv;
        this.tbPwdLoginAgreeRadioBtn = tbPwdLoginAgreeRadioBtn;
        this.tvPwdLoginAgree = tvPwdLoginAgree;
        this.tvPwdLoginDisclaimer = tvPwdLoginDisclaimer;
        this.tvPwdLoginPrivacy = tvPwdLoginPrivacy;
        this.tvPwdLoginUserProtocol = tvPwdLoginUserProtocol;
        this.tvShowOrHidePwd = tvShowOrHidePwd;
        this.userPasswordEt = userPasswordEt;
        this.verifyCodeLoginTv = verifyCodeLoginTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordLoginLayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not applied until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordLoginLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent only shapes the root's layout params, and
        // addView below does the attaching, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.password_login_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordLoginLayBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.forget_password_tv;
            TextView forgetPasswordTv = rootView.findViewById(id);
            if (forgetPasswordTv == null) {
                break missingId;
            }

            id = R.id.llPwdLayout;
            LinearLayout llPwdLayout = rootView.findViewById(id);
            if (llPwdLayout == null) {
                break missingId;
            }

            id = R.id.mobile_login_mobile_et_password;
            ClearEditText mobileLoginMobileEtPassword = rootView.findViewById(id);
            if (mobileLoginMobileEtPassword == null) {
                break missingId;
            }

            // No lookup and no missing check: the root cast to LinearLayout becomes layout, and a
            // root of another type throws ClassCastException here, before the remaining lookups
            // run.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.pwd_login_btn;
            Button pwdLoginBtn = rootView.findViewById(id);
            if (pwdLoginBtn == null) {
                break missingId;
            }

            id = R.id.pwd_login_mobile_tv;
            TextView pwdLoginMobileTv = rootView.findViewById(id);
            if (pwdLoginMobileTv == null) {
                break missingId;
            }

            // Each lookup is typed by the local variable, so a view with this ID of another class
            // throws ClassCastException rather than reaching the missing-ID report.
            id = R.id.tb_pwd_login_agree_radio_btn;
            ToggleButton tbPwdLoginAgreeRadioBtn = rootView.findViewById(id);
            if (tbPwdLoginAgreeRadioBtn == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login_agree;
            TextView tvPwdLoginAgree = rootView.findViewById(id);
            if (tvPwdLoginAgree == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login_disclaimer;
            TextView tvPwdLoginDisclaimer = rootView.findViewById(id);
            if (tvPwdLoginDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login_privacy;
            TextView tvPwdLoginPrivacy = rootView.findViewById(id);
            if (tvPwdLoginPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login_user_protocol;
            TextView tvPwdLoginUserProtocol = rootView.findViewById(id);
            if (tvPwdLoginUserProtocol == null) {
                break missingId;
            }

            id = R.id.tvShowOrHidePwd;
            TextView tvShowOrHidePwd = rootView.findViewById(id);
            if (tvShowOrHidePwd == null) {
                break missingId;
            }

            id = R.id.user_password_et;
            ClearEditText userPasswordEt = rootView.findViewById(id);
            if (userPasswordEt == null) {
                break missingId;
            }

            id = R.id.verify_code_login_tv;
            TextView verifyCodeLoginTv = rootView.findViewById(id);
            if (verifyCodeLoginTv == null) {
                break missingId;
            }

            // Arguments are passed by position and eight of them are TextViews and two are
            // ClearEditTexts, so swapping two of the same type still compiles but fills the wrong
            // fields; keep this order matched to the constructor.
            return new PasswordLoginLayBinding((LinearLayout) rootView, forgetPasswordTv,
                    llPwdLayout, mobileLoginMobileEtPassword, layout, pwdLoginBtn, pwdLoginMobileTv,
                    tbPwdLoginAgreeRadioBtn, tvPwdLoginAgree, tvPwdLoginDisclaimer,
                    tvPwdLoginPrivacy, tvPwdLoginUserProtocol, tvShowOrHidePwd, userPasswordEt,
                    verifyCodeLoginTv);
        }
        // id was last set before the failing check, so the message names that child; if only
        // verify_code_login_tv is missing, every earlier lookup succeeds and the message names
        // verify_code_login_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
