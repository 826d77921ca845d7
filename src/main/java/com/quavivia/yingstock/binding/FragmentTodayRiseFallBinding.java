/*
 * Collects the views of fragment_today_rise_fall: a ConstraintLayout root holding an indicator
 * component, a TabLayout, a plain View kept as viewLine, and two ViewPager2 pagers. bind resolves
 * the five children in a fixed order, mixing ids from this app's R class, another package's R
 * class and literal integers. It throws a NullPointerException naming the first id it cannot find.
 * Both inflate overloads route through bind, so the same checks apply whether the tree is new or
 * was inflated elsewhere.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;

/**
 * A view binding for layout file {@code R.layout.fragment_today_rise_fall}.
 */
public final class FragmentTodayRiseFallBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final PopularTuyereEntranceIndicatorComponent popularTuyereEntranceIndicator;

  public final TabLayout tabLayout;

  public final View viewLine;

  public final ViewPager2 viewPager;

  public final ViewPager2 secondaryViewPager;

  private FragmentTodayRiseFallBinding(ConstraintLayout root,
      PopularTuyereEntranceIndicatorComponent popularTuyereEntranceIndicator, TabLayout tabLayout,
      View viewLine, ViewPager2 viewPager, ViewPager2 secondaryViewPager) {
    this.root = root;
    this.popularTuyereEntranceIndicator = popularTuyereEntranceIndicator;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.secondaryViewPager = secondaryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayRiseFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does so when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_rise_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayRiseFallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup reassigns id before searching, so breaking out leaves the failing id for the
    // error message. For example, a missing view_line is reported even when the view_pager lookups
    // after it would also fail.
    missingId: {
      id = com.quavivia.yingstock.R.id.popular_tuyere_entrance_indicator;
      // The explicit cast matches what the typed findViewById call would infer, so a view of
      // another class under this id throws ClassCastException.
      PopularTuyereEntranceIndicatorComponent popularTuyereEntranceIndicator =
          (PopularTuyereEntranceIndicatorComponent) rootView.findViewById(id);
      if (popularTuyereEntranceIndicator == null) {
        break missingId;
      }

      // Literal ids go through the same null check and the same getResourceName reporting path as
      // the symbolic ones.
      id = 2131298127;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.quavivia.yingstock.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The id comes from com.alrevel.share.R, not this app's R class; the layout must use that id for
      // the lookup to succeed.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131299675;
      ViewPager2 secondaryViewPager = rootView.findViewById(id);
      if (secondaryViewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five children are found.
      return new FragmentTodayRiseFallBinding((ConstraintLayout) rootView,
          popularTuyereEntranceIndicator, tabLayout, viewLine, viewPager, secondaryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
