/*
 * Wires a HotStockActivity's view fields to views in its layout and hooks up one click handler,
 * then undoes both on unbind. The constructor finds each view by resource id under a root view, by
 * default the window's decor view, and writes it into the matching activity field. Butter Knife's
 * required-view helpers throw if an id is missing or the view has another class. The one clickable
 * view is also kept here so unbind can detach its listener. unbind nulls every bound field and may
 * run once; a second call throws.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HotStockActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null is how unbind knows the bindings are
     * already gone.
     */
    private HotStockActivity target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View layoutGotoTool;

    public HotStockActivity_ViewBinding(HotStockActivity target) {
        // The activity's layout must already be in its window, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public HotStockActivity_ViewBinding(final HotStockActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception raised when a lookup fails.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", CommonTopBarComponent.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler_view_article = Utils.findRequiredViewAsType(source, R.id.recycler_view_article, "field 'recycler_view_article'", RecyclerView.class);
        target.layout_constraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'layout_constraint'", ConstraintLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", NestedScrollView.class);

        target.layout_view_two = Utils.findRequiredViewAsType(source, R.id.layout_view_two, "field 'layout_view_two'", FrameLayout.class);
        target.layout_view_one = Utils.findRequiredViewAsType(source, R.id.layout_view_one, "field 'layout_view_one'", FrameLayout.class);
        target.topbar_two = Utils.findRequiredViewAsType(source, R.id.topbar_two, "field 'topbar_two'", CommonTopBarComponent.class);
        target.app_bar_layout_two = Utils.findRequiredViewAsType(source, R.id.app_bar_layout_two, "field 'app_bar_layout_two'", AppBarLayout.class);
        target.toolbar_two = Utils.findRequiredViewAsType(source, R.id.toolbar_two, "field 'toolbar_two'", Toolbar.class);
        target.iv_img_two = Utils.findRequiredViewAsType(source, R.id.iv_img_two, "field 'iv_img_two'", ImageView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.layout_goto_tool, "method 'onClick'");
        layoutGotoTool = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of clicks reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation calls bracket the activity's handler; if onClick throws, the
                // exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        HotStockActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call meets the guard above.
        this.target = null;

        target.topbar = null;
        target.app_bar_layout = null;
        target.toolbar = null;

        target.recycler_view_article = null;
        target.layout_constraint = null;
        target.iv_img = null;

        target.layout_scrollview = null;

        target.layout_view_two = null;
        target.layout_view_one = null;
        target.topbar_two = null;
        target.app_bar_layout_two = null;
        target.toolbar_two = null;
        target.iv_img_two = null;

        // Dropping the listener releases the anonymous listener's reference to the activity.
        layoutGotoTool.setOnClickListener(null);
        layoutGotoTool = null;
    }
}
