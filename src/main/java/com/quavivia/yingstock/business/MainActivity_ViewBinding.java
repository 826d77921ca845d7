/*
 * Fills MainActivity's root, drawer and main-view fields and its five tab fields from the window's
 * views, and routes clicks on every tab to target.onClick. Each tab view is also kept in a private
 * field so unbind can remove its listener after the target's fields are cleared. Each listener is
 * a DebouncingOnClickListener whose doClick wraps onClick in NBS enter and exit calls. unbind
 * clears everything once and throws if called a second time.
 */
package com.quavivia.yingstock.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * MainActivity的绑定类
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept apart from the target's fields because unbind sets those to null before it detaches
     * these listeners.
     */
    private View viewTabHome;
    private View viewTabChoice;
    private View viewTabStock;
    private View viewTabQuote;
    private View viewTabMaster;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the decor view, so setContentView must already have run or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_lay, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mAppMainView = Utils.findRequiredViewAsType(source, R.id.app_main_view, "field 'mAppMainView'", ConstraintLayout.class);

        View view;
        // The view is found once and then cast separately because the same object is needed both
        // as the typed field and as the listener owner.
        view = Utils.findRequiredView(source, R.id.tab_home, "field 'mTabHome' and method 'onClick'");
        target.mTabHome = Utils.castView(view, R.id.tab_home, "field 'mTabHome'", TextView.class);
        viewTabHome = view;
        // doClick is what DebouncingOnClickListener calls for a click it lets through, in place of
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Enter and exit bracket onClick, so its work is recorded as part of the click;
                // all five tabs share target.onClick, which tells them apart by the view it
                // receives.
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_choice, "field 'mTabChoice' and method 'onClick'");
        target.mTabChoice = Utils.castView(view, R.id.tab_choice, "field 'mTabChoice'", TextView.class);
        viewTabChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_stock, "field 'mTabStock' and method 'onClick'");
        // Unlike the other four tabs, this one is cast to ImageView, so the layout's tab_stock
        // must be an ImageView.
        target.mTabStock = Utils.castView(view, R.id.tab_stock, "field 'mTabStock'", ImageView.class);
        viewTabStock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_quote, "field 'mTabQuote' and method 'onClick'");
        target.mTabQuote = Utils.castView(view, R.id.tab_quote, "field 'mTabQuote'", TextView.class);
        viewTabQuote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_master, "field 'mTabMaster' and method 'onClick'");
        target.mTabMaster = Utils.castView(view, R.id.tab_master, "field 'mTabMaster'", TextView.class);
        viewTabMaster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so the next call throws
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootView = null;
        target.mDrawerLayout = null;
        target.mAppMainView = null;

        target.mTabHome = null;
        target.mTabChoice = null;
        target.mTabStock = null;
        target.mTabQuote = null;
        target.mTabMaster = null;

        // Each listener is an anonymous class holding target, so removing it stops the tab views
        // from referencing the activity after unbind.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabChoice.setOnClickListener(null);
        viewTabChoice = null;
        viewTabStock.setOnClickListener(null);
        viewTabStock = null;
        viewTabQuote.setOnClickListener(null);
        viewTabQuote = null;
        viewTabMaster.setOnClickListener(null);
        viewTabMaster = null;
    }
}
