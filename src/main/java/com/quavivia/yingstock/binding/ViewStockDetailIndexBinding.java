/*
 * Binds view_stock_detail_index, a ConstraintLayout, to typed fields for two Guidelines, fifteen
 * TextViews, three AutofitTextViews and rootLayout. The inflate overloads inflate the layout and
 * hand its root to bind. bind performs twenty ID lookups in field order, breaks out on the first
 * miss and throws with that ID's resource name. rootLayout needs no lookup because it is the root
 * itself. Because the constructor is private and called only after every lookup succeeds, no
 * instance holds a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class ViewStockDetailIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Always the same ConstraintLayout as rootView and getRoot, so both names refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textHuanshou;

  @NonNull
  public final TextView textHuanshoulv;

  @NonNull
  public final TextView textLiangbi;

  /**
   * An AutofitTextView from me.grantland.widget; bind casts the text_liutong view to this type, so
   * a plain TextView under that ID throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView textLiutong;

  @NonNull
  public final TextView textShijinglv;

  @NonNull
  public final AutofitTextView textShiyinlv;

  /**
   * The numbered fields from textEleven to textSeven take their IDs from textView11, 13, 15, 17,
   * 20, 22, 5 and 7, so bind searches for the layout's ID names, not the field names.
   */
  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final TextView textTwentyTwo;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textZhenfu;

  @NonNull
  public final AutofitTextView textZongshizhi;

  @NonNull
  public final TextView textZuidi;

  @NonNull
  public final TextView textZuigao;

  private ViewStockDetailIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textHuanshou,
      @NonNull TextView textHuanshoulv, @NonNull TextView textLiangbi,
      @NonNull AutofitTextView textLiutong, @NonNull TextView textShijinglv,
      @NonNull AutofitTextView textShiyinlv, @NonNull TextView textEleven,
      @NonNull TextView textThirteen, @NonNull TextView textFifteen, @NonNull TextView textSeventeen,
      @NonNull TextView textTwenty, @NonNull TextView textTwentyTwo, @NonNull TextView textFive,
      @NonNull TextView textSeven, @NonNull TextView textZhenfu,
      @NonNull AutofitTextView textZongshizhi, @NonNull TextView textZuidi,
      @NonNull TextView textZuigao) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.rootLayout = rootLayout;
    this.textHuanshou = textHuanshou;
    this.textHuanshoulv = textHuanshoulv;
    this.textLiangbi = textLiangbi;
    this.textLiutong = textLiutong;
    this.textShijinglv = textShijinglv;
    this.textShiyinlv = textShiyinlv;
    this.textEleven = textEleven;
    this.textThirteen = textThirteen;
    this.textFifteen = textFifteen;
    this.textSeventeen = textSeventeen;
    this.textTwenty = textTwenty;
    this.textTwentyTwo = textTwentyTwo;
    this.textFive = textFive;
    this.textSeven = textSeven;
    this.textZhenfu = textZhenfu;
    this.textZongshizhi = textZongshizhi;
    this.textZuidi = textZuidi;
    this.textZuigao = textZuigao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockDetailIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStockDetailIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent instead of the
    // layout's own ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.view_stock_detail_index, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStockDetailIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup and the break carries that id out, so the message names
    // the first absent view in the order below.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      // Read from the root rather than looked up, so it cannot cause a break and leaves id at
      // R.id.guideline7; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_huanshou;
      TextView textHuanshou = rootView.findViewById(id);
      if (textHuanshou == null) {
        break missingId;
      }

      id = R.id.text_huanshoulv;
      TextView textHuanshoulv = rootView.findViewById(id);
      if (textHuanshoulv == null) {
        break missingId;
      }

      id = R.id.text_liangbi;
      TextView textLiangbi = rootView.findViewById(id);
      if (textLiangbi == null) {
        break missingId;
      }

      id = R.id.text_liutong;
      AutofitTextView textLiutong = rootView.findViewById(id);
      if (textLiutong == null) {
        break missingId;
      }

      id = R.id.text_shijinglv;
      TextView textShijinglv = rootView.findViewById(id);
      if (textShijinglv == null) {
        break missingId;
      }

      id = R.id.text_shiyinlv;
      AutofitTextView textShiyinlv = rootView.findViewById(id);
      if (textShiyinlv == null) {
        break missingId;
      }

      // Numbered IDs are checked in the order 11, 13, 15, 17, 20, 22, 5, 7, so a missing textView5
      // is reported only after the earlier six are found.
      id = R.id.textView11;
      TextView textEleven = rootView.findViewById(id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textThirteen = rootView.findViewById(id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textFifteen = rootView.findViewById(id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textSeventeen = rootView.findViewById(id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textTwenty = rootView.findViewById(id);
      if (textTwenty == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textTwentyTwo = rootView.findViewById(id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_zhenfu;
      TextView textZhenfu = rootView.findViewById(id);
      if (textZhenfu == null) {
        break missingId;
      }

      id = R.id.text_zongshizhi;
      AutofitTextView textZongshizhi = rootView.findViewById(id);
      if (textZongshizhi == null) {
        break missingId;
      }

      id = R.id.text_zuidi;
      TextView textZuidi = rootView.findViewById(id);
      if (textZuidi == null) {
        break missingId;
      }

      id = R.id.text_zuigao;
      TextView textZuigao = rootView.findViewById(id);
      if (textZuigao == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout.
      return new ViewStockDetailIndexBinding((ConstraintLayout) rootView, guideline6, guideline7,
          rootLayout, textHuanshou, textHuanshoulv, textLiangbi, textLiutong, textShijinglv,
          textShiyinlv, textEleven, textThirteen, textFifteen, textSeventeen, textTwenty,
          textTwentyTwo, textFive, textSeven, textZhenfu, textZongshizhi, textZuidi, textZuigao);
    }
    // For example, if text_zongshizhi is absent while all earlier views exist, id is
    // R.id.text_zongshizhi and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
