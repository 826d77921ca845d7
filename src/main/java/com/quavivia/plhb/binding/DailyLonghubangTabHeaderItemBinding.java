/*
 * Binds a small header cell made of an ImageView and a TextView under a LinearLayout root. inflate
 * creates the cell from its layout resource, and bind looks up the two children, failing on the
 * first one absent.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class DailyLonghubangTabHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sortStatusIcon;

  @NonNull
  public final TextView headerName;

  private DailyLonghubangTabHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sortStatusIcon, @NonNull TextView headerName) {
    this.rootView = rootView;
    this.sortStatusIcon = sortStatusIcon;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent is used only for layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jpl_component_daily_longhubang_tab_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLonghubangTabHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // ivSortStatus is checked before tvHeaderName, so if both are absent the message names
    // ivSortStatus.
    missingId: {
      id = R.id.ivSortStatus;
      ImageView sortStatusIcon = rootView.findViewById(id);
      if (sortStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout.
      return new DailyLonghubangTabHeaderItemBinding((LinearLayout) rootView, sortStatusIcon,
          headerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
