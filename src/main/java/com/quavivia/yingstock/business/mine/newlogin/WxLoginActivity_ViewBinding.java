/*
 * Wires WxLoginActivity's annotated fields and its click handler to views. The constructor looks
 * up each required view from the given root and assigns the five fields on the activity. It also
 * attaches a debouncing listener to seven clickable views, each of which forwards to the
 * activity's single onClick inside instrumentation enter and exit calls. unbind reverses this
 * once: it clears the target and fields, detaches every listener and drops the held views, and a
 * second call throws.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WxLoginActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WxLoginActivity target;

    /**
     * Views that received click listeners are held here so unbind can detach them; only the WeChat
     * button is also assigned to an activity field.
     */
    private View backView;
    private View agreeView;
    private View wxLoginBtnView;
    private View mobileLoginView;
    private View userProtocolView;
    private View privacyView;
    private View disclaimerView;

    public WxLoginActivity_ViewBinding(final WxLoginActivity argTarget) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(argTarget, argTarget.getWindow().getDecorView());
    }

    public WxLoginActivity_ViewBinding(final WxLoginActivity argTarget, final View argSource) {
        this.target = argTarget;

        // findRequiredView throws IllegalStateException naming the field if the id is not in the
        // layout. The status bar id comes from the library R imported above, while the other views
        // use the app's R.
        argTarget.mStatusBar = Utils.findRequiredView(argSource, R.id.virtual_status_bar, "field 'mStatusBar'");
        argTarget.mMobileNumberLay = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.mobile_number_lay, "field 'mMobileNumberLay'");
        argTarget.mMobileNumber = Utils.findRequiredViewAsType(argSource, com.quavivia.yingstock.R.id.mobile_number_tv, "field 'mMobileNumber'", TextView.class);
        argTarget.mAgreeProtoBtn = Utils.findRequiredViewAsType(argSource, com.quavivia.yingstock.R.id.agree_radio_btn, "field 'mAgreeProtoBtn'", ToggleButton.class);
        // The WeChat button is both a field and a click target. It is found once, cast for the
        // field, and kept as a plain view for unbind.
        View temp = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.wx_login_btn, "field 'wx_login_btn' and method 'onClick'");
        argTarget.wx_login_btn = Utils.castView(temp,  com.quavivia.yingstock.R.id.wx_login_btn, "field 'wx_login_btn'", TextView.class);
        wxLoginBtnView = temp;
        // The debouncing listener drops further clicks until the main thread has processed the
        // first, so a quick double tap runs onClick once. Because the activity's onClick makes its
        // own enter and exit calls, each click is reported in nested pairs.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                // The clicked view is passed through unchanged, and onClick switches on its id.
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        
        // The back view's id comes from the share library's R class. Like the others, it must
        // resolve to a view in the inflated layout or the constructor throws.
        this.backView = Utils.findRequiredView(argSource, com.alrevel.share.R.id.back_tv, "method 'onClick'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        this.mobileLoginView = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.mobile_login_btn, "method 'onClick'");
        this.mobileLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        this.privacyView = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.tv_privacy, "method 'onClick'");
        this.privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        this.userProtocolView = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.tv_user_protocol, "method 'onClick'");
        this.userProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        this.disclaimerView = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.tv_disclaimer, "method 'onClick'");
        this.disclaimerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();

            }
        });

        this.agreeView = Utils.findRequiredView(argSource, com.quavivia.yingstock.R.id.tv_agree, "method 'onClick'");
        this.agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (final View argSource) {
                NBSActionInstrumentation.onClickEventEnter(argSource, this);
                argTarget.onClick(argSource);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Must be called only once. The null check throws on a second call before any listener is
        // touched.
        final WxLoginActivity argTarget = this.target;

        if (argTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Clearing the fields drops the activity's references to views it no longer owns.
            argTarget.mStatusBar = null;
            argTarget.mMobileNumberLay = null;
            argTarget.mMobileNumber = null;
            argTarget.mAgreeProtoBtn = null;
            argTarget.wx_login_btn = null;
        }

        // Removing each listener releases the anonymous classes, which captured the activity as
        // argTarget.
        this.wxLoginBtnView.setOnClickListener(null);
        this.wxLoginBtnView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;

        this.mobileLoginView.setOnClickListener(null);
        this.mobileLoginView = null;

        this.privacyView.setOnClickListener(null);
        this.privacyView = null;

        this.userProtocolView.setOnClickListener(null);
        this.userProtocolView = null;

        this.disclaimerView.setOnClickListener(null);
        this.disclaimerView = null;

        this.agreeView.setOnClickListener(null);
        this.agreeView = null;
    }
}
