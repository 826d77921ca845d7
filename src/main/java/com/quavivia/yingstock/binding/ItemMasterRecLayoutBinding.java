/*
 * Wraps one inflated list-item layout and exposes twenty-four of its child views as typed final
 * fields, plus the root LinearLayout. Either inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind looks up each child by id in a fixed order and passes them
 * all to the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a built instance never holds a null view.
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
import com.libs.core.common.view.PlayStatusLayout;

/**
 * Instances can only come from bind, because the constructor is private; each public field is
 * final and set exactly once there.
 */
public final class ItemMasterRecLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout bottomWrap;

  /**
   * The view carrying this id must be a PlayStatusLayout from com.libs.core, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PlayStatusLayout audioPlayer;

  @NonNull
  public final TextView botFirstLeft;

  @NonNull
  public final TextView botFirstRight;

  @NonNull
  public final TextView botSecondLeft;

  @NonNull
  public final TextView botSecondRight;

  @NonNull
  public final TextView botThirdLeft;

  @NonNull
  public final TextView botThirdRight;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout coverWrap;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout firstWrap;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout secondWrap;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout thirdWrap;

  @NonNull
  public final LinearLayout titleWrap;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topTag;

  @NonNull
  public final ImageView upDownTag;

  /**
   * Held as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout wrap;

  /**
   * Parameters are grouped by view type and follow a different order from the fields. bind passes
   * its locals in this parameter order. Swapping two same-typed arguments, such as two of the six
   * bottom TextViews, still compiles but wires the wrong views.
   */
  private ItemMasterRecLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView cover, @NonNull ImageView upDownTag,
      @NonNull LinearLayout bottomWrap, @NonNull LinearLayout firstWrap,
      @NonNull LinearLayout secondWrap, @NonNull LinearLayout thirdWrap,
      @NonNull LinearLayout titleWrap, @NonNull LinearLayout wrap, @NonNull LinearLayout topTag,
      @NonNull PlayStatusLayout audioPlayer, @NonNull RelativeLayout coverWrap,
      @NonNull TextView botFirstLeft, @NonNull TextView botFirstRight,
      @NonNull TextView botSecondLeft, @NonNull TextView botSecondRight,
      @NonNull TextView botThirdLeft, @NonNull TextView botThirdRight, @NonNull TextView date,
      @NonNull TextView desc, @NonNull TextView name, @NonNull TextView tag,
      @NonNull TextView title, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomWrap = bottomWrap;
    this.audioPlayer = audioPlayer;
    this.botFirstLeft = botFirstLeft;
    this.botFirstRight = botFirstRight;
    this.botSecondLeft = botSecondLeft;
    this.botSecondRight = botSecondRight;
    this.botThirdLeft = botThirdLeft;
    this.botThirdRight = botThirdRight;
    this.cover = cover;
    this.coverWrap = coverWrap;
    this.date = date;
    this.desc = desc;
    this.firstWrap = firstWrap;
    this.name = name;
    this.secondWrap = secondWrap;
    this.tag = tag;
    this.thirdWrap = thirdWrap;
    this.titleWrap = titleWrap;
    this.title = title;
    this.topTag = topTag;
    this.upDownTag = upDownTag;
    this.viewDivider = viewDivider;
    this.wrap = wrap;
  }

  /**
   * Returns the exact view that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static ItemMasterRecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMasterRecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still supplies
    // layout params, and the inflater returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.item_master_rec_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains the expected ids; findViewById searches the
   * root and all of its descendants.
   */
  @NonNull
  public static ItemMasterRecLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw with id still holding the missing view's id. Lookups run in the written
    // order, so only the first missing view is reported. For example, if both cover and date are
    // absent, the message names iv_master_rec_cover.
    missingId: {
      id = R.id.iv_master_rec_avator;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_master_rec_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_up_down_tag;
      ImageView upDownTag = rootView.findViewById(id);
      if (upDownTag == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_bottom_wrap;
      LinearLayout bottomWrap = rootView.findViewById(id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_first;
      LinearLayout firstWrap = rootView.findViewById(id);
      if (firstWrap == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_second;
      LinearLayout secondWrap = rootView.findViewById(id);
      if (secondWrap == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_third;
      LinearLayout thirdWrap = rootView.findViewById(id);
      if (thirdWrap == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_title_wrap;
      LinearLayout titleWrap = rootView.findViewById(id);
      if (titleWrap == null) {
        break missingId;
      }

      id = R.id.ll_master_rec_wrap;
      LinearLayout wrap = rootView.findViewById(id);
      if (wrap == null) {
        break missingId;
      }

      id = R.id.ll_master_top_tag;
      LinearLayout topTag = rootView.findViewById(id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.psv_master_rec_audio;
      PlayStatusLayout audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.rl_master_rec_cover;
      RelativeLayout coverWrap = rootView.findViewById(id);
      if (coverWrap == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_first_left;
      TextView botFirstLeft = rootView.findViewById(id);
      if (botFirstLeft == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_first_right;
      TextView botFirstRight = rootView.findViewById(id);
      if (botFirstRight == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_second_left;
      TextView botSecondLeft = rootView.findViewById(id);
      if (botSecondLeft == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_second_right;
      TextView botSecondRight = rootView.findViewById(id);
      if (botSecondRight == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_third_left;
      TextView botThirdLeft = rootView.findViewById(id);
      if (botThirdLeft == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_bot_third_right;
      TextView botThirdRight = rootView.findViewById(id);
      if (botThirdRight == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_master_rec_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every child lookup has succeeded.
      return new ItemMasterRecLayoutBinding((LinearLayout) rootView, avatar, cover, upDownTag,
          bottomWrap, firstWrap, secondWrap, thirdWrap, titleWrap, wrap, topTag, audioPlayer,
          coverWrap, botFirstLeft, botFirstRight, botSecondLeft, botSecondRight, botThirdLeft,
          botThirdRight, date, desc, name, tag, title, viewDivider);
    }
    // getResourceName turns the numeric id into its package-qualified name of the form
    // package:id/entry, so the message names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
