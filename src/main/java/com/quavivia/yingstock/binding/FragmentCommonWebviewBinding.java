/*
 * Binds the fragment_common_webview layout: a LinearLayout root with eleven required views, namely
 * five TextViews, an ImageView, a RelativeLayout, a FrameLayout, a plain View, a ProgressBar and a
 * WebView. inflate builds the tree, and bind resolves the eleven ids in a fixed order before the
 * private constructor stores them. The ids come from three R classes, so the layout must carry the
 * library ids exactly where bind reads them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentCommonWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backText;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final ImageView fontSettingIcon;

    @NonNull
    public final TextView shareText;

    /**
     * Declared and looked up as a TextView, so the split_line element in the layout must be a
     * TextView or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView splitLine;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as a plain View, so any view type carrying virtual_status_bar satisfies bind.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Parameters follow the lookup order in bind, and several of them are TextViews. Swapping two
     * of those still compiles, so keep this list, the fields and the call at the end of bind in
     * step.
     */
    private FragmentCommonWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView backText, @NonNull FrameLayout webContainer,
            @NonNull ImageView fontSettingIcon, @NonNull TextView shareText,
            @NonNull TextView splitLine, @NonNull TextView stockText,
            @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
            @NonNull View statusBarView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backText = backText;
        this.webContainer = webContainer;
        this.fontSettingIcon = fontSettingIcon;
        this.shareText = shareText;
        this.splitLine = splitLine;
        this.stockText = stockText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent and does not attach; the attach
        // happens by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_common_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // back_tv and title_tv come from com.alrevel.share.R, and virtual_status_bar from
            // com.libs.core.R. The layout must carry exactly those ids, not same-named ids from
            // this app's R.
            id = com.alrevel.share.R.id.back_tv;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.fl_web_container;
            FrameLayout webContainer = rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            id = R.id.iv_font_setting;
            ImageView fontSettingIcon = rootView.findViewById(id);
            if (fontSettingIcon == null) {
                break missingId;
            }

            id = R.id.share_tv;
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.split_line;
            TextView splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.stock_tv;
            TextView stockText = rootView.findViewById(id);
            if (stockText == null) {
                break missingId;
            }

            id = R.id.title_lay;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.alrevel.share.R.id.title_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = com.libs.core.R.id.virtual_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.web_progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // webview is the last lookup, so its absence is reported only once the ten earlier ids
            // are all present.
            id = R.id.webview;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast requires a LinearLayout at
            // the top of the layout and throws ClassCastException otherwise.
            return new FragmentCommonWebviewBinding((LinearLayout) rootView, backText, webContainer,
                    fontSettingIcon, shareText, splitLine, stockText, titleLayout, titleText,
                    statusBarView, progressBar, webView);
        }
        // id holds the first lookup that failed in the order above. With both back_tv and webview
        // absent, for example, the message names back_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
