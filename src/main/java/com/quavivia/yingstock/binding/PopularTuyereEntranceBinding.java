package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

/**
 * Provides binding of the component_popular_tuyere_entrance.xml layout to a ViewBinding object
 */
public final class PopularTuyereEntranceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final PopularTuyereEntranceIndicatorComponent tuyereComponent;
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final LinearLayout rankContainer;
  @NonNull
  public final SmartRefreshHorizontal refreshLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View topGapLine;
  @NonNull
  public final ViewPager2 pager;

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same ConstraintLayout.
    return getRootView();
  }

  private PopularTuyereEntranceBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull PopularTuyereEntranceIndicatorComponent tuyereComponent,
      @NonNull ImageView flagImage, @NonNull LinearLayout rankContainer,
      @NonNull SmartRefreshHorizontal refreshLayout, @NonNull TextView titleText,
      @NonNull View topGapLine, @NonNull ViewPager2 pager) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tuyereComponent = tuyereComponent;
    this.flagImage = flagImage;
    this.rankContainer = rankContainer;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.topGapLine = topGapLine;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PopularTuyereEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   * @param parent the View group into which the new View will be added
   * @param attachToParent whether the new View shall be attached immediately to the parent View. If
   *     false, the returned View is not attached, but will be given the correct LayoutParams for
   *     the parent.
   */
  @NonNull
  public static PopularTuyereEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only provides LayoutParams. Attaching below
    // keeps the returned root equal to the layout root, not the parent.
    View root = inflater.inflate(R.layout.component_popular_tuyere_entrance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new instance of this layout to an existing root.
   *
   * @param root the root View of this layout - all View references within it will be bound to
   *     {@code @NonNull} fields in this object
   */
  @NonNull
  public static PopularTuyereEntranceBinding bind(@NonNull View root) {
    // id holds the last id tried, so the exception names the first missing view. Views after it
    // are not looked up.
    int id;
    missingId: {
      // findViewById also checks root itself. If root carried this id, contentLayout would be
      // root.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = root.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tuyereComponent;
      PopularTuyereEntranceIndicatorComponent tuyereComponent = root.findViewById(id);
      if (tuyereComponent == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView flagImage = root.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.ll_rmfk;
      LinearLayout rankContainer = root.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshHorizontal refreshLayout = root.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewTopGapLine;
      View topGapLine = root.findViewById(id);
      if (topGapLine == null) {
        break missingId;
      }

      // The pager is looked up last, so it is reported only when every other view was found.
      id = R.id.vpContent;
      ViewPager2 pager = root.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new PopularTuyereEntranceBinding((ConstraintLayout) root, contentLayout,
          tuyereComponent, flagImage, rankContainer, refreshLayout, titleText, topGapLine, pager);
    }
    // getResourceName throws Resources.NotFoundException when id has no resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
