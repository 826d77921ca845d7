/*
 * Binds the home word room layout: a ConstraintLayout root, one text_show view, and two sets of
 * five views. Each set has a ConstraintLayout, an ImageView, and name, content and text views.
 * Fields ending in 1 and 2 map to IDs ending in 1 and 2. bind looks up all eleven children by ID
 * in a fixed order, and the constructor gets them only after every lookup succeeds. The first
 * missing ID aborts with a NullPointerException naming it.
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

public final class HomeWordRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textShow;

  @NonNull
  public final TextView wordContent1;

  @NonNull
  public final TextView wordContent2;

  @NonNull
  public final ImageView wordImage1;

  @NonNull
  public final ImageView wordImage2;

  @NonNull
  public final ConstraintLayout wordLayout1;

  @NonNull
  public final ConstraintLayout wordLayout2;

  @NonNull
  public final TextView wordName1;

  @NonNull
  public final TextView wordName2;

  @NonNull
  public final TextView wordTextView1;

  @NonNull
  public final TextView wordTextView2;

  /**
   * Parameters follow the order of the lookups in bind, with the root first.
   */
  private HomeWordRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textShow,
      @NonNull TextView wordContent1, @NonNull TextView wordContent2,
      @NonNull ImageView wordImage1, @NonNull ImageView wordImage2,
      @NonNull ConstraintLayout wordLayout1, @NonNull ConstraintLayout wordLayout2,
      @NonNull TextView wordName1, @NonNull TextView wordName2, @NonNull TextView wordTextView1,
      @NonNull TextView wordTextView2) {
    this.rootView = rootView;
    this.textShow = textShow;
    this.wordContent1 = wordContent1;
    this.wordContent2 = wordContent2;
    this.wordImage1 = wordImage1;
    this.wordImage2 = wordImage2;
    this.wordLayout1 = wordLayout1;
    this.wordLayout2 = wordLayout2;
    this.wordName1 = wordName1;
    this.wordName2 = wordName2;
    this.wordTextView1 = wordTextView1;
    this.wordTextView2 = wordTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWordRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWordRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true, addView attaches the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_word_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWordRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID, not group by group. So if both word_image1 and
    // word_layout1 are missing, the error names word_image1.
    missingId: {
      id = R.id.text_show;
      TextView textShow = rootView.findViewById(R.id.text_show);
      if (textShow == null) {
        break missingId;
      }

      id = R.id.word_content1;
      TextView wordContent1 = rootView.findViewById(R.id.word_content1);
      if (wordContent1 == null) {
        break missingId;
      }

      id = R.id.word_content2;
      TextView wordContent2 = rootView.findViewById(R.id.word_content2);
      if (wordContent2 == null) {
        break missingId;
      }

      id = R.id.word_image1;
      ImageView wordImage1 = rootView.findViewById(R.id.word_image1);
      if (wordImage1 == null) {
        break missingId;
      }

      id = R.id.word_image2;
      ImageView wordImage2 = rootView.findViewById(R.id.word_image2);
      if (wordImage2 == null) {
        break missingId;
      }

      id = R.id.word_layout1;
      // Children bound as ConstraintLayout throw ClassCastException if the view at that ID is of
      // another class.
      ConstraintLayout wordLayout1 = rootView.findViewById(R.id.word_layout1);
      if (wordLayout1 == null) {
        break missingId;
      }

      id = R.id.word_layout2;
      ConstraintLayout wordLayout2 = rootView.findViewById(R.id.word_layout2);
      if (wordLayout2 == null) {
        break missingId;
      }

      id = R.id.word_name1;
      TextView wordName1 = rootView.findViewById(R.id.word_name1);
      if (wordName1 == null) {
        break missingId;
      }

      id = R.id.word_name2;
      TextView wordName2 = rootView.findViewById(R.id.word_name2);
      if (wordName2 == null) {
        break missingId;
      }

      id = R.id.word_textView1;
      TextView wordTextView1 = rootView.findViewById(R.id.word_textView1);
      if (wordTextView1 == null) {
        break missingId;
      }

      id = R.id.word_textView2;
      TextView wordTextView2 = rootView.findViewById(R.id.word_textView2);
      if (wordTextView2 == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast fails unless the top view is a
      // ConstraintLayout.
      return new HomeWordRoomBinding((ConstraintLayout) rootView, textShow, wordContent1,
          wordContent2, wordImage1, wordImage2, wordLayout1, wordLayout2, wordName1, wordName2,
          wordTextView1, wordTextView2);
    }
    // Builds the message from the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
