/*
 * Binds the views of the home screen layout to fields of a HomeFragment and routes clicks on seven
 * views to the fragment's single onClick(View) method. The constructor looks up each view by id
 * below the given root and fails if a required view is missing or has the wrong type. It also
 * keeps its own references to the clickable views. unbind() reverses this: it nulls every fragment
 * field the constructor set, detaches the seven click listeners and drops its references, and it
 * can run only once per binding.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.component.FHomeTopLineComponent;
import com.quavivia.yingstock.business.home.component.FeatureStockPickingComponent;
import com.quavivia.yingstock.business.home.component.MarketOverViewComponent;
import com.quavivia.yingstock.business.home.component.MasterLiveComponent;
import com.quavivia.yingstock.business.widget.HomeNestedScrollView;
import com.quavivia.yingstock.xigua.common.XGHorizontalRecyclerView;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.libs.core.common.view.simple.MarqueeTextView;
import com.libs.core.common.view.simple.ObservableWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * One instance binds one fragment to one inflated view tree; after unbind() it cannot be used
 * again.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets this to null and then treats null as the sign that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * References to the clickable views are held here rather than read back from the fragment, so
   * unbind() can still detach their listeners after it has nulled the fragment's fields.
   */
  private View searchLayView;

  private View floatImageView;

  private View mineCenterView;

  private View chatGroupView;

  private View unlockHeadView;

  private View messageCenterView;

  /**
   * The diagnose button has no fragment field at all, so this is the only reference through which
   * its listener can later be removed.
   */
  private View diagnoseStockView;

  /**
   * Each lookup searches below source and passes a description string that appears in the
   * exception when the id is missing or the view's class does not match. A layout lacking any of
   * these ids therefore fails here rather than with a null later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Plain View lookups like this one do no cast, so any view class in the layout satisfies them;
    // each lookup searches source on its own, so their order does not change the result.
    target.view_status_bar_position = Utils.findRequiredView(source, R.id.view_status_bar_position, "field 'view_status_bar_position'");
    View view;
    // Clickable views are first found as a plain View and kept in a local, then cast for the
    // fragment field, so the same object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.search_lay, "field 'mSearchText' and method 'onClick'");
    target.mSearchText = Utils.castView(view, R.id.search_lay, "field 'mSearchText'", TextView.class);
    searchLayView = view;
    // The debouncing listener drops further clicks until a task posted to the main thread
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit instrumentation calls bracket the fragment's handler. All seven
        // listeners share this shape and the same target.onClick, so that handler must tell views
        // apart by their id.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without click handling are found and cast in one step.
    target.mMessageCenterText = Utils.findRequiredViewAsType(source, R.id.message_center_text, "field 'mMessageCenterText'", TextView.class);
    target.mTodayCount = Utils.findRequiredViewAsType(source, R.id.today_diagnose_count, "field 'mTodayCount'", TextView.class);
    target.mHistoryCount = Utils.findRequiredViewAsType(source, R.id.history_diagnose_count, "field 'mHistoryCount'", TextView.class);
    target.layout_znzg = Utils.findRequiredViewAsType(source, R.id.layout_znzg, "field 'layout_znzg'", ConstraintLayout.class);
    target.mMessageCenterRedView = Utils.findRequiredView(source, R.id.message_center_red_point_view, "field 'mMessageCenterRedView'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.layout_word_room = Utils.findRequiredView(source, R.id.layout_word_room, "field 'layout_word_room'");
    target.black_bar_view = Utils.findRequiredViewAsType(source, R.id.black_bar_view, "field 'black_bar_view'", RelativeLayout.class);
    target.wordImage1 = Utils.findRequiredViewAsType(source, R.id.word_image1, "field 'wordImage1'", ImageView.class);
    target.wordName1 = Utils.findRequiredViewAsType(source, R.id.word_name1, "field 'wordName1'", TextView.class);
    target.wordContent1 = Utils.findRequiredViewAsType(source, R.id.word_content1, "field 'wordContent1'", TextView.class);
    target.wordTextView1 = Utils.findRequiredViewAsType(source, R.id.word_textView1, "field 'wordTextView1'", TextView.class);
    target.wordLayout1 = Utils.findRequiredViewAsType(source, R.id.word_layout1, "field 'wordLayout1'", ConstraintLayout.class);
    target.wordImage2 = Utils.findRequiredViewAsType(source, R.id.word_image2, "field 'wordImage2'", ImageView.class);
    target.wordName2 = Utils.findRequiredViewAsType(source, R.id.word_name2, "field 'wordName2'", TextView.class);
    target.wordContent2 = Utils.findRequiredViewAsType(source, R.id.word_content2, "field 'wordContent2'", TextView.class);
    target.wordTextView2 = Utils.findRequiredViewAsType(source, R.id.word_textView2, "field 'wordTextView2'", TextView.class);
    target.wordLayout2 = Utils.findRequiredViewAsType(source, R.id.word_layout2, "field 'wordLayout2'", ConstraintLayout.class);
    target.cpCenterAdBanner = Utils.findRequiredViewAsType(source, R.id.cpCenterAdBanner, "field 'cpCenterAdBanner'", Banner.class);
    target.cpTopAdBanner = Utils.findRequiredViewAsType(source, R.id.cpTopAdBanner, "field 'cpTopAdBanner'", Banner.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.float_image, "field 'mFloatImage' and method 'onClick'");
    // Same pattern as the search field: the found view becomes both mFloatImage and
    // floatImageView, and its listener forwards to the fragment's onClick.
    target.mFloatImage = Utils.castView(view1, R.id.float_image, "field 'mFloatImage'", ImageView.class);
    floatImageView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.live_list_view = Utils.findRequiredViewAsType(source, R.id.live_list_view, "field 'live_list_view'", XGHorizontalRecyclerView.class);
    target.movc_home = Utils.findRequiredViewAsType(source, R.id.movc_home, "field 'movc_home'", MarketOverViewComponent.class);
    target.ll_nav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'll_nav'", LinearLayout.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_mine_center, "field 'tv_mine_center' and method 'onClick'");
    target.tv_mine_center = Utils.castView(view2, R.id.tv_mine_center, "field 'tv_mine_center'", TextView.class);
    mineCenterView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    View view3;
    view3 = Utils.findRequiredView(source, R.id.fl_chat_group, "field 'fl_chat_group' and method 'onClick'");
    target.fl_chat_group = Utils.castView(view3, R.id.fl_chat_group, "field 'fl_chat_group'", FrameLayout.class);
    chatGroupView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_chat_group_msg = Utils.findRequiredViewAsType(source, R.id.iv_chat_group_msg, "field 'iv_chat_group_msg'", ImageView.class);
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", RecyclerView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.layout_new_people = Utils.findRequiredViewAsType(source, R.id.layout_new_people, "field 'layout_new_people'", ConstraintLayout.class);
    target.letter_number = Utils.findRequiredViewAsType(source, R.id.letter_number, "field 'letter_number'", TextView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.cpCenterAdBannerIndicator = Utils.findRequiredViewAsType(source, R.id.cpCenterAdBannerIndicator, "field 'cpCenterAdBannerIndicator'", IndicatorComponent.class);
    target.clCenterAdBannerContainer = Utils.findRequiredViewAsType(source, R.id.clCenterAdBannerContainer, "field 'clCenterAdBannerContainer'", ConstraintLayout.class);
    target.cpTopAdBannerIndicator = Utils.findRequiredViewAsType(source, R.id.cpTopAdBannerIndicator, "field 'cpTopAdBannerIndicator'", IndicatorComponent.class);
    target.clTopAdBannerContainer = Utils.findRequiredViewAsType(source, R.id.clTopAdBannerContainer, "field 'clTopAdBannerContainer'", ConstraintLayout.class);
    target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", HomeNestedScrollView.class);
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    // The field mWebView is bound from the id ab_test_webview, so renaming either the id or the
    // field breaks this lookup.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ab_test_webview, "field 'mWebView'", ObservableWebView.class);
    target.viewTopSpace = Utils.findRequiredView(source, R.id.viewTopSpace, "field 'viewTopSpace'");
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", MarqueeTextView.class);
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", LinearLayout.class);
    target.cpTopLine = Utils.findRequiredViewAsType(source, R.id.cpTopLine, "field 'cpTopLine'", FHomeTopLineComponent.class);
    target.cpMasterLive = Utils.findRequiredViewAsType(source, R.id.cpMasterLive, "field 'cpMasterLive'", MasterLiveComponent.class);
    target.vp2_enter = Utils.findRequiredViewAsType(source, R.id.vp2_enter, "field 'vp2_enter'", ViewPager2.class);
    target.cpIndicator = Utils.findRequiredViewAsType(source, R.id.cpIndicator, "field 'cpIndicator'", PopularTuyereEntranceIndicatorComponent.class);
    target.fspc_home = Utils.findRequiredViewAsType(source, R.id.fspc_home, "field 'fspc_home'", FeatureStockPickingComponent.class);
    target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
    View view4;
    view4 = Utils.findRequiredView(source, R.id.icon_unlock_head, "field 'icon_unlock_head' and method 'onClick'");
    // icon_unlock_head is stored without a cast, so the fragment sees it only as a View.
    target.icon_unlock_head = view4;
    unlockHeadView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    View view5;
    view5 = Utils.findRequiredView(source, R.id.layout_message_center, "field 'layout_message_center' and method 'onClick'");
    target.layout_message_center = view5;
    messageCenterView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This is the last fragment field bound; unbind() nulls the fields in the same order and ends
    // with it.
    target.v_tab_line = Utils.findRequiredView(source, R.id.v_tab_line, "field 'v_tab_line'");
    View view6;
    // This button is wired for clicks only: its description names just the method, and nothing is
    // stored on the fragment.
    view6 = Utils.findRequiredView(source, R.id.diagnose_stock_btn, "method 'onClick'");
    diagnoseStockView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call throws
    // IllegalStateException instead of nulling the fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the views can be collected while the
    // fragment object stays alive; fragment code that touches them after this point sees null.
    target.view_status_bar_position = null;
    target.mSearchText = null;
    target.mMessageCenterText = null;
    target.mTodayCount = null;
    target.mHistoryCount = null;
    target.layout_znzg = null;
    target.mMessageCenterRedView = null;
    target.refresh_layout = null;
    target.layout_word_room = null;
    target.black_bar_view = null;
    target.wordImage1 = null;
    target.wordName1 = null;
    target.wordContent1 = null;
    target.wordTextView1 = null;
    target.wordLayout1 = null;
    target.wordImage2 = null;
    target.wordName2 = null;
    target.wordContent2 = null;
    target.wordTextView2 = null;
    target.wordLayout2 = null;
    target.cpCenterAdBanner = null;
    target.cpTopAdBanner = null;
    target.mFloatImage = null;
    target.live_list_view = null;
    target.movc_home = null;
    target.ll_nav = null;
    target.tv_mine_center = null;
    target.fl_chat_group = null;
    target.iv_chat_group_msg = null;
    target.rv_letter = null;
    target.rv_comment = null;
    target.layout_new_people = null;
    target.letter_number = null;
    target.view_bg = null;
    target.cpCenterAdBannerIndicator = null;
    target.clCenterAdBannerContainer = null;
    target.cpTopAdBannerIndicator = null;
    target.clTopAdBannerContainer = null;
    target.layout_scrollview = null;
    target.tab_navigation = null;
    target.vp_container = null;
    target.mWebView = null;
    target.viewTopSpace = null;
    target.message_tv = null;
    target.close_iv = null;
    target.cpTopLine = null;
    target.cpMasterLive = null;
    target.vp2_enter = null;
    target.cpIndicator = null;
    target.fspc_home = null;
    target.cl_content = null;
    target.icon_unlock_head = null;
    target.layout_message_center = null;
    target.v_tab_line = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // fragment, and a view kept alive elsewhere would otherwise keep the fragment reachable.
    searchLayView.setOnClickListener(null);
    searchLayView = null;
    floatImageView.setOnClickListener(null);
    floatImageView = null;
    mineCenterView.setOnClickListener(null);
    mineCenterView = null;
    chatGroupView.setOnClickListener(null);
    chatGroupView = null;
    unlockHeadView.setOnClickListener(null);
    unlockHeadView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    diagnoseStockView.setOnClickListener(null);
    diagnoseStockView = null;
  }
}
