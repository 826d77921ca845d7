/*
 * Binds the LinearLayout root of trend_search_layout to typed fields for its hotSearchLv list, a
 * HorizontalListView from the home views package, and its searchLay TextView. The inflate
 * overloads inflate the layout, optionally add it to a parent, and delegate to bind, which is the
 * only path to the private constructor. bind checks hot_search_lv first and search_lay second and
 * throws naming the first one absent.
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
import com.quavivia.yingstock.business.home.views.HorizontalListView;

public final class TrendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalListView hotSearchLv;

  @NonNull
  public final TextView searchLay;

  private TrendSearchBinding(@NonNull LinearLayout rootView, @NonNull HorizontalListView hotSearchLv,
      @NonNull TextView searchLay) {
    this.rootView = rootView;
    this.hotSearchLv = hotSearchLv;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trend_search_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.hot_search_lv;
      // The assignment casts to HorizontalListView, so a view with this ID but of another type
      // throws ClassCastException rather than breaking out.
      HorizontalListView hotSearchLv = rootView.findViewById(id);
      if (hotSearchLv == null) {
        break missingId;
      }

      id = R.id.search_lay;
      TextView searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      return new TrendSearchBinding((LinearLayout) rootView, hotSearchLv, searchLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
