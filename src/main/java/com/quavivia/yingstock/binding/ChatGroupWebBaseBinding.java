/*
 * Binds the activity_chat_grup_web_base layout, whose root is a LinearLayout, to typed final
 * fields for its title bar, setting rows, two plain Views, a FrameLayout, a ProgressBar and a
 * WebView. Both inflate overloads end in bind. bind looks up every child by ID once and hands the
 * results to the private constructor, so a returned instance never holds a null field. Callers
 * reach the children through the public fields and the root through getRoot or getRootLayout. The
 * binding keeps no other state and changes nothing after construction.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Holds one reference per required child plus the root. Every field is final and assigned only in
 * the constructor, so an instance refers to exactly one inflated tree, and inflating the layout
 * again needs a new binding.
 */
public final class ChatGroupWebBaseBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout. bind casts the inflated root to this type only after
     * all its lookups succeed, so a root of any other type throws ClassCastException rather than
     * the missing-view message.
     */
    private final LinearLayout rootView;
    public final TextView backText;
    public final ImageView settingIcon;
    public final LinearLayout exitChatGroupLayout;
    public final LinearLayout announcementLayout;
    public final LinearLayout masterLayout;
    public final LinearLayout messageSettingLayout;
    public final LinearLayout settingLayout;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final TextView messageSettingTips;
    public final TextView settingText;
    public final View statusBarView;
    public final View virtualStatusBar;
    public final FrameLayout webParentLayout;
    public final ProgressBar webProgressBar;
    public final WebView webView;

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, so both methods return the same
     * instance; this one widens it to View, so callers needing LinearLayout methods should use
     * getRootLayout.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, which passes only non-null views. Several
     * parameters share a type (TextView, LinearLayout), so their order must match the argument
     * list in bind; a transposition would compile without error and put views in the wrong fields.
     */
    private ChatGroupWebBaseBinding(LinearLayout rootView, TextView backText, ImageView settingIcon, LinearLayout exitChatGroupLayout, LinearLayout announcementLayout, LinearLayout masterLayout, LinearLayout messageSettingLayout, LinearLayout settingLayout, RelativeLayout titleLayout, TextView titleText, TextView messageSettingTips, TextView settingText, View statusBarView, View virtualStatusBar, FrameLayout webParentLayout, ProgressBar webProgressBar, WebView webView) {
        this.rootView = rootView;
        this.backText = backText;
        this.settingIcon = settingIcon;
        this.exitChatGroupLayout = exitChatGroupLayout;
        this.announcementLayout = announcementLayout;
        this.masterLayout = masterLayout;
        this.messageSettingLayout = messageSettingLayout;
        this.settingLayout = settingLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.messageSettingTips = messageSettingTips;
        this.settingText = settingText;
        this.statusBarView = statusBarView;
        this.virtualStatusBar = virtualStatusBar;
        this.webParentLayout = webParentLayout;
        this.webProgressBar = webProgressBar;
        this.webView = webView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater does not build layout params for the root from
     * any container; the caller attaches the root wherever it is needed.
     */
    public static ChatGroupWebBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so inflate returns this layout's own root rather
     * than the parent, which is what bind needs for its cast and lookups. When attachToParent is
     * true, the root is then added to parent by hand; parent must be non-null in that case,
     * because addView is called on it directly.
     */
    public static ChatGroupWebBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_chat_grup_web_base, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Sixteen lookups nested in field order; the first null aborts and the message names that
     * view. Reordering changes which ID a partial layout reports. IDs come from three R classes:
     * this app, com.alrevel.share and com.libs.core.
     */
    public static ChatGroupWebBaseBinding bind(View view) {
        // Each step assigns id before its findViewById call, so at any failed null check id
        // already holds the ID of the view just searched. The single throw at the end therefore
        // needs no per-step bookkeeping.
        int id;
        // backText
        id = com.alrevel.share.R.id.back_tv;
        TextView backText = view.findViewById(com.alrevel.share.R.id.back_tv);
        if (backText != null) {
            // settingIcon
            id = R.id.iv_message_setting;
            ImageView settingIcon = view.findViewById(R.id.iv_message_setting);
            if (settingIcon != null) {
                // exitChatGroupLayout
                id = R.id.ll_exit_chat_group;
                LinearLayout exitChatGroupLayout = view.findViewById(R.id.ll_exit_chat_group);
                if (exitChatGroupLayout != null) {
                    // announcementLayout
                    id = R.id.ll_group_announcement;
                    LinearLayout announcementLayout = view.findViewById(R.id.ll_group_announcement);
                    if (announcementLayout != null) {
                        // masterLayout
                        id = R.id.ll_master;
                        LinearLayout masterLayout = view.findViewById(R.id.ll_master);
                        if (masterLayout != null) {
                            // messageSettingLayout
                            id = R.id.ll_message_setting;
                            LinearLayout messageSettingLayout = view.findViewById(R.id.ll_message_setting);
                            if (messageSettingLayout != null) {
                                // settingLayout
                                id = R.id.ll_setting;
                                LinearLayout settingLayout = view.findViewById(R.id.ll_setting);
                                if (settingLayout != null) {
                                    // titleLayout
                                    id = R.id.title_lay;
                                    RelativeLayout titleLayout = view.findViewById(R.id.title_lay);
                                    if (titleLayout != null) {
                                        // titleText
                                        id = com.alrevel.share.R.id.title_tv;
                                        TextView titleText = view.findViewById(com.alrevel.share.R.id.title_tv);
                                        if (titleText != null) {
                                            // messageSettingTips
                                            id = R.id.tv_message_setting_tips;
                                            TextView messageSettingTips = view.findViewById(R.id.tv_message_setting_tips);
                                            if (messageSettingTips != null) {
                                                // settingText
                                                id = R.id.tv_setting;
                                                TextView settingText = view.findViewById(R.id.tv_setting);
                                                if (settingText != null) {
                                                    // statusBarView
                                                    id = 2131299616;
                                                    // This lookup uses a literal integer ID rather than
                                                    // an R field; on failure the message still turns it
                                                    // into a resource name at runtime through
                                                    // getResourceName.
                                                    View statusBarView = view.findViewById(2131299616);
                                                    if (statusBarView != null) {
                                                        // virtualStatusBar
                                                        id = com.libs.core.R.id.virtual_status_bar;
                                                        View virtualStatusBar = view.findViewById(com.libs.core.R.id.virtual_status_bar);
                                                        if (virtualStatusBar != null) {
                                                            // webParentLayout
                                                            id = R.id.web_parent_lay;
                                                            FrameLayout webParentLayout = view.findViewById(R.id.web_parent_lay);
                                                            if (webParentLayout != null) {
                                                                // webProgressBar
                                                                id = R.id.web_progress_bar;
                                                                ProgressBar webProgressBar = view.findViewById(R.id.web_progress_bar);
                                                                if (webProgressBar != null) {
                                                                    // webView
                                                                    id = R.id.web_view;
                                                                    WebView webView = view.findViewById(R.id.web_view);
                                                                    if (webView != null) {
                                                                        // Reached only when every check above passed. The
                                                                        // root cast happens here, after the lookups, so a
                                                                        // partial layout reports its missing view before the
                                                                        // root type is ever checked.
                                                                        return new ChatGroupWebBaseBinding((LinearLayout) view, backText, settingIcon, exitChatGroupLayout, announcementLayout, masterLayout, messageSettingLayout, settingLayout, titleLayout, titleText, messageSettingTips, settingText, statusBarView, virtualStatusBar, webParentLayout, webProgressBar, webView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into a string of the form package:id/entry; for example, a
        // layout lacking web_view after all fifteen earlier checks pass yields a message ending in
        // id/web_view. The exception type is NullPointerException even though no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
