/*
 * Binds fcomponent_stock_picker_quote_index: a LinearLayout root with a title area (a
 * ConstraintLayout, an icon-font view and a title TextView), a RecyclerView and a plain gap View.
 * Callers get an instance from inflate or bind. bind resolves the five children by id in a fixed
 * order and returns only a fully populated binding; otherwise it throws, naming the first missing
 * id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class StockPickerQuoteIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final IconFontTextView iconFont;

  /**
   * Looked up under tab_list, so the layout must give the RecyclerView that id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class under view_gap satisfies the lookup.
   */
  @NonNull
  public final View gapView;

  private StockPickerQuoteIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull IconFontTextView iconFont,
      @NonNull RecyclerView list, @NonNull TextView title, @NonNull View gapView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.iconFont = iconFont;
    this.list = list;
    this.title = title;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickerQuoteIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickerQuoteIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fcomponent_stock_picker_quote_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickerQuoteIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run title container, icon, list, title text, then gap; if cl_quote_index_title
      // and view_gap are both absent, only cl_quote_index_title is reported.
      id = R.id.cl_quote_index_title;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.icon_font;
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.tab_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException after all lookups
      // pass.
      return new StockPickerQuoteIndexBinding((LinearLayout) rootView, titleContainer, iconFont,
          list, title, gapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
