/*
 * Connects SetupPwdActivity's views and its two click targets to the layout, and later clears
 * them. The constructor assigns eight activity fields and routes clicks on the action button and
 * the back view to activity.onClick(View). unbind() nulls those fields, detaches both listeners
 * and throws if it is called twice.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SetupPwdActivity_ViewBinding implements Unbinder {
    private SetupPwdActivity activity;

    private View actionButtonView;
    private View backView;

    /**
     * Takes the window's decor view as the root, so it works only after the activity's layout has
     * been inflated.
     */
    public SetupPwdActivity_ViewBinding(SetupPwdActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SetupPwdActivity_ViewBinding(final SetupPwdActivity activity, View source) {
        this.activity = activity;

        // An unqualified R here means com.libs.core.R, because of the import. The other ids spell
        // out their package, since they belong to the app or the share module.
        activity.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
        activity.mTitleTv = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleTv'", TextView.class);
        activity.mSetPasswordView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.setup_password_view, "field 'mSetPasswordView'", LinearLayout.class);
        activity.mPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.password_et, "field 'mPasswordEt'", ClearEditText.class);
        activity.mRepeatPwdEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.repeat_password_et, "field 'mRepeatPwdEt'", ClearEditText.class);
        activity.mSuccessPromptView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_view, "field 'mSuccessPromptView'", LinearLayout.class);
        activity.mSuccessText = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.success_prompt_tv, "field 'mSuccessText'", TextView.class);
        // The action button is bound once as a typed field and once as a listener target. The
        // listener is kept untyped in actionButtonView so unbind() can detach it.
        View actionBtn = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.action_button, "field 'mActionButton' and method 'onClick'");
        activity.mActionButton = Utils.castView(actionBtn, com.quavivia.yingstock.R.id.action_button, "field 'mActionButton'", Button.class);
        actionButtonView = actionBtn;
        // Clicks are debounced, which matters here because a double tap could otherwise submit
        // twice. The wrapper also adds its own instrumentation enter/exit around activity.onClick.
        actionBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View backBtn = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
        backView = backBtn;
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        SetupPwdActivity activity = this.activity;
        // A second call finds the activity already nulled and throws rather than touching the
        // cleared listener fields.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mStatusBar = null;
        activity.mTitleTv = null;
        activity.mSetPasswordView = null;
        activity.mPasswordEt = null;
        activity.mRepeatPwdEt = null;
        activity.mSuccessPromptView = null;
        activity.mSuccessText = null;
        activity.mActionButton = null;

        // Removing the listeners drops the anonymous classes' references to the activity. The
        // views then no longer keep the old screen alive.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
