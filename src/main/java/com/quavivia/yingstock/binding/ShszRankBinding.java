/*
 * Holds the views of component_shsz_rank under a LinearLayout root: an IconFontTextView, two
 * RecyclerViews and three column TextViews. The inflate overloads create the layout and pass its
 * root to bind. bind looks up six ids in a fixed order and throws a NullPointerException naming
 * the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ShszRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.iftExpandIcon, so the field name does not match its id.
   */
  @NonNull
  public final IconFontTextView expandIcon;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final TextView tvColumnOne;

  @NonNull
  public final TextView tvColumnTwo;

  @NonNull
  public final TextView tvColumnThree;

  private ShszRankBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView expandIcon,
      @NonNull RecyclerView rvFirst, @NonNull RecyclerView rvSecond, @NonNull TextView tvColumnOne,
      @NonNull TextView tvColumnTwo, @NonNull TextView tvColumnThree) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnTwo = tvColumnTwo;
    this.tvColumnThree = tvColumnThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShszRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShszRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_shsz_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The expand icon is checked first and tvColumnThree last, so a layout missing rvSecond and
   * tvColumnOne fails naming rvSecond. rootView must be a LinearLayout.
   */
  @NonNull
  public static ShszRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iftExpandIcon;
      IconFontTextView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.rvFirst;
      RecyclerView rvFirst = rootView.findViewById(id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rvSecond;
      RecyclerView rvSecond = rootView.findViewById(id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.tvColumnOne;
      TextView tvColumnOne = rootView.findViewById(id);
      if (tvColumnOne == null) {
        break missingId;
      }

      id = R.id.tvColumnTwo;
      TextView tvColumnTwo = rootView.findViewById(id);
      if (tvColumnTwo == null) {
        break missingId;
      }

      id = R.id.tvColumnThree;
      TextView tvColumnThree = rootView.findViewById(id);
      if (tvColumnThree == null) {
        break missingId;
      }

      // Arguments of the same type, the two RecyclerViews and the three TextViews, must keep the
      // constructor's order, because a swap would still compile.
      return new ShszRankBinding((LinearLayout) rootView, expandIcon, rvFirst, rvSecond,
          tvColumnOne, tvColumnTwo, tvColumnThree);
    }
    // The resource name comes from the id assigned just before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
