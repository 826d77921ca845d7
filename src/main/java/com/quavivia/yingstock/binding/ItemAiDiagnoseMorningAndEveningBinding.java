/*
 * Binds the item_rv_ai_diagnose_morning_and_evening layout: a title, an inner content container
 * holding a RecyclerView, and a spacer. inflate builds the tree and bind resolves the four
 * children in order, throwing on the first missing one. The caller sets up rvContent's adapter and
 * the title through the returned fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class ItemAiDiagnoseMorningAndEveningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this is the child with id cl_content, so rootView and contentLayout are
   * different views.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A Space widget; bind requires the layout to declare space_gap as a Space.
   */
  @NonNull
  public final Space spaceGap;

  @NonNull
  public final TextView tvTitle;

  private ItemAiDiagnoseMorningAndEveningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvContent,
      @NonNull Space spaceGap, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvContent = rvContent;
    this.spaceGap = spaceGap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_morning_and_evening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the lookup of the missing id's name.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_gap;
      Space spaceGap = rootView.findViewById(id);
      if (spaceGap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a non-ConstraintLayout
      // root fails only once all lookups succeed.
      return new ItemAiDiagnoseMorningAndEveningBinding((ConstraintLayout) rootView, contentLayout,
          rvContent, spaceGap, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
