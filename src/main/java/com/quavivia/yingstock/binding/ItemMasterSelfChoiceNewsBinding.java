/*
 * Binds one news item laid out as a ConstraintLayout root containing a nested ConstraintLayout,
 * four numbered TextViews and a title. inflate builds the tree and calls bind. bind looks up each
 * view by id in order and throws a NullPointerException naming the first id it cannot find. A
 * successful bind returns an instance whose six child fields are all non-null.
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

public final class ItemMasterSelfChoiceNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by the cl_container id. It is distinct from the root, which is
   * kept only in rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned in the same order as the parameters, but textFourth comes before
   * textSecond here. Callers of the constructor must match this order, not the numeric one.
   */
  private ItemMasterSelfChoiceNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textFirst,
      @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterSelfChoiceNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterSelfChoiceNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually afterwards, so the inflater returns the
    // item root itself.
    View root = inflater.inflate(R.layout.item_master_self_choice_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterSelfChoiceNewsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every null lookup leaves this block by break, so the constructor runs only when all six
    // views exist.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, not this app's. The view in this layout must
      // carry that shared id, and renaming it there breaks the lookup here.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ItemMasterSelfChoiceNewsBinding((ConstraintLayout) rootView, container, textFirst,
          textFourth, textSecond, textThird, title);
    }
    // The id left by the failed step is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
