/*
 * Binds the activity_radio_list layout, a LinearLayout root holding a back image, a MagicIndicator
 * tab strip, a status-bar view and a pager, into typed fields. Callers either inflate, which then
 * calls bind, or call bind on an existing root. bind returns only when all four children exist,
 * and otherwise throws naming the first missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RadioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backTitle;

  @NonNull
  public final MagicIndicator magicTab;

  @NonNull
  public final View virtualStatusBar;

  /**
   * Bound from R.id.vp_radio_list, so the pager in this layout must carry that ID rather than a
   * shared view_pager ID.
   */
  @NonNull
  public final ViewPager viewPager;

  private RadioListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backTitle,
      @NonNull MagicIndicator magicTab, @NonNull View virtualStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backTitle = backTitle;
    this.magicTab = magicTab;
    this.virtualStatusBar = virtualStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached manually only on request; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back image, tab strip, status bar, pager; id tracks the current one so the
    // exception can name it.
    missingId: {
      id = R.id.back_title;
      ImageView backTitle = rootView.findViewById(id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      // The status-bar ID comes from com.libs.core.R, so that module's resources must define it.
      id = com.libs.core.R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_radio_list;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout once all children are found, so a root of another type
      // fails here with ClassCastException.
      return new RadioListBinding((LinearLayout) rootView, backTitle, magicTab, virtualStatusBar,
          viewPager);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
