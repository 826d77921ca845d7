/*
 * Inflates the microview item layout and wraps its LinearLayout root with two TextViews and two
 * plain Views. The inflate overloads create the tree and call bind. bind finds the four children
 * in a fixed order and either returns the complete holder or throws a NullPointerException naming
 * the first missing ID.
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

public final class MicroviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView microviewContent;

  /**
   * Declared as a plain View, so only View methods such as visibility or background apply without
   * a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View topLine;

  /**
   * bind is the only caller, and it passes views that have each passed a null check.
   */
  private MicroviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView microviewContent, @NonNull View point, @NonNull View topLine) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.microviewContent = microviewContent;
    this.point = point;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the code below so the returned
    // view is this item's root.
    View root = inflater.inflate(R.layout.item_master_detail_microview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_create_time, tv_microview_content, view_point, view_top_line. If only
    // view_top_line is missing, the first three succeed and id is R.id.view_top_line at the break.
    missingId: {
      id = R.id.tv_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_microview_content;
      TextView microviewContent = rootView.findViewById(id);
      if (microviewContent == null) {
        break missingId;
      }

      id = R.id.view_point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The item layout's root must be a LinearLayout, or this cast throws.
      return new MicroviewItemBinding((LinearLayout) rootView, createTime, microviewContent, point,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
