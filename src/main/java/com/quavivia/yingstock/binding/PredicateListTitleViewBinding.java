/*
 * Binds the predicate_list_title_view layout, a RelativeLayout holding two texts with ids flag_tv1
 * and flag_tv5. inflate builds the tree, and bind checks both ids, returning an immutable binding
 * or throwing with the name of the one not found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * One instance per inflated tree; it holds references and no other state.
 */
public final class PredicateListTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flagTv1;

  @NonNull
  public final TextView flagTv5;

  private PredicateListTitleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView flagTv1, @NonNull TextView flagTv5) {
    this.rootView = rootView;
    this.flagTv1 = flagTv1;
    this.flagTv5 = flagTv5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredicateListTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredicateListTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own RelativeLayout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.predicate_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredicateListTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.flag_tv1;
      TextView flagTv1 = rootView.findViewById(id);
      if (flagTv1 == null) {
        break missingId;
      }

      // Checked only once flag_tv1 is found; if both are absent the message names flag_tv1.
      id = R.id.flag_tv5;
      TextView flagTv5 = rootView.findViewById(id);
      if (flagTv5 == null) {
        break missingId;
      }

      // Any root class other than RelativeLayout fails the cast with ClassCastException after both
      // lookups pass.
      return new PredicateListTitleViewBinding((RelativeLayout) rootView, flagTv1, flagTv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
