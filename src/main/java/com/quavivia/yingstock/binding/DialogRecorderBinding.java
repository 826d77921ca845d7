/*
 * Binds the dialog_recorder layout: a RelativeLayout root with two image views, a content frame,
 * one generic view and two text views. Callers either inflate through one of the two overloads or
 * wrap an already inflated root with bind. On every path, bind checks all six ids before it
 * constructs the holder, so a returned instance never carries a null field. Lookup stops at the
 * first missing id and throws a NullPointerException naming it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogRecorderAnim;

  @NonNull
  public final FrameLayout dialogRecorderContent;

  @NonNull
  public final ImageView dialogRecorderImage;

  /**
   * Declared as plain View, so any widget type under dialog_recorder_layout satisfies bind.
   * Callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View dialogRecorderLayout;

  @NonNull
  public final TextView dialogRecorderText;

  @NonNull
  public final TextView dialogRecorderTextCount;

  private DialogRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogRecorderAnim, @NonNull FrameLayout dialogRecorderContent,
      @NonNull ImageView dialogRecorderImage, @NonNull View dialogRecorderLayout,
      @NonNull TextView dialogRecorderText, @NonNull TextView dialogRecorderTextCount) {
    this.rootView = rootView;
    this.dialogRecorderAnim = dialogRecorderAnim;
    this.dialogRecorderContent = dialogRecorderContent;
    this.dialogRecorderImage = dialogRecorderImage;
    this.dialogRecorderLayout = dialogRecorderLayout;
    this.dialogRecorderText = dialogRecorderText;
    this.dialogRecorderTextCount = dialogRecorderTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build LayoutParams from it when it is non-null.
    // Attaching is left to the next step, so the return value is the root itself.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves the exact failing constant in
    // id for the message below.
    missingId: {
      id = R.id.dialog_recorder_anim;
      ImageView dialogRecorderAnim = rootView.findViewById(id);
      if (dialogRecorderAnim == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_content;
      FrameLayout dialogRecorderContent = rootView.findViewById(id);
      if (dialogRecorderContent == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_image;
      ImageView dialogRecorderImage = rootView.findViewById(id);
      if (dialogRecorderImage == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_layout;
      View dialogRecorderLayout = rootView.findViewById(id);
      if (dialogRecorderLayout == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_text;
      TextView dialogRecorderText = rootView.findViewById(id);
      if (dialogRecorderText == null) {
        break missingId;
      }

      id = R.id.dialog_recorder_text_count;
      TextView dialogRecorderTextCount = rootView.findViewById(id);
      if (dialogRecorderTextCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. The cast runs only after all lookups succeed, so a root
      // of the wrong type that is also missing children reports the missing id first.
      return new DialogRecorderBinding((RelativeLayout) rootView, dialogRecorderAnim,
          dialogRecorderContent, dialogRecorderImage, dialogRecorderLayout, dialogRecorderText,
          dialogRecorderTextCount);
    }
    // If dialog_recorder_content alone is absent, the second check breaks, id still holds that
    // constant here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
