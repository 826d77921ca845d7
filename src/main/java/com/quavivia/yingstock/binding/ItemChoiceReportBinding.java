/*
 * Binds the item_choice_report layout to typed fields so callers can reach its text views without
 * their own lookups. The inflate overloads build the layout and hand its root to bind. bind finds
 * five TextViews by id and wraps them, with the root, in one holder whose fields never change.
 * bind stops at the first id it cannot find and throws, so a caller either gets every field set or
 * no holder at all.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemChoiceReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    private ItemChoiceReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompany,
            @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.tvValue = tvValue;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemChoiceReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemChoiceReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root's layout
        // params for that parent while still returning the layout's own root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.item_choice_report, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since this call goes through it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemChoiceReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_company;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            // tv_title is read from com.alrevel.share's R, not this module's, so the id must keep that
            // name in the share module.
            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view error below.
            return new ItemChoiceReportBinding((LinearLayout) rootView, tvCompany, tvName, tvValue,
                    tvSubtitle, tvTitle);
        }
        // This is reached only by a break, so id holds the first lookup that failed. For example,
        // if tv_company and tv_name are found but tv_value is not, id is R.id.tv_value and the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
