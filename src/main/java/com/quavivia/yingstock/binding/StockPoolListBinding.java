/*
 * Binds the stock pool list layout, fragment_stock_pool_list, whose root is a NestedScrollView
 * holding a privacy tips component, a bar, a fill list view, a container and two text views. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds the six views in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * builds the binding through the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.libs.core.common.view.simple.FillListView;

public final class StockPoolListBinding implements ViewBinding {
  /**
   * The scroll view root that bind receives, exposed through getRoot.
   */
  @NonNull
  private final NestedScrollView rootLayout;

  @NonNull
  public final PrivacyTipsComponent cpPrivacyTwo;

  @NonNull
  public final RelativeLayout layoutBar;

  @NonNull
  public final FillListView listView;

  /**
   * The LinearLayout found by ll_jiesuo_container.
   */
  @NonNull
  public final LinearLayout llJiesuoContainer;

  @NonNull
  public final TextView textJoin;

  @NonNull
  public final TextView textTitle;

  private StockPoolListBinding(@NonNull NestedScrollView rootLayout,
      @NonNull PrivacyTipsComponent cpPrivacyTwo, @NonNull RelativeLayout layoutBar,
      @NonNull FillListView listView, @NonNull LinearLayout llJiesuoContainer,
      @NonNull TextView textJoin, @NonNull TextView textTitle) {
    this.rootLayout = rootLayout;
    this.cpPrivacyTwo = cpPrivacyTwo;
    this.layoutBar = layoutBar;
    this.listView = listView;
    this.llJiesuoContainer = llJiesuoContainer;
    this.textJoin = textJoin;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StockPoolListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A non-null parent is required when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_pool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPoolListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below, so the first missing
    // id wins. For example, if list_view is absent, the lookups for ll_jiesuo_container and later
    // ids never run.
    missingId: {
      id = R.id.cp_privacy_two;
      PrivacyTipsComponent cpPrivacyTwo = rootView.findViewById(id);
      if (cpPrivacyTwo == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      RelativeLayout layoutBar = rootView.findViewById(id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.list_view;
      FillListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_jiesuo_container;
      LinearLayout llJiesuoContainer = rootView.findViewById(id);
      if (llJiesuoContainer == null) {
        break missingId;
      }

      id = R.id.text_join;
      TextView textJoin = rootView.findViewById(id);
      if (textJoin == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView. textJoin
      // and textTitle are both TextViews, so their order in the call must match the constructor.
      return new StockPoolListBinding((NestedScrollView) rootView, cpPrivacyTwo, layoutBar,
          listView, llJiesuoContainer, textJoin, textTitle);
    }
    // id names whichever view broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
