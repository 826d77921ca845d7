/*
 * Wraps the home screen layout R.layout.fragment_home so callers reach each named child view
 * through a typed field. Both inflate methods build the view tree from that layout and end in
 * bind. bind looks up every required id under the root in a fixed order, stops at the first one
 * not found and throws a NullPointerException naming it. Only bind calls the private constructor,
 * so a binding exists only when every listed view was found. The word room block is held through
 * HomeWordRoomBinding rather than as a raw view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.component.FHomeTopLineComponent;
import com.quavivia.yingstock.business.home.component.FeatureStockPickingComponent;
import com.quavivia.yingstock.business.home.component.MarketOverViewComponent;
import com.quavivia.yingstock.business.home.component.MasterLiveComponent;
import com.quavivia.yingstock.business.widget.HomeNestedScrollView;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.libs.core.common.view.simple.MarqueeTextView;
import com.libs.core.common.view.simple.ObservableWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.grantland.widget.AutofitTextView;

/**
 * Holds references only. It adds no listeners and keeps no state beyond the final fields, which
 * are set once in the constructor, so one instance stays tied to the single view tree passed to
 * bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and rootConstraint
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ObservableWebView abTestWebview;

  @NonNull
  public final AutofitTextView autofitTextView;

  @NonNull
  public final RelativeLayout blackBarView;

  @NonNull
  public final ConstraintLayout clCenterAdBannerContainer;

  /**
   * Not looked up by id. bind passes the root view itself here, so rootConstraint and getRoot()
   * are the same object for every instance built by bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ConstraintLayout clTopAdBannerContainer;

  @NonNull
  public final LinearLayout closeIv;

  @NonNull
  public final Banner cpCenterAdBanner;

  @NonNull
  public final IndicatorComponent cpCenterAdBannerIndicator;

  @NonNull
  public final PopularTuyereEntranceIndicatorComponent cpCenterIndicator;

  @NonNull
  public final MasterLiveComponent cpMasterLive;

  @NonNull
  public final Banner cpTopAdBanner;

  @NonNull
  public final IndicatorComponent cpTopAdBannerIndicator;

  @NonNull
  public final FHomeTopLineComponent cpTopLine;

  @NonNull
  public final Button diagnoseStockBtn;

  @NonNull
  public final FrameLayout flChatGroup;

  @NonNull
  public final ImageView floatImage;

  @NonNull
  public final FeatureStockPickingComponent fspcHome;

  @NonNull
  public final TextView historyDiagnoseCount;

  @NonNull
  public final IconFontTextView iconUnlockHead;

  @NonNull
  public final ImageView ivChatGroupMsg;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final FrameLayout layoutMessageCenter;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final ConstraintLayout layoutNewPeople;

  @NonNull
  public final HomeNestedScrollView layoutScrollview;

  /**
   * A nested binding rather than a view. bind finds the layout_word_room view and hands it to
   * HomeWordRoomBinding.bind, so that block's children are reached through this object.
   */
  @NonNull
  public final HomeWordRoomBinding layoutWordRoom;

  @NonNull
  public final ConstraintLayout layoutZnzg;

  @NonNull
  public final TextView letterNumber;

  @NonNull
  public final TextView letterNumberSecond;

  /**
   * Filled from the id linearLayout4, not from an id named linearLayout, so search for
   * linearLayout4 in the layout when changing it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final ImageView messageCenterRedPointView;

  @NonNull
  public final TextView messageCenterText;

  @NonNull
  public final MarqueeTextView messageTv;

  @NonNull
  public final MarketOverViewComponent movcHome;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvLetter;

  @NonNull
  public final TextView searchLay;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayDiagnoseCount;

  @NonNull
  public final TextView tvMineCenter;

  @NonNull
  public final TextView tvNewPeopleArea;

  @NonNull
  public final View vTabLine;

  @NonNull
  public final View vTabLine2;

  @NonNull
  public final View viewStatusBarPosition;

  @NonNull
  public final View viewTopSpace;

  @NonNull
  public final ViewPager2 vp2Enter;

  /**
   * Filled from the id vp_enter; the field name and the id differ.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Several
   * parameters share a type, such as the TextViews letterNumber and letterNumberSecond or the
   * Views vTabLine and vTabLine2. The argument order in bind must therefore match this list
   * exactly, because a swap would still compile and would wire the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ObservableWebView abTestWebview, @NonNull AutofitTextView autofitTextView,
      @NonNull RelativeLayout blackBarView, @NonNull ConstraintLayout clCenterAdBannerContainer,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout clTopAdBannerContainer, @NonNull LinearLayout closeIv,
      @NonNull Banner cpCenterAdBanner, @NonNull IndicatorComponent cpCenterAdBannerIndicator,
      @NonNull PopularTuyereEntranceIndicatorComponent cpCenterIndicator,
      @NonNull MasterLiveComponent cpMasterLive, @NonNull Banner cpTopAdBanner,
      @NonNull IndicatorComponent cpTopAdBannerIndicator,
      @NonNull FHomeTopLineComponent cpTopLine, @NonNull Button diagnoseStockBtn,
      @NonNull FrameLayout flChatGroup, @NonNull ImageView floatImage,
      @NonNull FeatureStockPickingComponent fspcHome, @NonNull TextView historyDiagnoseCount,
      @NonNull IconFontTextView iconUnlockHead, @NonNull ImageView ivChatGroupMsg,
      @NonNull LinearLayout layoutHead, @NonNull FrameLayout layoutMessageCenter,
      @NonNull LinearLayout layoutNative, @NonNull ConstraintLayout layoutNewPeople,
      @NonNull HomeNestedScrollView layoutScrollview, @NonNull HomeWordRoomBinding layoutWordRoom,
      @NonNull ConstraintLayout layoutZnzg, @NonNull TextView letterNumber,
      @NonNull TextView letterNumberSecond, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llNav, @NonNull ImageView messageCenterRedPointView,
      @NonNull TextView messageCenterText, @NonNull MarqueeTextView messageTv,
      @NonNull MarketOverViewComponent movcHome, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvLetter,
      @NonNull TextView searchLay, @NonNull LinearLayout start, @NonNull TabLayout tabLayout,
      @NonNull TextView todayDiagnoseCount, @NonNull TextView tvMineCenter,
      @NonNull TextView tvNewPeopleArea, @NonNull View vTabLine, @NonNull View vTabLine2,
      @NonNull View viewStatusBarPosition, @NonNull View viewTopSpace,
      @NonNull ViewPager2 vp2Enter, @NonNull ViewPager viewPager) {
    // Each argument is stored as given. The constructor runs no checks of its own and relies on
    // bind having rejected null lookups.
    this.rootLayout = rootLayout;
    this.abTestWebview = abTestWebview;
    this.autofitTextView = autofitTextView;
    this.blackBarView = blackBarView;
    this.clCenterAdBannerContainer = clCenterAdBannerContainer;
    // The parameter named constraintLayout lands in rootConstraint, and bind supplies the root
    // view for it.
    this.rootConstraint = constraintLayout;
    this.clTopAdBannerContainer = clTopAdBannerContainer;
    this.closeIv = closeIv;
    this.cpCenterAdBanner = cpCenterAdBanner;
    this.cpCenterAdBannerIndicator = cpCenterAdBannerIndicator;
    this.cpCenterIndicator = cpCenterIndicator;
    this.cpMasterLive = cpMasterLive;
    this.cpTopAdBanner = cpTopAdBanner;
    this.cpTopAdBannerIndicator = cpTopAdBannerIndicator;
    this.cpTopLine = cpTopLine;
    this.diagnoseStockBtn = diagnoseStockBtn;
    this.flChatGroup = flChatGroup;
    this.floatImage = floatImage;
    this.fspcHome = fspcHome;
    this.historyDiagnoseCount = historyDiagnoseCount;
    this.iconUnlockHead = iconUnlockHead;
    this.ivChatGroupMsg = ivChatGroupMsg;
    this.layoutHead = layoutHead;
    this.layoutMessageCenter = layoutMessageCenter;
    this.layoutNative = layoutNative;
    this.layoutNewPeople = layoutNewPeople;
    this.layoutScrollview = layoutScrollview;
    this.layoutWordRoom = layoutWordRoom;
    this.layoutZnzg = layoutZnzg;
    this.letterNumber = letterNumber;
    this.letterNumberSecond = letterNumberSecond;
    this.linearLayout = linearLayout;
    this.llNav = llNav;
    this.messageCenterRedPointView = messageCenterRedPointView;
    this.messageCenterText = messageCenterText;
    this.messageTv = messageTv;
    this.movcHome = movcHome;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.rvLetter = rvLetter;
    this.searchLay = searchLay;
    this.start = start;
    this.tabLayout = tabLayout;
    this.todayDiagnoseCount = todayDiagnoseCount;
    this.tvMineCenter = tvMineCenter;
    this.tvNewPeopleArea = tvNewPeopleArea;
    this.vTabLine = vTabLine;
    this.vTabLine2 = vTabLine2;
    this.viewStatusBarPosition = viewStatusBarPosition;
    this.viewTopSpace = viewTopSpace;
    this.vp2Enter = vp2Enter;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind. For a binding from inflate, this is
   * the root of the newly inflated layout, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never
    // reached. The root then has no parent to build LayoutParams from, and adding getRoot() to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. The parent lets the
    // root's layout attributes produce LayoutParams suited to it, and the inflater then returns
    // the layout root itself rather than the parent, which is what bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens before bind, so if an id is missing the exception is thrown after the view
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The annotation only silences an IDE inspection about these null checks and has no effect at
   * run time.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup being tried, so after a break it identifies
    // the view that was missing.
    int id;
    // Every null result leaves this labeled block with break, which skips the return and falls
    // through to the name lookup and the throw after the block. Only a full pass through all the
    // lookups reaches the return.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing only the first in this order
      // is reported. For example, if both ab_test_webview and vp_enter are absent, the message
      // names ab_test_webview.
      id = R.id.ab_test_webview;
      // This method does not check its argument first, so a null rootView fails here with a plain
      // NullPointerException from the findViewById call.
      ObservableWebView abTestWebview = rootView.findViewById(R.id.ab_test_webview);
      if (abTestWebview == null) {
        break missingId;
      }

      id = R.id.autofitTextView;
      AutofitTextView autofitTextView = rootView.findViewById(R.id.autofitTextView);
      if (autofitTextView == null) {
        break missingId;
      }

      id = R.id.black_bar_view;
      RelativeLayout blackBarView = rootView.findViewById(R.id.black_bar_view);
      if (blackBarView == null) {
        break missingId;
      }

      id = R.id.clCenterAdBannerContainer;
      ConstraintLayout clCenterAdBannerContainer = rootView.findViewById(R.id.clCenterAdBannerContainer);
      if (clCenterAdBannerContainer == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for. This cast throws ClassCastException
      // if the layout root is not a ConstraintLayout. Because it sits after four lookups, it runs
      // only once those four views were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.clTopAdBannerContainer;
      ConstraintLayout clTopAdBannerContainer = rootView.findViewById(R.id.clTopAdBannerContainer);
      if (clTopAdBannerContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      LinearLayout closeIv = rootView.findViewById(R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.cpCenterAdBanner;
      Banner cpCenterAdBanner = rootView.findViewById(R.id.cpCenterAdBanner);
      if (cpCenterAdBanner == null) {
        break missingId;
      }

      id = R.id.cpCenterAdBannerIndicator;
      IndicatorComponent cpCenterAdBannerIndicator = rootView.findViewById(R.id.cpCenterAdBannerIndicator);
      if (cpCenterAdBannerIndicator == null) {
        break missingId;
      }

      id = R.id.cpCenterIndicator;
      PopularTuyereEntranceIndicatorComponent cpCenterIndicator = rootView.findViewById(R.id.cpCenterIndicator);
      if (cpCenterIndicator == null) {
        break missingId;
      }

      id = R.id.cpMasterLive;
      MasterLiveComponent cpMasterLive = rootView.findViewById(R.id.cpMasterLive);
      if (cpMasterLive == null) {
        break missingId;
      }

      id = R.id.cpTopAdBanner;
      Banner cpTopAdBanner = rootView.findViewById(R.id.cpTopAdBanner);
      if (cpTopAdBanner == null) {
        break missingId;
      }

      id = R.id.cpTopAdBannerIndicator;
      IndicatorComponent cpTopAdBannerIndicator = rootView.findViewById(R.id.cpTopAdBannerIndicator);
      if (cpTopAdBannerIndicator == null) {
        break missingId;
      }

      id = R.id.cpTopLine;
      FHomeTopLineComponent cpTopLine = rootView.findViewById(R.id.cpTopLine);
      if (cpTopLine == null) {
        break missingId;
      }

      id = R.id.diagnose_stock_btn;
      Button diagnoseStockBtn = rootView.findViewById(R.id.diagnose_stock_btn);
      if (diagnoseStockBtn == null) {
        break missingId;
      }

      id = R.id.fl_chat_group;
      FrameLayout flChatGroup = rootView.findViewById(R.id.fl_chat_group);
      if (flChatGroup == null) {
        break missingId;
      }

      id = R.id.float_image;
      ImageView floatImage = rootView.findViewById(R.id.float_image);
      if (floatImage == null) {
        break missingId;
      }

      id = R.id.fspc_home;
      FeatureStockPickingComponent fspcHome = rootView.findViewById(R.id.fspc_home);
      if (fspcHome == null) {
        break missingId;
      }

      id = R.id.history_diagnose_count;
      TextView historyDiagnoseCount = rootView.findViewById(R.id.history_diagnose_count);
      if (historyDiagnoseCount == null) {
        break missingId;
      }

      id = R.id.icon_unlock_head;
      IconFontTextView iconUnlockHead = rootView.findViewById(R.id.icon_unlock_head);
      if (iconUnlockHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_group_msg;
      ImageView ivChatGroupMsg = rootView.findViewById(R.id.iv_chat_group_msg);
      if (ivChatGroupMsg == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(R.id.layout_head);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_message_center;
      FrameLayout layoutMessageCenter = rootView.findViewById(R.id.layout_message_center);
      if (layoutMessageCenter == null) {
        break missingId;
      }

      id = R.id.layout_native;
      LinearLayout layoutNative = rootView.findViewById(R.id.layout_native);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.layout_new_people;
      ConstraintLayout layoutNewPeople = rootView.findViewById(R.id.layout_new_people);
      if (layoutNewPeople == null) {
        break missingId;
      }

      id = R.id.layout_scrollview;
      HomeNestedScrollView layoutScrollview = rootView.findViewById(R.id.layout_scrollview);
      if (layoutScrollview == null) {
        break missingId;
      }

      // Looked up as a plain View, and the typed wrapping is left to HomeWordRoomBinding.bind on
      // the next step.
      id = R.id.layout_word_room;
      View layoutWordRoom = rootView.findViewById(R.id.layout_word_room);
      if (layoutWordRoom == null) {
        break missingId;
      }
      // Nothing here catches an exception from HomeWordRoomBinding.bind, so one would leave this
      // method directly and skip the missing-id message below.
      HomeWordRoomBinding binding_layoutWordRoom = HomeWordRoomBinding.bind(layoutWordRoom);

      id = R.id.layout_znzg;
      ConstraintLayout layoutZnzg = rootView.findViewById(R.id.layout_znzg);
      if (layoutZnzg == null) {
        break missingId;
      }

      id = R.id.letter_number;
      TextView letterNumber = rootView.findViewById(R.id.letter_number);
      if (letterNumber == null) {
        break missingId;
      }

      id = R.id.letter_number_second;
      TextView letterNumberSecond = rootView.findViewById(R.id.letter_number_second);
      if (letterNumberSecond == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout4);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(R.id.ll_nav);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.message_center_red_point_view;
      ImageView messageCenterRedPointView = rootView.findViewById(R.id.message_center_red_point_view);
      if (messageCenterRedPointView == null) {
        break missingId;
      }

      id = R.id.message_center_text;
      TextView messageCenterText = rootView.findViewById(R.id.message_center_text);
      if (messageCenterText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      MarqueeTextView messageTv = rootView.findViewById(R.id.message_tv);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.movc_home;
      MarketOverViewComponent movcHome = rootView.findViewById(R.id.movc_home);
      if (movcHome == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_letter;
      RecyclerView rvLetter = rootView.findViewById(R.id.rv_letter);
      if (rvLetter == null) {
        break missingId;
      }

      id = R.id.search_lay;
      TextView searchLay = rootView.findViewById(R.id.search_lay);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.today_diagnose_count;
      TextView todayDiagnoseCount = rootView.findViewById(R.id.today_diagnose_count);
      if (todayDiagnoseCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_center;
      TextView tvMineCenter = rootView.findViewById(R.id.tv_mine_center);
      if (tvMineCenter == null) {
        break missingId;
      }

      id = R.id.tv_new_people_area;
      TextView tvNewPeopleArea = rootView.findViewById(R.id.tv_new_people_area);
      if (tvNewPeopleArea == null) {
        break missingId;
      }

      id = R.id.v_tab_line;
      View vTabLine = rootView.findViewById(R.id.v_tab_line);
      if (vTabLine == null) {
        break missingId;
      }

      id = R.id.v_tab_line_2;
      View vTabLine2 = rootView.findViewById(R.id.v_tab_line_2);
      if (vTabLine2 == null) {
        break missingId;
      }

      id = R.id.view_status_bar_position;
      View viewStatusBarPosition = rootView.findViewById(R.id.view_status_bar_position);
      if (viewStatusBarPosition == null) {
        break missingId;
      }

      id = R.id.viewTopSpace;
      View viewTopSpace = rootView.findViewById(R.id.viewTopSpace);
      if (viewTopSpace == null) {
        break missingId;
      }

      // vp2_enter and vp_enter are separate ids holding two different pager classes, ViewPager2
      // and ViewPager. Both must be present for bind to succeed.
      id = R.id.vp2_enter;
      ViewPager2 vp2Enter = rootView.findViewById(R.id.vp2_enter);
      if (vp2Enter == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required id was found and the binding can be
      // built.
      id = R.id.vp_enter;
      ViewPager viewPager = rootView.findViewById(R.id.vp_enter);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as the ConstraintLayout root and once for rootConstraint.
      // The nested HomeWordRoomBinding goes in place of the raw layout_word_room view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, abTestWebview, autofitTextView,
          blackBarView, clCenterAdBannerContainer, constraintLayout, clTopAdBannerContainer,
          closeIv, cpCenterAdBanner, cpCenterAdBannerIndicator, cpCenterIndicator, cpMasterLive,
          cpTopAdBanner, cpTopAdBannerIndicator, cpTopLine, diagnoseStockBtn, flChatGroup,
          floatImage, fspcHome, historyDiagnoseCount, iconUnlockHead, ivChatGroupMsg, layoutHead,
          layoutMessageCenter, layoutNative, layoutNewPeople, layoutScrollview,
          binding_layoutWordRoom, layoutZnzg, letterNumber, letterNumberSecond, linearLayout,
          llNav, messageCenterRedPointView, messageCenterText, messageTv, movcHome, refreshLayout,
          rvComment, rvLetter, searchLay, start, tabLayout, todayDiagnoseCount, tvMineCenter,
          tvNewPeopleArea, vTabLine, vTabLine2, viewStatusBarPosition, viewTopSpace, vp2Enter,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing vp_enter gives a message ending in id/vp_enter.
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing view is identified. The fields of any binding that
    // bind does return are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
