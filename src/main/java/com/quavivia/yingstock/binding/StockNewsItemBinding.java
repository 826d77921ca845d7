/*
 * Binds the list_item_stock_news row, with source, time and title TextViews under a
 * ConstraintLayout root. inflate loads the row and bind checks the ids in the order source, time,
 * title, building the binding when all exist and otherwise throwing with the first missing id's
 * name.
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

public final class StockNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private StockNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sourceView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.sourceView = sourceView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the row comes back detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. Attaching is done by addView, which fails with a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_stock_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.source;
      // Because the check order is source, time, title, a row missing both time and title reports
      // time.
      TextView sourceView = rootView.findViewById(id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title;
      // title is a generic id also looked up by SchoolItemBinding. The typed assignment throws
      // ClassCastException if the view found is not a TextView.
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws here.
      return new StockNewsItemBinding((ConstraintLayout) rootView, sourceView, timeView, titleView);
    }
    // getResourceName yields a name such as one ending in id/source for the message. An id unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
