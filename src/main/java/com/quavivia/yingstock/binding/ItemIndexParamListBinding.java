/*
 * Binds the item_index_param_list layout, a LinearLayout root holding three TextViews and a
 * RelativeLayout, to typed fields. The inflate overloads create the tree and pass the root to
 * bind. bind checks index_range_tv, param_name_tv, param_value_lay and param_value_tv in that
 * order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * paramValueLay and paramValueTv are separate lookups, so both ids must be present even if one
 * sits inside the other in the layout.
 */
public final class ItemIndexParamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexRangeTv;

  @NonNull
  public final TextView paramNameTv;

  @NonNull
  public final RelativeLayout paramValueLay;

  @NonNull
  public final TextView paramValueTv;

  private ItemIndexParamListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indexRangeTv, @NonNull TextView paramNameTv,
      @NonNull RelativeLayout paramValueLay, @NonNull TextView paramValueTv) {
    this.rootView = rootView;
    this.indexRangeTv = indexRangeTv;
    this.paramNameTv = paramNameTv;
    this.paramValueLay = paramValueLay;
    this.paramValueTv = paramValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexParamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexParamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself, which bind requires; a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_index_param_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexParamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.index_range_tv;
      TextView indexRangeTv = rootView.findViewById(id);
      if (indexRangeTv == null) {
        break missingId;
      }

      id = R.id.param_name_tv;
      TextView paramNameTv = rootView.findViewById(id);
      if (paramNameTv == null) {
        break missingId;
      }

      id = R.id.param_value_lay;
      // The assignment narrows the found view to RelativeLayout, so a view with this id of another
      // class throws ClassCastException instead of breaking out as missing.
      RelativeLayout paramValueLay = rootView.findViewById(id);
      if (paramValueLay == null) {
        break missingId;
      }

      id = R.id.param_value_tv;
      TextView paramValueTv = rootView.findViewById(id);
      if (paramValueTv == null) {
        break missingId;
      }

      // Argument order follows the lookup order above; three of the parameters are TextViews, so a
      // swap here would compile and misroute text.
      return new ItemIndexParamListBinding((LinearLayout) rootView, indexRangeTv, paramNameTv,
          paramValueLay, paramValueTv);
    }
    // For example, if param_value_lay is absent, the first two lookups succeed, id holds
    // R.id.param_value_lay, param_value_tv is never searched, and the message ends with
    // id/param_value_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
