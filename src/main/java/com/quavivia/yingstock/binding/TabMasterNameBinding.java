/*
 * Inflates or wraps tab_master_name and binds its root LinearLayout and a single TextView found at
 * tv_master_name. Both inflate overloads end in bind. bind either returns the binding or throws a
 * NullPointerException naming tv_master_name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class TabMasterNameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind throws rather than leave this field null.
   */
  @NonNull
  public final TextView masterName;

  private TabMasterNameBinding(@NonNull LinearLayout rootView, @NonNull TextView masterName) {
    this.rootView = rootView;
    this.masterName = masterName;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMasterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMasterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the LinearLayout root rather than parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tab_master_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMasterNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_master_name;
      // The typed lookup throws ClassCastException if the view under this id is not a TextView.
      TextView masterName = rootView.findViewById(id);
      if (masterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when
      // tv_master_name exists.
      return new TabMasterNameBinding((LinearLayout) rootView, masterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
