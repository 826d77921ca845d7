/*
 * Binds the market screen layout, gathering four custom quote components, a RecyclerView stored as
 * magicIndicator, a refresh container and a ViewPager into one object. inflate builds
 * fragment_new_market_layout and passes the root to bind. bind resolves seven children in a fixed
 * order and either constructs the binding or throws naming the first absent id. The custom
 * components are found by id like any other view, so each view's class in the layout must match
 * its variable type or the assignment from findViewById throws ClassCastException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.QuoteUpDownAnalysisModuleComponent;
import com.quavivia.yingstock.xigua.component.longhubang.LongHuBangEntranceComponent;
import com.quavivia.yingstock.xigua.component.quote.QuoteFundsModuleComponent;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewMarketLayoutBinding implements ViewBinding {

  @NonNull private final LinearLayout rootLayout;

  /**
   * Found under cpFundsModule.
   */
  @NonNull public final QuoteFundsModuleComponent fundsModule;

  /**
   * Found under cpLongHuBangEntrance.
   */
  @NonNull public final LongHuBangEntranceComponent longHuBangEntrance;

  /**
   * Found under cpSHSZRank.
   */
  @NonNull public final SHSZRankComponent shszRank;

  /**
   * Found under cpUpDownAnalysisModule.
   */
  @NonNull public final QuoteUpDownAnalysisModuleComponent upDownAnalysisModule;

  /**
   * Typed as RecyclerView and found under magic_indicator.
   */
  @NonNull public final RecyclerView magicIndicator;

  /**
   * Found under refresh_new_market; here the refresh container is a child, not the root.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the id viewPager.
   */
  @NonNull public final ViewPager viewPager;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewMarketLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull QuoteFundsModuleComponent fundsModule,
      @NonNull LongHuBangEntranceComponent longHuBangEntrance,
      @NonNull SHSZRankComponent shszRank,
      @NonNull QuoteUpDownAnalysisModuleComponent upDownAnalysisModule,
      @NonNull RecyclerView magicIndicator, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.fundsModule = fundsModule;
    this.longHuBangEntrance = longHuBangEntrance;
    this.shszRank = shszRank;
    this.upDownAnalysisModule = upDownAnalysisModule;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMarketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null; id always holds the id of the
    // lookup just attempted, which the code after the block reports.
    missingId: {
      id = R.id.cpFundsModule;
      QuoteFundsModuleComponent fundsModule = rootView.findViewById(id);
      if (fundsModule == null) {
        break missingId;
      }

      id = R.id.cpLongHuBangEntrance;
      LongHuBangEntranceComponent longHuBangEntrance = rootView.findViewById(id);
      if (longHuBangEntrance == null) {
        break missingId;
      }

      id = R.id.cpSHSZRank;
      SHSZRankComponent shszRank = rootView.findViewById(id);
      if (shszRank == null) {
        break missingId;
      }

      id = R.id.cpUpDownAnalysisModule;
      QuoteUpDownAnalysisModuleComponent upDownAnalysisModule = rootView.findViewById(id);
      if (upDownAnalysisModule == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      RecyclerView magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_new_market;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to LinearLayout
      // without a check.
      return new FragmentNewMarketLayoutBinding((LinearLayout) rootView, fundsModule,
          longHuBangEntrance, shszRank, upDownAnalysisModule, magicIndicator, refreshLayout,
          viewPager);
    }
    // Only the first missing id is reported, even if later views would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
