/*
 * Holds typed references to the views of the activity_merge layout, each looked up once in bind.
 * Both inflate overloads inflate the layout and pass its root to bind. bind checks the required
 * ids in a fixed order and then either builds the instance through the private constructor or
 * throws, naming the first id it could not find. The instance only stores references, and getRoot
 * hands back the same root that bind received.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * View references for activity_merge. Unlike the other bindings here, the root is a
 * ConstraintLayout, and two ids come from the com.alrevel.share resource class rather than the app's
 * own. All fields are non-null once bind returns.
 */
public final class AccountMergeBinding implements ViewBinding {
  /**
   * The view given to bind. It is exposed through getRoot, so the ConstraintLayout type reaches
   * callers through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backTv;

  /**
   * This field is not found by id. bind casts the root itself into it, so container and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutSaveNewAccount;

  @NonNull
  public final ConstraintLayout layoutSaveOldAccount;

  @NonNull
  public final QMUIRadiusImageView qmivMasterPhoto;

  @NonNull
  public final QMUIRadiusImageView qmivMasterPhotoNew;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvIntro2;

  @NonNull
  public final TextView tvIntro3;

  @NonNull
  public final TextView tvIntro4;

  @NonNull
  public final TextView tvIntro5;

  @NonNull
  public final TextView tvNewAccount;

  @NonNull
  public final TextView tvNewName;

  @NonNull
  public final TextView tvNewNameStyle;

  @NonNull
  public final TextView tvNewNameTime;

  @NonNull
  public final TextView tvNoMerge;

  @NonNull
  public final TextView tvOldAccount;

  @NonNull
  public final TextView tvOldName;

  @NonNull
  public final TextView tvOldNameStyle;

  @NonNull
  public final TextView tvOldNameTime;

  @NonNull
  public final TextView tvSaveNewAccount;

  @NonNull
  public final TextView tvSaveOldAccount;

  @NonNull
  public final FrameLayout tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  /**
   * Parameters are in a different order from the fields, with container placed after
   * qmivMasterPhotoNew. bind's call must follow this parameter order. Many neighbouring parameters
   * share a type, so a swapped argument would still compile.
   */
  private AccountMergeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backTv,
      @NonNull ConstraintLayout layoutAccount,
      @NonNull ConstraintLayout layoutSaveNewAccount,
      @NonNull ConstraintLayout layoutSaveOldAccount,
      @NonNull QMUIRadiusImageView qmivMasterPhoto,
      @NonNull QMUIRadiusImageView qmivMasterPhotoNew,
      @NonNull ConstraintLayout container, @NonNull TextView tvIntro1,
      @NonNull TextView tvIntro2, @NonNull TextView tvIntro3, @NonNull TextView tvIntro4,
      @NonNull TextView tvIntro5, @NonNull TextView tvNewAccount, @NonNull TextView tvNewName,
      @NonNull TextView tvNewNameStyle, @NonNull TextView tvNewNameTime,
      @NonNull TextView tvNoMerge, @NonNull TextView tvOldAccount, @NonNull TextView tvOldName,
      @NonNull TextView tvOldNameStyle, @NonNull TextView tvOldNameTime,
      @NonNull TextView tvSaveNewAccount, @NonNull TextView tvSaveOldAccount,
      @NonNull FrameLayout tvTitle, @NonNull TextView tvTitleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.container = container;
    this.layoutAccount = layoutAccount;
    this.layoutSaveNewAccount = layoutSaveNewAccount;
    this.layoutSaveOldAccount = layoutSaveOldAccount;
    this.qmivMasterPhoto = qmivMasterPhoto;
    this.qmivMasterPhotoNew = qmivMasterPhotoNew;
    this.tvIntro1 = tvIntro1;
    this.tvIntro2 = tvIntro2;
    this.tvIntro3 = tvIntro3;
    this.tvIntro4 = tvIntro4;
    this.tvIntro5 = tvIntro5;
    this.tvNewAccount = tvNewAccount;
    this.tvNewName = tvNewName;
    this.tvNewNameStyle = tvNewNameStyle;
    this.tvNewNameTime = tvNewNameTime;
    this.tvNoMerge = tvNoMerge;
    this.tvOldAccount = tvOldAccount;
    this.tvOldName = tvOldName;
    this.tvOldNameStyle = tvOldNameStyle;
    this.tvOldNameTime = tvOldNameTime;
    this.tvSaveNewAccount = tvSaveNewAccount;
    this.tvSaveOldAccount = tvSaveOldAccount;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the interface's View return type, so callers get the root as a ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout attributes on
   * the root element of activity_merge are dropped. Use the three-argument form when the root will
   * sit in a known parent.
   */
  @NonNull
  public static AccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of the parent's type without
    // attaching. Attaching is done by addView below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_merge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, but the root itself must be a
   * ConstraintLayout. It is cast into container partway through and cast again for the
   * constructor, so another root type fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public static AccountMergeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Resolved from com.alrevel.share.R, not the app's R, so the view in activity_merge must carry
      // that id.
      id = com.alrevel.share.R.id.back_tv;
      ImageView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.layout_account;
      ConstraintLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_save_new_account;
      ConstraintLayout layoutSaveNewAccount = rootView.findViewById(id);
      if (layoutSaveNewAccount == null) {
        break missingId;
      }

      id = R.id.layout_save_old_account;
      ConstraintLayout layoutSaveOldAccount = rootView.findViewById(id);
      if (layoutSaveOldAccount == null) {
        break missingId;
      }

      id = R.id.qmiv_master_photo;
      QMUIRadiusImageView qmivMasterPhoto = rootView.findViewById(id);
      if (qmivMasterPhoto == null) {
        break missingId;
      }

      id = R.id.qmiv_master_photo_new;
      QMUIRadiusImageView qmivMasterPhotoNew = rootView.findViewById(id);
      if (qmivMasterPhotoNew == null) {
        break missingId;
      }

      // The cast happens after six lookups have passed. A wrong root type therefore throws here,
      // before the remaining TextViews are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checks run in this fixed order, and only the first missing view reached is named. For
      // example, with tv_intro2 and tv_no_merge both absent, the error names tv_intro2.
      id = R.id.tv_intro1;
      TextView tvIntro1 = rootView.findViewById(id);
      if (tvIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_intro2;
      TextView tvIntro2 = rootView.findViewById(id);
      if (tvIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_intro3;
      TextView tvIntro3 = rootView.findViewById(id);
      if (tvIntro3 == null) {
        break missingId;
      }

      id = R.id.tv_intro4;
      TextView tvIntro4 = rootView.findViewById(id);
      if (tvIntro4 == null) {
        break missingId;
      }

      id = R.id.tv_intro5;
      TextView tvIntro5 = rootView.findViewById(id);
      if (tvIntro5 == null) {
        break missingId;
      }

      id = R.id.tv_new_account;
      TextView tvNewAccount = rootView.findViewById(id);
      if (tvNewAccount == null) {
        break missingId;
      }

      id = R.id.tv_new_name;
      TextView tvNewName = rootView.findViewById(id);
      if (tvNewName == null) {
        break missingId;
      }

      id = R.id.tv_new_name_style;
      TextView tvNewNameStyle = rootView.findViewById(id);
      if (tvNewNameStyle == null) {
        break missingId;
      }

      id = R.id.tv_new_name_time;
      TextView tvNewNameTime = rootView.findViewById(id);
      if (tvNewNameTime == null) {
        break missingId;
      }

      id = R.id.tv_no_merge;
      TextView tvNoMerge = rootView.findViewById(id);
      if (tvNoMerge == null) {
        break missingId;
      }

      id = R.id.tv_old_account;
      TextView tvOldAccount = rootView.findViewById(id);
      if (tvOldAccount == null) {
        break missingId;
      }

      id = R.id.tv_old_name;
      TextView tvOldName = rootView.findViewById(id);
      if (tvOldName == null) {
        break missingId;
      }

      id = R.id.tv_old_name_style;
      TextView tvOldNameStyle = rootView.findViewById(id);
      if (tvOldNameStyle == null) {
        break missingId;
      }

      id = R.id.tv_old_name_time;
      TextView tvOldNameTime = rootView.findViewById(id);
      if (tvOldNameTime == null) {
        break missingId;
      }

      id = R.id.tv_save_new_account;
      TextView tvSaveNewAccount = rootView.findViewById(id);
      if (tvSaveNewAccount == null) {
        break missingId;
      }

      id = R.id.tv_save_old_account;
      TextView tvSaveOldAccount = rootView.findViewById(id);
      if (tvSaveOldAccount == null) {
        break missingId;
      }

      // Also taken from com.alrevel.share.R. The found view is cast to FrameLayout, so a TextView with
      // this id would fail with ClassCastException.
      id = com.alrevel.share.R.id.tv_title;
      FrameLayout tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold.
      return new AccountMergeBinding((ConstraintLayout) rootView, backTv, layoutAccount,
          layoutSaveNewAccount, layoutSaveOldAccount, qmivMasterPhoto, qmivMasterPhotoNew,
          container, tvIntro1, tvIntro2, tvIntro3, tvIntro4, tvIntro5, tvNewAccount, tvNewName,
          tvNewNameStyle, tvNewNameTime, tvNoMerge, tvOldAccount, tvOldName, tvOldNameStyle,
          tvOldNameTime, tvSaveNewAccount, tvSaveOldAccount, tvTitle, tvTitleName, viewLine);
    }
    // Reached only through a break, with id holding the view that failed. getResourceName renders
    // it in package:type/entry form, so a missing tv_no_merge shows up ending in id/tv_no_merge.
    // Callers catching this must expect a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
