/*
 * Holds the views of the dialog_select_stock layout: a FrameLayout root with four LinearLayout
 * containers, a confirm text and three title/description text pairs. inflate creates the root and
 * hands it to bind. bind casts the root up front, then looks up the eleven children in field
 * order. It throws a NullPointerException naming the first id it cannot find, and constructs the
 * holder only when all of them are present. The root is exposed twice, as getRoot and as the
 * public rootFrame field, and both point to the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root. This field is the
   * public handle on it.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * The containers and text pairs are ordered One, Three, Two, and bind checks them in that same
   * order rather than in numeric order.
   */
  @NonNull
  public final LinearLayout llChildContainerOne;

  @NonNull
  public final LinearLayout llChildContainerThree;

  @NonNull
  public final LinearLayout llChildContainerTwo;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescriptionOne;

  @NonNull
  public final TextView tvDescriptionThree;

  @NonNull
  public final TextView tvDescriptionTwo;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final TextView tvTitleTwo;

  private DialogSelectStockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout llChildContainerOne, @NonNull LinearLayout llChildContainerThree,
      @NonNull LinearLayout llChildContainerTwo, @NonNull LinearLayout llParentContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvDescriptionOne,
      @NonNull TextView tvDescriptionThree, @NonNull TextView tvDescriptionTwo,
      @NonNull TextView tvTitleOne, @NonNull TextView tvTitleThree, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.llChildContainerOne = llChildContainerOne;
    this.llChildContainerThree = llChildContainerThree;
    this.llChildContainerTwo = llChildContainerTwo;
    this.llParentContainer = llParentContainer;
    this.tvConfirm = tvConfirm;
    this.tvDescriptionOne = tvDescriptionOne;
    this.tvDescriptionThree = tvDescriptionThree;
    this.tvDescriptionTwo = tvDescriptionTwo;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the return value is always the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    FrameLayout rootFrame = (FrameLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even if every child exists.
    int id;
    // With tv_confirm and tv_title_two both absent, the tv_confirm check breaks first, so only
    // tv_confirm is reported.
    missingId: {
      id = R.id.ll_child_container_one;
      LinearLayout llChildContainerOne = rootView.findViewById(id);
      if (llChildContainerOne == null) {
        break missingId;
      }

      id = R.id.ll_child_container_three;
      LinearLayout llChildContainerThree = rootView.findViewById(id);
      if (llChildContainerThree == null) {
        break missingId;
      }

      id = R.id.ll_child_container_two;
      LinearLayout llChildContainerTwo = rootView.findViewById(id);
      if (llChildContainerTwo == null) {
        break missingId;
      }

      id = R.id.ll_parent_container;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_description_one;
      TextView tvDescriptionOne = rootView.findViewById(id);
      if (tvDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tv_description_three;
      TextView tvDescriptionThree = rootView.findViewById(id);
      if (tvDescriptionThree == null) {
        break missingId;
      }

      id = R.id.tv_description_two;
      TextView tvDescriptionTwo = rootView.findViewById(id);
      if (tvDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      TextView tvTitleOne = rootView.findViewById(id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = rootView.findViewById(id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = rootView.findViewById(id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // rootView already passed the same cast into rootFrame, so this second cast cannot fail
      // here.
      return new DialogSelectStockBinding((FrameLayout) rootView, rootFrame, llChildContainerOne,
          llChildContainerThree, llChildContainerTwo, llParentContainer, tvConfirm,
          tvDescriptionOne, tvDescriptionThree, tvDescriptionTwo, tvTitleOne, tvTitleThree,
          tvTitleTwo);
    }
    // id holds the constant of the failing lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
