/*
 * Binds the seven views of the quote_list_empty_self_list layout, whose root is a
 * ConstraintLayout. The views are a TextView, a plain View, two inner ConstraintLayouts, an
 * ImageView, a Button and a RecyclerView. inflate builds the tree and calls bind, which looks up
 * each view by ID in a fixed order and throws on the first one absent. The resulting object keeps
 * the references, and getRoot exposes the root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class QuoteListEmptySelfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anotherBatchBtn;

  /**
   * Declared as plain View, so any view class in the layout satisfies it, but only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View anotherBatchBtnView;

  /**
   * A ConstraintLayout rather than a Button; the layout must use that class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout immediatelyAddBtn;

  @NonNull
  public final ImageView ivHotStockBg;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Button oneKeyAddBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private QuoteListEmptySelfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anotherBatchBtn, @NonNull View anotherBatchBtnView,
      @NonNull ConstraintLayout immediatelyAddBtn, @NonNull ImageView ivHotStockBg,
      @NonNull ConstraintLayout layoutContainer, @NonNull Button oneKeyAddBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anotherBatchBtn = anotherBatchBtn;
    this.anotherBatchBtnView = anotherBatchBtnView;
    this.immediatelyAddBtn = immediatelyAddBtn;
    this.ivHotStockBg = ivHotStockBg;
    this.layoutContainer = layoutContainer;
    this.oneKeyAddBtn = oneKeyAddBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteListEmptySelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. The
   * inflater itself never attaches the root and only uses parent for LayoutParams.
   */
  @NonNull
  public static QuoteListEmptySelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_list_empty_self_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteListEmptySelfListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order is the order in which failures are reported: if both another_batch_btn and
    // recyclerView are absent, only another_batch_btn is named, because the block exits at the
    // first null.
    missingId: {
      id = R.id.another_batch_btn;
      TextView anotherBatchBtn = rootView.findViewById(id);
      if (anotherBatchBtn == null) {
        break missingId;
      }

      id = R.id.another_batch_btn_view;
      View anotherBatchBtnView = rootView.findViewById(id);
      if (anotherBatchBtnView == null) {
        break missingId;
      }

      id = R.id.immediately_add_btn;
      ConstraintLayout immediatelyAddBtn = rootView.findViewById(id);
      if (immediatelyAddBtn == null) {
        break missingId;
      }

      id = R.id.iv_hot_stock_bg;
      ImageView ivHotStockBg = rootView.findViewById(id);
      if (ivHotStockBg == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.one_key_add_btn;
      Button oneKeyAddBtn = rootView.findViewById(id);
      if (oneKeyAddBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new QuoteListEmptySelfListBinding((ConstraintLayout) rootView, anotherBatchBtn,
          anotherBatchBtnView, immediatelyAddBtn, ivHotStockBg, layoutContainer, oneKeyAddBtn,
          recyclerView);
    }
    // The message carries the full resource name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
