/*
 * Binds the radio list layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView, both found as descendants by id. Both inflate overloads end in bind, which builds
 * the binding only when both children exist.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshRadio;

  @NonNull
  public final RecyclerView rvRadio;

  private FragmentRadioLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull SmartRefreshLayout refreshRadio, @NonNull RecyclerView rvRadio) {
    this.rootLayout = rootLayout;
    this.refreshRadio = refreshRadio;
    this.rvRadio = rvRadio;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is looked up before the list, so if both are missing, the error names
    // refresh_radio.
    missingId: {
      id = R.id.refresh_radio;
      SmartRefreshLayout refreshRadio = rootView.findViewById(id);
      if (refreshRadio == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView rvRadio = rootView.findViewById(id);
      if (rvRadio == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentRadioLayoutBinding((LinearLayout) rootView, refreshRadio, rvRadio);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
