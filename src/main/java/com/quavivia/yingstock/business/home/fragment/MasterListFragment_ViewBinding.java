/*
 * Ties MasterListFragment's mRefreshLayout and mListView to the views with ids refresh_layout and
 * list_view under the given root, failing when either is missing or of another type. unbind nulls
 * both fields and the stored target.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterListFragment_ViewBinding implements Unbinder {
    private MasterListFragment target;

    public MasterListFragment_ViewBinding(MasterListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        MasterListFragment target = this.target;
        // The target is nulled during the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mListView = null;
    }
}
