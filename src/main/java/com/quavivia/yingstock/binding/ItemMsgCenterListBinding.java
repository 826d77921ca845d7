/*
 * Binds the item_msg_center_list layout, rooted at a ConstraintLayout, to four TextViews and one
 * plain View. bind looks up category_tv, content_tv, split_line, time_tv and then title_tv. It
 * returns a binding only when all five are found and otherwise throws with the first missing id's
 * name. Four of the ids come from this package's R class and one from another package's R.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code item_msg_center_list} layout.
 */
public final class ItemMsgCenterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView contentText;

  /**
   * Plain View, so a view of any type with the split_line id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemMsgCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull TextView contentText, @NonNull View splitLine,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.contentText = contentText;
    this.splitLine = splitLine;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done below when requested.
    @NonNull View root = inflater.inflate(R.layout.item_msg_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMsgCenterListBinding.bind(root);
  }

  @NonNull
  public static ItemMsgCenterListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Lookups stop at the first null, so once one is missing the later ids are never searched.
    missingId: {
      id = R.id.category_tv;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // This id is taken from com.alrevel.share.R rather than this package's R. The title view must
      // carry the id that class defines, or the lookup returns null and the error names it.
      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's return type.
      return new ItemMsgCenterListBinding((ConstraintLayout) rootView, categoryText, contentText,
          splitLine, timeText, titleText);
    }
    // getResourceName resolves whichever id was current, including the title id from the other R
    // class. An id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
