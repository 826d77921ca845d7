/*
 * Binds NewsDetailActivity's view fields to views found under a root view, and sends clicks on
 * nine views to the activity's single onClick(View); unbind() undoes both. The constructor looks
 * up each id with Utils.findRequiredView and casts it where the field has a concrete widget type.
 * It also keeps its own reference to every clickable view, so unbind can still detach the
 * listeners after the activity's fields have been nulled. Each listener's doClick wraps
 * target.onClick between NBS click enter and exit calls. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.plhb.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind relies on
   * it being null to detect a repeated call.
   */
  private NewsDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity. fl_back and ivNewsLabel have no
   * activity field at all, and the activity's fields are cleared before the listeners are removed.
   */
  private View viewKanDuoContainer;

  private View viewKanKongContainer;

  private View viewShareContainer;

  private View viewStockListExpandBtn;

  private View viewJumpToMySelfStock;

  private View viewPreviousPageBtn;

  private View viewNextPageBtn;

  private View viewBack;

  private View viewNewsLabel;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that both fills a field and receives a click listener.
    View view;
    // view_status_bar and rv_stock_list resolve against com.quavivia.plhb.R, and the rest against
    // com.quavivia.yingstock.R. Changing the import changes which ids these two lookups use.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tvNewsContent, "field 'tvNewsContent'", TextView.class);
    // The description string goes into the error that findRequiredView raises when the id is
    // absent. castView then checks that the view really is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.llKanDuoContainer, "field 'llKanDuoContainer' and method 'onClick'");
    target.llKanDuoContainer = Utils.castView(view, com.quavivia.yingstock.R.id.llKanDuoContainer, "field 'llKanDuoContainer'", LinearLayout.class);
    viewKanDuoContainer = view;
    // The debouncing base class filters out rapid repeated clicks before doClick runs, so the
    // activity's handler sees only one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the activity's handler so the NBS agent can record the
        // click. Exit runs only if onClick returns normally, because there is no finally block.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvKanDuoCount = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tvKanDuoCount, "field 'tvKanDuoCount'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.llKanKongContainer, "field 'llKanKongContainer' and method 'onClick'");
    target.llKanKongContainer = Utils.castView(view, com.quavivia.yingstock.R.id.llKanKongContainer, "field 'llKanKongContainer'", LinearLayout.class);
    viewKanKongContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvKanKongCount = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tvKanKongCount, "field 'tvKanKongCount'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.llShareContainer, "field 'llShareContainer' and method 'onClick'");
    target.llShareContainer = Utils.castView(view, com.quavivia.yingstock.R.id.llShareContainer, "field 'llShareContainer'", LinearLayout.class);
    viewShareContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // viewGapLine is a plain View, so no type check is made on it.
    target.viewGapLine = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.viewGapLine, "field 'viewGapLine'");
    target.tvStockTitle = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tvStockTitle, "field 'tvStockTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tvStockListExpandBtn, "field 'tvStockListExpandBtn' and method 'onClick'");
    target.tvStockListExpandBtn = Utils.castView(view, com.quavivia.yingstock.R.id.tvStockListExpandBtn, "field 'tvStockListExpandBtn'", TextView.class);
    viewStockListExpandBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tvJumpToMySelfStock, "field 'tvJumpToMySelfStock' and method 'onClick'");
    target.tvJumpToMySelfStock = Utils.castView(view, com.quavivia.yingstock.R.id.tvJumpToMySelfStock, "field 'tvJumpToMySelfStock'", TextView.class);
    viewJumpToMySelfStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iftJumpToMySelfArrow = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.iftJumpToMySelfArrow, "field 'iftJumpToMySelfArrow'", IconFontTextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tvPreviousPageBtn, "field 'tvPreviousPageBtn' and method 'onClick'");
    target.tvPreviousPageBtn = Utils.castView(view, com.quavivia.yingstock.R.id.tvPreviousPageBtn, "field 'tvPreviousPageBtn'", TextView.class);
    viewPreviousPageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tvNextPageBtn, "field 'tvNextPageBtn' and method 'onClick'");
    target.tvNextPageBtn = Utils.castView(view, com.quavivia.yingstock.R.id.tvNextPageBtn, "field 'tvNextPageBtn'", TextView.class);
    viewNextPageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // fl_back binds only the click handler: no activity field is set, and viewBack is the sole
    // reference used to detach it later.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.fl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // ivNewsLabel, like fl_back, is click-only and shares the same onClick dispatch, so the
    // activity tells the two apart by view id.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.ivNewsLabel, "method 'onClick'");
    viewNewsLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before any other work, so a second unbind
    // call hits the null check and throws.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound activity field so the activity stops holding views after unbind. fl_back
    // and ivNewsLabel have no fields, so they are absent from this list.
    target.view_status_bar = null;
    target.tvNewsTitle = null;
    target.tvNewsContent = null;
    target.llKanDuoContainer = null;
    target.tvKanDuoCount = null;
    target.llKanKongContainer = null;
    target.tvKanKongCount = null;
    target.llShareContainer = null;
    target.viewGapLine = null;
    target.tvStockTitle = null;
    target.tvStockListExpandBtn = null;
    target.rvStockList = null;
    target.tvJumpToMySelfStock = null;
    target.iftJumpToMySelfArrow = null;
    target.tvPreviousPageBtn = null;
    target.tvNextPageBtn = null;

    // Removing each listener drops the reference from the view to the anonymous listener, which
    // captures target. Each view reference is released right after its listener is removed.
    viewKanDuoContainer.setOnClickListener(null);
    viewKanDuoContainer = null;
    viewKanKongContainer.setOnClickListener(null);
    viewKanKongContainer = null;
    viewShareContainer.setOnClickListener(null);
    viewShareContainer = null;
    viewStockListExpandBtn.setOnClickListener(null);
    viewStockListExpandBtn = null;
    viewJumpToMySelfStock.setOnClickListener(null);
    viewJumpToMySelfStock = null;
    viewPreviousPageBtn.setOnClickListener(null);
    viewPreviousPageBtn = null;
    viewNextPageBtn.setOnClickListener(null);
    viewNextPageBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNewsLabel.setOnClickListener(null);
    viewNewsLabel = null;
  }
}
