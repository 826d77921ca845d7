/*
 * Wraps the activity_popular_tuyere_list layout, whose root is a ConstraintLayout, in sixteen
 * typed view references: an app bar, a card, a top bar component, an up/down proportion view, two
 * images, a header container, a refresh layout, a list container, a recycler view and six text
 * views. Instances come only from bind, called either directly or at the end of one of the inflate
 * overloads. bind either returns a binding with every field found or throws, so no field of a
 * returned instance is null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PopularTuyereListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CommonTopBarComponent topBar;

  /**
   * Found under R.id.up_down_prop; the field name differs from the ID, so search the layout for
   * up_down_prop when tracing this view.
   */
  @NonNull
  public final UpDownBalProportionView balProportionView;

  @NonNull
  public final ImageView ivBgPicture;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.qmll_stock_list_container and typed as a plain LinearLayout, so the view under
   * that ID must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout stockListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the arguments arrive in the same order bind looks them up.
   */
  private PopularTuyereListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView,
      @NonNull CommonTopBarComponent topBar, @NonNull UpDownBalProportionView balProportionView,
      @NonNull ImageView ivBgPicture, @NonNull ImageView ivFlag,
      @NonNull LinearLayout llHeaderContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout stockListContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView tvDescription,
      @NonNull TextView tvDetail, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.topBar = topBar;
    this.balProportionView = balProportionView;
    this.ivBgPicture = ivBgPicture;
    this.ivFlag = ivFlag;
    this.llHeaderContainer = llHeaderContainer;
    this.refreshLayout = refreshLayout;
    this.stockListContainer = stockListContainer;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularTuyereListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularTuyereListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root to the parent by hand only when
    // asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_popular_tuyere_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularTuyereListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception. For example, if the
    // app bar and card resolve but the top bar lookup returns null, id still holds the top bar's
    // ID when control leaves the block, the message names it, and the later views are never
    // checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Unlike the neighbouring lookups, this one passes a literal integer, which the build does
      // not regenerate when the resource tables change.
      id = 2131296622;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.up_down_prop;
      UpDownBalProportionView upDownProp = rootView.findViewById(id);
      if (upDownProp == null) {
        break missingId;
      }

      id = R.id.iv_bg_picture;
      ImageView ivBgPic = rootView.findViewById(id);
      if (ivBgPic == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayout llHeaderContainer = rootView.findViewById(id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.qmll_stock_list_container;
      LinearLayout stockListContainer = rootView.findViewById(id);
      if (stockListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_first_text;
      TextView tvFirstText = rootView.findViewById(id);
      if (tvFirstText == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      TextView tvSecondText = rootView.findViewById(id);
      if (tvSecondText == null) {
        break missingId;
      }

      // tv_description is resolved from com.alrevel.share.R, not this module's R.
      id = com.alrevel.share.R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_third_text;
      TextView tvThirdText = rootView.findViewById(id);
      if (tvThirdText == null) {
        break missingId;
      }

      id = R.id.tv_fourth_text;
      TextView tvFourthText = rootView.findViewById(id);
      if (tvFourthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup succeeds, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new PopularTuyereListBinding((ConstraintLayout) rootView, appBarLayout, cardView, topBar, upDownProp, ivBgPic, ivFlag, llHeaderContainer, refreshLayout, stockListContainer, recyclerView, tvFirstText, tvSecondText, tvDescription, tvDetail, tvThirdText, tvFourthText);
    }
    // Resolves the ID held in id to its resource name, so the exception names the first view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
