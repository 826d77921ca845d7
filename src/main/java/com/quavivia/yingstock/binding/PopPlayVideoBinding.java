/*
 * Gives typed access to the views of the pop_play_video layout. Either inflate overload builds the
 * tree and passes its root to bind. bind looks up the close image and the find button by id and
 * wraps them with the root, or throws naming the first id it cannot find. Fields are final and set
 * once in the private constructor, so a binding only comes from bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopPlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button findBtn;

  private PopPlayVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull Button findBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.findBtn = findBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlayVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.find_btn;
      Button findBtn = rootView.findViewById(id);
      if (findBtn == null) {
        break missingId;
      }

      return new PopPlayVideoBinding((LinearLayout) rootView, closeBtn, findBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
