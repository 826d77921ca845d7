/*
 * Binds the item_today_rise_fall_view_pager layout, whose root is a TodayRiseFallComponent, so
 * root and component refer to the same object. inflate creates the view and passes it to bind,
 * which only null-checks and casts.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.quote.component.TodayRiseFallComponent;

/**
 * 今日涨跌
 */
public final class TodayRiseFallViewPagerBinding implements ViewBinding {
  @NonNull
  private final TodayRiseFallComponent rootView;

  @NonNull
  public final TodayRiseFallComponent component;

  private TodayRiseFallViewPagerBinding(@NonNull TodayRiseFallComponent rootView,
      @NonNull TodayRiseFallComponent component) {
    this.rootView = rootView;
    this.component = component;
  }

  @Override
  @NonNull
  public TodayRiseFallComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayRiseFallViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayRiseFallViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this component itself. Adding it to parent afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_today_rise_fall_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayRiseFallViewPagerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TodayRiseFallComponent throws ClassCastException.
    TodayRiseFallComponent component = (TodayRiseFallComponent) rootView;

    return new TodayRiseFallViewPagerBinding((TodayRiseFallComponent) rootView, component);
  }
}
