/*
 * Connects the views of the fragment_diagnose layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up every required id under that root in a fixed order, stops at the first one that is
 * absent and throws an exception naming it. When all lookups succeed, bind passes every view, plus
 * a nested PickStockBinding for the included pick-stock layout, to the private constructor, which
 * only stores them. An instance therefore exists only after every field has been found, and its
 * fields never change afterwards.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.select.FFeaturedStrategyEntranceComponent;
import com.quavivia.yingstock.xigua.stockpick.component.PopularTuyereEntranceComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. There is no
 * public constructor, so instances come only from inflate or bind.
 */
public final class FragmentDiagnoseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root view to that type just before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiContent;

  /**
   * Declared as the custom component type, so the view found under featured_strategy_entrance must
   * be an instance of FFeaturedStrategyEntranceComponent; otherwise bind fails with a
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final FFeaturedStrategyEntranceComponent featuredStrategyEntrance;

  @NonNull
  public final PopularTuyereEntranceComponent popularTuyereEntrance;

  @NonNull
  public final IconFontTextView iconFontClose;

  @NonNull
  public final ImageView ivTopIconOne;

  @NonNull
  public final ImageView ivTopIconTwo;

  @NonNull
  public final ImageView ivTopIconThree;

  @NonNull
  public final ImageView ivTopIconFour;

  @NonNull
  public final ImageView ivFollowMaster;

  @NonNull
  public final ImageView ivHistoryStock;

  @NonNull
  public final ImageView ivTopIconFive;

  /**
   * Despite the iv prefix it is declared as IconFontTextView, not ImageView, so code that treats
   * it as an ImageView will not compile against this field.
   */
  @NonNull
  public final IconFontTextView ivSearchIcon;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final ConstraintLayout layoutAttentionNext;

  @NonNull
  public final ConstraintLayout layoutFindPrice;

  @NonNull
  public final ConstraintLayout layoutFollowMaster;

  @NonNull
  public final ConstraintLayout layoutFollowMasterNext;

  @NonNull
  public final ConstraintLayout layoutFollowMasterView;

  @NonNull
  public final ConstraintLayout layoutSectionOne;

  @NonNull
  public final ConstraintLayout layoutSectionTwo;

  @NonNull
  public final ConstraintLayout layoutMasterPoolNext;

  /**
   * Holds a binding object for the included layout rather than a view; reach that layout's views
   * through this object's own fields.
   */
  @NonNull
  public final PickStockBinding includedMyPickStock;

  @NonNull
  public final ConstraintLayout layoutSectionThree;

  @NonNull
  public final ConstraintLayout layoutQuantumStock;

  @NonNull
  public final ConstraintLayout layoutQuantumStockContent;

  @NonNull
  public final ConstraintLayout layoutQuantumStockGroup;

  @NonNull
  public final ConstraintLayout layoutQuantumStockNext;

  @NonNull
  public final ConstraintLayout layoutQuantumStockView;

  @NonNull
  public final ConstraintLayout layoutTrendAttention;

  @NonNull
  public final ConstraintLayout layoutView;

  /**
   * Typed as plain View, so the layout may use any view class under layout_view_close_pop_windows;
   * the field name does not match that id name.
   */
  @NonNull
  public final View viewClosepopWindows;

  @NonNull
  public final View viewGray;

  @NonNull
  public final View viewGrayThree;

  @NonNull
  public final View viewGrayTwo;

  @NonNull
  public final ConstraintLayout layoutSectionFour;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final LinearLayout tabLayoutOne;

  @NonNull
  public final LinearLayout tabLayoutTwo;

  @NonNull
  public final LinearLayout tabLayoutThree;

  @NonNull
  public final LinearLayout tabLayoutFour;

  /**
   * The layout element under nest_scroll_diagnose must be a NestedScrollView or a subclass, or
   * bind fails on the cast.
   */
  @NonNull
  public final NestedScrollView nestScrollDiagnose;

  /**
   * Each of the seven RecyclerView fields is found by its own id; bind only checks that the view
   * is present and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  /**
   * Must be a SmartRefreshLayout from the smart refresh library in the layout, since bind casts
   * the view found under refresh_layout to that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final RecyclerView recyclerFive;

  @NonNull
  public final RecyclerView recyclerSix;

  @NonNull
  public final RecyclerView recyclerSeven;

  /**
   * A Space takes room in the layout but draws nothing; keeping a reference lets code change its
   * size or visibility.
   */
  @NonNull
  public final Space sAiTab;

  @NonNull
  public final Space sAiTitle;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiDes;

  @NonNull
  public final TextView tvSectionOne;

  @NonNull
  public final TextView tvSectionTwo;

  @NonNull
  public final View viewSectionOne;

  @NonNull
  public final TextView tvSectionThree;

  @NonNull
  public final TextView tvSectionFour;

  @NonNull
  public final TextView tvSectionFive;

  @NonNull
  public final TextView tvSectionSix;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionDes;

  @NonNull
  public final TextView tvFollowMaster;

  @NonNull
  public final TextView tvFollowMasterDes;

  @NonNull
  public final TextView tvSectionSeven;

  @NonNull
  public final TextView tvMasterPool;

  @NonNull
  public final TextView tvMasterPoolDes;

  @NonNull
  public final TextView tvQuantum;

  @NonNull
  public final TextView tvQuantumDes;

  @NonNull
  public final TextView tvQuantumStockBuy;

  @NonNull
  public final TextView tvSectionEight;

  @NonNull
  public final TextView tvQuantumStockTime;

  @NonNull
  public final TextView tvQuantumStockUpDown;

  /**
   * Filled from an id declared in another module's R class, as bind shows; the layout must use
   * that same id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivTopIconSix;

  /**
   * The view under view_flipper must be a ViewFlipper, which shows one child at a time.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Like tvTitle, its id comes from another module's R class rather than this module's R.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Takes one argument per field, in the order the fields are declared, and does no checks of its
   * own. Non-null values are guaranteed only because bind calls it after every lookup has
   * succeeded. Many parameters share a type, so swapping two ConstraintLayout or TextView
   * arguments at the call in bind would still compile but bind each field to the wrong view.
   */
  private FragmentDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiContent,
      @NonNull FFeaturedStrategyEntranceComponent featuredStrategyEntrance,
      @NonNull PopularTuyereEntranceComponent popularTuyereEntrance,
      @NonNull IconFontTextView iconFontClose, @NonNull ImageView ivTopIconOne,
      @NonNull ImageView ivTopIconTwo, @NonNull ImageView ivTopIconThree,
      @NonNull ImageView ivTopIconFour, @NonNull ImageView ivFollowMaster,
      @NonNull ImageView ivHistoryStock, @NonNull ImageView ivTopIconFive,
      @NonNull IconFontTextView ivSearchIcon, @NonNull ImageView ivSecret,
      @NonNull ConstraintLayout layoutAttentionNext, @NonNull ConstraintLayout layoutFindPrice,
      @NonNull ConstraintLayout layoutFollowMaster, @NonNull ConstraintLayout layoutFollowMasterNext,
      @NonNull ConstraintLayout layoutFollowMasterView, @NonNull ConstraintLayout layoutSectionOne,
      @NonNull ConstraintLayout layoutSectionTwo, @NonNull ConstraintLayout layoutMasterPoolNext,
      @NonNull PickStockBinding includedMyPickStock,
      @NonNull ConstraintLayout layoutSectionThree, @NonNull ConstraintLayout layoutQuantumStock,
      @NonNull ConstraintLayout layoutQuantumStockContent,
      @NonNull ConstraintLayout layoutQuantumStockGroup,
      @NonNull ConstraintLayout layoutQuantumStockNext,
      @NonNull ConstraintLayout layoutQuantumStockView,
      @NonNull ConstraintLayout layoutTrendAttention, @NonNull ConstraintLayout layoutView,
      @NonNull View viewClosepopWindows, @NonNull View viewGray, @NonNull View viewGrayThree,
      @NonNull View viewGrayTwo, @NonNull ConstraintLayout layoutSectionFour,
      @NonNull View viewSearch, @NonNull LinearLayout tabLayoutOne,
      @NonNull LinearLayout tabLayoutTwo, @NonNull LinearLayout tabLayoutThree,
      @NonNull LinearLayout tabLayoutFour, @NonNull NestedScrollView nestScrollDiagnose,
      @NonNull RecyclerView recyclerOne, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull RecyclerView recyclerFour, @NonNull RecyclerView recyclerFive,
      @NonNull RecyclerView recyclerSix, @NonNull RecyclerView recyclerSeven, @NonNull Space sAiTab,
      @NonNull Space sAiTitle, @NonNull ConstraintLayout topBar, @NonNull TextView tvAi,
      @NonNull TextView tvAiDes, @NonNull TextView tvSectionOne, @NonNull TextView tvSectionTwo,
      @NonNull View viewSectionOne, @NonNull TextView tvSectionThree,
      @NonNull TextView tvSectionFour, @NonNull TextView tvSectionFive,
      @NonNull TextView tvSectionSix, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionDes, @NonNull TextView tvFollowMaster,
      @NonNull TextView tvFollowMasterDes, @NonNull TextView tvSectionSeven,
      @NonNull TextView tvMasterPool, @NonNull TextView tvMasterPoolDes,
      @NonNull TextView tvQuantum, @NonNull TextView tvQuantumDes,
      @NonNull TextView tvQuantumStockBuy, @NonNull TextView tvSectionEight,
      @NonNull TextView tvQuantumStockTime, @NonNull TextView tvQuantumStockUpDown,
      @NonNull TextView tvTitle, @NonNull ImageView ivTopIconSix,
      @NonNull ViewFlipper viewFlipper, @NonNull View viewStatusBar) {
    // Each assignment copies only the reference; the views stay in the view tree under rootView.
    this.rootView = rootView;
    this.clAiContent = clAiContent;
    this.featuredStrategyEntrance = featuredStrategyEntrance;
    this.popularTuyereEntrance = popularTuyereEntrance;
    this.iconFontClose = iconFontClose;
    this.ivTopIconOne = ivTopIconOne;
    this.ivTopIconTwo = ivTopIconTwo;
    this.ivTopIconThree = ivTopIconThree;
    this.ivTopIconFour = ivTopIconFour;
    this.ivFollowMaster = ivFollowMaster;
    this.ivHistoryStock = ivHistoryStock;
    this.ivTopIconFive = ivTopIconFive;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSecret = ivSecret;
    this.layoutAttentionNext = layoutAttentionNext;
    this.layoutFindPrice = layoutFindPrice;
    this.layoutFollowMaster = layoutFollowMaster;
    this.layoutFollowMasterNext = layoutFollowMasterNext;
    this.layoutFollowMasterView = layoutFollowMasterView;
    this.layoutSectionOne = layoutSectionOne;
    this.layoutSectionTwo = layoutSectionTwo;
    this.layoutMasterPoolNext = layoutMasterPoolNext;
    // Stores the nested binding built in bind, not the raw View that was found under
    // layout_my_pick_stock.
    this.includedMyPickStock = includedMyPickStock;
    this.layoutSectionThree = layoutSectionThree;
    this.layoutQuantumStock = layoutQuantumStock;
    this.layoutQuantumStockContent = layoutQuantumStockContent;
    this.layoutQuantumStockGroup = layoutQuantumStockGroup;
    this.layoutQuantumStockNext = layoutQuantumStockNext;
    this.layoutQuantumStockView = layoutQuantumStockView;
    this.layoutTrendAttention = layoutTrendAttention;
    this.layoutView = layoutView;
    this.viewClosepopWindows = viewClosepopWindows;
    this.viewGray = viewGray;
    this.viewGrayThree = viewGrayThree;
    this.viewGrayTwo = viewGrayTwo;
    this.layoutSectionFour = layoutSectionFour;
    this.viewSearch = viewSearch;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.tabLayoutThree = tabLayoutThree;
    this.tabLayoutFour = tabLayoutFour;
    this.nestScrollDiagnose = nestScrollDiagnose;
    this.recyclerOne = recyclerOne;
    this.refreshLayout = refreshLayout;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.recyclerFive = recyclerFive;
    this.recyclerSix = recyclerSix;
    this.recyclerSeven = recyclerSeven;
    this.sAiTab = sAiTab;
    this.sAiTitle = sAiTitle;
    this.topBar = topBar;
    this.tvAi = tvAi;
    this.tvAiDes = tvAiDes;
    this.tvSectionOne = tvSectionOne;
    this.tvSectionTwo = tvSectionTwo;
    this.viewSectionOne = viewSectionOne;
    this.tvSectionThree = tvSectionThree;
    this.tvSectionFour = tvSectionFour;
    this.tvSectionFive = tvSectionFive;
    this.tvSectionSix = tvSectionSix;
    this.tvAttention = tvAttention;
    this.tvAttentionDes = tvAttentionDes;
    this.tvFollowMaster = tvFollowMaster;
    this.tvFollowMasterDes = tvFollowMasterDes;
    this.tvSectionSeven = tvSectionSeven;
    this.tvMasterPool = tvMasterPool;
    this.tvMasterPoolDes = tvMasterPoolDes;
    this.tvQuantum = tvQuantum;
    this.tvQuantumDes = tvQuantumDes;
    this.tvQuantumStockBuy = tvQuantumStockBuy;
    this.tvSectionEight = tvSectionEight;
    this.tvQuantumStockTime = tvQuantumStockTime;
    this.tvQuantumStockUpDown = tvQuantumStockUpDown;
    this.tvTitle = tvTitle;
    this.ivTopIconSix = ivTopIconSix;
    this.viewFlipper = viewFlipper;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the top view of the inflated layout.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself. With a null parent, LayoutInflater creates no LayoutParams for the root from its
   * layout_ attributes.
   */
  @NonNull
  public static FragmentDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new root when attaching, and bind would then search from the parent. Passing parent
    // still lets the inflater build matching LayoutParams for the root, which addView then uses.
    View root = inflater.inflate(R.layout.fragment_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so if bind throws for a missing view the inflated
    // root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere; it neither inflates
   * nor attaches anything. Example: if the tree has every view except the one under iv_secret, the
   * lookups through iv_search_icon succeed and the iv_secret lookup returns null. The block is
   * then left early, and the thrown message ends with the full resource name of iv_secret.
   */
  @NonNull
  public static FragmentDiagnoseBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after an early exit it still holds the id whose lookup returned
    // null; the code after the block turns that id into a name.
    int id;
    // Labeled block: each break skips past the return at the block's end straight to the throw
    // below, and that return is the only normal exit.
    missingId: {
      id = R.id.cl_ai_content;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // local type, so a view of another class under this id throws a ClassCastException instead
      // of reaching the missing-id path.
      ConstraintLayout clAiContent = rootView.findViewById(id);
      if (clAiContent == null) {
        break missingId;
      }

      id = R.id.featured_strategy_entrance;
      FFeaturedStrategyEntranceComponent featuredStrategyEntrance = rootView.findViewById(id);
      if (featuredStrategyEntrance == null) {
        break missingId;
      }

      id = R.id.popular_tuyere_entrance;
      PopularTuyereEntranceComponent popularTuyereEntrance = rootView.findViewById(id);
      if (popularTuyereEntrance == null) {
        break missingId;
      }

      id = R.id.icon_font_close;
      IconFontTextView iconFontClose = rootView.findViewById(id);
      if (iconFontClose == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_one;
      ImageView ivTopIconOne = rootView.findViewById(id);
      if (ivTopIconOne == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_two;
      ImageView ivTopIconTwo = rootView.findViewById(id);
      if (ivTopIconTwo == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_three;
      ImageView ivTopIconThree = rootView.findViewById(id);
      if (ivTopIconThree == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_four;
      ImageView ivTopIconFour = rootView.findViewById(id);
      if (ivTopIconFour == null) {
        break missingId;
      }

      id = R.id.iv_follow_master;
      ImageView ivFollowMaster = rootView.findViewById(id);
      if (ivFollowMaster == null) {
        break missingId;
      }

      id = R.id.iv_history_stock;
      ImageView ivHistoryStock = rootView.findViewById(id);
      if (ivHistoryStock == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_five;
      ImageView ivTopIconFive = rootView.findViewById(id);
      if (ivTopIconFive == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      IconFontTextView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = rootView.findViewById(id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.layout_attention_next;
      ConstraintLayout layoutAttentionNext = rootView.findViewById(id);
      if (layoutAttentionNext == null) {
        break missingId;
      }

      id = R.id.layout_find_price;
      ConstraintLayout layoutFindPrice = rootView.findViewById(id);
      if (layoutFindPrice == null) {
        break missingId;
      }

      id = R.id.layout_follow_master;
      ConstraintLayout layoutFollowMaster = rootView.findViewById(id);
      if (layoutFollowMaster == null) {
        break missingId;
      }

      id = R.id.layout_follow_master_next;
      ConstraintLayout layoutFollowMasterNext = rootView.findViewById(id);
      if (layoutFollowMasterNext == null) {
        break missingId;
      }

      id = R.id.layout_follow_master_view;
      ConstraintLayout layoutFollowMasterView = rootView.findViewById(id);
      if (layoutFollowMasterView == null) {
        break missingId;
      }

      id = R.id.layout_section_one;
      ConstraintLayout layoutSectionOne = rootView.findViewById(id);
      if (layoutSectionOne == null) {
        break missingId;
      }

      id = R.id.layout_section_two;
      ConstraintLayout layoutSectionTwo = rootView.findViewById(id);
      if (layoutSectionTwo == null) {
        break missingId;
      }

      id = R.id.layout_master_pool_next;
      ConstraintLayout layoutMasterPoolNext = rootView.findViewById(id);
      if (layoutMasterPoolNext == null) {
        break missingId;
      }

      id = R.id.layout_my_pick_stock;
      // Found as a plain View because only its presence is checked here; its children are looked
      // up next through PickStockBinding.bind.
      View includedMyPickStock = rootView.findViewById(id);
      if (includedMyPickStock == null) {
        break missingId;
      }
      // Whatever PickStockBinding.bind does about a missing child happens outside this method's
      // missingId path. The lookups below run only after that call returns.
      PickStockBinding binding_includedMyPickStock = PickStockBinding.bind(includedMyPickStock);

      id = R.id.layout_section_three;
      ConstraintLayout layoutSectionThree = rootView.findViewById(id);
      if (layoutSectionThree == null) {
        break missingId;
      }

      id = R.id.layout_quantum_stock;
      ConstraintLayout layoutQuantumStock = rootView.findViewById(id);
      if (layoutQuantumStock == null) {
        break missingId;
      }

      id = R.id.layout_quantum_stock_content;
      ConstraintLayout layoutQuantumStockContent = rootView.findViewById(id);
      if (layoutQuantumStockContent == null) {
        break missingId;
      }

      id = R.id.layout_quantum_stock_group;
      ConstraintLayout layoutQuantumStockGroup = rootView.findViewById(id);
      if (layoutQuantumStockGroup == null) {
        break missingId;
      }

      id = R.id.layout_quantum_stock_next;
      ConstraintLayout layoutQuantumStockNext = rootView.findViewById(id);
      if (layoutQuantumStockNext == null) {
        break missingId;
      }

      id = R.id.layout_quantum_stock_view;
      ConstraintLayout layoutQuantumStockView = rootView.findViewById(id);
      if (layoutQuantumStockView == null) {
        break missingId;
      }

      id = R.id.layout_trend_attention;
      ConstraintLayout layoutTrendAttention = rootView.findViewById(id);
      if (layoutTrendAttention == null) {
        break missingId;
      }

      id = R.id.layout_view;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      // The id name and the field name differ here (layout_view_close_pop_windows against
      // viewClosepopWindows), so a search by one name will not find the other.
      id = R.id.layout_view_close_pop_windows;
      View viewClosepopWindows = rootView.findViewById(id);
      if (viewClosepopWindows == null) {
        break missingId;
      }

      // This gray view and the two below are typed as plain View, so only their presence under the
      // id is required, not any view class.
      id = R.id.layout_view_gray;
      View viewGray = rootView.findViewById(id);
      if (viewGray == null) {
        break missingId;
      }

      id = R.id.layout_view_gray_three;
      View viewGrayThree = rootView.findViewById(id);
      if (viewGrayThree == null) {
        break missingId;
      }

      id = R.id.layout_view_gray_two;
      View viewGrayTwo = rootView.findViewById(id);
      if (viewGrayTwo == null) {
        break missingId;
      }

      id = R.id.layout_section_four;
      ConstraintLayout layoutSectionFour = rootView.findViewById(id);
      if (layoutSectionFour == null) {
        break missingId;
      }

      // Another case where the id name, layout_view_search, differs from the field name
      // viewSearch.
      id = R.id.layout_view_search;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout_one;
      LinearLayout tabLayoutOne = rootView.findViewById(id);
      if (tabLayoutOne == null) {
        break missingId;
      }

      id = R.id.tab_layout_two;
      LinearLayout tabLayoutTwo = rootView.findViewById(id);
      if (tabLayoutTwo == null) {
        break missingId;
      }

      id = R.id.tab_layout_three;
      LinearLayout tabLayoutThree = rootView.findViewById(id);
      if (tabLayoutThree == null) {
        break missingId;
      }

      id = R.id.tab_layout_four;
      LinearLayout tabLayoutFour = rootView.findViewById(id);
      if (tabLayoutFour == null) {
        break missingId;
      }

      id = R.id.nest_scroll_diagnose;
      NestedScrollView nestScrollDiagnose = rootView.findViewById(id);
      if (nestScrollDiagnose == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = rootView.findViewById(id);
      if (recyclerOne == null) {
        break missingId;
      }

      // Lookup order affects only which id is named when several are missing; the first absent one
      // in this sequence is the one reported.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = rootView.findViewById(id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = rootView.findViewById(id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.recycler_four;
      RecyclerView recyclerFour = rootView.findViewById(id);
      if (recyclerFour == null) {
        break missingId;
      }

      id = R.id.recycler_five;
      RecyclerView recyclerFive = rootView.findViewById(id);
      if (recyclerFive == null) {
        break missingId;
      }

      id = R.id.recycler_six;
      RecyclerView recyclerSix = rootView.findViewById(id);
      if (recyclerSix == null) {
        break missingId;
      }

      id = R.id.recycler_seven;
      RecyclerView recyclerSeven = rootView.findViewById(id);
      if (recyclerSeven == null) {
        break missingId;
      }

      id = R.id.s_ai_tab;
      Space sAiTab = rootView.findViewById(id);
      if (sAiTab == null) {
        break missingId;
      }

      id = R.id.s_ai_title;
      Space sAiTitle = rootView.findViewById(id);
      if (sAiTitle == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = rootView.findViewById(id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_des;
      TextView tvAiDes = rootView.findViewById(id);
      if (tvAiDes == null) {
        break missingId;
      }

      id = R.id.tv_section_one;
      TextView tvSectionOne = rootView.findViewById(id);
      if (tvSectionOne == null) {
        break missingId;
      }

      id = R.id.tv_section_two;
      TextView tvSectionTwo = rootView.findViewById(id);
      if (tvSectionTwo == null) {
        break missingId;
      }

      id = R.id.view_section_one;
      View viewSectionOne = rootView.findViewById(id);
      if (viewSectionOne == null) {
        break missingId;
      }

      id = R.id.tv_section_three;
      TextView tvSectionThree = rootView.findViewById(id);
      if (tvSectionThree == null) {
        break missingId;
      }

      id = R.id.tv_section_four;
      TextView tvSectionFour = rootView.findViewById(id);
      if (tvSectionFour == null) {
        break missingId;
      }

      id = R.id.tv_section_five;
      TextView tvSectionFive = rootView.findViewById(id);
      if (tvSectionFive == null) {
        break missingId;
      }

      id = R.id.tv_section_six;
      TextView tvSectionSix = rootView.findViewById(id);
      if (tvSectionSix == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_des;
      TextView tvAttentionDes = rootView.findViewById(id);
      if (tvAttentionDes == null) {
        break missingId;
      }

      id = R.id.tv_follow_master;
      TextView tvFollowMaster = rootView.findViewById(id);
      if (tvFollowMaster == null) {
        break missingId;
      }

      id = R.id.tv_follow_master_des;
      TextView tvFollowMasterDes = rootView.findViewById(id);
      if (tvFollowMasterDes == null) {
        break missingId;
      }

      id = R.id.tv_section_seven;
      TextView tvSectionSeven = rootView.findViewById(id);
      if (tvSectionSeven == null) {
        break missingId;
      }

      id = R.id.tv_master_pool;
      TextView tvMasterPool = rootView.findViewById(id);
      if (tvMasterPool == null) {
        break missingId;
      }

      id = R.id.tv_master_pool_des;
      TextView tvMasterPoolDes = rootView.findViewById(id);
      if (tvMasterPoolDes == null) {
        break missingId;
      }

      id = R.id.tv_quantum;
      TextView tvQuantum = rootView.findViewById(id);
      if (tvQuantum == null) {
        break missingId;
      }

      id = R.id.tv_quantum_des;
      TextView tvQuantumDes = rootView.findViewById(id);
      if (tvQuantumDes == null) {
        break missingId;
      }

      id = R.id.tv_quantum_stock_buy;
      TextView tvQuantumStockBuy = rootView.findViewById(id);
      if (tvQuantumStockBuy == null) {
        break missingId;
      }

      id = R.id.tv_section_eight;
      TextView tvSectionEight = rootView.findViewById(id);
      if (tvSectionEight == null) {
        break missingId;
      }

      id = R.id.tv_quantum_stock_time;
      TextView tvQuantumStockTime = rootView.findViewById(id);
      if (tvQuantumStockTime == null) {
        break missingId;
      }

      id = R.id.tv_quantum_stock_up_down;
      TextView tvQuantumStockUpDown = rootView.findViewById(id);
      if (tvQuantumStockUpDown == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, not this module's R. The view in
      // fragment_diagnose must use that same id, or the lookup returns null and binding fails.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_icon_six;
      ImageView ivTopIconSix = rootView.findViewById(id);
      if (ivTopIconSix == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This id also comes from another module's R class, com.quavivia.plhb. The layout must
      // reference that id for the status bar view to be found.
      id = com.quavivia.plhb.R.id.view_status_bar;
      // This is the last lookup; once it succeeds every required view has been found and control
      // reaches the return below.
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. If the layout's top
      // element is another class, this throws a ClassCastException even though every child was
      // found. The arguments must stay in the constructor's parameter order.
      return new FragmentDiagnoseBinding((ConstraintLayout) rootView, clAiContent,
          featuredStrategyEntrance, popularTuyereEntrance, iconFontClose, ivTopIconOne,
          ivTopIconTwo, ivTopIconThree, ivTopIconFour, ivFollowMaster, ivHistoryStock,
          ivTopIconFive, ivSearchIcon, ivSecret, layoutAttentionNext, layoutFindPrice,
          layoutFollowMaster, layoutFollowMasterNext, layoutFollowMasterView, layoutSectionOne,
          layoutSectionTwo, layoutMasterPoolNext, binding_includedMyPickStock, layoutSectionThree,
          layoutQuantumStock, layoutQuantumStockContent, layoutQuantumStockGroup,
          layoutQuantumStockNext, layoutQuantumStockView, layoutTrendAttention, layoutView,
          viewClosepopWindows, viewGray, viewGrayThree, viewGrayTwo, layoutSectionFour, viewSearch,
          tabLayoutOne, tabLayoutTwo, tabLayoutThree, tabLayoutFour, nestScrollDiagnose,
          recyclerOne, refreshLayout, recyclerTwo, recyclerThree, recyclerFour, recyclerFive,
          recyclerSix, recyclerSeven, sAiTab, sAiTitle, topBar, tvAi, tvAiDes, tvSectionOne,
          tvSectionTwo, viewSectionOne, tvSectionThree, tvSectionFour, tvSectionFive, tvSectionSix,
          tvAttention, tvAttentionDes, tvFollowMaster, tvFollowMasterDes, tvSectionSeven,
          tvMasterPool, tvMasterPoolDes, tvQuantum, tvQuantumDes, tvQuantumStockBuy, tvSectionEight,
          tvQuantumStockTime, tvQuantumStockUpDown, tvTitle, ivTopIconSix, viewFlipper,
          viewStatusBar);
    }
    // Turns the numeric id left in id into its full resource name, in package:type/entry form, so
    // the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through it, both inflate overloads. Callers that bind an
    // incomplete tree get this exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
