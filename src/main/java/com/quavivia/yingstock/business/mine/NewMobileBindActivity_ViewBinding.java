/*
 * Wires NewMobileBindActivity's views and click handling to the layout under a root view, then
 * tears that wiring down again. The constructor looks up twelve views by id and stores them in the
 * activity's fields. It attaches nine debounced click listeners, and every one of them forwards to
 * the activity's single onClick(View). That method must therefore tell the clicks apart by view
 * id. unbind() reverses the constructor's work and may run only once per instance; a second call
 * throws.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.widget.verification.VerificationCodeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NewMobileBindActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null at the start of unbind(), and that null marks this
     * binding as already cleared.
     */
    private NewMobileBindActivity target;

    /**
     * Holds each view that has a click listener. unbind() can then detach the listener even from
     * views that have no matching field on the activity.
     */
    private View nextStepView;
    private View getVerifyCodeView;
    private View verifyCodeLoginView;
    private View forgetPasswordView;
    private View pwdLoginView;
    private View privacyView;
    private View userProtocolView;
    private View disclaimerView;
    private View agreeView;

    /**
     * Uses the window's decor view as the root, so every id must exist in the activity's content.
     * Call this only after the layout has been set, or the lookups fail.
     */
    public NewMobileBindActivity_ViewBinding(NewMobileBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is missing or the view has the
     * wrong type. The quoted description names the field or method in that error message.
     */
    public NewMobileBindActivity_ViewBinding(final NewMobileBindActivity target, View source) {
        this.target = target;

        target.cp_top_bar = Utils.findRequiredViewAsType(source, R.id.cp_top_bar, "field 'cp_top_bar'", CommonTopBarComponent.class);
        target.mMobileLoginView = Utils.findRequiredViewAsType(source, R.id.mobile_login_view, "field 'mMobileLoginView'", LinearLayout.class);
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_login_mobile_et, "field 'mMobileEt'", EditText.class);
        target.mVerifyCodeLoginView = Utils.findRequiredViewAsType(source, R.id.verify_code_login_view, "field 'mVerifyCodeLoginView'", LinearLayout.class);
        target.mVerifyMobileTv = Utils.findRequiredViewAsType(source, R.id.version_code_mobile, "field 'mVerifyMobileTv'", TextView.class);
        target.mPasswordLoginView = Utils.findRequiredViewAsType(source, R.id.password_login_view, "field 'mPasswordLoginView'", LinearLayout.class);
        target.mPwdMobileTv = Utils.findRequiredViewAsType(source, R.id.pwd_login_mobile_tv, "field 'mPwdMobileTv'", TextView.class);
        target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.user_password_et, "field 'mUserPwdEt'", EditText.class);
        target.agree_radio_btn = Utils.findRequiredViewAsType(source, R.id.agree_radio_btn, "field 'agree_radio_btn'", ToggleButton.class);
        // This view is both a typed field and a click source. It is found once as a plain View,
        // cast for the field, and kept untyped for its listener.
        View nextStepBtn = Utils.findRequiredView(source, R.id.next_step_btn, "field 'next_step_btn' and method 'onClick'");
        target.next_step_btn = Utils.castView(nextStepBtn, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
        nextStepView = nextStepBtn;
        // The listener debounces, so a second tap that arrives before the previous click's
        // re-enable has run is dropped. A quick double tap on "next step" therefore calls onClick
        // once.
        nextStepBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation calls bracket target.onClick. The exit call runs only if
                // onClick returns normally, because there is no finally block.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeView.class);
        View getVerifyCodeBtn = Utils.findRequiredView(source, R.id.get_verify_code_view, "field 'mGetVerifyCodeView' and method 'onClick'");
        target.mGetVerifyCodeView = Utils.castView(getVerifyCodeBtn, R.id.get_verify_code_view, "field 'mGetVerifyCodeView'", TextView.class);
        getVerifyCodeView = getVerifyCodeBtn;
        getVerifyCodeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views from here on get only a listener and no activity field. onClick(View) has to
        // recognise them by v.getId(), for example R.id.verify_code_login_tv.
        View verifyCodeLogin = Utils.findRequiredView(source, R.id.verify_code_login_tv, "method 'onClick'");
        verifyCodeLoginView = verifyCodeLogin;
        verifyCodeLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View forgetPassword = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onClick'");
        forgetPasswordView = forgetPassword;
        forgetPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View pwdLogin = Utils.findRequiredView(source, R.id.pwd_login_btn, "method 'onClick'");
        pwdLoginView = pwdLogin;
        pwdLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View privacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        privacyView = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View userProtocol = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
        userProtocolView = userProtocol;
        userProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View disclaimer = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onClick'");
        disclaimerView = disclaimer;
        disclaimer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View agree = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeView = agree;
        agree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        NewMobileBindActivity target = this.target;
        // Guards against a second unbind. Because this.target is already null at that point, the
        // second call throws instead of failing on the listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so the activity no longer keeps the old view hierarchy
        // reachable. Code that uses these fields after unbind will get a NullPointerException.
        target.cp_top_bar = null;
        target.mMobileLoginView = null;
        target.mMobileEt = null;
        target.mVerifyCodeLoginView = null;
        target.mVerifyMobileTv = null;
        target.mPasswordLoginView = null;
        target.mPwdMobileTv = null;
        target.mUserPwdEt = null;
        target.agree_radio_btn = null;
        target.next_step_btn = null;
        target.verificationCodeInput = null;
        target.mGetVerifyCodeView = null;

        // Each anonymous listener captures target. Clearing the listeners breaks the reference
        // from the views back to the activity, and nulling the local fields lets the views
        // themselves be released.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        verifyCodeLoginView.setOnClickListener(null);
        verifyCodeLoginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        pwdLoginView.setOnClickListener(null);
        pwdLoginView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        disclaimerView.setOnClickListener(null);
        disclaimerView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
