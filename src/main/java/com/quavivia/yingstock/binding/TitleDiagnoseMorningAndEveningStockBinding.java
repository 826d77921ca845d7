/*
 * Binds the name, score, time, change and content-tab views of the
 * title_diagnose_morning_and_evening_stock layout into a caller's container. inflate first checks
 * that the parent is non-null, then adds the layout's content directly to it, then binds the
 * parent. getRoot() therefore returns the caller's container, not a new view. bind throws a
 * NullPointerException naming the first of the five ids that it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class TitleDiagnoseMorningAndEveningStockBinding implements ViewBinding {
  /**
   * Holds the caller's container, so its type is only guaranteed to be View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleScore;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvTitleZdf;

  @NonNull
  public final View vContentTab;

  private TitleDiagnoseMorningAndEveningStockBinding(@NonNull View rootView,
      @NonNull TextView tvTitleName, @NonNull TextView tvTitleScore, @NonNull TextView tvTitleTime,
      @NonNull TextView tvTitleZdf, @NonNull View vContentTab) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
    this.tvTitleScore = tvTitleScore;
    this.tvTitleTime = tvTitleTime;
    this.tvTitleZdf = tvTitleZdf;
    this.vContentTab = vContentTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDiagnoseMorningAndEveningStockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the layout cannot be
    // inflated without somewhere to go.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent
    // immediately.
    inflater.inflate(R.layout.title_diagnose_morning_and_evening_stock, parent);
    // Lookups then search the whole parent, so ids must be unique within that container for each
    // field to reach this layout's view.
    return bind(parent);
  }

  @NonNull
  public static TitleDiagnoseMorningAndEveningStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Trace: if only v_cotent_tab is absent, four lookups succeed and id ends as
    // R.id.v_cotent_tab, which the exception then names.
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_score;
      TextView tvTitleScore = rootView.findViewById(id);
      if (tvTitleScore == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_title_zdf;
      TextView tvTitleZdf = rootView.findViewById(id);
      if (tvTitleZdf == null) {
        break missingId;
      }

      id = R.id.v_cotent_tab;
      View vContentTab = rootView.findViewById(id);
      if (vContentTab == null) {
        break missingId;
      }

      // The root is stored as given, without a cast, since it is the caller's parent.
      return new TitleDiagnoseMorningAndEveningStockBinding(rootView, tvTitleName, tvTitleScore,
          tvTitleTime, tvTitleZdf, vContentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
