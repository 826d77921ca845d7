/*
 * Binds a section holding a list and two text views, with a LinearLayout root, into one holder.
 * The holder is obtained through inflate, which calls bind, or through bind on an existing view.
 * bind finds the three children in a fixed order and throws naming the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foreignExchangeList;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView nameCodeText;

  /**
   * Private so that every instance has passed bind's checks for all three views.
   */
  private ScienceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foreignExchangeList, @NonNull TextView customText,
      @NonNull TextView nameCodeText) {
    this.rootView = rootView;
    this.foreignExchangeList = foreignExchangeList;
    this.customText = customText;
    this.nameCodeText = nameCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root comes back for bind; any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fcomponent_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScienceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // On failure the break keeps id at the view that was not found; success returns from inside
    // the block.
    missingId: {
      // This lookup runs first, so it is the one reported if every view is missing.
      id = R.id.rv_foreign_exchange_list;
      RecyclerView foreignExchangeList = rootView.findViewById(id);
      if (foreignExchangeList == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.tv_name_code;
      TextView nameCodeText = rootView.findViewById(id);
      if (nameCodeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast.
      return new ScienceBinding((LinearLayout) rootView, foreignExchangeList, customText,
          nameCodeText);
    }
    // The message names the failing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
