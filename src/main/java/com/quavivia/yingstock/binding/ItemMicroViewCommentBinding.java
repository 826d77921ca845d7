/*
 * Binds the item_micro_view_comment layout, rooted at a ConstraintLayout, to six views: a
 * CircleImageView from the circleimageview library, an ImageView and four TextViews. inflate
 * creates the tree and defers to bind. bind finds each view by id and returns the binding only
 * when all six exist; otherwise it throws with the first missing id's name. Field names differ
 * from the layout ids, so the mapping from id to field lives only in bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the {@code item_micro_view_comment} layout.
 */
public final class ItemMicroViewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView name;

  /**
   * Filled from the tv_time id, so this is the field to look for when changing that view.
   */
  @NonNull
  public final TextView secondaryText;

  private ItemMicroViewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView likeIcon,
      @NonNull TextView commentCount, @NonNull TextView likeCount, @NonNull TextView name,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.commentCount = commentCount;
    this.likeCount = likeCount;
    this.name = name;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_micro_view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMicroViewCommentBinding.bind(root);
  }

  @NonNull
  public static ItemMicroViewCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Each id is set before its lookup, and a null result breaks out with id left at that view. If
    // iv_img exists but iv_like does not, the message names iv_like.
    missingId: {
      id = R.id.iv_img;
      // findViewById is generic, so the result is typed as CircleImageView on assignment, and a
      // view of an unrelated type with this id throws ClassCastException.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type.
      return new ItemMicroViewCommentBinding((ConstraintLayout) rootView, avatar, likeIcon,
          commentCount, likeCount, name, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
