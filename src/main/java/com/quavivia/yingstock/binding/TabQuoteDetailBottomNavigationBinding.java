/*
 * Binds the tab title text and tab indicator view of the tab_quote_detail_bottom_nivagation
 * layout, whose root is a RelativeLayout. The inflate overloads create the tree and pass its root
 * to bind. bind finds both children by their camel-case ids and returns an immutable holder, or
 * throws a NullPointerException that names the missing id.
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

public final class TabQuoteDetailBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewTabIndicator;

  private TabQuoteDetailBottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabQuoteDetailBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabQuoteDetailBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is referenced by this exact spelling, so the binding stops compiling if the
    // layout file is renamed.
    View root = inflater.inflate(R.layout.tab_quote_detail_bottom_nivagation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabQuoteDetailBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids are camel-case, unlike the snake-case ids in the other bindings, and must match
      // the layout's android:id values exactly.
      id = R.id.tvTabTitle;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.viewTabIndicator;
      View viewTabIndicator = rootView.findViewById(id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // Creates the holder only after both lookups succeed; the root must be a RelativeLayout for
      // the cast to pass.
      return new TabQuoteDetailBottomNavigationBinding((RelativeLayout) rootView, tvTabTitle,
          viewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
