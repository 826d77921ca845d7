/*
 * Wraps the flayout_featured_strategy_tag layout, a LinearLayout root holding a single TextView
 * found under tv_tag. Both inflate overloads end in bind, which needs that one child and otherwise
 * throws NullPointerException naming the missing id.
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

public final class FeaturedStrategyTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagView;

  private FeaturedStrategyTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStrategyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedStrategyTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached and attaches it by hand only when asked, which keeps the return
    // value the layout root.
    View root = inflater.inflate(R.layout.flayout_featured_strategy_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedStrategyTagBinding bind(@NonNull View rootView) {
    TextView tagView = rootView.findViewById(R.id.tv_tag);
    if (tagView == null) {
      // With only one required view there is no labeled block; the id is written out directly for
      // the message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the supplied root is not a LinearLayout.
    return new FeaturedStrategyTagBinding((LinearLayout) rootView, tagView);
  }
}
