/*
 * Binds the widgets of a two-sided range entry layout into one holder object: a maximum side and a
 * minimum side, each with an edit text, a clear icon, a container and a unit label, plus one
 * shared tips label. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view hierarchy they already have. bind looks up each
 * of the nine required children under the root in a fixed order. It builds the holder only if
 * every lookup succeeds, and otherwise throws naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class CustomizeIndexInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText maxValueEditText;

  @NonNull
  public final EditText minValueEditText;

  @NonNull
  public final IconFontTextView maxClearIcon;

  @NonNull
  public final IconFontTextView minClearIcon;

  @NonNull
  public final LinearLayout maxInputContainer;

  @NonNull
  public final LinearLayout minInputContainer;

  @NonNull
  public final TextView inputTipsLabel;

  @NonNull
  public final TextView maxUnitText;

  @NonNull
  public final TextView minUnitText;

  /**
   * Private so that bind is the only way to create an instance, which means every field has
   * already been checked non-null before the constructor runs.
   */
  private CustomizeIndexInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText maxValueEditText, @NonNull EditText minValueEditText,
      @NonNull IconFontTextView maxClearIcon, @NonNull IconFontTextView minClearIcon,
      @NonNull LinearLayout maxInputContainer, @NonNull LinearLayout minInputContainer,
      @NonNull TextView inputTipsLabel, @NonNull TextView maxUnitText,
      @NonNull TextView minUnitText) {
    this.rootView = rootView;
    this.maxValueEditText = maxValueEditText;
    this.minValueEditText = minValueEditText;
    this.maxClearIcon = maxClearIcon;
    this.minClearIcon = minClearIcon;
    this.maxInputContainer = maxInputContainer;
    this.minInputContainer = minInputContainer;
    this.inputTipsLabel = inputTipsLabel;
    this.maxUnitText = maxUnitText;
    this.minUnitText = minUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeIndexInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent-derived layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeIndexInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root instead of the parent, and
    // bind needs that root; the parent is still passed so the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.fcomponent_customize_index_input_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeIndexInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_max_value;
      // findViewById searches the root and its descendants, so the views may be nested at any
      // depth inside the layout.
      EditText maxValueEditText = rootView.findViewById(id);
      if (maxValueEditText == null) {
        break missingId;
      }

      id = R.id.et_min_value;
      EditText minValueEditText = rootView.findViewById(id);
      if (minValueEditText == null) {
        break missingId;
      }

      id = R.id.ift_max_clear;
      IconFontTextView maxClearIcon = rootView.findViewById(id);
      if (maxClearIcon == null) {
        break missingId;
      }

      id = R.id.ift_min_clear;
      IconFontTextView minClearIcon = rootView.findViewById(id);
      if (minClearIcon == null) {
        break missingId;
      }

      id = R.id.ll_max_input_container;
      LinearLayout maxInputContainer = rootView.findViewById(id);
      if (maxInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_min_input_container;
      LinearLayout minInputContainer = rootView.findViewById(id);
      if (minInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_input_tips_label;
      TextView inputTipsLabel = rootView.findViewById(id);
      if (inputTipsLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_unit;
      TextView maxUnitText = rootView.findViewById(id);
      if (maxUnitText == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView minUnitText = rootView.findViewById(id);
      if (minUnitText == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException here rather than with a missing-id message.
      return new CustomizeIndexInputBinding((LinearLayout) rootView, maxValueEditText,
          minValueEditText, maxClearIcon, minClearIcon, maxInputContainer, minInputContainer,
          inputTipsLabel, maxUnitText, minUnitText);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing et_min_value
    // gives a message ending in id/et_min_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
