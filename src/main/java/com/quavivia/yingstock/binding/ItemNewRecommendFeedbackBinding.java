/*
 * Binds an item layout whose root is a FrameLayout and whose single required child is a TextView
 * with the inrf_mianze id. With only one view, bind tests that lookup directly instead of using a
 * labeled block, throwing with the id's resource name when it is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 免责声明
 */
public final class ItemNewRecommendFeedbackBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * 免责声明
     */
    public final TextView feedbackText;

    private ItemNewRecommendFeedbackBinding(FrameLayout rootView, TextView feedbackText) {
        this.rootView = rootView;
        this.feedbackText = feedbackText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached.
     */
    public static ItemNewRecommendFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewRecommendFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, lends layout params; the root is attached only through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_recommend_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewRecommendFeedbackBinding bind(View rootView) {
        TextView feedbackText = rootView.findViewById(R.id.inrf_mianze);
        if (feedbackText == null) {
            // The same id constant is resolved again to build the message, since there is no
            // tracked id variable here.
            String missingId = rootView.getResources().getResourceName(R.id.inrf_mianze);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ItemNewRecommendFeedbackBinding((FrameLayout) rootView, feedbackText);
    }
}
