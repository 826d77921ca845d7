/*
 * Binds fragment_new_stock_port_fragment, a ConstraintLayout root holding a ViewPager2. inflate
 * builds the tree, then bind finds the pager by the shared view_pager id and casts the root. If
 * the pager is absent, bind throws NullPointerException with the id's resource name. getRoot and
 * getConstraintRoot both return the cast root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class FragmentNewStockPortFragmentBinding implements ViewBinding {

  private final ConstraintLayout constraintRoot;

  public final ViewPager2 viewPager;

  private FragmentNewStockPortFragmentBinding(final ConstraintLayout constraintRoot,
      final ViewPager2 viewPager) {
    this.constraintRoot = constraintRoot;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return getConstraintRoot();
  }

  public ConstraintLayout getConstraintRoot() {
    return constraintRoot;
  }

  public static FragmentNewStockPortFragmentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewStockPortFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; it receives the root below
    // when attachToParent is true, so it must then be non-null.
    final View root = inflater.inflate(R.layout.fragment_new_stock_port_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewStockPortFragmentBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The pager id comes from com.alrevel.share.R, so the layout must reference that shared id
      // rather than one declared in this module's resources.
      id = com.alrevel.share.R.id.view_pager;
      final ViewPager2 viewPager = rootView.findViewById(com.alrevel.share.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after the pager check. A missing pager is therefore reported before a
      // wrong root class could raise ClassCastException.
      return new FragmentNewStockPortFragmentBinding((ConstraintLayout) rootView, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
