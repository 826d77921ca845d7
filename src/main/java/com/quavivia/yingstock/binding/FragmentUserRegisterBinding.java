package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * A view binding class for the layout 'fragment_user_register'.
 */
public final class FragmentUserRegisterBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null, because bind constructs an instance only after each
     * lookup below has returned a view.
     */
    public final Button actionButton;

    public final ToggleButton agreeRadioBtn;

    public final TextView registerProtoTv;

    public final LinearLayout registerProtoView;

    public final TextView successPromptTv;

    public final LinearLayout successPromptView;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which checks
     * every view before calling it.
     */
    private FragmentUserRegisterBinding(LinearLayout rootView, Button actionButton,
                                        ToggleButton agreeRadioBtn, TextView registerProtoTv, LinearLayout registerProtoView,
                                        TextView successPromptTv, LinearLayout successPromptView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.agreeRadioBtn = agreeRadioBtn;
        this.registerProtoTv = registerProtoTv;
        this.registerProtoView = registerProtoView;
        this.successPromptTv = successPromptTv;
        this.successPromptView = successPromptView;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentUserRegisterBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, so the
        // root's layout_ attributes are not applied until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @param parent The parent that the binding should be attached to. This method does <i>not</i>
     *     automatically attach the inflated hierarchy to the parent. You can use
     *     <code>attachToParent</code> for that.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The new binding instance.
     */
    public static FragmentUserRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed so the root gets layout params from it. attachToRoot is false so
        // the inflater returns the inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_user_register, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a binding instance for this layout.
     *
     * @param rootView The root view of the layout file.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missed.
     */
    public static FragmentUserRegisterBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup. A break therefore leaves id naming the first
        // view that was not found, and later lookups are skipped.
        missingId: {
            id = com.quavivia.yingstock.R.id.action_button;
            Button actionButton = ((Button) rootView.findViewById(id));
            if (actionButton == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.agree_radio_btn;
            ToggleButton agreeRadioBtn = ((ToggleButton) rootView.findViewById(id));
            if (agreeRadioBtn == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.register_proto_tv;
            TextView registerProtoTv = ((TextView) rootView.findViewById(id));
            if (registerProtoTv == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.register_proto_view;
            LinearLayout registerProtoView = ((LinearLayout) rootView.findViewById(id));
            if (registerProtoView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.success_prompt_tv;
            TextView successPromptTv = ((TextView) rootView.findViewById(id));
            if (successPromptTv == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.success_prompt_view;
            LinearLayout successPromptView = ((LinearLayout) rootView.findViewById(id));
            if (successPromptView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
            return new FragmentUserRegisterBinding((LinearLayout) rootView, actionButton, agreeRadioBtn,
                    registerProtoTv, registerProtoView, successPromptTv, successPromptView);
        }
        // getResourceName turns the failing id into its package:type/entry name, so the message
        // names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
