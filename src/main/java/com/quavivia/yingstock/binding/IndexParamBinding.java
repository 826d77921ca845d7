/*
 * Binds the views of the activity_index_param layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds seven required views by id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Otherwise it casts the root to LinearLayout and
 * hands everything to the private constructor, which is the only place the fields are set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;

public final class IndexParamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout indexParamViews;

    @NonNull
    public final FillListView mainListView;

    @NonNull
    public final LinearLayout paramSetupView;

    @NonNull
    public final Button recoverDefaultButton;

    @NonNull
    public final Button saveParamButton;

    @NonNull
    public final FillListView viceListView;

    @NonNull
    public final View virtualStatusBar;

    private IndexParamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indexParamViews,
            @NonNull FillListView mainListView, @NonNull LinearLayout paramSetupView,
            @NonNull Button recoverDefaultButton, @NonNull Button saveParamButton,
            @NonNull FillListView viceListView, @NonNull View virtualStatusBar) {
        this.rootView = rootView;
        this.indexParamViews = indexParamViews;
        this.mainListView = mainListView;
        this.paramSetupView = paramSetupView;
        this.recoverDefaultButton = recoverDefaultButton;
        this.saveParamButton = saveParamButton;
        this.viceListView = viceListView;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexParamBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, and
        // the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexParamBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies the root's
        // layout params; attaching is done just below, so parent must be non-null whenever
        // attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.activity_index_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndexParamBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            // Lookups run in this order and stop at the first null, so if main_list_view and
            // vice_list_view were both absent the message would name only main_list_view.
            id = R.id.index_param_views;
            LinearLayout indexParamViews = rootView.findViewById(id);
            if (indexParamViews == null) {
                break missingId;
            }

            id = R.id.main_list_view;
            FillListView mainListView = rootView.findViewById(id);
            if (mainListView == null) {
                break missingId;
            }

            id = R.id.param_setup_view;
            LinearLayout paramSetupView = rootView.findViewById(id);
            if (paramSetupView == null) {
                break missingId;
            }

            id = R.id.recover_default_tv;
            Button recoverDefaultButton = rootView.findViewById(id);
            if (recoverDefaultButton == null) {
                break missingId;
            }

            id = R.id.save_param_tv;
            Button saveParamButton = rootView.findViewById(id);
            if (saveParamButton == null) {
                break missingId;
            }

            id = R.id.vice_list_view;
            FillListView viceListView = rootView.findViewById(id);
            if (viceListView == null) {
                break missingId;
            }

            // Unlike the six ids above, this one comes from com.libs.core.R, so the layout must
            // carry a view under that library's id.
            id = com.libs.core.R.id.virtual_status_bar;
            View virtualStatusBar = rootView.findViewById(id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast still throws
            // ClassCastException if the view passed to bind is not a LinearLayout.
            return new IndexParamBinding((LinearLayout) rootView, indexParamViews, mainListView,
                    paramSetupView, recoverDefaultButton, saveParamButton, viceListView,
                    virtualStatusBar);
        }
        // Runs only after a break, with id still holding the lookup that returned null;
        // getResourceName turns that int into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
