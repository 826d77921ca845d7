/*
 * Maps the item_report_list_view2 layout onto typed fields for its text views and two
 * LinearLayouts. One of these is found by ID; the other is the root itself. inflate creates the
 * tree, and bind resolves the nine child IDs in a fixed order, leaving the labelled block at the
 * first missing one. Only a fully resolved set reaches the private constructor, and the fields are
 * final, so a binding always matches one complete tree.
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

public final class ReportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final LinearLayout stockOne;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView organName;

  @NonNull
  public final TextView readCount;

  /**
   * Holds the same object as root, because bind assigns the root view here instead of looking up
   * an ID.
   */
  @NonNull
  public final LinearLayout stockContainer;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockZdf;

  @NonNull
  public final TextView titleName;

  private ReportListItemBinding(@NonNull LinearLayout root, @NonNull TextView dateTime,
      @NonNull TextView labelName, @NonNull LinearLayout stockOne, @NonNull TextView masterName,
      @NonNull TextView organName, @NonNull TextView readCount,
      @NonNull LinearLayout stockContainer, @NonNull TextView stockName,
      @NonNull TextView stockZdf, @NonNull TextView titleName) {
    this.root = root;
    this.dateTime = dateTime;
    this.labelName = labelName;
    this.stockOne = stockOne;
    this.masterName = masterName;
    this.organName = organName;
    this.readCount = readCount;
    this.stockContainer = stockContainer;
    this.stockName = stockName;
    this.stockZdf = stockZdf;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so one bind path serves attached and detached
    // roots alike. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_list_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.ll_stock_one;
      LinearLayout stockOne = rootView.findViewById(id);
      if (stockOne == null) {
        break missingId;
      }

      id = R.id.master_name;
      TextView masterName = rootView.findViewById(id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.organ_name;
      TextView organName = rootView.findViewById(id);
      if (organName == null) {
        break missingId;
      }

      id = R.id.read_count;
      TextView readCount = rootView.findViewById(id);
      if (readCount == null) {
        break missingId;
      }

      // This is taken from rootView directly, so the step cannot fail and leaves id unchanged. A
      // later failure reports stock_name or a following ID, never this field.
      LinearLayout stockContainer = (LinearLayout) rootView;

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_zdf;
      TextView stockZdf = rootView.findViewById(id);
      if (stockZdf == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // root and stockContainer both receive rootView cast to LinearLayout, so a different root
      // type throws ClassCastException here.
      return new ReportListItemBinding((LinearLayout) rootView, dateTime, labelName, stockOne,
          masterName, organName, readCount, stockContainer, stockName, stockZdf, titleName);
    }
    // Example: with every view up to read_count present and stock_name absent, id is
    // R.id.stock_name and the message ends in "id/stock_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
