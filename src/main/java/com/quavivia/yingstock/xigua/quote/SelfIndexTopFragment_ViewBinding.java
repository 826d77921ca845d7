/*
 * Binds the fragment's three view fields to views looked up by id under a root view, and clears
 * them again when unbound.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.SelfIndexComponent;
import com.quavivia.yingstock.xigua.component.SelfIndexTimeChartComponent;

public class SelfIndexTopFragment_ViewBinding implements Unbinder {
    private SelfIndexTopFragment target;

    public SelfIndexTopFragment_ViewBinding(SelfIndexTopFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequired calls throw when the id is missing, and the typed form also
        // checks the view's class, so a layout change fails here rather than later.
        target.cp_layout_self_index = Utils.findRequiredViewAsType(source, R.id.cp_layout_self_index, "field 'cp_layout_self_index'", SelfIndexComponent.class);
        target.cp_layout_self_index_time_chart = Utils.findRequiredViewAsType(source, R.id.cp_layout_self_index_time_chart, "field 'cp_layout_self_index_time_chart'", SelfIndexTimeChartComponent.class);
        target.layout_chart_view = Utils.findRequiredView(source, R.id.layout_chart_view, "field 'layout_chart_view'");
    }

    @Override
    public void unbind() {
        SelfIndexTopFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment release its views; code that runs afterwards, such
        // as the chart click handler, sees null.
        target.cp_layout_self_index = null;
        target.cp_layout_self_index_time_chart = null;
        target.layout_chart_view = null;
    }
}
