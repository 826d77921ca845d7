/*
 * Turns the master radio cell layout into a typed holder whose root is a MasterRadioCellComponent
 * and whose six children are reached through final fields. Both inflate overloads inflate the tree
 * without attaching it, add the root to the parent only on request, and then hand the root to
 * bind. bind looks up each ID in turn and casts the root, then either builds the holder or throws
 * naming the first missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.MasterRadioCellComponent;

public final class MasterRadioCellComponentBinding implements androidx.viewbinding.ViewBinding {
    private final MasterRadioCellComponent root;

    public final ImageView playIcon;

    public final LinearLayout titleContainer;

    public final TextView createTime;

    public final TextView description;

    public final TextView more;

    public final TextView name;

    private MasterRadioCellComponentBinding(MasterRadioCellComponent root, ImageView playIcon, LinearLayout titleContainer, TextView createTime, TextView description, TextView more, TextView name) {
        this.root = root;
        this.playIcon = playIcon;
        this.titleContainer = titleContainer;
        this.createTime = createTime;
        this.description = description;
        this.more = more;
        this.name = name;
    }

    @Override
    public View getRoot() {
        // Returns the same object as getRootComponent, typed as a plain View to satisfy the
        // ViewBinding interface.
        return getRootComponent();
    }

    public MasterRadioCellComponent getRootComponent() {
        return root;
    }

    public static MasterRadioCellComponentBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater applies no layout parameters from a parent to the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static MasterRadioCellComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving the parent lets the inflater build layout parameters
        // from the parent without attaching, so attaching happens once, below, and only when
        // asked; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_master_radio_cell_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MasterRadioCellComponentBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_radio_play_icon;
            ImageView playIcon = rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }
            id = R.id.ll_title_container;
            LinearLayout titleContainer = rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.tv_radio_create_time;
            TextView createTime = rootView.findViewById(id);
            if (createTime == null) {
                break missingId;
            }
            id = R.id.tv_radio_description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = R.id.tv_radio_more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }
            id = R.id.tv_radio_name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // MasterRadioCellComponent; it runs only after all six lookups succeed.
            return new MasterRadioCellComponentBinding((MasterRadioCellComponent) rootView, playIcon, titleContainer, createTime, description, more, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
