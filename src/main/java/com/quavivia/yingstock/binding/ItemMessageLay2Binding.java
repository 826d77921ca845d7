/*
 * Binds the item_message_lay2 layout, whose root must be a LinearLayout, and exposes its single
 * reply_content TextView; inflate builds the tree and defers to bind, which throws if that view is
 * absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code item_message_lay2} layout.
 */
public final class ItemMessageLay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyContent;

  private ItemMessageLay2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView replyContent) {
    this.rootView = rootView;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item's own root, and a non-null parent still
    // supplies layout params.
    @NonNull View root = inflater.inflate(R.layout.item_message_lay2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMessageLay2Binding.bind(root);
  }

  @NonNull
  public static ItemMessageLay2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // There is only one lookup, so a break always leaves id as R.id.reply_content and the message
    // always names that view.
    missingId: {
      id = R.id.reply_content;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      return new ItemMessageLay2Binding((LinearLayout) rootView, replyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
