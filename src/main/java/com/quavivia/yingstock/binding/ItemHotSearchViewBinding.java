/*
 * Binds the item_hot_search_view layout, a LinearLayout root with one required TextView found by
 * the id flag_name. inflate creates the tree and passes it to bind, which returns the holder or
 * throws if that view is absent.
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

public final class ItemHotSearchViewBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView flagName;

  private ItemHotSearchViewBinding(LinearLayout rootView, TextView flagName) {
    this.rootView = rootView;
    this.flagName = flagName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is added only by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag_name;
      TextView flagName = rootView.findViewById(id);
      if (flagName == null) {
        break missingId;
      }

      return new ItemHotSearchViewBinding((LinearLayout) rootView, flagName);
    }
    // Only reached through the break, and there is a single lookup, so id here is always
    // R.id.flag_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
