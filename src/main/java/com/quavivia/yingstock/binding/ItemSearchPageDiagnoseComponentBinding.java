/*
 * Wraps a layout whose root is itself a SearchPageSmartDiagnoseComponent, so bind finds no
 * children and only casts the root. inflate expands it unattached, adds it to the parent when
 * attachToParent is true, then binds the result.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.search.SearchPageSmartDiagnoseComponent;

public final class ItemSearchPageDiagnoseComponentBinding implements ViewBinding {
  @NonNull
  private final SearchPageSmartDiagnoseComponent rootView;

  private ItemSearchPageDiagnoseComponentBinding(@NonNull SearchPageSmartDiagnoseComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchPageSmartDiagnoseComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageDiagnoseComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageDiagnoseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_diagnose_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageDiagnoseComponentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding; the
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SearchPageSmartDiagnoseComponent or this cast throws ClassCastException.
    return new ItemSearchPageDiagnoseComponentBinding((SearchPageSmartDiagnoseComponent) rootView);
  }
}
