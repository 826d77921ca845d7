/*
 * Binds fragment_tab_setup, a LinearLayout root containing a DragGridView and a TextView held as
 * saveBtn. The inflate overloads create the tree and hand it to bind, which requires both children
 * and reports the first absent one by resource name.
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
import com.quavivia.yingstock.business.home.views.DragGridView;

/**
 * A view binding for layout file {@code R.layout.fragment_tab_setup}.
 */
public final class FragmentTabSetupBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Typed as the app's own DragGridView, so the layout must declare that class under
   * drag_grid_view, or the typed lookup in bind throws ClassCastException.
   */
  public final DragGridView dragGridView;

  public final TextView saveBtn;

  private FragmentTabSetupBinding(LinearLayout root, DragGridView dragGridView, TextView saveBtn) {
    this.root = root;
    this.dragGridView = dragGridView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, so passing true with a null parent
    // reaches addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_tab_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSetupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // drag_grid_view is checked before save_btn, so when both are missing the exception names
    // drag_grid_view.
    missingId: {
      id = R.id.drag_grid_view;
      DragGridView dragGridView = rootView.findViewById(id);
      if (dragGridView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new FragmentTabSetupBinding((LinearLayout) rootView, dragGridView, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
