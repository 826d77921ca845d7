/*
 * Binds the express date item layout, whose RelativeLayout root holds one TextView, dateText. bind
 * makes a single findViewById call and either returns a binding or throws a NullPointerException
 * naming the date ID's resource entry.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ExpressDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  private ExpressDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller owns attaching getRoot() to a container and the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView dateText = rootView.findViewById(R.id.date);
      if (dateText == null) {
        break missingId;
      }

      // rootView itself is kept as the root, cast to RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ExpressDateBinding((RelativeLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
