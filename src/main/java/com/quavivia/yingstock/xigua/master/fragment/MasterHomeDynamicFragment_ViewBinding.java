/*
 * Binds the fragment's six annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType throws when a view is missing or has another
 * type, and the message names the field. One binder serves one fragment: unbind drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MasterHomeDynamicFragment_ViewBinding implements Unbinder {
    private MasterHomeDynamicFragment target;

    public MasterHomeDynamicFragment_ViewBinding(MasterHomeDynamicFragment target, View source) {
        this.target = target;

        target.refresh_news_master = Utils.findRequiredViewAsType(source, R.id.refresh_news_master, "field 'refresh_news_master'", SmartRefreshLayout.class);
        target.rv_master = Utils.findRequiredViewAsType(source, R.id.rv_master, "field 'rv_master'", RecyclerView.class);
        target.cl_banner_container = Utils.findRequiredViewAsType(source, R.id.cl_banner_container, "field 'cl_banner_container'", ConstraintLayout.class);
        target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
        target.cp_banner_indicator = Utils.findRequiredViewAsType(source, R.id.cp_banner_indicator, "field 'cp_banner_indicator'", IndicatorComponent.class);
        target.vp_dynamic_container = Utils.findRequiredViewAsType(source, R.id.vp_dynamic_container, "field 'vp_dynamic_container'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MasterHomeDynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after unbind; its null checks,
        // such as those in onQuoteEvent and onHiddenChanged, rely on this.
        target.refresh_news_master = null;
        target.rv_master = null;
        target.cl_banner_container = null;
        target.banner_view = null;
        target.cp_banner_indicator = null;
        target.vp_dynamic_container = null;
    }
}
