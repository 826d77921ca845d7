/*
 * Holds a LinearLayout row with a name TextView and a second TextView found by zdf_val. The root
 * serves as both rootView and layout, so bind casts it once and then looks up the two text views.
 * It throws with the ID's resource name if either view is absent.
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

//首页自选股
public final class ItemStarStockHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, never a separate child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView zdfText;

  private ItemStarStockHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView nameText, @NonNull TextView zdfText) {
    this.rootView = rootView;
    this.layout = layout;
    this.nameText = nameText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarStockHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarStockHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_star_stock_home_list, parent, false);
    // A null parent with attachToParent true cannot be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarStockHomeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both text views exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The field zdfText is found by the ID zdf_val, so the layout must declare zdf_val.
      id = R.id.zdf_val;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      return new ItemStarStockHomeListBinding((LinearLayout) rootView, layout, nameText, zdfText);
    }
    // Either nameText or zdf_val ends up named here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
