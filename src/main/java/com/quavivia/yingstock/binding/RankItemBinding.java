/*
 * Binds the item_rank_list_layout row to typed fields: a CircleImageView avatar, an inner
 * LinearLayout, and text views for index, bonus and user name. bind resolves the five children in
 * a fixed order, and the private constructor is reached only when all of them exist. Both inflate
 * overloads end in bind, so every instance comes through one validated path.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout rankItem;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView userName;

  private RankItemBinding(@NonNull RelativeLayout root, @NonNull CircleImageView avatar,
      @NonNull LinearLayout rankItem, @NonNull TextView index, @NonNull TextView bonus,
      @NonNull TextView userName) {
    this.root = root;
    this.avatar = avatar;
    this.rankItem = rankItem;
    this.index = index;
    this.bonus = bonus;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view was inflated unattached, so
      // this addView is the only attach step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The field avatar is found under the ID civ_avator. Changing that ID in the layout without
      // changing it here makes this first lookup fail.
      id = R.id.civ_avator;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_item_rank;
      LinearLayout rankItem = rootView.findViewById(id);
      if (rankItem == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.tv_user_bonus;
      TextView bonus = rootView.findViewById(id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose top element is a RelativeLayout; any other
      // root type throws ClassCastException.
      return new RankItemBinding((RelativeLayout) rootView, avatar, rankItem, index, bonus,
          userName);
    }
    // Example: with civ_avator present but ll_item_rank absent, id holds R.id.ll_item_rank and the
    // exception message ends in "id/ll_item_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
