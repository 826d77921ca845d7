/*
 * Binds the item_self_search_list row, whose RelativeLayout root comes with an ImageView, a second
 * RelativeLayout and two TextViews. bind resolves these four by id in a fixed order. It returns a
 * binding only when every one is found, and otherwise throws with the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfSearchListBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView actionImg;

  public final RelativeLayout actionImgLay;

  public final TextView textView3;

  public final TextView textView4;

  private ItemSelfSearchListBinding(RelativeLayout rootView, ImageView actionImg,
      RelativeLayout actionImgLay, TextView textView3, TextView textView4) {
    this.rootView = rootView;
    this.actionImg = actionImg;
    this.actionImgLay = actionImgLay;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSelfSearchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfSearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params during inflation; attaching is a separate addView call
    // that throws on a null parent.
    View root = inflater.inflate(R.layout.item_self_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfSearchListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any of the four lookups leaves this block early, so the return is reached only
    // with all four present.
    missingId: {
      id = R.id.action_img;
      ImageView actionImg = rootView.findViewById(id);
      if (actionImg == null) {
        break missingId;
      }

      id = R.id.action_img_lay;
      RelativeLayout actionImgLay = rootView.findViewById(id);
      if (actionImgLay == null) {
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

      // The root is cast to RelativeLayout, so a layout with a different root element throws
      // ClassCastException here.
      return new ItemSelfSearchListBinding((RelativeLayout) rootView, actionImg, actionImgLay,
          textView3, textView4);
    }
    // With action_img present but action_img_lay missing, the second lookup breaks out and
    // action_img_lay is the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
