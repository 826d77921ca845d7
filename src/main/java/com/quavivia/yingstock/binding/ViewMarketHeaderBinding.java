/*
 * Binds view_market_header, a ConstraintLayout, to typed fields for two GridViews, two
 * RelativeLayouts, two ImageViews and three separator views. The inflate overloads inflate that
 * layout and delegate to bind. bind checks nine IDs in field order and either returns a fully
 * populated binding or throws naming the first ID not found, so a partly bound instance never
 * exists.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ViewMarketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridViewGn;

  @NonNull
  public final GridView gridViewHy;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * bind casts the text_gn_more view to ImageView, so that view must be an ImageView or a subclass
   * of it, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView textGnMore;

  @NonNull
  public final ImageView textHyMore;

  /**
   * Field names differ from their IDs: separator5 through separator7 are bound from view5 through
   * view7, so code that searches the layout must use the ID names.
   */
  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  private ViewMarketHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridViewGn,
      @NonNull GridView gridViewHy, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull ImageView textGnMore,
      @NonNull ImageView textHyMore, @NonNull View separator5, @NonNull View separator6,
      @NonNull View separator7) {
    this.rootView = rootView;
    this.gridViewGn = gridViewGn;
    this.gridViewHy = gridViewHy;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.textGnMore = textGnMore;
    this.textHyMore = textHyMore;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own ConstraintLayout root,
    // which bind expects; with attachment it would return the parent instead.
    View root = inflater.inflate(R.layout.view_market_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The IDs keep upper-case suffixes while the fields use mixed case, so renaming a field does
      // not change the ID the layout must carry.
      id = R.id.gridViewGN;
      GridView gridViewGn = rootView.findViewById(id);
      if (gridViewGn == null) {
        break missingId;
      }

      id = R.id.gridViewHY;
      GridView gridViewHy = rootView.findViewById(id);
      if (gridViewHy == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.text_gn_more;
      ImageView textGnMore = rootView.findViewById(id);
      if (textGnMore == null) {
        break missingId;
      }

      id = R.id.text_hy_more;
      ImageView textHyMore = rootView.findViewById(id);
      if (textHyMore == null) {
        break missingId;
      }

      id = R.id.view5;
      View separator5 = rootView.findViewById(id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View separator6 = rootView.findViewById(id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View separator7 = rootView.findViewById(id);
      if (separator7 == null) {
        break missingId;
      }

      return new ViewMarketHeaderBinding((ConstraintLayout) rootView, gridViewGn, gridViewHy,
          relativeLayout, relativeLayout2, textGnMore, textHyMore, separator5, separator6,
          separator7);
    }
    // If the ID has no resource entry, getResourceName itself throws Resources.NotFoundException
    // instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
