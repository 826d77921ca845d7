/*
 * Binds the item_stock_report layout, a LinearLayout root holding six TextViews. inflate creates
 * the tree and passes it to bind, which looks up each ID in order. bind returns the wrapper when
 * all six resolve, and otherwise throws a NullPointerException naming the first missing ID.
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

public final class StockReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvExtra1;

  @NonNull
  public final TextView tvExtra2;

  @NonNull
  public final TextView tvTitle;

  private StockReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthor,
      @NonNull TextView tvLabel, @NonNull TextView tvReadNum, @NonNull TextView tvExtra1,
      @NonNull TextView tvExtra2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvLabel = tvLabel;
    this.tvReadNum = tvReadNum;
    this.tvExtra1 = tvExtra1;
    this.tvExtra2 = tvExtra2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView adds the view only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockReportItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      // This lookup and the next use literal integer IDs, which must equal the IDs on the layout's
      // views.
      id = 2131299260;
      TextView tvExtra1 = rootView.findViewById(id);
      if (tvExtra1 == null) {
        break missingId;
      }

      // The same literal ID backs tvExtra in StockRadioItemBinding.
      id = 2131299355;
      TextView tvExtra2 = rootView.findViewById(id);
      if (tvExtra2 == null) {
        break missingId;
      }

      // Taken from com.alrevel.share.R; the matching view must still be inside this layout's tree
      // for the lookup to succeed.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new StockReportItemBinding((LinearLayout) rootView, tvAuthor, tvLabel, tvReadNum,
          tvExtra1, tvExtra2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
