/*
 * Binds the layout_common_topbar layout, whose root must itself be a CommonTopBar, to fields for
 * its back and setting containers, title text and status-bar view. Both inflate overloads end in
 * bind, which looks up each child and builds the instance only when all four lookups succeed.
 * topBar and the private root field hold the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.CommonTopBar;

public final class CommonTopbarBinding implements ViewBinding {
    /**
     * Same object as topBar; getRoot returns it as a View and getRootView returns it typed as
     * CommonTopBar.
     */
    private final CommonTopBar rootView;

    public final LinearLayout backButton;

    public final LinearLayout settingButton;

    /**
     * Not found by ID: bind assigns the cast root itself, so it never differs from getRootView().
     */
    public final CommonTopBar topBar;

    public final TextView titleText;

    public final View statusBarView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private CommonTopbarBinding(CommonTopBar rootView, LinearLayout backButton,
            LinearLayout settingButton, CommonTopBar topBar, TextView titleText,
            View statusBarView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.settingButton = settingButton;
        this.topBar = topBar;
        this.titleText = titleText;
        this.statusBarView = statusBarView;
    }

    public CommonTopBar getRootView() {
        return rootView;
    }

    public static CommonTopbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonTopbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply the root's layout params, and
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_common_topbar, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonTopbarBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.ll_back;
            LinearLayout backButton = rootView.findViewById(R.id.ll_back);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout settingButton = rootView.findViewById(R.id.ll_setting);
            if (settingButton == null) {
                break missingId;
            }

            // The cast comes after the two button lookups, so a root that is not a CommonTopBar
            // throws ClassCastException only once ll_back and ll_setting were found.
            CommonTopBar topBar = (CommonTopBar) rootView;

            // The title and status-bar IDs are read from com.alrevel.share.R and com.quavivia.plhb.R
            // rather than this module's R. The lookup therefore depends on the layout using the
            // IDs those classes declare.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(com.alrevel.share.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            id = com.quavivia.plhb.R.id.view_status_bar;
            View statusBarView = rootView.findViewById(com.quavivia.plhb.R.id.view_status_bar);
            if (statusBarView == null) {
                break missingId;
            }

            // Casts the root again for the typed rootView parameter; it is the same object already
            // held in topBar.
            return new CommonTopbarBinding((CommonTopBar) rootView, backButton, settingButton,
                topBar, titleText, statusBarView);
        }
        // For example, when only the status-bar view is absent, id holds
        // com.quavivia.plhb.R.id.view_status_bar, and getResourceName turns it into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
