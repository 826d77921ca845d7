/*
 * Binds a layout containing a check icon with its text, a close icon, an add-condition text and a
 * condition container into one holder. The layout is reached either through inflate, which ends in
 * bind, or through bind on an existing view. bind requires all five children and throws for the
 * first one it does not find, so a holder only exists when every field is set.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class CustomizeTechnologyIndexInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView checkIcon;

  @NonNull
  public final IconFontTextView closeIcon;

  @NonNull
  public final LinearLayout conditionContainer;

  @NonNull
  public final TextView addConditionText;

  @NonNull
  public final TextView checkText;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private CustomizeTechnologyIndexInputBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView checkIcon, @NonNull IconFontTextView closeIcon,
      @NonNull LinearLayout conditionContainer, @NonNull TextView addConditionText,
      @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.conditionContainer = conditionContainer;
    this.addConditionText = addConditionText;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeTechnologyIndexInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeTechnologyIndexInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fcomponent_customize_technology_index_input, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeTechnologyIndexInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed, and id names that view; a full success
    // returns before reaching the end of the block.
    missingId: {
      // The lookup order decides which id is reported when several are missing: ift_check is
      // reported before ift_close, and so on down the list.
      id = R.id.ift_check;
      IconFontTextView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ift_close;
      IconFontTextView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_customize_condition_container;
      LinearLayout conditionContainer = rootView.findViewById(id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_condition;
      TextView addConditionText = rootView.findViewById(id);
      if (addConditionText == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView checkText = rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have passed.
      return new CustomizeTechnologyIndexInputBinding((LinearLayout) rootView, checkIcon, closeIcon,
          conditionContainer, addConditionText, checkText);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
