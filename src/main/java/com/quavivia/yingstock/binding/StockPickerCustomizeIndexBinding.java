/*
 * Binds a panel layout with a FrameLayout root into one holder: a title area with a title text and
 * close icon, an options container, a content area, a selection list, and reset and save texts.
 * Callers get the holder by inflating through inflate, which calls bind, or by calling bind on an
 * existing view. bind checks all eight children in a fixed order. It returns only when every one
 * is found and throws naming the first missing id otherwise.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class StockPickerCustomizeIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout maOptionsContainer;

  @NonNull
  public final IconFontTextView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView indexTitleText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView saveText;

  /**
   * Only bind creates instances, after confirming that all eight views are non-null.
   */
  private StockPickerCustomizeIndexBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull FrameLayout maOptionsContainer,
      @NonNull IconFontTextView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView selectList, @NonNull TextView indexTitleText,
      @NonNull TextView resetText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.maOptionsContainer = maOptionsContainer;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.selectList = selectList;
    this.indexTitleText = indexTitleText;
    this.resetText = resetText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickerCustomizeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickerCustomizeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the panel root because attachToRoot is false; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fcomponent_stock_picker_customize_index, parent, false);
    // Attaching with a null parent would throw at addView, so a parent is required when this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickerCustomizeIndexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a failed one can be reported by name.
    int id;
    // A break exits with id set to the missing view, and a complete match returns inside the
    // block.
    missingId: {
      id = R.id.cl_quote_index_title;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.fl_ma_options_container;
      FrameLayout maOptionsContainer = rootView.findViewById(id);
      if (maOptionsContainer == null) {
        break missingId;
      }

      // ift_close is also an id name used in another layout. Lookups are confined to this root's
      // subtree, so the shared name cannot pick up a view from a different inflated layout.
      id = R.id.ift_close;
      IconFontTextView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_quote_index_select_list;
      RecyclerView selectList = rootView.findViewById(id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView indexTitleText = rootView.findViewById(id);
      if (indexTitleText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      // This is the eighth and last required view; only after it is found is the holder built.
      id = R.id.tv_save_index_setting;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new StockPickerCustomizeIndexBinding((FrameLayout) rootView, titleLayout,
          maOptionsContainer, closeIcon, contentLayout, selectList, indexTitleText, resetText,
          saveText);
    }
    // Uses the resource name of the first failing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
