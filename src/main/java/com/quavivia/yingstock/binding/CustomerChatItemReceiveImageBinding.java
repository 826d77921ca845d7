/*
 * Binds the image-only received chat row: a content frame, the image and its loading spinner, plus
 * the root LinearLayout. inflate builds the tree and defers to bind. bind looks up the three
 * children in order (content, image, then the spinner) and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomerChatItemReceiveImageBinding implements ViewBinding {
  /**
   * Same object as root; bind passes the cast view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar imageLoading;

  private CustomerChatItemReceiveImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull FrameLayout content, @NonNull ImageView image,
      @NonNull ProgressBar imageLoading) {
    this.rootView = rootView;
    this.root = root;
    this.content = content;
    this.image = image;
    this.imageLoading = imageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemReceiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and root layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemReceiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout's root; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.customer_chat_item_receive_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout, so passing a view of another type throws ClassCastException
   * before any lookup.
   */
  @NonNull
  public static CustomerChatItemReceiveImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the view just searched
    // for; for example, a missing image leaves id at customer_chat_item_image, and imageLoading is
    // never checked.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.customer_chat_item_content;
      FrameLayout content = rootView.findViewById(R.id.customer_chat_item_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_image;
      ImageView image = rootView.findViewById(R.id.customer_chat_item_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_image_loading;
      ProgressBar imageLoading = rootView.findViewById(R.id.customer_chat_item_image_loading);
      if (imageLoading == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new CustomerChatItemReceiveImageBinding((LinearLayout) rootView, root, content, image,
          imageLoading);
    }
    // The numeric id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
