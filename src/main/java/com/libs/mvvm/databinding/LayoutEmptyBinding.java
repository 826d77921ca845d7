/*
 * Binds the layout_empty layout, whose root is a LoadingNestedScrollView holding a FrameLayout, an
 * image view and a text view. The inflate overloads inflate without attaching, add the root to the
 * parent on request, and pass it to bind. bind looks up layout_load_sir_view, le_empty_image and
 * tv_empty in that order and throws NullPointerException naming the first one not found, so every
 * field of a returned binding is non-null.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.mvvm.view.LoadingNestedScrollView;
import com.libs.mvvm.R;

public final class LayoutEmptyBinding implements ViewBinding {
    private final LoadingNestedScrollView rootView;

    public final FrameLayout loadSirView;

    public final ImageView emptyImage;

    public final TextView emptyText;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutEmptyBinding(LoadingNestedScrollView rootView, FrameLayout loadSirView,
            ImageView emptyImage, TextView emptyText) {
        this.rootView = rootView;
        this.loadSirView = loadSirView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    public LoadingNestedScrollView getRootView() {
        return this.rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyBinding bind(View rootView) {
        int id;
        // The single error path relies on id being set before each lookup; if an assignment came
        // after its findViewById, the message would name the previous view instead.
        missingId: {
            id = R.id.layout_load_sir_view;
            FrameLayout loadSirView = rootView.findViewById(id);
            if (loadSirView == null) {
                break missingId;
            }
            id = R.id.le_empty_image;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            // The cast runs only once all three children are found; a root of another type then
            // throws ClassCastException.
            return new LayoutEmptyBinding((LoadingNestedScrollView) rootView, loadSirView,
                    emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
