/*
 * Binds fragment_plate_list, a ConstraintLayout root holding a view under include, a nested header
 * under include2 and a RecyclerView under rv_plate_list. bind checks include and include2 and
 * wraps the include2 view in a ListItemPlateHeaderNewBinding. It then checks rv_plate_list and
 * casts the root. A missing id stops the sequence and is named in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class FragmentPlateListBinding implements ViewBinding {

  private final ConstraintLayout constraintRoot;

  /**
   * Holds the view under include as a plain View with no nested binding, unlike includeBinding.
   */
  public final View viewOne;

  public final ListItemPlateHeaderNewBinding includeBinding;

  public final RecyclerView recyclerView;

  private FragmentPlateListBinding(final ConstraintLayout constraintRoot, final View viewOne,
      final ListItemPlateHeaderNewBinding includeBinding, final RecyclerView recyclerView) {
    this.constraintRoot = constraintRoot;
    this.viewOne = viewOne;
    this.includeBinding = includeBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return getConstraintRoot();
  }

  public ConstraintLayout getConstraintRoot() {
    return constraintRoot;
  }

  public static FragmentPlateListBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlateListBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflation does not attach, so the parent only supplies layout parameters; a true flag with a
    // null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_plate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlateListBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      final View viewOne = rootView.findViewById(R.id.include);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.include2;
      final View includeTwo = rootView.findViewById(R.id.include2);
      if (includeTwo == null) {
        break missingId;
      }
      // The nested bind runs on the include2 view before rv_plate_list is checked. Any exception
      // it throws leaves this method directly, not through the missing-id report below.
      final ListItemPlateHeaderNewBinding includeBinding = ListItemPlateHeaderNewBinding.bind(includeTwo);

      id = R.id.rv_plate_list;
      final RecyclerView recyclerView = rootView.findViewById(R.id.rv_plate_list);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs last; a root other than a ConstraintLayout throws ClassCastException
      // only after all three lookups succeeded.
      return new FragmentPlateListBinding((ConstraintLayout) rootView, viewOne, includeBinding, recyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
