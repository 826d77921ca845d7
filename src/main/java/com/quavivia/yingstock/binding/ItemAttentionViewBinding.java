/*
 * Exposes the item_attention_view row as typed fields: a RelativeLayout root with six TextViews
 * and one LinearLayout container. The inflate overloads inflate the layout and call bind. bind
 * checks the seven children in declaration order and either constructs the binding or throws with
 * the first missing id. Fields are final, so a binding stays tied to the views it was built from.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemAttentionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgPrice;

  @NonNull
  public final TextView avgChangeRate;

  @NonNull
  public final LinearLayout flagContainer;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView reportNum;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView remarkText;

  private ItemAttentionViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgPrice,
      @NonNull TextView avgChangeRate, @NonNull LinearLayout flagContainer,
      @NonNull TextView rangeText, @NonNull TextView reportNum, @NonNull TextView detailText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.avgPrice = avgPrice;
    this.avgChangeRate = avgChangeRate;
    this.flagContainer = flagContainer;
    this.rangeText = rangeText;
    this.reportNum = reportNum;
    this.detailText = detailText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is what bind receives, because attachToRoot is false. Any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_attention_view, parent, false);
    // A true flag needs a non-null parent; the one-argument overload avoids this by passing null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any break out of this block skips the constructor and falls through to the exception with id
    // set to the failed lookup.
    missingId: {
      id = R.id.avg_price;
      TextView avgPrice = rootView.findViewById(id);
      if (avgPrice == null) {
        break missingId;
      }

      id = R.id.avg_zdf;
      TextView avgChangeRate = rootView.findViewById(id);
      if (avgChangeRate == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so a view with this id of another type throws
      // ClassCastException at the assignment instead of the missing-view error.
      id = R.id.flag_tv1;
      LinearLayout flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.range_tv;
      TextView rangeText = rootView.findViewById(id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.report_num;
      TextView reportNum = rootView.findViewById(id);
      if (reportNum == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The root cast needs item_attention_view to have a RelativeLayout at its top level.
      return new ItemAttentionViewBinding((RelativeLayout) rootView, avgPrice, avgChangeRate,
          flagContainer, rangeText, reportNum, detailText, remarkText);
    }
    // The message includes the resolved resource name for id, so it identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
