/*
 * Binds the self-signal flipper item, a ConstraintLayout root with two TextViews: contentText and
 * stockText. inflate builds the tree and calls bind; bind resolves tv_content then tv_stock,
 * throws a NullPointerException naming the first missing one, and otherwise returns a binding with
 * both fields set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FlipperSelfSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView stockText;

  /**
   * Private: bind is the only caller, after both views have been found.
   */
  private FlipperSelfSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperSelfSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperSelfSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root;
    // attaching, when requested, happens next through addView.
    View root = inflater.inflate(R.layout.item_flipper_self_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperSelfSignalBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stockText = rootView.findViewById(R.id.tv_stock);
      if (stockText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout or a subclass of it.
      return new FlipperSelfSignalBinding((ConstraintLayout) rootView, contentText, stockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
