/*
 * Wraps the smart diagnose search item, with a title and two description text views under a
 * LinearLayout root. inflate expands it unattached and adds it to the parent when asked. bind then
 * looks up the title, reason and total in that order. A missing view ends the chain, and its id's
 * resource name goes into a NullPointerException message.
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

public final class ItemSearchPageSmartDiagnoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiagnoseTitle;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvTotalDesc;

  private ItemSearchPageSmartDiagnoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiagnoseTitle, @NonNull TextView tvReasonDesc,
      @NonNull TextView tvTotalDesc) {
    this.rootView = rootView;
    this.tvDiagnoseTitle = tvDiagnoseTitle;
    this.tvReasonDesc = tvReasonDesc;
    this.tvTotalDesc = tvTotalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageSmartDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageSmartDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_smart_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageSmartDiagnoseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Only this id comes from an R.id field; the other two are integer literals that must match
      // the layout's view ids exactly.
      id = R.id.tv_diagnose_title;
      TextView tvDiagnoseTitle = rootView.findViewById(id);
      if (tvDiagnoseTitle == null) {
        break missingId;
      }

      id = 2131298718;
      TextView tvReasonDesc = rootView.findViewById(id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // The same literal serves as tvTotalDesc in the hot stock binding, so both layouts must give
      // their total text view this one id.
      id = 2131298722;
      TextView tvTotalDesc = rootView.findViewById(id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      return new ItemSearchPageSmartDiagnoseBinding((LinearLayout) rootView, tvDiagnoseTitle,
          tvReasonDesc, tvTotalDesc);
    }
    // Example: a layout lacking only the reason view passes the title lookup and sets id to the
    // reason literal. It then breaks out, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
