/*
 * Binds the item_self_search_history_list row: a ConstraintLayout root holding an IconFontTextView
 * and two TextViews. Each inflate overload ends in bind, which fetches the three children by id
 * and builds the binding only when all of them exist.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ItemSelfSearchHistoryListBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final IconFontTextView iconView;

  public final TextView textView3;

  public final TextView textView4;

  private ItemSelfSearchHistoryListBinding(ConstraintLayout rootView, IconFontTextView iconView,
      TextView textView3, TextView textView4) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelfSearchHistoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfSearchHistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent the row is added afterwards, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_self_search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfSearchHistoryListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to whichever lookup
    // came back null.
    missingId: {
      id = R.id.icon_view;
      IconFontTextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted rows, this cast requires a ConstraintLayout root and throws
      // ClassCastException for any other type.
      return new ItemSelfSearchHistoryListBinding((ConstraintLayout) rootView, iconView, textView3,
          textView4);
    }
    // Example: a layout without icon_view fails at the first lookup, so the message names
    // icon_view even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
