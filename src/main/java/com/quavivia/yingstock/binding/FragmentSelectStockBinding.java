/*
 * Binds the fragment_select_stock layout, whose root is a LinearLayout holding a FrameLayout
 * container and a RadioGroup with two RadioButtons. The inflate overloads build the tree and pass
 * its root to bind. bind finds the four children by id in order and returns an instance only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentSelectStockBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioGroup selectStockRadioGroup;

  @NonNull
  public final RadioButton todaySelectStockRadio;

  @NonNull
  public final RadioButton totalSelectStockRadio;

  private FragmentSelectStockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull RadioGroup selectStockRadioGroup,
      @NonNull RadioButton todaySelectStockRadio,
      @NonNull RadioButton totalSelectStockRadio) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.selectStockRadioGroup = selectStockRadioGroup;
    this.todaySelectStockRadio = todaySelectStockRadio;
    this.totalSelectStockRadio = totalSelectStockRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself. When attaching is
    // requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are absent. A missing
    // fragment_container is named even if both radio buttons are also gone.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.select_stock_radio_group;
      RadioGroup selectStockRadioGroup = rootView.findViewById(id);
      if (selectStockRadioGroup == null) {
        break missingId;
      }

      id = R.id.today_select_stock_radio;
      RadioButton todaySelectStockRadio = rootView.findViewById(id);
      if (todaySelectStockRadio == null) {
        break missingId;
      }

      id = R.id.total_select_stock_radio;
      RadioButton totalSelectStockRadio = rootView.findViewById(id);
      if (totalSelectStockRadio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have already succeeded.
      return new FragmentSelectStockBinding((LinearLayout) rootView, fragmentContainer,
          selectStockRadioGroup, todaySelectStockRadio, totalSelectStockRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
