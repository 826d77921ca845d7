/*
 * Binds the item_live_cash_detail_layout layout, a LinearLayout root with four TextViews, to typed
 * fields. Either inflate overload creates the tree and hands its root to bind. bind looks up
 * tv_cash_dt_date, tv_cash_dt_name, tv_cash_dt_num and tv_cash_dt_status in turn. It throws with
 * the first id it cannot find.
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

public final class ItemLiveCashDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCashDtDate;

  @NonNull
  public final TextView tvCashDtName;

  @NonNull
  public final TextView tvCashDtNum;

  @NonNull
  public final TextView tvCashDtStatus;

  /**
   * All four view parameters share the TextView type, so the call in bind must keep this exact
   * order or values land in the wrong fields without a compile error.
   */
  private ItemLiveCashDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCashDtDate, @NonNull TextView tvCashDtName,
      @NonNull TextView tvCashDtNum, @NonNull TextView tvCashDtStatus) {
    this.rootView = rootView;
    this.tvCashDtDate = tvCashDtDate;
    this.tvCashDtName = tvCashDtName;
    this.tvCashDtNum = tvCashDtNum;
    this.tvCashDtStatus = tvCashDtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCashDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCashDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root gives bind the layout's top view; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_live_cash_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCashDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cash_dt_date;
      // The assignment narrows to TextView, so a view of another class with this id throws
      // ClassCastException rather than counting as missing.
      TextView tvCashDtDate = rootView.findViewById(id);
      if (tvCashDtDate == null) {
        break missingId;
      }

      id = R.id.tv_cash_dt_name;
      TextView tvCashDtName = rootView.findViewById(id);
      if (tvCashDtName == null) {
        break missingId;
      }

      id = R.id.tv_cash_dt_num;
      TextView tvCashDtNum = rootView.findViewById(id);
      if (tvCashDtNum == null) {
        break missingId;
      }

      id = R.id.tv_cash_dt_status;
      TextView tvCashDtStatus = rootView.findViewById(id);
      if (tvCashDtStatus == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type is
      // reported only when every child exists.
      return new ItemLiveCashDetailLayoutBinding((LinearLayout) rootView, tvCashDtDate,
          tvCashDtName, tvCashDtNum, tvCashDtStatus);
    }
    // If tv_cash_dt_num is missing, the date and name lookups succeed, id equals
    // R.id.tv_cash_dt_num, the status view is never searched, and the message ends with
    // id/tv_cash_dt_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
