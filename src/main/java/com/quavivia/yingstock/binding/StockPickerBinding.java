/*
 * Binds a screen layout with a ConstraintLayout root into one holder: a top bar, four stock-picker
 * index components and a text view. The components are custom view classes that are found by id
 * just like plain widgets; bind only locates them and leaves any setup to its caller. Callers
 * reach bind through inflate or by passing in an existing root. All six children are required,
 * checked in a fixed order, and the first one missing causes an exception naming its id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerFinanceIndexComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerKLinePatternComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerQuoteIndexComponent;
import com.quavivia.yingstock.xigua.select.FStockPickerTechnologyIndexComponent;

public final class StockPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FStockPickerFinanceIndexComponent financeIndexComponent;

  @NonNull
  public final FStockPickerKLinePatternComponent kLinePatternComponent;

  @NonNull
  public final FStockPickerQuoteIndexComponent quoteIndexComponent;

  @NonNull
  public final CommonTopBarComponent topBarComponent;

  @NonNull
  public final FStockPickerTechnologyIndexComponent technologyIndexComponent;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private StockPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FStockPickerFinanceIndexComponent financeIndexComponent,
      @NonNull FStockPickerKLinePatternComponent kLinePatternComponent,
      @NonNull FStockPickerQuoteIndexComponent quoteIndexComponent,
      @NonNull CommonTopBarComponent topBarComponent,
      @NonNull FStockPickerTechnologyIndexComponent technologyIndexComponent,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.financeIndexComponent = financeIndexComponent;
    this.kLinePatternComponent = kLinePatternComponent;
    this.quoteIndexComponent = quoteIndexComponent;
    this.topBarComponent = topBarComponent;
    this.technologyIndexComponent = technologyIndexComponent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the screen root rather than the parent,
    // which bind must receive.
    View root = inflater.inflate(R.layout.factivity_stock_picker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the code after the block
    // knows which one to report.
    missingId: {
      id = R.id.financeIndexComponent;
      // The generic findViewById casts each result to the declared component type on assignment,
      // so a view of another class under this id throws ClassCastException.
      FStockPickerFinanceIndexComponent financeIndexComponent = rootView.findViewById(id);
      if (financeIndexComponent == null) {
        break missingId;
      }

      id = R.id.kLinePatternComponent;
      FStockPickerKLinePatternComponent kLinePatternComponent = rootView.findViewById(id);
      if (kLinePatternComponent == null) {
        break missingId;
      }

      id = R.id.quoteIndexComponent;
      FStockPickerQuoteIndexComponent quoteIndexComponent = rootView.findViewById(id);
      if (quoteIndexComponent == null) {
        break missingId;
      }

      id = R.id.topBarComponent;
      CommonTopBarComponent topBarComponent = rootView.findViewById(id);
      if (topBarComponent == null) {
        break missingId;
      }

      id = R.id.technologyIndexComponent;
      FStockPickerTechnologyIndexComponent technologyIndexComponent = rootView.findViewById(id);
      if (technologyIndexComponent == null) {
        break missingId;
      }

      // Passing this lookup means all six children exist.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups have succeeded.
      return new StockPickerBinding((ConstraintLayout) rootView, financeIndexComponent,
          kLinePatternComponent, quoteIndexComponent, topBarComponent, technologyIndexComponent,
          textView);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
