/*
 * Binds the two text views of one hot-news mode row, whose root is a HotNewsLayout.
 * LayoutHotNewsBinding calls bind once for each of its three rows, so each lookup is scoped to
 * that row's subtree; inflate reaches the same bind after inflating R.layout.layout_hot_news_mode
 * on its own.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.views.HotNewsLayout;

public final class LayoutHotNewsModeBinding implements ViewBinding {
  @NonNull
  private final HotNewsLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  private LayoutHotNewsModeBinding(@NonNull HotNewsLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public HotNewsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotNewsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the inflated root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_hot_news_mode, parent, false);
    // Precondition: a null parent with attachToParent set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewsModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a HotNewsLayout; any other view type gets a ClassCastException at this
      // cast, after both text views were already found.
      return new LayoutHotNewsModeBinding((HotNewsLayout) rootView, tvContent, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
