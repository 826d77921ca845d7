/*
 * Binds the views of the quote_min_detail_view layout, whose root is a LinearLayout. The views are
 * a MyListView, three TextViews and a plain View, plus contentLayout, which is the root itself
 * rather than a looked-up child. inflate creates the tree and calls bind, which checks each
 * required ID in turn and throws naming the first one absent. The binding then just carries the
 * references.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.MyListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class QuoteMinDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView, not by ID, so contentLayout and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed MyListView, so the layout must use that class at this ID, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MyListView detailListView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view1;

  private QuoteMinDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MyListView detailListView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View view1) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailListView = detailListView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteMinDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static QuoteMinDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_min_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteMinDetailViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The detail list is checked first, so if it is missing, that ID is named even when other
    // views are also absent.
    missingId: {
      id = R.id.detail_list_view;
      MyListView detailListView = rootView.findViewById(id);
      if (detailListView == null) {
        break missingId;
      }

      // No ID check runs for this one. If the root is not a LinearLayout, the cast throws
      // ClassCastException before any of the TextView lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Both rootView and contentLayout receive the same object here.
      return new QuoteMinDetailViewBinding((LinearLayout) rootView, contentLayout, detailListView,
          textView1, textView2, textView3, view1);
    }
    // The message names the ID held in id at the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
