/*
 * Looks up recycler_view in the inflated layout and stores it in the fragment's mRecyclerView
 * field; findRequiredViewAsType throws if the view is missing or of another type.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class HomeRadioFragment_ViewBinding implements Unbinder {
    private HomeRadioFragment target;

    public HomeRadioFragment_ViewBinding(HomeRadioFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeRadioFragment target = this.target;
        // Unbinding works only once: target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
