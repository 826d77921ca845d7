/*
 * Wraps an inflated activity_setup_password tree, rooted at a LinearLayout, and exposes a Button,
 * a TextView and a LinearLayout. inflate builds the tree detached and passes it to bind. bind
 * requires all three ids before calling the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SetupPasswordBinding implements ViewBinding {
    public final Button actionButton;
    private final LinearLayout rootView;
    public final TextView successPromptTv;
    public final LinearLayout successPromptView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private SetupPasswordBinding(LinearLayout rootView, Button actionButton, TextView successPromptTv, LinearLayout successPromptView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.successPromptTv = successPromptTv;
        this.successPromptView = successPromptView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static SetupPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. attachToParent adds the root afterwards, and then needs a non-null
     * parent.
     */
    public static SetupPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setup_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks action_button, success_prompt_tv and success_prompt_view in that order. i holds the
     * id being checked, so if only success_prompt_view is absent, the error names it. The root is
     * cast to LinearLayout only after all three are found.
     */
    public static SetupPasswordBinding bind(View rootView) {
        int i = R.id.action_button;
        Button actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton != null) {
            i = R.id.success_prompt_tv;
            TextView successPromptTv = rootView.findViewById(R.id.success_prompt_tv);
            if (successPromptTv != null) {
                i = R.id.success_prompt_view;
                LinearLayout successPromptView = rootView.findViewById(R.id.success_prompt_view);
                if (successPromptView != null) {
                    return new SetupPasswordBinding((LinearLayout) rootView, actionButton, successPromptTv, successPromptView);
                }
            }
        }
        // Reached only on the first null lookup; no later ids are checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
