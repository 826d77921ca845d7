/*
 * Binds the component_self_index layout: a ConstraintLayout root holding twelve required children,
 * namely text views, image views, nested ConstraintLayouts and a RecyclerView. inflate builds the
 * tree and hands its root to bind. bind looks the twelve children up in a fixed order and throws
 * on the first one that is missing, naming it. Several views come in pairs, each with an "Off"
 * twin under an _off id, so the layout has to provide both members of each pair.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Final fields only; every reference is assigned once, in the constructor called from bind.
 */
public final class SelfIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indexTitle;

  /**
   * Looked up under R.id.cp_self_index_, with a trailing underscore, which is a separate id from
   * R.id.cp_self_index used for indexTitle.
   */
  @NonNull
  public final ConstraintLayout indexLayout;

  /**
   * downArrow and downArrowOff come from R.id.cp_self_index_down and R.id.cp_self_index_down_off
   * respectively.
   */
  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final ImageView downArrowOff;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextOff;

  /**
   * offTradeLayout and onTradeLayout are both ConstraintLayouts inside the root, found under
   * R.id.cp_self_index_off_trade and R.id.cp_self_index_on_trade.
   */
  @NonNull
  public final ConstraintLayout offTradeLayout;

  @NonNull
  public final ConstraintLayout onTradeLayout;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTextOff;

  @NonNull
  public final RecyclerView recyclerView;

  private SelfIndexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView indexTitle,
      @NonNull ConstraintLayout indexLayout, @NonNull ImageView downArrow,
      @NonNull ImageView downArrowOff, @NonNull TextView nameText, @NonNull TextView nameTextOff,
      @NonNull ConstraintLayout offTradeLayout, @NonNull ConstraintLayout onTradeLayout,
      @NonNull TextView percentText, @NonNull TextView statusText,
      @NonNull TextView statusTextOff, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indexTitle = indexTitle;
    this.indexLayout = indexLayout;
    this.downArrow = downArrow;
    this.downArrowOff = downArrowOff;
    this.nameText = nameText;
    this.nameTextOff = nameTextOff;
    this.offTradeLayout = offTradeLayout;
    this.onTradeLayout = onTradeLayout;
    this.percentText = percentText;
    this.statusText = statusText;
    this.statusTextOff = statusTextOff;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so it never attaches; the addView below handles attachToParent.
    View root = inflater.inflate(R.layout.component_self_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id gets reported when several are missing. For example, if
      // both the title and the recycler are absent, only cp_self_index is named, because the first
      // break exits the block.
      id = R.id.cp_self_index;
      TextView indexTitle = rootView.findViewById(id);
      if (indexTitle == null) {
        break missingId;
      }

      // The trailing-underscore id is resolved separately; a layout that declares only
      // cp_self_index fails here.
      id = R.id.cp_self_index_;
      ConstraintLayout indexLayout = rootView.findViewById(id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.cp_self_index_down;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.cp_self_index_down_off;
      ImageView downArrowOff = rootView.findViewById(id);
      if (downArrowOff == null) {
        break missingId;
      }

      id = R.id.cp_self_index_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cp_self_index_name_off;
      TextView nameTextOff = rootView.findViewById(id);
      if (nameTextOff == null) {
        break missingId;
      }

      id = R.id.cp_self_index_off_trade;
      ConstraintLayout offTradeLayout = rootView.findViewById(id);
      if (offTradeLayout == null) {
        break missingId;
      }

      id = R.id.cp_self_index_on_trade;
      ConstraintLayout onTradeLayout = rootView.findViewById(id);
      if (onTradeLayout == null) {
        break missingId;
      }

      id = R.id.cp_self_index_percent;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.cp_self_index_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cp_self_index_status_off;
      TextView statusTextOff = rootView.findViewById(id);
      if (statusTextOff == null) {
        break missingId;
      }

      // The last lookup; its field is named recyclerView but the id is R.id.rv_self_index.
      id = R.id.rv_self_index;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; all twelve are non-null here,
      // and the root must be a ConstraintLayout or the cast throws.
      return new SelfIndexBinding((ConstraintLayout) rootView, indexTitle, indexLayout, downArrow,
          downArrowOff, nameText, nameTextOff, offTradeLayout, onTradeLayout, percentText,
          statusText, statusTextOff, recyclerView);
    }
    // id holds whichever id was assigned last before the break, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
