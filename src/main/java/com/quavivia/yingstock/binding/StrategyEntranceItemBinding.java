/*
 * Binds the fitem_featured_strategy_entrance_list card, whose root is a CardView holding a
 * CFlowLayout, a RecyclerView, a description TextView, a title TextView and an ImageView found
 * under tv_next. The inflate overloads inflate that layout and pass the root to bind. bind first
 * casts the root, then resolves each child by id, and builds the binding only when all are
 * present. cardView and rootView end up referring to the same CardView.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.select.CFlowLayout;

public final class StrategyEntranceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CFlowLayout flowContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView titleView;

  private StrategyEntranceItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CFlowLayout flowContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleView, @NonNull ImageView nextIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flowContainer = flowContainer;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.nextIcon = nextIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitem_featured_strategy_entrance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyEntranceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any id is checked.
      CardView cardView = (CardView) rootView;

      // Lookups run flow_container, recycler_view, tv_desc, tv_next, then tv_title; a card with no
      // tv_desc reports tv_desc even if tv_title is also missing.
      id = R.id.flow_container;
      CFlowLayout flowContainer = rootView.findViewById(id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // Typed as ImageView, so the view carrying the tv_next id must be an ImageView.
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, not this module's R. The layout must use that shared
      // tv_title id, or the lookup returns null.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new StrategyEntranceItemBinding((CardView) rootView, cardView, flowContainer,
          recyclerView, subtitleView, nextIcon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
