/*
 * Binds the master landing layout: an app bar inside a coordinator layout, a video area with two
 * nested item panels, several entry rows, a refresh container with a list, a sliding tab strip and
 * a pager. bind makes twenty-three lookups in a fixed order, stops at the first missing id and
 * throws with its resource name. Two of them, ll_left_video and ll_right_video, are not stored as
 * views but wrapped in ItemMasterVideoBinding, so callers reach those panels through nested
 * bindings. The root must be a LinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewMasterLayoutBinding implements ViewBinding {

  /**
   * Same object as the view given to bind; it is cast to LinearLayout there.
   */
  @NonNull private final LinearLayout rootLayout;

  /**
   * Found under appbar.
   */
  @NonNull public final AppBarLayout appBarLayout;

  /**
   * Found under cl_container and typed as CoordinatorLayout.
   */
  @NonNull public final CoordinatorLayout containerLayout;

  /**
   * Found under cl_master_video and typed as ConstraintLayout.
   */
  @NonNull public final ConstraintLayout masterVideoContainer;

  /**
   * Found under iv_radio_more.
   */
  @NonNull public final ImageView radioMoreIcon;

  /**
   * Found under iv_video_bg.
   */
  @NonNull public final ImageView videoBackgroundImage;

  /**
   * Found under iv_video_more.
   */
  @NonNull public final ImageView videoMoreIcon;

  /**
   * Found under iv_video_status.
   */
  @NonNull public final ImageView videoStatusIcon;

  /**
   * Found under layout_customer and typed as FrameLayout.
   */
  @NonNull public final FrameLayout customerLayout;

  /**
   * Found under ll_fengkou.
   */
  @NonNull public final LinearLayout fengkouLayout;

  /**
   * Found under ll_jump_to_niu_ren.
   */
  @NonNull public final LinearLayout jumpToNiuRenLayout;

  /**
   * Nested binding built from the ll_left_video view, not that view itself.
   */
  @NonNull public final ItemMasterVideoBinding leftVideoPanel;

  /**
   * Found under ll_master_audio.
   */
  @NonNull public final LinearLayout masterAudioLayout;

  /**
   * Found under ll_master_video.
   */
  @NonNull public final LinearLayout masterVideoLayout;

  /**
   * Found under ll_niu_ren.
   */
  @NonNull public final LinearLayout niuRenLayout;

  /**
   * Nested binding built from the ll_right_video view; it has the same type as leftVideoPanel but
   * is built from a different view.
   */
  @NonNull public final ItemMasterVideoBinding rightVideoPanel;

  /**
   * Found under ll_stock_poll.
   */
  @NonNull public final LinearLayout stockPollLayout;

  /**
   * Found under ll_video_title.
   */
  @NonNull public final LinearLayout videoTitleLayout;

  /**
   * Found under red_point_view and typed as ImageView.
   */
  @NonNull public final ImageView redPointView;

  /**
   * Found under refresh_news_master; a child of the root, not the root itself.
   */
  @NonNull public final SmartRefreshLayout newsMasterRefreshLayout;

  /**
   * Found under rv_master_list.
   */
  @NonNull public final RecyclerView masterListView;

  /**
   * SlidingTabLayout found under tab_master_head, a different class from the material TabLayout
   * used in FragmentNewMasterBinding and FragmentNewMasterListBinding.
   */
  @NonNull public final SlidingTabLayout masterHeadTabs;

  /**
   * Found under tv_video_tips.
   */
  @NonNull public final TextView tipsText;

  /**
   * Found under vp_master_below.
   */
  @NonNull public final ViewPager viewPager;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Parameter order matches the field order and the argument order in bind. Many neighbouring
   * parameters share a type, such as ImageView and LinearLayout, so a swap in bind would still
   * compile.
   */
  private FragmentNewMasterLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout containerLayout,
      @NonNull ConstraintLayout masterVideoContainer, @NonNull ImageView radioMoreIcon,
      @NonNull ImageView videoBackgroundImage, @NonNull ImageView videoMoreIcon,
      @NonNull ImageView videoStatusIcon, @NonNull FrameLayout customerLayout,
      @NonNull LinearLayout fengkouLayout, @NonNull LinearLayout jumpToNiuRenLayout,
      @NonNull ItemMasterVideoBinding leftVideoPanel, @NonNull LinearLayout masterAudioLayout,
      @NonNull LinearLayout masterVideoLayout, @NonNull LinearLayout niuRenLayout,
      @NonNull ItemMasterVideoBinding rightVideoPanel, @NonNull LinearLayout stockPollLayout,
      @NonNull LinearLayout videoTitleLayout, @NonNull ImageView redPointView,
      @NonNull SmartRefreshLayout newsMasterRefreshLayout, @NonNull RecyclerView masterListView,
      @NonNull SlidingTabLayout masterHeadTabs, @NonNull TextView tipsText,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.containerLayout = containerLayout;
    this.masterVideoContainer = masterVideoContainer;
    this.radioMoreIcon = radioMoreIcon;
    this.videoBackgroundImage = videoBackgroundImage;
    this.videoMoreIcon = videoMoreIcon;
    this.videoStatusIcon = videoStatusIcon;
    this.customerLayout = customerLayout;
    this.fengkouLayout = fengkouLayout;
    this.jumpToNiuRenLayout = jumpToNiuRenLayout;
    this.leftVideoPanel = leftVideoPanel;
    this.masterAudioLayout = masterAudioLayout;
    this.masterVideoLayout = masterVideoLayout;
    this.niuRenLayout = niuRenLayout;
    this.rightVideoPanel = rightVideoPanel;
    this.stockPollLayout = stockPollLayout;
    this.videoTitleLayout = videoTitleLayout;
    this.redPointView = redPointView;
    this.newsMasterRefreshLayout = newsMasterRefreshLayout;
    this.masterListView = masterListView;
    this.masterHeadTabs = masterHeadTabs;
    this.tipsText = tipsText;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMasterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMasterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_master_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMasterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup, so a break leaves id set to the first view found
    // missing, in the order below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cl_master_video;
      ConstraintLayout masterVideoContainer = rootView.findViewById(id);
      if (masterVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_radio_more;
      ImageView radioMoreIcon = rootView.findViewById(id);
      if (radioMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView videoBackgroundImage = rootView.findViewById(id);
      if (videoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_video_more;
      ImageView videoMoreIcon = rootView.findViewById(id);
      if (videoMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView videoStatusIcon = rootView.findViewById(id);
      if (videoStatusIcon == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      FrameLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.ll_fengkou;
      LinearLayout fengkouLayout = rootView.findViewById(id);
      if (fengkouLayout == null) {
        break missingId;
      }

      id = R.id.ll_jump_to_niu_ren;
      LinearLayout jumpToNiuRenLayout = rootView.findViewById(id);
      if (jumpToNiuRenLayout == null) {
        break missingId;
      }

      id = R.id.ll_left_video;
      // Looked up as a plain View because it is only passed on to ItemMasterVideoBinding.bind and
      // not stored.
      View llLeftVideo = rootView.findViewById(id);
      if (llLeftVideo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if a later id is missing, this panel
      // binding is dropped along with the rest and the method throws.
      ItemMasterVideoBinding leftVideoPanel = ItemMasterVideoBinding.bind(llLeftVideo);

      id = R.id.ll_master_audio;
      LinearLayout masterAudioLayout = rootView.findViewById(id);
      if (masterAudioLayout == null) {
        break missingId;
      }

      id = R.id.ll_master_video;
      LinearLayout masterVideoLayout = rootView.findViewById(id);
      if (masterVideoLayout == null) {
        break missingId;
      }

      id = R.id.ll_niu_ren;
      LinearLayout niuRenLayout = rootView.findViewById(id);
      if (niuRenLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_video;
      // Looked up as a plain View for the same reason as ll_left_video.
      View llRightVideo = rootView.findViewById(id);
      if (llRightVideo == null) {
        break missingId;
      }
      // A second, separate ItemMasterVideoBinding; the two panels share a binding type but are
      // built from different views.
      ItemMasterVideoBinding rightVideoPanel = ItemMasterVideoBinding.bind(llRightVideo);

      id = R.id.ll_stock_poll;
      LinearLayout stockPollLayout = rootView.findViewById(id);
      if (stockPollLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_title;
      LinearLayout videoTitleLayout = rootView.findViewById(id);
      if (videoTitleLayout == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.refresh_news_master;
      SmartRefreshLayout newsMasterRefreshLayout = rootView.findViewById(id);
      if (newsMasterRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_master_list;
      RecyclerView masterListView = rootView.findViewById(id);
      if (masterListView == null) {
        break missingId;
      }

      id = R.id.tab_master_head;
      SlidingTabLayout masterHeadTabs = rootView.findViewById(id);
      if (masterHeadTabs == null) {
        break missingId;
      }

      id = R.id.tv_video_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.vp_master_below;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; when adding a view, update the
      // field, the constructor and this call together.
      return new FragmentNewMasterLayoutBinding((LinearLayout) rootView, appBarLayout,
          containerLayout, masterVideoContainer, radioMoreIcon, videoBackgroundImage, videoMoreIcon,
          videoStatusIcon, customerLayout, fengkouLayout, jumpToNiuRenLayout, leftVideoPanel,
          masterAudioLayout, masterVideoLayout, niuRenLayout, rightVideoPanel, stockPollLayout,
          videoTitleLayout, redPointView, newsMasterRefreshLayout, masterListView, masterHeadTabs,
          tipsText, viewPager);
    }
    // Only the first missing id is named, even if later views would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
