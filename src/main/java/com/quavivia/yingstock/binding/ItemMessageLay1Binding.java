/*
 * Binds one comment item with a LinearLayout root, exposing the commenter's avatar and name, the
 * comment text and time, a like count, and a nested reply list. inflate builds the view tree and
 * calls bind. bind finds each view by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;

public final class ItemMessageLay1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commContent;

  @NonNull
  public final TextView commTime;

  @NonNull
  public final TextView likeNumTv;

  /**
   * Must be the FillListView class from com.libs.core.common.view.simple, or the assignment in
   * bind throws ClassCastException. It is the only list-type child in this item.
   */
  @NonNull
  public final FillListView replyListView;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  /**
   * Three of the parameters are TextViews in the order commContent, commTime, likeNumTv. bind must
   * pass them in that order, since swapping them would still compile.
   */
  private ItemMessageLay1Binding(@NonNull LinearLayout rootView, @NonNull TextView commContent,
      @NonNull TextView commTime, @NonNull TextView likeNumTv,
      @NonNull FillListView replyListView, @NonNull ImageView userHeader,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.commContent = commContent;
    this.commTime = commTime;
    this.likeNumTv = likeNumTv;
    this.replyListView = replyListView;
    this.userHeader = userHeader;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLay1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; it is attached manually when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_lay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLay1Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out to the throw below. When several views are missing, the one
    // reported is the earliest here, starting with comm_content.
    missingId: {
      id = R.id.comm_content;
      TextView commContent = rootView.findViewById(id);
      if (commContent == null) {
        break missingId;
      }

      id = R.id.comm_time;
      TextView commTime = rootView.findViewById(id);
      if (commTime == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.reply_list_view;
      FillListView replyListView = rootView.findViewById(id);
      if (replyListView == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // children have been found.
      return new ItemMessageLay1Binding((LinearLayout) rootView, commContent, commTime, likeNumTv,
          replyListView, userHeader, userName);
    }
    // Turns the failing numeric id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
