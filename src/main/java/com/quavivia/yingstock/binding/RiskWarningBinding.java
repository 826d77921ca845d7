/*
 * Inflates or wraps risk_warning_layout and keeps two ImageViews, a TextView, a RecyclerView and
 * the root LinearLayout. Both inflate overloads end in bind. bind resolves the four child ids in
 * order, reuses the root as layout, and builds the binding. It throws a NullPointerException
 * naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;

public final class RiskWarningBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final LinearLayout layout;

  /**
   * Held as an ImageView, so the view under risk_more_tv must be an ImageView or subclass.
   * Otherwise the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final ImageView riskMoreTv;

  @NonNull
  public final TextView riskTitleTv;

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView riskWarningRv;

  /**
   * The parameter order here puts layout second, and the call in bind must match it.
   */
  private RiskWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView descBtn,
      @NonNull LinearLayout layout, @NonNull ImageView riskMoreTv, @NonNull TextView riskTitleTv,
      @NonNull RecyclerView riskWarningRv) {
    this.rootView = rootView;
    this.descBtn = descBtn;
    this.layout = layout;
    this.riskMoreTv = riskMoreTv;
    this.riskTitleTv = riskTitleTv;
    this.riskWarningRv = riskWarningRv;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root. Attaching by addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.risk_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiskWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.desc_btn;
      ImageView descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      // The cast happens between lookups. On a root that is not a LinearLayout it throws
      // ClassCastException after desc_btn is found but before risk_more_tv is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.risk_more_tv;
      ImageView riskMoreTv = rootView.findViewById(id);
      if (riskMoreTv == null) {
        break missingId;
      }

      id = R.id.risk_title_tv;
      TextView riskTitleTv = rootView.findViewById(id);
      if (riskTitleTv == null) {
        break missingId;
      }

      id = R.id.risk_warning_rv;
      // This is the last lookup, so a missing risk_warning_rv is reported only when the three
      // views before it exist.
      RecyclerView riskWarningRv = rootView.findViewById(id);
      if (riskWarningRv == null) {
        break missingId;
      }

      return new RiskWarningBinding((LinearLayout) rootView, descBtn, layout, riskMoreTv,
          riskTitleTv, riskWarningRv);
    }
    // The resource name has package:type/entry form, for example ending in id/risk_title_tv when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
