/*
 * Wraps the master radio item cell layout, whose root is a MasterRadioItemCellComponent, and
 * exposes its play status layout and four text views as final fields. inflate builds the tree
 * detached, attaches it to the parent only on request and binds the root. bind resolves the IDs in
 * order from psl_radio to tv_radio_title and stops at the first absent one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.MasterRadioItemCellComponent;
import com.libs.core.common.view.PlayStatusLayout;

public final class MasterRadioItemCellComponentBinding implements androidx.viewbinding.ViewBinding {
    private final MasterRadioItemCellComponent root;

    public final PlayStatusLayout playStatus;

    public final TextView createTime;

    public final TextView play;

    public final TextView playCount;

    public final TextView title;

    private MasterRadioItemCellComponentBinding(MasterRadioItemCellComponent root, PlayStatusLayout playStatus, TextView createTime, TextView play, TextView playCount, TextView title) {
        this.root = root;
        this.playStatus = playStatus;
        this.createTime = createTime;
        this.play = play;
        this.playCount = playCount;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return getRootComponent();
    }

    public MasterRadioItemCellComponent getRootComponent() {
        return root;
    }

    public static MasterRadioItemCellComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MasterRadioItemCellComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; a null parent, as from the
        // one-argument overload, yields a root without them.
        View root = inflater.inflate(R.layout.layout_master_radio_item_cell_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root, not an ancestor: the lookups would still succeed from an
     * ancestor, but the cast at the end fails unless that ancestor is itself a
     * MasterRadioItemCellComponent.
     */
    public static MasterRadioItemCellComponentBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.psl_radio;
            PlayStatusLayout playStatus = rootView.findViewById(id);
            if (playStatus == null) {
                break missingId;
            }
            id = R.id.tv_radio_create_time;
            TextView createTime = rootView.findViewById(id);
            if (createTime == null) {
                break missingId;
            }
            id = R.id.tv_radio_play;
            TextView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }
            id = R.id.tv_radio_play_count;
            TextView playCount = rootView.findViewById(id);
            if (playCount == null) {
                break missingId;
            }
            id = R.id.tv_radio_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new MasterRadioItemCellComponentBinding((MasterRadioItemCellComponent) rootView, playStatus, createTime, play, playCount, title);
        }
        // Reached only by a break, when id holds the ID whose lookup returned null;
        // getResourceName turns it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
