/*
 * Binds the item_index_name_list1 layout to typed references for two TextViews, checkedImage and
 * indexName, under a FrameLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up checked_image, then index_name, and throws naming the first id it cannot
 * find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemIndexNameList1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkedImage;

  @NonNull
  public final TextView indexName;

  /**
   * Called only from bind, after both lookups returned a view.
   */
  private ItemIndexNameList1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView checkedImage, @NonNull TextView indexName) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.indexName = indexName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNameList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNameList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the item's own root; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_index_name_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNameList1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checked_image;
      TextView checkedImage = rootView.findViewById(id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.index_name;
      TextView indexName = rootView.findViewById(id);
      if (indexName == null) {
        break missingId;
      }

      // The outer element must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemIndexNameList1Binding((FrameLayout) rootView, checkedImage, indexName);
    }
    // If checked_image is absent, id still holds R.id.checked_image and index_name is never looked
    // up; the message then ends with that resource's name, such as id/checked_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
