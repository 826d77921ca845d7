/*
 * Holds typed references to the views of the act_ai_diagnose_chip layout, so callers do not repeat
 * view lookups. Both inflate overloads end in bind, and code that already has an inflated root can
 * call bind directly. bind looks up every required id under the root and calls the private
 * constructor only once all of them are found. On the first lookup that returns null it throws a
 * NullPointerException naming that resource, so a returned instance has no null fields. The root
 * must be a FrameLayout because bind casts it before construction.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAiDiagnoseChipBinding implements ViewBinding {
  /**
   * The view handed to bind. It is private and reached only through getRoot, typed as the layout's
   * top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IconFontTextView backText;

  @NonNull
  public final ConstraintLayout clHistoryWinning;

  @NonNull
  public final ConstraintLayout clWinningContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden through this one reference.
   */
  @NonNull
  public final Group winningGroup;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView winningStockRecycler;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RelativeLayout rvTitleLayout;

  @NonNull
  public final Space winningStockTitleSpace;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleSubText;

  @NonNull
  public final TextView noPermissionDesc;

  @NonNull
  public final TextView historyDescText;

  @NonNull
  public final TextView stockHistoryText;

  @NonNull
  public final TextView winningTitleText;

  @NonNull
  public final TextView winningPercentText;

  @NonNull
  public final TextView winningPercentDescText;

  @NonNull
  public final TextView winningTipText;

  @NonNull
  public final CardView descCard;

  @NonNull
  public final View lineView;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final View statusBarView;

  private ActAiDiagnoseChipBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IconFontTextView backText,
      @NonNull ConstraintLayout clHistoryWinning, @NonNull ConstraintLayout clWinningContent,
      @NonNull Group winningGroup, @NonNull ImageView stockImage,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView winningStockRecycler,
      @NonNull RecyclerView historyRecycler, @NonNull RelativeLayout rvTitleLayout,
      @NonNull Space winningStockTitleSpace, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull View titleDivider, @NonNull TextView titleSubText,
      @NonNull TextView noPermissionDesc, @NonNull TextView historyDescText,
      @NonNull TextView stockHistoryText, @NonNull TextView winningTitleText,
      @NonNull TextView winningPercentText, @NonNull TextView winningPercentDescText,
      @NonNull TextView winningTipText, @NonNull CardView descCard, @NonNull View lineView,
      @NonNull View titleBgView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backText = backText;
    this.clHistoryWinning = clHistoryWinning;
    this.clWinningContent = clWinningContent;
    this.winningGroup = winningGroup;
    this.stockImage = stockImage;
    this.contentLayout = contentLayout;
    this.winningStockRecycler = winningStockRecycler;
    this.historyRecycler = historyRecycler;
    this.rvTitleLayout = rvTitleLayout;
    this.winningStockTitleSpace = winningStockTitleSpace;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
    this.titleSubText = titleSubText;
    this.noPermissionDesc = noPermissionDesc;
    this.historyDescText = historyDescText;
    this.stockHistoryText = stockHistoryText;
    this.winningTitleText = winningTitleText;
    this.winningPercentText = winningPercentText;
    this.winningPercentDescText = winningPercentDescText;
    this.winningTipText = winningTipText;
    this.descCard = descCard;
    this.lineView = lineView;
    this.titleBgView = titleBgView;
    this.statusBarView = statusBarView;
  }

  /**
   * Returns the same object bind received, so after inflate with attachToParent true it is the
   * view that was added to the parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the XML root get no container to produce
   * layout params; the caller attaches the view and supplies params.
   */
  @NonNull
  public static ActAiDiagnoseChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDiagnoseChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params for the root; addView then attaches it as a separate step. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_ai_diagnose_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiDiagnoseChipBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found, which the code after the block turns into a name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and its descendants and returns null when no view has this
      // id. The generic result is checked against the local variable's type, so a view of another
      // class throws ClassCastException here.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share module's R class rather than this app's, so the
      // layout must contain a view that uses that shared id.
      id = com.alrevel.share.R.id.back_tv;
      IconFontTextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.cl_history_winning;
      ConstraintLayout clHistoryWinning = rootView.findViewById(id);
      if (clHistoryWinning == null) {
        break missingId;
      }

      id = R.id.cl_winning_content;
      ConstraintLayout clWinningContent = rootView.findViewById(id);
      if (clWinningContent == null) {
        break missingId;
      }

      id = R.id.hot_winning_group;
      Group winningGroup = rootView.findViewById(id);
      if (winningGroup == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView stockImage = rootView.findViewById(id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Looked up by a literal integer instead of an R constant. It must equal the id the built
      // resources give that view, or the lookup returns null and bind throws.
      id = 2131298163;
      RecyclerView winningStockRecycler = rootView.findViewById(id);
      if (winningStockRecycler == null) {
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitleLayout = rootView.findViewById(id);
      if (rvTitleLayout == null) {
        break missingId;
      }

      id = R.id.s_winning_stock_title;
      Space winningStockTitleSpace = rootView.findViewById(id);
      if (winningStockTitleSpace == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Another id taken from the share module's R class, like back_tv above.
      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_tv_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_tv_sub;
      TextView titleSubText = rootView.findViewById(id);
      if (titleSubText == null) {
        break missingId;
      }

      id = R.id.tv_no_permission_decs;
      TextView noPermissionDesc = rootView.findViewById(id);
      if (noPermissionDesc == null) {
        break missingId;
      }

      id = 2131299233;
      TextView historyDescText = rootView.findViewById(id);
      if (historyDescText == null) {
        break missingId;
      }

      id = R.id.tv_stock_history;
      TextView stockHistoryText = rootView.findViewById(id);
      if (stockHistoryText == null) {
        break missingId;
      }

      id = 2131299411;
      TextView winningTitleText = rootView.findViewById(id);
      if (winningTitleText == null) {
        break missingId;
      }

      id = R.id.tv_winning_percent;
      TextView winningPercentText = rootView.findViewById(id);
      if (winningPercentText == null) {
        break missingId;
      }

      id = R.id.tv_winning_percent_desc;
      TextView winningPercentDescText = rootView.findViewById(id);
      if (winningPercentDescText == null) {
        break missingId;
      }

      id = R.id.tv_winning_tip;
      TextView winningTipText = rootView.findViewById(id);
      if (winningTipText == null) {
        break missingId;
      }

      id = R.id.v_desc;
      CardView descCard = rootView.findViewById(id);
      if (descCard == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View titleBgView = rootView.findViewById(id);
      if (titleBgView == null) {
        break missingId;
      }

      // The id comes from the com.libs.core module's R class, so the status bar view must carry
      // that module's id.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The FrameLayout cast runs after the lookups, so
      // a missing view is reported before a wrong root type would raise ClassCastException.
      return new ActAiDiagnoseChipBinding((FrameLayout) rootView, appBarLayout, backText,
          clHistoryWinning, clWinningContent, winningGroup, stockImage, contentLayout,
          winningStockRecycler, historyRecycler, rvTitleLayout, winningStockTitleSpace, refreshLayout,
          titleText, titleDivider, titleSubText, noPermissionDesc, historyDescText, stockHistoryText,
          winningTitleText, winningPercentText, winningPercentDescText, winningTipText, descCard,
          lineView, titleBgView, statusBarView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // if iv_stock is missing, the message ends in id/iv_stock.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout that
    // lacks a required view fails here rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
