/*
 * Wraps the item_master_article_public layout, whose root is an ItemMasterArticlePublicLayout, and
 * keeps 21 child views. They include text and image views for the article and the master, a
 * PlayStatusLayout, a picture container, and three stock groups named one, two and three, each a
 * LinearLayout plus a name and a detail TextView. inflate builds the tree from the layout and
 * calls bind. bind looks the children up one at a time and throws on the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.widget.ItemMasterArticlePublicLayout;
import com.libs.core.common.view.PlayStatusLayout;

/**
 * 名师文章item
 */
public final class ItemMasterArticlePublicBinding implements ViewBinding {
  /**
   * Typed as the custom ItemMasterArticlePublicLayout, so getRoot hands callers that class's own
   * methods without a cast.
   */
  @NonNull
  private final ItemMasterArticlePublicLayout rootView;

  /**
   * From R.id.article_name, the same id ItemMasterArticleView2Binding uses. Lookups are scoped to
   * this root, so the shared id causes no mixing between layouts.
   */
  @NonNull
  public final TextView articleNameView;

  @NonNull
  public final ImageView masterPhotoView;

  @NonNull
  public final ImageView pictureView;

  /**
   * An ImageView from iv_stock_label, distinct from stockLabelTextView, which comes from
   * tv_stock_label.
   */
  @NonNull
  public final ImageView stockLabelView;

  /**
   * Bound from R.id.layout_play_audio. The audio layout in ItemMasterAudioView2Binding uses a
   * different id, playStatusLayout, for the same view type.
   */
  @NonNull
  public final PlayStatusLayout playStatusLayout;

  @NonNull
  public final LinearLayout recommendLabelLayout;

  @NonNull
  public final LinearLayout stockLayout;

  /**
   * The three stock groups are declared in one, three, two order, matching the alphabetical order
   * of their ids rather than their numbering. Keep this in mind when wiring them by index.
   */
  @NonNull
  public final LinearLayout stockOneLayout;

  @NonNull
  public final LinearLayout stockThreeLayout;

  @NonNull
  public final LinearLayout stockTwoLayout;

  /**
   * pictureLayout (rl_picture) and pictureView (iv_picture) are looked up separately from the
   * root, so each is found anywhere in the tree, not only inside the other.
   */
  @NonNull
  public final RelativeLayout pictureLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView masterNameView;

  @NonNull
  public final TextView stockDetailOneView;

  @NonNull
  public final TextView stockDetailThreeView;

  @NonNull
  public final TextView stockDetailTwoView;

  @NonNull
  public final TextView stockLabelTextView;

  @NonNull
  public final TextView stockNameOneView;

  @NonNull
  public final TextView stockNameThreeView;

  @NonNull
  public final TextView stockNameTwoView;

  /**
   * Bound from the generic R.id.tv_view id.
   */
  @NonNull
  public final TextView extraView;

  private ItemMasterArticlePublicBinding(@NonNull ItemMasterArticlePublicLayout rootView,
      @NonNull TextView articleNameView, @NonNull ImageView masterPhotoView,
      @NonNull ImageView pictureView, @NonNull ImageView stockLabelView,
      @NonNull PlayStatusLayout playStatusLayout, @NonNull LinearLayout recommendLabelLayout,
      @NonNull LinearLayout stockLayout, @NonNull LinearLayout stockOneLayout,
      @NonNull LinearLayout stockThreeLayout, @NonNull LinearLayout stockTwoLayout,
      @NonNull RelativeLayout pictureLayout, @NonNull TextView descriptionView,
      @NonNull TextView masterNameView, @NonNull TextView stockDetailOneView,
      @NonNull TextView stockDetailThreeView, @NonNull TextView stockDetailTwoView,
      @NonNull TextView stockLabelTextView, @NonNull TextView stockNameOneView,
      @NonNull TextView stockNameThreeView, @NonNull TextView stockNameTwoView,
      @NonNull TextView extraView) {
    this.rootView = rootView;
    this.articleNameView = articleNameView;
    this.masterPhotoView = masterPhotoView;
    this.pictureView = pictureView;
    this.stockLabelView = stockLabelView;
    this.playStatusLayout = playStatusLayout;
    this.recommendLabelLayout = recommendLabelLayout;
    this.stockLayout = stockLayout;
    this.stockOneLayout = stockOneLayout;
    this.stockThreeLayout = stockThreeLayout;
    this.stockTwoLayout = stockTwoLayout;
    this.pictureLayout = pictureLayout;
    this.descriptionView = descriptionView;
    this.masterNameView = masterNameView;
    this.stockDetailOneView = stockDetailOneView;
    this.stockDetailThreeView = stockDetailThreeView;
    this.stockDetailTwoView = stockDetailTwoView;
    this.stockLabelTextView = stockLabelTextView;
    this.stockNameOneView = stockNameOneView;
    this.stockNameThreeView = stockNameThreeView;
    this.stockNameTwoView = stockNameTwoView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public ItemMasterArticlePublicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterArticlePublicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no container to build params
    // from, so they are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterArticlePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_master_article_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just attached, so a missing id throws after the view is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemMasterArticlePublicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. A layout missing several views reports only the first one
      // checked, so fixing one missing id may surface the next.
      id = R.id.article_name;
      TextView articleNameView = rootView.findViewById(id);
      if (articleNameView == null) {
        break missingId;
      }

      id = R.id.iv_master_photo;
      ImageView masterPhotoView = rootView.findViewById(id);
      if (masterPhotoView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.iv_stock_label;
      ImageView stockLabelView = rootView.findViewById(id);
      if (stockLabelView == null) {
        break missingId;
      }

      id = R.id.layout_play_audio;
      // findViewById casts to the declared type, so a different view class under layout_play_audio
      // throws ClassCastException rather than the missing-view error below.
      PlayStatusLayout playStatusLayout = rootView.findViewById(id);
      if (playStatusLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend_label;
      LinearLayout recommendLabelLayout = rootView.findViewById(id);
      if (recommendLabelLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout stockLayout = rootView.findViewById(id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock_one;
      LinearLayout stockOneLayout = rootView.findViewById(id);
      if (stockOneLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock_three;
      LinearLayout stockThreeLayout = rootView.findViewById(id);
      if (stockThreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock_two;
      LinearLayout stockTwoLayout = rootView.findViewById(id);
      if (stockTwoLayout == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      // This id is taken from com.alrevel.share.R rather than the app's R class. The layout must carry
      // the id declared by that module's resources.
      id = com.alrevel.share.R.id.tv_description;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView masterNameView = rootView.findViewById(id);
      if (masterNameView == null) {
        break missingId;
      }

      id = R.id.tv_stock_detail_one;
      TextView stockDetailOneView = rootView.findViewById(id);
      if (stockDetailOneView == null) {
        break missingId;
      }

      id = R.id.tv_stock_detail_three;
      TextView stockDetailThreeView = rootView.findViewById(id);
      if (stockDetailThreeView == null) {
        break missingId;
      }

      id = R.id.tv_stock_detail_two;
      TextView stockDetailTwoView = rootView.findViewById(id);
      if (stockDetailTwoView == null) {
        break missingId;
      }

      id = R.id.tv_stock_label;
      TextView stockLabelTextView = rootView.findViewById(id);
      if (stockLabelTextView == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_one;
      TextView stockNameOneView = rootView.findViewById(id);
      if (stockNameOneView == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_three;
      TextView stockNameThreeView = rootView.findViewById(id);
      if (stockNameThreeView == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_two;
      TextView stockNameTwoView = rootView.findViewById(id);
      if (stockNameTwoView == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      // The root must be an ItemMasterArticlePublicLayout or a subclass. A layout root of any
      // other class fails this cast after all 21 lookups succeed.
      return new ItemMasterArticlePublicBinding((ItemMasterArticlePublicLayout) rootView,
          articleNameView, masterPhotoView, pictureView, stockLabelView, playStatusLayout,
          recommendLabelLayout, stockLayout, stockOneLayout, stockThreeLayout, stockTwoLayout,
          pictureLayout, descriptionView, masterNameView, stockDetailOneView, stockDetailThreeView,
          stockDetailTwoView, stockLabelTextView, stockNameOneView, stockNameThreeView,
          stockNameTwoView, extraView);
    }
    // This resolves the id to its resource name for the message. That includes the com.alrevel.share
    // id, because library resources are merged into the app's resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_stock_name_two is absent, the first nineteen lookups pass and id is left
    // at R.id.tv_stock_name_two. The thrown message then names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
