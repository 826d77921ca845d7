/*
 * Binds layout_chat_group_notification, rooted at a LinearLayout, to a photo image, a content text
 * and a title text. inflate creates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind resolves the ids in the order photo, content, title. The title's id comes
 * from a different R class than the other two. Any id that is missing stops the lookups and is
 * named in the thrown exception.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ChatGroupNotificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPhoto;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ChatGroupNotificationBinding(LinearLayout rootView, ImageView ivPhoto,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatGroupNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it once inflation
   * is done.
   */
  public static ChatGroupNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_group_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatGroupNotificationBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // The photo and content ids come from the app's own R; a null from either leaves the block
    // before the title is looked up.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R rather than the app's R, so the view in the layout must
      // carry that id.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.alrevel.share.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ChatGroupNotificationBinding((LinearLayout) rootView, ivPhoto, tvContent, tvTitle);
    }
    // id may hold either the app's R id or the shared-library R id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
