/*
 * Binds the activity_range_up_down layout, a LinearLayout root with a frame container, a top bar
 * component and a flyco CommonTabLayout, into typed fields. Both inflate overloads end in bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RangeUpDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.flRangeUpDownContainer; the short field name hides that ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTopBarComponent topBar;

  /**
   * A CommonTabLayout from the flyco library, not the Material TabLayout that other bindings here
   * use, so its methods differ from theirs.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  private RangeUpDownBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonTopBarComponent topBar, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_range_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeUpDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flRangeUpDownContainer;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The top bar is looked up by a literal integer instead of an R field, so the build does not
      // update this ID when resources change.
      id = 2131298066;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new RangeUpDownBinding((LinearLayout) rootView, container, topBar, tabLayout);
    }
    // id holds the failed lookup's ID at this point, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
