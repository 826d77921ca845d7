/*
 * Inflates the master video-class item layout and holds its LinearLayout root, a RecyclerView and
 * a plain divider View. Both inflate methods finish in bind. bind requires both children, in
 * order, and throws with the resource name of the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class MasterVideoClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoClassList;

  /**
   * This is typed only as View, so it exposes nothing beyond View's own methods.
   */
  @NonNull
  public final View gapLine;

  private MasterVideoClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoClassList, @NonNull View gapLine) {
    this.rootView = rootView;
    this.videoClassList = videoClassList;
    this.gapLine = gapLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterVideoClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterVideoClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves layout params and returns the item
    // root instead of the parent.
    View root = inflater.inflate(R.layout.item_master_detail_master_video_class, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterVideoClassItemBinding bind(@NonNull View rootView) {
    int id;
    // If rv_video_class is found but the view under R.id.view_gap_lien is not, id holds that
    // second ID when the break leaves the block.
    missingId: {
      id = R.id.rv_video_class;
      RecyclerView videoClassList = rootView.findViewById(id);
      if (videoClassList == null) {
        break missingId;
      }

      id = R.id.view_gap_lien;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // Requires a LinearLayout root for this cast.
      return new MasterVideoClassItemBinding((LinearLayout) rootView, videoClassList, gapLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
