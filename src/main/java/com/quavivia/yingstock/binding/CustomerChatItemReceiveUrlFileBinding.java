/*
 * Binds the received file row: a LinearLayout root holding a file layout with an icon and a name
 * TextView. The inflate methods build the tree and call bind. bind looks up the three children by
 * the file_image, file_layout and file_name ids in that order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class CustomerChatItemReceiveUrlFileBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileName;

  private CustomerChatItemReceiveUrlFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView fileImage, @NonNull LinearLayout fileLayout,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.root = root;
    this.fileImage = fileImage;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemReceiveUrlFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left detached and its root layout attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemReceiveUrlFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not the parent, comes back for bind; attaching
    // follows only if asked.
    View root = inflater.inflate(R.layout.customer_chat_item_receive_url_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a LinearLayout; anything else throws ClassCastException at the first
   * cast.
   */
  @NonNull
  public static CustomerChatItemReceiveUrlFileBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // On any null lookup, the break lands on the throw below with id naming that view; later
    // lookups are skipped.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.file_image;
      ImageView fileImage = rootView.findViewById(R.id.file_image);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(R.id.file_layout);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      // Only reached with all three children found, so every field is non-null.
      return new CustomerChatItemReceiveUrlFileBinding((LinearLayout) rootView, root, fileImage,
          fileLayout, fileName);
    }
    // Converts the id to its package:type/entry name so the exception says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
