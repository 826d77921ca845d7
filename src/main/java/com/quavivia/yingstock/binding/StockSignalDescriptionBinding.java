/*
 * Gives typed access to the twenty-two views of the stock signal description dialog layout under a
 * LinearLayout root. Besides ordinary views it includes ConstraintLayout helpers, one Barrier and
 * four Groups, which are found by id like any other child. inflate creates the tree and hands it
 * to bind. bind looks up each view in a fixed order, stops at the first that is missing, and
 * throws a NullPointerException naming that id, so a built binding never holds a null field.
 * Callers with an existing root can call bind directly, and getRoot returns the root given to
 * bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockSignalDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the views it references.
   * It is still a View in the tree, so findViewById returns it.
   */
  @NonNull
  public final Barrier bData;

  /**
   * Group is a ConstraintLayout helper. Setting its visibility sets that of every view it
   * references, so the Group fields act on sets of views rather than on single ones.
   */
  @NonNull
  public final Group gNoData;

  @NonNull
  public final Group groupDkPermission;

  @NonNull
  public final Group groupHead2;

  @NonNull
  public final Group groupSignalDescription;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvSignal;

  /**
   * Space is a View that takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space sHead;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSignalDesc;

  @NonNull
  public final TextView tvSignalDuo;

  @NonNull
  public final TextView tvSignalHead1;

  @NonNull
  public final TextView tvSignalHead2;

  @NonNull
  public final TextView tvSignalHeadTime;

  @NonNull
  public final TextView tvSignalKong;

  @NonNull
  public final TextView tvSignalNoPermission;

  /**
   * Typed only as View, like vLine, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final View vLine;

  /**
   * With twenty-three parameters, many of the same type, arguments are matched only by position.
   * The call in bind must keep this exact order, or views land in the wrong fields without a
   * compile error.
   */
  private StockSignalDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Barrier bData,
      @NonNull Group gNoData, @NonNull Group groupDkPermission, @NonNull Group groupHead2,
      @NonNull Group groupSignalDescription, @NonNull ImageView ivBg, @NonNull ImageView ivExit,
      @NonNull ImageView ivNoData, @NonNull RecyclerView rvSignal, @NonNull Space sHead,
      @NonNull TextView tvDescriptionContent, @NonNull TextView tvNoData, @NonNull TextView tvSee,
      @NonNull TextView tvSignalDesc, @NonNull TextView tvSignalDuo, @NonNull TextView tvSignalHead1,
      @NonNull TextView tvSignalHead2, @NonNull TextView tvSignalHeadTime,
      @NonNull TextView tvSignalKong, @NonNull TextView tvSignalNoPermission, @NonNull View vBlank,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.bData = bData;
    this.gNoData = gNoData;
    this.groupDkPermission = groupDkPermission;
    this.groupHead2 = groupHead2;
    this.groupSignalDescription = groupSignalDescription;
    this.ivBg = ivBg;
    this.ivExit = ivExit;
    this.ivNoData = ivNoData;
    this.rvSignal = rvSignal;
    this.sHead = sHead;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvNoData = tvNoData;
    this.tvSee = tvSee;
    this.tvSignalDesc = tvSignalDesc;
    this.tvSignalDuo = tvSignalDuo;
    this.tvSignalHead1 = tvSignalHead1;
    this.tvSignalHead2 = tvSignalHead2;
    this.tvSignalHeadTime = tvSignalHeadTime;
    this.tvSignalKong = tvSignalKong;
    this.tvSignalNoPermission = tvSignalNoPermission;
    this.vBlank = vBlank;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockSignalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockSignalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only resolves the root's layout params. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_stock_signal_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockSignalDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in id. With several
      // views absent, only the first in this order is reported.
      id = R.id.b_data;
      Barrier bData = rootView.findViewById(id);
      if (bData == null) {
        break missingId;
      }

      // Some ids mix snake_case and camelCase, such as g_noData; each lookup uses the name exactly
      // as declared in R.
      id = R.id.g_noData;
      Group gNoData = rootView.findViewById(id);
      if (gNoData == null) {
        break missingId;
      }

      id = R.id.group_dk_permission;
      Group groupDkPermission = rootView.findViewById(id);
      if (groupDkPermission == null) {
        break missingId;
      }

      id = R.id.group_head2;
      Group groupHead2 = rootView.findViewById(id);
      if (groupHead2 == null) {
        break missingId;
      }

      id = R.id.group_signal_description;
      Group groupSignalDescription = rootView.findViewById(id);
      if (groupSignalDescription == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_noData;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_signal;
      RecyclerView rvSignal = rootView.findViewById(id);
      if (rvSignal == null) {
        break missingId;
      }

      id = R.id.s_head;
      Space sHead = rootView.findViewById(id);
      if (sHead == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = rootView.findViewById(id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_signal_desc;
      TextView tvSignalDesc = rootView.findViewById(id);
      if (tvSignalDesc == null) {
        break missingId;
      }

      id = R.id.tv_signal_duo;
      TextView tvSignalDuo = rootView.findViewById(id);
      if (tvSignalDuo == null) {
        break missingId;
      }

      id = R.id.tv_signal_head1;
      TextView tvSignalHead1 = rootView.findViewById(id);
      if (tvSignalHead1 == null) {
        break missingId;
      }

      id = R.id.tv_signal_head2;
      TextView tvSignalHead2 = rootView.findViewById(id);
      if (tvSignalHead2 == null) {
        break missingId;
      }

      id = R.id.tv_signal_head_time;
      TextView tvSignalHeadTime = rootView.findViewById(id);
      if (tvSignalHeadTime == null) {
        break missingId;
      }

      id = R.id.tv_signal_kong;
      TextView tvSignalKong = rootView.findViewById(id);
      if (tvSignalKong == null) {
        break missingId;
      }

      id = R.id.tv_signal_no_permission;
      TextView tvSignalNoPermission = rootView.findViewById(id);
      if (tvSignalNoPermission == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = rootView.findViewById(id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown. The many TextView
      // arguments must follow the constructor's order, since the compiler cannot tell them apart.
      return new StockSignalDescriptionBinding((LinearLayout) rootView, bData, gNoData,
          groupDkPermission, groupHead2, groupSignalDescription, ivBg, ivExit, ivNoData, rvSignal,
          sHead, tvDescriptionContent, tvNoData, tvSee, tvSignalDesc, tvSignalDuo, tvSignalHead1,
          tvSignalHead2, tvSignalHeadTime, tvSignalKong, tvSignalNoPermission, vBlank, vLine);
    }
    // getResourceName converts the int id into its package:type/name form, so the message shows a
    // readable name, such as that of v_line, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
