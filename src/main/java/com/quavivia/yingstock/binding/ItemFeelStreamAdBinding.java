/*
 * Binds the feel stream ad item layout, a LinearLayout root whose one required child is a
 * FeelStreamAdComponent found by cp_feel_stream_ad. bind throws a NullPointerException naming that
 * ID when it is absent and otherwise returns a binding holding the root and the component.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.FeelStreamAdComponent;

public final class ItemFeelStreamAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element at cp_feel_stream_ad must be a FeelStreamAdComponent or subclass; another class
   * there fails bind with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FeelStreamAdComponent adComponent;

  private ItemFeelStreamAdBinding(@NonNull LinearLayout rootView,
      @NonNull FeelStreamAdComponent adComponent) {
    this.rootView = rootView;
    this.adComponent = adComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeelStreamAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeelStreamAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feel_stream_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeelStreamAdBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_feel_stream_ad;
      FeelStreamAdComponent adComponent = rootView.findViewById(R.id.cp_feel_stream_ad);
      if (adComponent == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new ItemFeelStreamAdBinding((LinearLayout) rootView, adComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
