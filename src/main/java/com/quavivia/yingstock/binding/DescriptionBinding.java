/*
 * Binds the fragment_description layout, whose ScrollView root must contain an ImageView with id
 * desc_image; inflate() creates the layout and passes it to bind(), which throws a
 * NullPointerException naming the id if that view is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DescriptionBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView image;

  private DescriptionBinding(ScrollView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  public static DescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned
    // binding always wraps the inflated ScrollView; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.desc_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new DescriptionBinding((ScrollView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
