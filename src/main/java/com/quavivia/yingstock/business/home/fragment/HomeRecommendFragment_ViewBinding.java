/*
 * Ties HomeRecommendFragment's rv_recommend_list field to the view with id rv_recommend_list under
 * the given root, failing when that view is missing or of another type. unbind nulls the field and
 * the stored target.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
    private HomeRecommendFragment target;

    public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
        this.target = target;

        target.rv_recommend_list = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rv_recommend_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendFragment target = this.target;
        // Because the target is cleared below, a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_recommend_list = null;
    }
}
