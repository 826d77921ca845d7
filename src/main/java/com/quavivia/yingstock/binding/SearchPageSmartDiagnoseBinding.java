/*
 * Gives typed access to the component_search_page_smart_diagnose layout. The static inflate
 * methods create the tree and delegate to bind. bind resolves an arrow view, a RecyclerView and
 * two TextViews beneath the root, in that order. The first lookup that returns null stops the
 * search and raises an exception that carries that id's resource name. Once built, the binding is
 * read-only.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

/**
 * FileName: com.quavivia.yingstock.binding.SearchPageSmartDiagnoseBinding
 * Des: 智能诊股
 */
public final class SearchPageSmartDiagnoseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftRightArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private SearchPageSmartDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iftRightArrow, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.iftRightArrow = iftRightArrow;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageSmartDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageSmartDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself; attachment happens separately below, so
    // bind always receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.component_search_page_smart_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageSmartDiagnoseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records id before its lookup. When the block is left early, id still holds the
    // view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.iftRightArrow;
      IconFontTextView iftRightArrow = rootView.findViewById(id);
      if (iftRightArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new SearchPageSmartDiagnoseBinding((ConstraintLayout) rootView, iftRightArrow, recyclerView, firstText, secondText);
    }
    // For example, if firstText is absent, id equals R.id.firstText at the break, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
