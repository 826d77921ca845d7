/*
 * Fills the dialog's three view fields from a root view and routes clicks on the confirm button to
 * the dialog's onClick. unbind clears them again. The constructor fails if any required view is
 * missing or has the wrong type. Clicks pass through debouncing and analytics instrumentation.
 * Only one unbind call is allowed.
 */
package com.quavivia.yingstock.webview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ObservableWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the title, confirm button and WebView. The title id comes from com.alrevel.share.R and the
 * other two from the app's R.
 */
public class AgreementFragmentDialog_ViewBinding implements Unbinder {

    private AgreementFragmentDialog target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View confirmView;

    public AgreementFragmentDialog_ViewBinding(final AgreementFragmentDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.confirm_btn, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, com.quavivia.yingstock.R.id.confirm_btn, "field 'confirm'", TextView.class);
        confirmView = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.webview, "field 'mWebView'", ObservableWebView.class);
    }

    @Override
    public void unbind() {
        AgreementFragmentDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.confirm = null;
        target.mWebView = null;

        // Removing the listener stops the button from holding a reference to the cleared target.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
