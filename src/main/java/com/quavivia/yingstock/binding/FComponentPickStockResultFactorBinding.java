/*
 * Binds the f_component_pick_stock_result_factor layout to typed fields. This ConstraintLayout
 * holds a close icon, a title, a divider, three single text views and four index/extra text pairs.
 * inflate builds the tree and passes its root to bind, which looks up all fourteen child views in
 * field order. bind returns a binding only if each view is present; the first missing one ends the
 * search and is reported by resource name in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class FComponentPickStockResultFactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed IconFontTextView, so the view under icon_font_close must be that class or a subclass, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView closeIcon;

  /**
   * Found under tv_breed_index. breedNameIndex below comes from the separate tv_breed_name_index
   * id.
   */
  @NonNull
  public final TextView breedIndex;

  @NonNull
  public final TextView breedNameIndex;

  @NonNull
  public final TextView changeFactor;

  @NonNull
  public final TextView stockFinanceIndex;

  /**
   * The field name drops "Index", but the view comes from the tv_stock_finance_index_extra id.
   */
  @NonNull
  public final TextView stockFinanceExtra;

  /**
   * Comes from the tv_stock_index_index id; stockIndexExtra comes from tv_stock_index_index_extra.
   */
  @NonNull
  public final TextView stockIndex;

  @NonNull
  public final TextView stockIndexExtra;

  @NonNull
  public final TextView stockKIndex;

  @NonNull
  public final TextView stockKIndexExtra;

  @NonNull
  public final TextView techniqueIndex;

  @NonNull
  public final TextView techniqueIndexExtra;

  @NonNull
  public final TextView title;

  /**
   * A plain View found under view_line, the same id name the tab header and self-stock list item
   * bindings use for their divider lines.
   */
  @NonNull
  public final View dividerLine;

  private FComponentPickStockResultFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView closeIcon, @NonNull TextView breedIndex,
      @NonNull TextView breedNameIndex, @NonNull TextView changeFactor,
      @NonNull TextView stockFinanceIndex, @NonNull TextView stockFinanceExtra,
      @NonNull TextView stockIndex, @NonNull TextView stockIndexExtra,
      @NonNull TextView stockKIndex, @NonNull TextView stockKIndexExtra,
      @NonNull TextView techniqueIndex, @NonNull TextView techniqueIndexExtra,
      @NonNull TextView title, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.breedIndex = breedIndex;
    this.breedNameIndex = breedNameIndex;
    this.changeFactor = changeFactor;
    this.stockFinanceIndex = stockFinanceIndex;
    this.stockFinanceExtra = stockFinanceExtra;
    this.stockIndex = stockIndex;
    this.stockIndexExtra = stockIndexExtra;
    this.stockKIndex = stockKIndex;
    this.stockKIndexExtra = stockKIndexExtra;
    this.techniqueIndex = techniqueIndex;
    this.techniqueIndexExtra = techniqueIndexExtra;
    this.title = title;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FComponentPickStockResultFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FComponentPickStockResultFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_component_pick_stock_result_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FComponentPickStockResultFactorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_font_close;
      IconFontTextView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_breed_index;
      TextView breedIndex = rootView.findViewById(id);
      if (breedIndex == null) {
        break missingId;
      }

      id = R.id.tv_breed_name_index;
      TextView breedNameIndex = rootView.findViewById(id);
      if (breedNameIndex == null) {
        break missingId;
      }

      id = R.id.tv_change_factor;
      TextView changeFactor = rootView.findViewById(id);
      if (changeFactor == null) {
        break missingId;
      }

      id = R.id.tv_stock_finance_index;
      TextView stockFinanceIndex = rootView.findViewById(id);
      if (stockFinanceIndex == null) {
        break missingId;
      }

      id = R.id.tv_stock_finance_index_extra;
      TextView stockFinanceExtra = rootView.findViewById(id);
      if (stockFinanceExtra == null) {
        break missingId;
      }

      id = R.id.tv_stock_index_index;
      TextView stockIndex = rootView.findViewById(id);
      if (stockIndex == null) {
        break missingId;
      }

      id = R.id.tv_stock_index_index_extra;
      TextView stockIndexExtra = rootView.findViewById(id);
      if (stockIndexExtra == null) {
        break missingId;
      }

      id = R.id.tv_stock_k_index;
      TextView stockKIndex = rootView.findViewById(id);
      if (stockKIndex == null) {
        break missingId;
      }

      id = R.id.tv_stock_k_index_extra;
      TextView stockKIndexExtra = rootView.findViewById(id);
      if (stockKIndexExtra == null) {
        break missingId;
      }

      id = R.id.tv_stock_technique_index;
      TextView techniqueIndex = rootView.findViewById(id);
      if (techniqueIndex == null) {
        break missingId;
      }

      id = R.id.tv_stock_technique_index_extra;
      TextView techniqueIndexExtra = rootView.findViewById(id);
      if (techniqueIndexExtra == null) {
        break missingId;
      }

      // title's id is taken from com.alrevel.share.R, while view_line below comes from the app's R.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Adding a view means adding it to the field
      // list, the constructor and this call together.
      return new FComponentPickStockResultFactorBinding((ConstraintLayout) rootView, closeIcon,
          breedIndex, breedNameIndex, changeFactor, stockFinanceIndex, stockFinanceExtra, stockIndex,
          stockIndexExtra, stockKIndex, stockKIndexExtra, techniqueIndex, techniqueIndexExtra, title,
          dividerLine);
    }
    // For example, if tv_stock_k_index is absent, the earlier views were found, the message names
    // tv_stock_k_index, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
