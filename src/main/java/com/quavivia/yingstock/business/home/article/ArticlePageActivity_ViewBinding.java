/*
 * Connects the article activity's view fields and back button to the inflated layout, and
 * disconnects them again in `unbind`. The constructor fills the activity's `view_status_bar`,
 * `tabTitle` and `vpContent` fields and attaches a debounced click listener that forwards to
 * `onClick`. The one-argument constructor looks up these ids in the activity's window decor view.
 */
package com.quavivia.yingstock.business.home.article;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.plhb.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ArticlePageActivity_ViewBinding implements Unbinder {
    private ArticlePageActivity target;
    private View backView;

    public ArticlePageActivity_ViewBinding(ArticlePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticlePageActivity_ViewBinding(ArticlePageActivity target, View source) {
        this.target = target;

        // The status bar view comes from the com.quavivia.plhb R class, as in the activity's
        // annotation; the other ids come from yingstock's R.
        target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
        target.tabTitle = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vp_content, "field 'vpContent'", ViewPager.class);

        // The back view is kept so that `unbind` can remove its listener.
        backView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
        // The debounced listener ignores a click that comes straight after another, so a quick
        // double tap on back calls `onClick` only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ArticlePageActivity target = this.target;
        // Unbinding twice throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status_bar = null;
        target.tabTitle = null;
        target.vpContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
