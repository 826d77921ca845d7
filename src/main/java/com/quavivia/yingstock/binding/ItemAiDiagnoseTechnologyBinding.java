/*
 * Binds the item_rv_ai_diagnose_technology layout: a title, a content container with a
 * RecyclerView, and a gap view. inflate creates the tree and passes its root to bind, which
 * resolves the four children in order and throws, naming the id, at the first one absent. The
 * returned instance holds fixed references that callers use to fill the title and the list.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * <p> 技术面
 */

@SuppressWarnings("all")
public final class ItemAiDiagnoseTechnologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, this is the child with id cl_content, not the root. getRoot and rootLayout
   * return different views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as View though it is found under space_gap, so any view class with that id satisfies
   * bind.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final TextView tvTitle;

  private ItemAiDiagnoseTechnologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvContent, @NonNull View vGap,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvContent = rvContent;
    this.vGap = vGap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. The view is attached by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to building the error
    // message.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_gap;
      View vGap = rootView.findViewById(id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed. A non-ConstraintLayout root therefore
      // throws ClassCastException, not the missing-view error.
      return new ItemAiDiagnoseTechnologyBinding((ConstraintLayout) rootView, rootLayout, rvContent,
          vGap, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
