/*
 * Binds a block made of a title container, a title text, an update-time text and a list into one
 * holder. The holder is obtained either by inflating the layout through inflate, which calls bind,
 * or by calling bind on an existing view. bind finds the four children in order and throws on the
 * first missing one; the list itself is only located here and gets no adapter or layout manager.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FeaturedStrategyEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final RecyclerView featuredStrategyList;

  @NonNull
  public final TextView strategyTitleText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private FeaturedStrategyEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull RecyclerView featuredStrategyList,
      @NonNull TextView strategyTitleText, @NonNull TextView updateTimeText) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.featuredStrategyList = featuredStrategyList;
    this.strategyTitleText = strategyTitleText;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStrategyEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedStrategyEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root, which bind needs; the parent argument only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fcomponent_featured_strategy_entrance, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedStrategyEntranceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // A break carries the failing id out of the block; a successful run returns inside it.
    missingId: {
      id = R.id.cl_featured_strategy_title_container;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The list is found like any other child view.
      id = R.id.rv_featured_strategy;
      RecyclerView featuredStrategyList = rootView.findViewById(id);
      if (featuredStrategyList == null) {
        break missingId;
      }

      id = R.id.tv_jing_xuan_ce_lue;
      TextView strategyTitleText = rootView.findViewById(id);
      if (strategyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView updateTimeText = rootView.findViewById(id);
      if (updateTimeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout regardless of the child types, so a different root type
      // throws ClassCastException here.
      return new FeaturedStrategyEntranceBinding((LinearLayout) rootView, titleContainer,
          featuredStrategyList, strategyTitleText, updateTimeText);
    }
    // Builds the message from the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
