/*
 * Binds the component_daily_long_hu_bang_stock_list layout: a LinearLayout root holding layouts,
 * an empty view component, a SmartRefreshLayout, a RecyclerView, a SyncHScrollView, an icon-font
 * text view and two plain views. The inflate methods create the tree and pass its root to bind.
 * bind checks twelve ids in a fixed order, drawn from literal integers, this module's ids and one
 * id from another module. It builds the binding only when every lookup succeeds, so callers never
 * see a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DailyLongHuBangStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EmptyViewComponent emptyView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFontTextView iconFontTextView;

  @NonNull
  public final LinearLayout llStockTitleContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SyncHScrollView syncHScrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewGapLine;

  @NonNull
  public final View footerView;

  /**
   * Private; instances come only from bind, with every argument already checked against null.
   */
  private DailyLongHuBangStockListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EmptyViewComponent emptyView,
      @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFontTextView,
      @NonNull LinearLayout llStockTitleContainer, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull SyncHScrollView syncHScrollView, @NonNull TextView textView,
      @NonNull View viewGapLine, @NonNull View footerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.iconFontTextView = iconFontTextView;
    this.llStockTitleContainer = llStockTitleContainer;
    this.linearLayout = linearLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
    this.syncHScrollView = syncHScrollView;
    this.textView = textView;
    this.viewGapLine = viewGapLine;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLongHuBangStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container builds layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLongHuBangStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the step below so root
    // stays the layout's LinearLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.component_daily_long_hu_bang_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLongHuBangStockListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks stop at the first null. For example, if the empty view and the footer view were
      // both absent, the message would name only the empty view's id, because it is looked up
      // second and the footer last.
      id = 2131296530;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296612;
      // The view at this id must be an EmptyViewComponent or a subclass of it; another type throws
      // ClassCastException on assignment rather than reaching the missing-view path.
      EmptyViewComponent emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131296870;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131297080;
      IconFontTextView iconFontTextView = rootView.findViewById(id);
      if (iconFontTextView == null) {
        break missingId;
      }

      // This lookup uses a named id from this module, unlike most of its neighbours, which use
      // integers written out in place. Both kinds are compared the same way by findViewById.
      id = R.id.llStockTitleContainer;
      LinearLayout llStockTitleContainer = rootView.findViewById(id);
      if (llStockTitleContainer == null) {
        break missingId;
      }

      id = 2131297629;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298100;
      // The SmartRefreshLayout here comes from the scwang smart refresh library; only its presence
      // and type are checked.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = 2131298158;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298266;
      // A SyncHScrollView is required here, so a plain HorizontalScrollView at this id would fail
      // the cast.
      SyncHScrollView syncHScrollView = rootView.findViewById(id);
      if (syncHScrollView == null) {
        break missingId;
      }

      id = 2131298722;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, so the layout must contain a view carrying
      // that module's id.
      id = com.alrevel.share.R.id.view_gap_line;
      View viewGapLine = rootView.findViewById(id);
      if (viewGapLine == null) {
        break missingId;
      }

      id = 2131299650;
      // Typed as plain View, so any view with this id passes; only its presence is checked.
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DailyLongHuBangStockListBinding((LinearLayout) rootView, constraintLayout,
          emptyView, frameLayout, iconFontTextView, llStockTitleContainer, linearLayout,
          smartRefreshLayout, recyclerView, syncHScrollView, textView, viewGapLine, footerView);
    }
    // Only the first missing id is reported; getResourceName resolves it from whichever module or
    // literal it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
