/*
 * Inflates the radio list title layout and keeps its LinearLayout root with a single TextView
 * inside it. Both inflate methods delegate to bind, which finds that TextView by ID and throws
 * with the resource name when it is absent.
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

public final class HomeRadioListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView radioTitle;

  private HomeRadioListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRadioListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRadioListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is handled below so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.item_master_home_radio_list_title, parent, false);
    if (attachToParent) {
      // This call throws if parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRadioListTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only ID that can be reported on failure is tv_radio_title.
    missingId: {
      id = R.id.tv_radio_title;
      TextView radioTitle = rootView.findViewById(id);
      if (radioTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for this cast to succeed.
      return new HomeRadioListTitleBinding((LinearLayout) rootView, radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
