/*
 * Ties the two flag text views of the attention_list_title_view layout to its RelativeLayout root,
 * filled once by bind after inflation or on an existing tree.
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

public final class AttentionListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flagTv1;

  @NonNull
  public final TextView flagTv5;

  private AttentionListTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView flagTv1,
      @NonNull TextView flagTv5) {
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
  public static AttentionListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attention_list_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionListTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flag_tv1;
      // findViewById checks rootView and then its descendants and returns the first match, so a
      // repeated id elsewhere in the tree can be picked here. The result is cast to TextView on
      // assignment and throws ClassCastException if that view has another type.
      TextView flagTv1 = rootView.findViewById(id);
      if (flagTv1 == null) {
        break missingId;
      }

      id = R.id.flag_tv5;
      TextView flagTv5 = rootView.findViewById(id);
      if (flagTv5 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; both text views being present is not enough on its
      // own.
      return new AttentionListTitleBinding((RelativeLayout) rootView, flagTv1, flagTv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
