/*
 * Binds fragment_plate_cloud, whose root must be a LinearLayout with fourteen child views. These
 * include a color indicator, three icons, three ConstraintLayouts, a top LinearLayout, a tree map,
 * a RecyclerView, three TextViews and a plain View. The inflate overloads build the tree and call
 * bind, which resolves the fourteen ids one after another. bind stops at the first missing id and
 * names it in a NullPointerException. Only when all are present does it cast the root and call the
 * private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.ptm.view.JPTMTreeMapColorIndicatorView;
import com.quavivia.ptm.view.JPTMTreeMapLayoutView;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

@SuppressWarnings("all")
public final class FragmentPlateCloudBinding implements ViewBinding {

  /**
   * Set from the cast root view, and returned by both getRoot and getLinearRoot.
   */
  private final LinearLayout linearRoot;

  public final JPTMTreeMapColorIndicatorView colorIndicator;

  /**
   * The views under iv_one to iv_three must be IconFontTextView instances, or the typed
   * assignments in bind throw ClassCastException.
   */
  public final IconFontTextView iconOne;

  public final IconFontTextView iconTwo;

  public final IconFontTextView iconThree;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final LinearLayout layoutTop;

  public final JPTMTreeMapLayoutView treeMap;

  public final RecyclerView recyclerView;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  /**
   * Declared as plain View, so any view class under view_one satisfies bind.
   */
  public final View viewOne;

  private FragmentPlateCloudBinding(final LinearLayout linearRoot,
      final JPTMTreeMapColorIndicatorView colorIndicator, final IconFontTextView iconOne,
      final IconFontTextView iconTwo, final IconFontTextView iconThree,
      final ConstraintLayout layoutOne, final ConstraintLayout layoutTwo,
      final ConstraintLayout layoutThree, final LinearLayout layoutTop,
      final JPTMTreeMapLayoutView treeMap, final RecyclerView recyclerView, final TextView textOne,
      final TextView textTwo, final TextView textThree, final View viewOne) {
    this.linearRoot = linearRoot;
    this.colorIndicator = colorIndicator;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutTop = layoutTop;
    this.treeMap = treeMap;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.viewOne = viewOne;
  }

  @Override
  public View getRoot() {
    return getLinearRoot();
  }

  public LinearLayout getLinearRoot() {
    return linearRoot;
  }

  public static FragmentPlateCloudBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlateCloudBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout parameters only. addView below
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_plate_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlateCloudBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view. For
    // example, if color_indicator and iv_one are found but iv_two is not, id is R.id.iv_two, and
    // the lookups from iv_three on never run.
    missingId: {
      id = R.id.color_indicator;
      final JPTMTreeMapColorIndicatorView colorIndicator = rootView.findViewById(R.id.color_indicator);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.iv_one;
      final IconFontTextView iconOne = rootView.findViewById(R.id.iv_one);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      final IconFontTextView iconTwo = rootView.findViewById(R.id.iv_two);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iv_three;
      final IconFontTextView iconThree = rootView.findViewById(R.id.iv_three);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.layout_one;
      final ConstraintLayout layoutOne = rootView.findViewById(R.id.layout_one);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      final ConstraintLayout layoutTwo = rootView.findViewById(R.id.layout_two);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      final ConstraintLayout layoutThree = rootView.findViewById(R.id.layout_three);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_top;
      final LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tree_map;
      final JPTMTreeMapLayoutView treeMap = rootView.findViewById(R.id.tree_map);
      if (treeMap == null) {
        break missingId;
      }

      // The id assignment and the findViewById argument must name the same resource. Otherwise a
      // missing list would be reported under another view's name.
      id = R.id.rv_plate_cloud;
      final RecyclerView recyclerView = rootView.findViewById(R.id.rv_plate_cloud);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_one;
      final TextView textOne = rootView.findViewById(R.id.tv_one);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      final TextView textTwo = rootView.findViewById(R.id.tv_two);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_three;
      final TextView textThree = rootView.findViewById(R.id.tv_three);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.view_one;
      final View viewOne = rootView.findViewById(R.id.view_one);
      if (viewOne == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeeded. A root other than a
      // LinearLayout raises ClassCastException only when every child exists.
      return new FragmentPlateCloudBinding((LinearLayout) rootView, colorIndicator, iconOne,
          iconTwo, iconThree, layoutOne, layoutTwo, layoutThree, layoutTop, treeMap, recyclerView,
          textOne, textTwo, textThree, viewOne);
    }
    // Resolves the id left by the failed lookup into its full resource name for the exception
    // text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
