/*
 * Binds one row of a condition editor into a holder: a condition text, two option texts, an expand
 * icon for each of these three, and a delete icon. Rows are created by inflate, which ends in
 * bind, or by bind on a row view that already exists. bind checks all seven children in a fixed
 * order. It either returns a fully populated holder or throws naming the first id it could not
 * find, so a missing view never appears as a null field.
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

public final class CustomizeTechnologyIndexInputSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconFontTextView conditionExpandIcon;

  @NonNull
  public final IconFontTextView deleteIcon;

  @NonNull
  public final IconFontTextView options1ExpandIcon;

  @NonNull
  public final IconFontTextView options2ExpandIcon;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView options1Text;

  @NonNull
  public final TextView options2Text;

  /**
   * Private so that only bind constructs the holder; bind passes in views it has already checked.
   */
  private CustomizeTechnologyIndexInputSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView conditionExpandIcon, @NonNull IconFontTextView deleteIcon,
      @NonNull IconFontTextView options1ExpandIcon, @NonNull IconFontTextView options2ExpandIcon,
      @NonNull TextView conditionText, @NonNull TextView options1Text,
      @NonNull TextView options2Text) {
    this.rootView = rootView;
    this.conditionExpandIcon = conditionExpandIcon;
    this.deleteIcon = deleteIcon;
    this.options1ExpandIcon = options1ExpandIcon;
    this.options2ExpandIcon = options2ExpandIcon;
    this.conditionText = conditionText;
    this.options1Text = options1Text;
    this.options2Text = options2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeTechnologyIndexInputSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeTechnologyIndexInputSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the row itself rather than the parent.
    // When a parent is given, the row still receives layout params that suit that parent.
    View root = inflater.inflate(R.layout.fcomponent_customize_technology_index_input_single_item, parent, false);
    // Attaching needs a non-null parent; with a null parent and true, addView would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeTechnologyIndexInputSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // Any null lookup breaks out with id set to the view that was not found; only a complete set
    // of views reaches the return inside the block.
    missingId: {
      // With several views missing, only the earliest in this order is reported. For example, if
      // ift_delete and tv_options2 are both absent, the message names ift_delete.
      id = R.id.ift_condition_expand;
      IconFontTextView conditionExpandIcon = rootView.findViewById(id);
      if (conditionExpandIcon == null) {
        break missingId;
      }

      id = R.id.ift_delete;
      IconFontTextView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ift_options1_expand;
      IconFontTextView options1ExpandIcon = rootView.findViewById(id);
      if (options1ExpandIcon == null) {
        break missingId;
      }

      id = R.id.ift_options2_expand;
      IconFontTextView options2ExpandIcon = rootView.findViewById(id);
      if (options2ExpandIcon == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.tv_options1;
      TextView options1Text = rootView.findViewById(id);
      if (options1Text == null) {
        break missingId;
      }

      // Last check: passing this one means all seven views exist.
      id = R.id.tv_options2;
      TextView options2Text = rootView.findViewById(id);
      if (options2Text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CustomizeTechnologyIndexInputSingleItemBinding((LinearLayout) rootView,
          conditionExpandIcon, deleteIcon, options1ExpandIcon, options2ExpandIcon, conditionText,
          options1Text, options2Text);
    }
    // The exception carries the full resource name of the failing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
