/*
 * Collects typed references to the views of fragment_new_plate, whose root must be a
 * SmartRefreshLayout. The inflate overloads build the tree and pass its root to bind. bind looks
 * up eighteen child ids in a fixed order, casts the root partway through, and passes everything to
 * the private constructor. The first id not found ends the search and is named in a
 * NullPointerException, so a binding is returned only when every view exists.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.ptm.view.JPTMTreeMapLayoutView;
import com.quavivia.yingstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentNewPlateBinding implements ViewBinding {

  /**
   * bind sets this and refreshLayout from the same cast root, so both refer to one
   * SmartRefreshLayout; getRoot returns it.
   */
  private final SmartRefreshLayout refreshRoot;

  public final ConstraintLayout dqLayout;

  public final ConstraintLayout gnLayout;

  public final ConstraintLayout hyLayout;

  public final JPTMTreeMapLayoutView treeMap1;

  public final JPTMTreeMapLayoutView treeMap2;

  public final JPTMTreeMapLayoutView treeMap3;

  /**
   * Filled from the ids tv_item_one to tv_item_three, so the layout must declare RecyclerViews
   * under those ids. Otherwise the typed assignment in bind throws ClassCastException.
   */
  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  /**
   * Typed only as View, so any view class under tv_tree_map_one to tv_tree_map_three satisfies
   * bind.
   */
  public final View viewOne;

  public final View viewTwo;

  public final View viewThree;

  public final SmartRefreshLayout refreshLayout;

  public final TextView dqTitle;

  public final TextView titleTwo;

  public final TextView gnTitle;

  public final View lineOne;

  public final View lineTwo;

  public final View lineThree;

  private FragmentNewPlateBinding(final SmartRefreshLayout refreshRoot,
      final ConstraintLayout dqLayout, final ConstraintLayout gnLayout,
      final ConstraintLayout hyLayout, final JPTMTreeMapLayoutView treeMap1,
      final JPTMTreeMapLayoutView treeMap2, final JPTMTreeMapLayoutView treeMap3,
      final RecyclerView recyclerView1, final RecyclerView recyclerView2,
      final RecyclerView recyclerView3, final View viewOne, final View viewTwo,
      final View viewThree, final SmartRefreshLayout refreshLayout, final TextView dqTitle,
      final TextView titleTwo, final TextView gnTitle, final View lineOne, final View lineTwo,
      final View lineThree) {
    this.refreshRoot = refreshRoot;
    this.dqLayout = dqLayout;
    this.gnLayout = gnLayout;
    this.hyLayout = hyLayout;
    this.treeMap1 = treeMap1;
    this.treeMap2 = treeMap2;
    this.treeMap3 = treeMap3;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.refreshLayout = refreshLayout;
    this.dqTitle = dqTitle;
    this.titleTwo = titleTwo;
    this.gnTitle = gnTitle;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
  }

  @Override
  public View getRoot() {
    return getRefreshRoot();
  }

  public SmartRefreshLayout getRefreshRoot() {
    return refreshRoot;
  }

  public static FragmentNewPlateBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewPlateBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; it is joined below when attachToParent is
    // true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_new_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewPlateBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this labelled block with id still naming it, skipping all later
    // lookups. For example, if cl_dq and cl_gn exist but cl_hy does not, id equals R.id.cl_hy at
    // the break, and the message ends with that resource's name.
    missingId: {
      id = R.id.cl_dq;
      final ConstraintLayout dqLayout = rootView.findViewById(R.id.cl_dq);
      if (dqLayout == null) {
        break missingId;
      }

      id = R.id.cl_gn;
      final ConstraintLayout gnLayout = rootView.findViewById(R.id.cl_gn);
      if (gnLayout == null) {
        break missingId;
      }

      id = R.id.cl_hy;
      final ConstraintLayout hyLayout = rootView.findViewById(R.id.cl_hy);
      if (hyLayout == null) {
        break missingId;
      }

      id = R.id.tree_map_1;
      final JPTMTreeMapLayoutView treeMap1 = rootView.findViewById(R.id.tree_map_1);
      if (treeMap1 == null) {
        break missingId;
      }

      id = R.id.tree_map_2;
      final JPTMTreeMapLayoutView treeMap2 = rootView.findViewById(R.id.tree_map_2);
      if (treeMap2 == null) {
        break missingId;
      }

      id = R.id.tree_map_3;
      final JPTMTreeMapLayoutView treeMap3 = rootView.findViewById(R.id.tree_map_3);
      if (treeMap3 == null) {
        break missingId;
      }

      id = R.id.tv_item_one;
      final RecyclerView recyclerView1 = rootView.findViewById(R.id.tv_item_one);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv_item_two;
      final RecyclerView recyclerView2 = rootView.findViewById(R.id.tv_item_two);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_item_three;
      final RecyclerView recyclerView3 = rootView.findViewById(R.id.tv_item_three);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.tv_tree_map_one;
      final View viewOne = rootView.findViewById(R.id.tv_tree_map_one);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.tv_tree_map_two;
      final View viewTwo = rootView.findViewById(R.id.tv_tree_map_two);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.tv_tree_map_three;
      final View viewThree = rootView.findViewById(R.id.tv_tree_map_three);
      if (viewThree == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id untouched. A root of the wrong class
      // therefore throws ClassCastException here, but only after the first twelve views were
      // found. The target is the com.scwang.smart.refresh.layout class imported in this file.
      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_dq_title;
      final TextView dqTitle = rootView.findViewById(R.id.tv_dq_title);
      if (dqTitle == null) {
        break missingId;
      }

      id = R.id.tv_tree_map_title;
      final TextView titleTwo = rootView.findViewById(R.id.tv_tree_map_title);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.tv_gn_title;
      final TextView gnTitle = rootView.findViewById(R.id.tv_gn_title);
      if (gnTitle == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      final View lineOne = rootView.findViewById(R.id.v_line_1);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      final View lineTwo = rootView.findViewById(R.id.v_line_2);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      final View lineThree = rootView.findViewById(R.id.v_line_3);
      if (lineThree == null) {
        break missingId;
      }

      // refreshLayout is passed twice, once as the private root and once as the public field.
      return new FragmentNewPlateBinding(refreshLayout, dqLayout, gnLayout, hyLayout, treeMap1,
          treeMap2, treeMap3, recyclerView1, recyclerView2, recyclerView3, viewOne, viewTwo,
          viewThree, refreshLayout, dqTitle, titleTwo, gnTitle, lineOne, lineTwo, lineThree);
    }
    // Turns the last id assigned above into its package:type/entry resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
