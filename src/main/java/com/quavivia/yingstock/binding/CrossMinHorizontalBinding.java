/*
 * Gives typed access to the horizontal cross-minute layout: a LinearLayout root and six TextViews.
 * inflate creates the tree and calls bind. bind casts the root first, then finds the six text
 * views in a fixed order, from text_cross_jun through text_cross_zdf, stopping at the first one
 * absent and throwing with its resource name. The root is exposed twice: as the private rootView
 * returned by getRoot, and as the public layout field.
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

public final class CrossMinHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed publicly.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textJun;

  @NonNull
  public final TextView textLiang;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textZde;

  @NonNull
  public final TextView textZdf;

  private CrossMinHorizontalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView textJun, @NonNull TextView textLiang, @NonNull TextView textPrice,
      @NonNull TextView textTime, @NonNull TextView textZde, @NonNull TextView textZdf) {
    this.rootView = rootView;
    this.layout = layout;
    this.textJun = textJun;
    this.textLiang = textLiang;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textZde = textZde;
    this.textZdf = textZdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrossMinHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrossMinHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here. addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cross_min_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossMinHorizontalBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any child is checked.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // For example, if text_cross_price is absent, id holds that ID when the break fires, and the
    // two views already found are discarded.
    missingId: {
      id = R.id.text_cross_jun;
      TextView textJun = rootView.findViewById(R.id.text_cross_jun);
      if (textJun == null) {
        break missingId;
      }

      id = R.id.text_cross_liang;
      TextView textLiang = rootView.findViewById(R.id.text_cross_liang);
      if (textLiang == null) {
        break missingId;
      }

      id = R.id.text_cross_price;
      TextView textPrice = rootView.findViewById(R.id.text_cross_price);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_cross_time;
      TextView textTime = rootView.findViewById(R.id.text_cross_time);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_cross_zde;
      TextView textZde = rootView.findViewById(R.id.text_cross_zde);
      if (textZde == null) {
        break missingId;
      }

      id = R.id.text_cross_zdf;
      TextView textZdf = rootView.findViewById(R.id.text_cross_zdf);
      if (textZdf == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout, both the same object.
      return new CrossMinHorizontalBinding((LinearLayout) rootView, layout, textJun, textLiang,
          textPrice, textTime, textZde, textZdf);
    }
    // Converts the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
