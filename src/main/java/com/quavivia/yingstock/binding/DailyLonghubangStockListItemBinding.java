/*
 * Binds the views of one stock row in the daily longhubang list: a name area, a horizontally
 * scrolling data area, two value texts and two gap lines. inflate builds the row from its layout
 * resource and passes the root to bind, and bind can also take a row view that was inflated
 * elsewhere. Lookups run in field order. The first id that is absent ends the search and becomes
 * the name in the thrown exception, so later missing views are not reported in the same failure.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class DailyLonghubangStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout stockDataParentContainer;

  @NonNull
  public final FrameLayout stockNameContainer;

  @NonNull
  public final LinearLayout stockInfoContainer;

  @NonNull
  public final LinearLayout stockPriceContainer;

  @NonNull
  public final SyncHScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View gapLineBottom;

  private DailyLonghubangStockListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout stockDataParentContainer, @NonNull FrameLayout stockNameContainer,
      @NonNull LinearLayout stockInfoContainer, @NonNull LinearLayout stockPriceContainer,
      @NonNull SyncHScrollView scrollView, @NonNull TextView nameText,
      @NonNull TextView valueText, @NonNull AppCompatTextView changeText, @NonNull View gapLine,
      @NonNull View gapLineBottom) {
    this.rootLayout = rootLayout;
    this.stockDataParentContainer = stockDataParentContainer;
    this.stockNameContainer = stockNameContainer;
    this.stockInfoContainer = stockInfoContainer;
    this.stockPriceContainer = stockPriceContainer;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.changeText = changeText;
    this.gapLine = gapLine;
    this.gapLineBottom = gapLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row gets layout params from the parent, but attaching is a separate step. A RecyclerView
    // adds item views itself, so a row built for one is inflated with attachToParent false, and a
    // true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_daily_longhubang_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.flStockDataParentContainer;
      FrameLayout stockDataParentContainer = rootView.findViewById(id);
      if (stockDataParentContainer == null) {
        break missingId;
      }

      id = R.id.flStockNameContainer;
      FrameLayout stockNameContainer = rootView.findViewById(id);
      if (stockNameContainer == null) {
        break missingId;
      }

      // Field names differ from ids here: stockInfoContainer is read from ll_stock_data_container
      // and stockPriceContainer from ll_item_container. When you edit the layout, match views by
      // id, not by field name.
      id = R.id.ll_stock_data_container;
      LinearLayout stockInfoContainer = rootView.findViewById(id);
      if (stockInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout stockPriceContainer = rootView.findViewById(id);
      if (stockPriceContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      SyncHScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // valueText is read from tv_value1 and changeText from tv_value2. Only changeText is typed
      // AppCompatTextView.
      id = R.id.tv_value1;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      // The found view is cast to AppCompatTextView on assignment, so the view under tv_value2
      // must be that class or a subclass, or a ClassCastException is thrown.
      AppCompatTextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share module's R class, not this app's. The layout must use
      // that module's view_gap_line id.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_gap_line_bottom;
      View gapLineBottom = rootView.findViewById(id);
      if (gapLineBottom == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one. Nothing
      // checks the type before this cast.
      return new DailyLonghubangStockListItemBinding((LinearLayout) rootView,
          stockDataParentContainer, stockNameContainer, stockInfoContainer, stockPriceContainer,
          scrollView, nameText, valueText, changeText, gapLine, gapLineBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if scrollView is missing, the message carries the full name of R.id.scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
