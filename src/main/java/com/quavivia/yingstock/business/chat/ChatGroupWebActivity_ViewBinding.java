/*
 * Connects ChatGroupWebActivity to its layout. The constructors look up each view by resource id
 * and store twelve of them in the activity's fields. They also attach a click listener to seven
 * views, and every one of those listeners forwards to the activity's single onClick(View). Ids
 * come from three R classes: the app's, com.libs.core and com.alrevel.share. Each lookup throws if
 * the view is absent or of the wrong type, so the layout must contain all of them. The clickable
 * views are kept here so unbind() can detach their listeners, and a second unbind() throws.
 */
package com.quavivia.yingstock.business.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChatGroupWebActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets this to null, and that is how a repeated unbind() is
     * detected.
     */
    private ChatGroupWebActivity activity;
    /**
     * Clickable views are held only so unbind() can clear their listeners. The last four (exit
     * group, master, announcement, extra) are never written into any activity field.
     */
    private View backView;
    private View settingView;
    private View messageSettingView;
    private View exitGroupView;
    private View masterView;
    private View announcementView;
    private View extraView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set; otherwise the required lookups fail.
     */
    public ChatGroupWebActivity_ViewBinding(ChatGroupWebActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ChatGroupWebActivity_ViewBinding(ChatGroupWebActivity activity, View source) {
        this.activity = activity;
        // mStatusBar is bound as a plain View with no type check, unlike the typed lookups that
        // follow.
        activity.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
        activity.mWebView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.web_view, "field 'mWebView'", WebView.class);
        activity.mProgressBar = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.web_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        activity.mErrorView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.web_error_view, "field 'mErrorView'", LinearLayout.class);
        activity.mTitleLay = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.title_lay, "field 'mTitleLay'", RelativeLayout.class);
        // The view is looked up once and then cast, because the same instance both fills mBackView
        // and receives the click listener. The description string names both uses for the error
        // thrown if the view is missing.
        View view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "field 'mBackView' and method 'onClick'");
        activity.mBackView = Utils.castView(view, com.alrevel.share.R.id.back_tv, "field 'mBackView'", TextView.class);
        this.backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. The override wraps
        // activity.onClick(v) between the NBS enter and exit calls. The activity must branch on
        // v's id, because all seven listeners call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        activity.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
        view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
        activity.tv_setting = Utils.castView(view, com.quavivia.yingstock.R.id.tv_setting, "field 'tv_setting'", TextView.class);
        this.settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        activity.ll_setting = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.ll_message_setting, "field 'll_message_setting' and method 'onClick'");
        activity.ll_message_setting = Utils.castView(view, com.quavivia.yingstock.R.id.ll_message_setting, "field 'll_message_setting'", LinearLayout.class);
        this.messageSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        activity.iv_message_setting = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.iv_message_setting, "field 'iv_message_setting'", ImageView.class);
        activity.tv_message_setting_tips = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_message_setting_tips, "field 'tv_message_setting_tips'", TextView.class);
        // This and the next three views are needed only for click handling, so they are stored
        // here but never assigned to the activity.
        this.exitGroupView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.ll_exit_chat_group, "method 'onClick'");
        this.exitGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.masterView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.ll_master, "method 'onClick'");
        this.masterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        this.announcementView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.ll_group_announcement, "method 'onClick'");
        this.announcementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                activity.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // ll_extra is resolved from com.libs.core.R rather than the app's R, so the id must exist
        // in that module's resources.
        this.extraView = Utils.findRequiredView(source, R.id.ll_extra, "method 'onClick'");
        this.extraView.setOnClickListener(new DebouncingOnClickListener() {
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
        ChatGroupWebActivity activity = this.activity;
        // A second unbind() finds activity already null and throws, instead of touching views that
        // were released.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // Activity fields are nulled before the listeners are detached; after this the
            // activity must not use any bound view.
            activity.mStatusBar = null;
            activity.mWebView = null;
            activity.mProgressBar = null;
            activity.mErrorView = null;
            activity.mTitleLay = null;
            activity.mBackView = null;
            activity.mTitleView = null;
            activity.tv_setting = null;
            activity.ll_setting = null;
            activity.ll_message_setting = null;
            activity.iv_message_setting = null;
            activity.tv_message_setting_tips = null;
            // Clearing each listener drops the anonymous listener's captured reference to the
            // activity, which the view would otherwise keep alive.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            this.messageSettingView.setOnClickListener(null);
            this.messageSettingView = null;
            this.exitGroupView.setOnClickListener(null);
            this.exitGroupView = null;
            this.masterView.setOnClickListener(null);
            this.masterView = null;
            this.announcementView.setOnClickListener(null);
            this.announcementView = null;
            this.extraView.setOnClickListener(null);
            this.extraView = null;
        }
    }
}
