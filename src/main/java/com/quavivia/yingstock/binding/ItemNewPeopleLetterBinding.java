package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 群友来信模板
 */
public final class ItemNewPeopleLetterBinding implements ViewBinding {
    /**
     * Root of item_new_people_letter. bind casts the passed view to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * 图标
     */
    public final ImageView image;

    /**
     * 内容
     */
    public final TextView title;

    private ItemNewPeopleLetterBinding(ConstraintLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes are not applied until it is placed in a
     * container.
     */
    public static ItemNewPeopleLetterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so the returned view is the item, which bind requires. Attaching
     * with a null parent throws NullPointerException.
     */
    public static ItemNewPeopleLetterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_people_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewPeopleLetterBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                // This id comes from the com.alrevel.share R class rather than this app's. The layout
                // must still contain a view with it, or binding fails on this id.
                id = com.alrevel.share.R.id.tv_title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    return new ItemNewPeopleLetterBinding((ConstraintLayout) rootView, image, title);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
