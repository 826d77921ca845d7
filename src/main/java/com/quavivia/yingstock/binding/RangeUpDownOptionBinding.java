/*
 * Gives typed access to the item_range_up_down_type_option layout: an IconFontTextView, a label
 * TextView and the root LinearLayout. bind checks the two child IDs, and inflate always finishes
 * through bind.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class RangeUpDownOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconFontTextView iconFont;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  private RangeUpDownOptionBinding(@NonNull LinearLayout root,
      @NonNull IconFontTextView iconFont, @NonNull LinearLayout container,
      @NonNull TextView label) {
    this.root = root;
    this.iconFont = iconFont;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RangeUpDownOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeUpDownOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_range_up_down_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeUpDownOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconFont;
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      // container is not looked up by ID; it is the root view itself. So container and getRoot()
      // return the same object, and no missing-view error can come from it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is passed twice, as root and as container, so both fields require the layout's
      // top element to be a LinearLayout.
      return new RangeUpDownOptionBinding((LinearLayout) rootView, iconFont, container, label);
    }
    // If label is missing, id has already moved past iconFont, so the message names label. If
    // iconFont is missing, label is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
