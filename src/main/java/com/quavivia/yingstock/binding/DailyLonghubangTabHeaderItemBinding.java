/*
 * Binds a tab header item made of an icon and a title in a LinearLayout root. inflate creates it
 * from its layout and passes it to bind, which looks up the icon and then the title by id and
 * throws with the name of the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DailyLonghubangTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private DailyLonghubangTabHeaderItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.component_daily_longhubang_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // container is not looked up: it is the root view itself, so container and getRoot() return
      // the same LinearLayout and no id check applies to it. If the icon is found but the root is
      // another type, this cast throws ClassCastException even when the title id exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DailyLonghubangTabHeaderItemBinding((LinearLayout) rootView, icon, container,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
