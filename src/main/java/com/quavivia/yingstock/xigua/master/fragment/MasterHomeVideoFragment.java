/*
 * Shows a single video listing loaded through MasterPresenter, with pull-to-refresh but no paging.
 * lazyLoad and refresh both call requestVideos. The presenter's answer arrives in onQuoteEvent as
 * event 1008, and its bean replaces videoBean and goes to an adapter created with the first data.
 * categoryName is a label passed to the adapter; onResult from StringCallback replaces it. Page
 * views are tracked on resume and when the tab becomes visible.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.contract.StringCallback;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.master.adapter.RMasterHomeVideoListAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖视频列表
 */
public class MasterHomeVideoFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener, StringCallback {

  public static Fragment newInstance() {
    return new MasterHomeVideoFragment();
  }

  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smart_refresh;

  @BindView(R.id.rv_video_list)
  RecyclerView rv_video_list;

  private RMasterHomeVideoListAdapter adapter;

  private MasterHomeVideoBean videoBean;
  /**
   * Label used until onResult supplies another; it is applied again on every updateVideoList call.
   */
  private String categoryName = "大咖";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_master_home_video;
  }

  @Override
  protected void initPresenter() {
    presenter = new MasterPresenter(activity);
  }

  @Override
  protected void initView(Bundle bundle) {
    smart_refresh.setEnableRefresh(true);
    // Each response replaces the whole bean, so load-more is turned off.
    smart_refresh.setEnableLoadMore(false);
    smart_refresh.setEnableOverScrollDrag(false);
    // A refresh requests without the loading indicator; the first lazy load passes true.
    smart_refresh.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    rv_video_list.setLayoutManager(mLayoutManager);
    rv_video_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
            .size(AutoSizeUtils.pt2px(activity, 16))
            .build());
  }

  private void onRefreshRequested(RefreshLayout refreshLayout) {
    requestVideos(false);
  }

  @Override
  protected void lazyLoad() {
    requestVideos(true);
  }

  @Override
  public void onQuoteEvent(int eventType, Object... args) {
    // Any event ends an active refresh, including events of other types.
    if (smart_refresh != null && smart_refresh.isRefreshing()) {
      smart_refresh.finishRefresh();
    }
    if (eventType == 1008) {
      if (args != null && args.length > 0) {
        // args[0] is cast unchecked to the video bean and replaces the previous one.
        videoBean = (MasterHomeVideoBean) args[0];
        updateVideoList();
      }
    }
  }

  private void updateVideoList() {
    // The adapter is attached only once the first data arrives, already holding the bean and
    // label.
    if (adapter == null) {
      adapter = new RMasterHomeVideoListAdapter(activity);
      adapter.setBean(videoBean);
      adapter.setMasterLabel(categoryName);
      rv_video_list.setAdapter(adapter);
    } else {
      adapter.setBean(videoBean);
      adapter.setMasterLabel(categoryName);
      // An existing adapter gets the new bean and label, then redraws all of its items.
      adapter.notifyDataSetChanged();
    }
  }

  private void requestVideos(boolean showLoading) {
    if (presenter != null) {
      presenter.loadHomeVideo(showLoading);
    }
  }

  @Override
  public void onResult(String result) {
    // The adapter label changes only when the name differs. Without an adapter yet, the stored
    // name still reaches it later through updateVideoList.
    if (!TextUtils.equals(result, categoryName)) {
      if (adapter != null) {
        adapter.setMasterLabel(result);
      }
    }
    categoryName = result;
  }

  private void trackVideoClick(MasterHomeRadioBean.RadioInfoBean dataBean, String row) {
    // Returns without sending when dataBean is null. Otherwise masterId falls back to a fixed text
    // when the master is missing, and row is sent as the position.
    if (dataBean == null) {
      return;
    }
    String masterId = "大咖数据缺失";
    if (dataBean != null && dataBean.getMaster() != null) {
      masterId = "" + dataBean.getMaster().getId();
    }
    EventTracker.create()
            .click()
            .clickName("前往视频详情页")
            .pageName("大咖视频页")
            .position(row)
            .masterId(masterId)
            .contentId(dataBean.getId())
            .contentName(dataBean.getName())
            .send();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    trackVideoPage();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A page view on resume is recorded only while this tab is visible; onVisible covers the tab
    // becoming visible.
    if (isFragmentVisible()) {
      trackVideoPage();
    }
  }

  private void trackVideoPage() {
    EventTracker.create()
            .pageView()
            .pageName("大咖频道")
            .tabName("视频")
            .send();
  }

}
