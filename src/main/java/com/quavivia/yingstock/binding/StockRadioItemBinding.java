/*
 * Binds the item_stock_radio layout, a ConstraintLayout root with three ImageViews and four
 * TextViews. inflate produces the tree and hands it to bind, which looks up the seven IDs in a
 * fixed order and builds the wrapper only if every view is found. The first failing lookup ends
 * the search. Its ID is then turned into a resource name for the thrown NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivNumberIcon;

  @NonNull
  public final ImageView ivRadioIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private StockRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivNumberIcon,
      @NonNull ImageView ivRadioIcon, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvExtra, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivNumberIcon = ivNumberIcon;
    this.ivRadioIcon = ivRadioIcon;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvExtra = tvExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the view when
    // requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_stock_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRadioItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The three image lookups come first, so a layout lacking both an icon and a text view
      // reports the icon.
      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_number_icon;
      ImageView ivNumberIcon = rootView.findViewById(id);
      if (ivNumberIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio_icon;
      ImageView ivRadioIcon = rootView.findViewById(id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // A literal integer ID; the TextView in the layout must carry exactly this value or binding
      // stops here.
      id = 2131299355;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      // The ID is read from com.alrevel.share.R rather than this module's R. It still has to be on a
      // view inside this layout.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StockRadioItemBinding((ConstraintLayout) rootView, ivHeadPortrait, ivNumberIcon,
          ivRadioIcon, tvName, tvNumber, tvExtra, tvTitle);
    }
    // For a missing iv_radio_icon, id is R.id.iv_radio_icon here, since both earlier image lookups
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
