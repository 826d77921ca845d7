/*
 * Binds a dialog from R.layout.dialog_answer_revive holding an image view and two text views. Both
 * inflate overloads call bind, which finds iv_gif, tv_open and tv_tips in that order under the
 * root. It builds the instance only when all three exist, and otherwise throws
 * NullPointerException naming the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogAnswerReviveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_gif; the field is typed ImageView, so the view with that id must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView tipsText;

  private DialogAnswerReviveBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifImage,
      @NonNull TextView openText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.openText = openText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerReviveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerReviveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added only by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_revive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerReviveBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      // Reached only if iv_gif was found, so an error naming tv_open implies the image exists.
      id = R.id.tv_open;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException here instead of a missing-view error.
      return new DialogAnswerReviveBinding((LinearLayout) rootView, gifImage, openText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
