/*
 * Binds the views of the fragment_second_today_rise_fall layout to final fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up thirteen child views by id in a fixed order,
 * then passes them and the root, cast to ConstraintLayout, to the private constructor. Because
 * construction goes only through bind, an instance exists only when every required view was found;
 * otherwise bind throws and returns nothing.
 */
package com.quavivia.yingstock.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressLint("NonConstantResourceId")
public final class FragmentSecondTodayRiseFallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same view that was passed to bind; getRoot returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.iv_title_lastPrice and typed as TextView despite its prefix. It is a
   * different view from tvTitleLastPrice, which comes from R.id.tv_title_lastPrice.
   */
  @NonNull
  public final TextView ivTitleLastPrice;

  @NonNull
  public final TextView titleTextOne;

  @NonNull
  public final TextView titleTextTwo;

  /**
   * Bound to R.id.layout_top, so the field name and the id differ; search by the id when editing
   * the layout.
   */
  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final ConstraintLayout layoutTvTitleCodeName;

  @NonNull
  public final ConstraintLayout layoutTvTitleLastPrice;

  @NonNull
  public final ConstraintLayout layoutTitleOne;

  @NonNull
  public final ConstraintLayout layoutTitleTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleCodeName;

  @NonNull
  public final TextView tvTitleLastPrice;

  @NonNull
  public final TextView tvTitlePercent;

  @NonNull
  public final TextView tvTitleStatus;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * before calling this.
   */
  private FragmentSecondTodayRiseFallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivTitleLastPrice,
      @NonNull TextView titleTextOne, @NonNull TextView titleTextTwo,
      @NonNull ConstraintLayout layoutTopBar, @NonNull ConstraintLayout layoutTvTitleCodeName,
      @NonNull ConstraintLayout layoutTvTitleLastPrice, @NonNull ConstraintLayout layoutTitleOne,
      @NonNull ConstraintLayout layoutTitleTwo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitleCodeName, @NonNull TextView tvTitleLastPrice,
      @NonNull TextView tvTitlePercent, @NonNull TextView tvTitleStatus) {
    this.rootView = rootView;
    this.ivTitleLastPrice = ivTitleLastPrice;
    this.titleTextOne = titleTextOne;
    this.titleTextTwo = titleTextTwo;
    this.layoutTopBar = layoutTopBar;
    this.layoutTvTitleCodeName = layoutTvTitleCodeName;
    this.layoutTvTitleLastPrice = layoutTvTitleLastPrice;
    this.layoutTitleOne = layoutTitleOne;
    this.layoutTitleTwo = layoutTitleTwo;
    this.recyclerView = recyclerView;
    this.tvTitleCodeName = tvTitleCodeName;
    this.tvTitleLastPrice = tvTitleLastPrice;
    this.tvTitlePercent = tvTitlePercent;
    this.tvTitleStatus = tvTitleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value the inflated root, because with
    // true LayoutInflater returns the parent instead. The parent is still passed so the root gets
    // layout params generated for it.
    View root = inflater.inflate(R.layout.fragment_second_today_rise_fall, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; findViewById searches the root and all its
   * descendants.
   */
  @NonNull
  public static FragmentSecondTodayRiseFallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and reaches the error
    // path with id still set. For example, if the three TextViews are found but layout_top is
    // absent, id equals R.id.layout_top when the break runs, and the message names that entry.
    missingId: {
      id = R.id.iv_title_lastPrice;
      TextView ivTitleLastPrice = rootView.findViewById(id);
      if (ivTitleLastPrice == null) {
        break missingId;
      }

      id = R.id.title_text_one;
      TextView titleTextOne = rootView.findViewById(id);
      if (titleTextOne == null) {
        break missingId;
      }

      id = R.id.title_text_two;
      TextView titleTextTwo = rootView.findViewById(id);
      if (titleTextTwo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_tv_title_code_name;
      ConstraintLayout layoutTvTitleCodeName = rootView.findViewById(id);
      if (layoutTvTitleCodeName == null) {
        break missingId;
      }

      id = R.id.layout_tv_title_lastPrice;
      ConstraintLayout layoutTvTitleLastPrice = rootView.findViewById(id);
      if (layoutTvTitleLastPrice == null) {
        break missingId;
      }

      id = R.id.layout_title_one;
      ConstraintLayout layoutTitleOne = rootView.findViewById(id);
      if (layoutTitleOne == null) {
        break missingId;
      }

      id = R.id.layout_title_two;
      ConstraintLayout layoutTitleTwo = rootView.findViewById(id);
      if (layoutTitleTwo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_code_name;
      TextView tvTitleCodeName = rootView.findViewById(id);
      if (tvTitleCodeName == null) {
        break missingId;
      }

      id = R.id.tv_title_lastPrice;
      TextView tvTitleLastPrice = rootView.findViewById(id);
      if (tvTitleLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_percent;
      TextView tvTitlePercent = rootView.findViewById(id);
      if (tvTitlePercent == null) {
        break missingId;
      }

      id = R.id.tv_title_status;
      TextView tvTitleStatus = rootView.findViewById(id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // thirteen lookups have succeeded.
      return new FragmentSecondTodayRiseFallBinding((ConstraintLayout) rootView, ivTitleLastPrice, titleTextOne,
          titleTextTwo, layoutTopBar, layoutTvTitleCodeName, layoutTvTitleLastPrice, layoutTitleOne,
          layoutTitleTwo, recyclerView, tvTitleCodeName, tvTitleLastPrice, tvTitlePercent,
          tvTitleStatus);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
