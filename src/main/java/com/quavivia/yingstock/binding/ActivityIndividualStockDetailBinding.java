/*
 * Wraps the individual-stock detail screen layout, holding its LinearLayout root and three
 * required child views as final fields. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing view tree to bind, and both routes end in bind. bind looks
 * up each child by id and only then builds the instance. A missing child stops construction with a
 * NullPointerException naming the absent id, so a returned object has all four references set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.longhubang.IndividualStockComponent;

public final class ActivityIndividualStockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndividualStockComponent stockComponent;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TextView label;

  private ActivityIndividualStockDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IndividualStockComponent stockComponent, @NonNull CommonTopBarComponent topBar,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.stockComponent = stockComponent;
    this.topBar = topBar;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attaching to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_individual_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualStockDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.component;
      IndividualStockComponent stockComponent = rootView.findViewById(id);
      if (stockComponent == null) {
        break missingId;
      }

      id = R.id.header;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ActivityIndividualStockDetailBinding((LinearLayout) rootView, stockComponent,
          topBar, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
