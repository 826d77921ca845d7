/*
 * Binds the content text and indicator view of the tab_quote_funds layout behind a RelativeLayout
 * root. inflate builds the tree, adding it to a parent only on request, and then calls bind. bind
 * resolves tv_content and then view_indicator, and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TabQuoteFundsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View viewIndicator;

    private TabQuoteFundsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
            @NonNull View viewIndicator) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabQuoteFundsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent layout params; the caller decides where to add
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabQuoteFundsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, so the later addView
        // is the only place the root gets attached.
        View root = inflater.inflate(R.layout.tab_quote_funds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabQuoteFundsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Trace: if tv_content is present but view_indicator is missing, id still holds
        // R.id.view_indicator at the break, and that name goes into the exception.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            View viewIndicator = rootView.findViewById(id);
            if (viewIndicator == null) {
                break missingId;
            }

            // A root whose top element is not a RelativeLayout makes this cast throw
            // ClassCastException.
            return new TabQuoteFundsBinding((RelativeLayout) rootView, tvContent, viewIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
