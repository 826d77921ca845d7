/*
 * Assigns the fragment's single bound ImageView from the root view and fails if that id is
 * missing. unbind clears the field and throws if it is called a second time.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class DescriptionFragment_ViewBinding implements Unbinder {
    private DescriptionFragment target;

    public DescriptionFragment_ViewBinding(DescriptionFragment target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.desc_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DescriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
    }
}
