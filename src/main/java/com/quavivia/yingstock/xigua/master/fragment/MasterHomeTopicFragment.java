/*
 * Shows a paged topic list loaded through MasterPresenter. The first page is split into up to
 * three album topics in a horizontal strip, and the rest go into a vertical list. Pull-to-refresh
 * sets page to 1 and load-more increments it before calling requestTopics. Results come back
 * through onQuoteEvent, which reads the same page value to decide whether to replace or append.
 * Stocks attached to album topics are subscribed for quotes, and their live and static updates
 * reach only the album adapter.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.master.adapter.RHomeTopicAlbumAdapter;
import com.quavivia.yingstock.xigua.master.adapter.RHomeTopicNormalAdapter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

/**
 * 大咖话题列表
 */
public class MasterHomeTopicFragment extends BaseFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener{

  public static MasterHomeTopicFragment newInstance() {
    return new MasterHomeTopicFragment();
  }

  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smart_refresh;

  @BindView(R.id.ll_topic_album_container)
  LinearLayout ll_topic_album_container;
  @BindView(R.id.rv_topic_picture_list)
  RecyclerView rv_topic_picture_list;

  @BindView(R.id.rv_topic_list)
  RecyclerView rv_topic_list;

  /**
   * These lists are owned here and passed to the adapters; every rebind hands the same list
   * instances back through setTopics.
   */
  private RHomeTopicAlbumAdapter albumAdapter;
  private List<MasterHomeTopicBean> albumList = new ArrayList<>();
  private RHomeTopicNormalAdapter normalAdapter;
  private List<MasterHomeTopicBean> normalList = new ArrayList<>();

  /**
   * Page of the most recent request, starting at 1. onQuoteEvent reads it when the response
   * arrives, so it must be set before requestTopics runs.
   */
  private int page = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_master_home_topic;
  }

  @Override
  protected void initPresenter() {
    presenter = new MasterPresenter(activity);
  }

  @Override
  protected void initView(Bundle bundle) {
    // Load-more runs only when the user pulls up, not automatically on reaching the list end.
    smart_refresh.setEnableAutoLoadMore(false);
    smart_refresh.setEnableOverScrollDrag(false);
    smart_refresh.setEnableOverScrollBounce(false);
    smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestTopics(false);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestTopics(false);
      }
    });

    // Horizontal album strip whose layout manager reports that it cannot scroll vertically.
    rv_topic_picture_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    rv_topic_picture_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
            .size(AutoSizeUtils.pt2px(activity, 24))
            .color(ContextCompat.getColor(activity, R.color.white))
            .build());
    // Binding the still-empty lists here creates both adapters up front, so later responses only
    // need setTopics.
    bindAlbumAdapter();

    rv_topic_list.setLayoutManager(new LinearLayoutManager(activity));
    bindNormalAdapter();
  }

  @Override
  protected void lazyLoad() {
    // The first visible load starts at page 1 and passes true for the loading indicator; refresh
    // and load-more pass false.
    page = 1;
    requestTopics(true);
  }

  /**
   * 数据刷新
   */
  @Override
  public void onQuoteEvent(int eventType, Object... args) {
    // Every event ends an active refresh or load-more, even one of another type or one with no
    // arguments.
    if (smart_refresh != null ) {
      if (smart_refresh.isRefreshing()) {
        smart_refresh.finishRefresh();
      }
      if (smart_refresh.isLoading()) {
        smart_refresh.finishLoadMore();
      }
    }
    // Only event 1009 with a non-empty args array changes the lists; args[0] is cast unchecked to
    // a topic list.
    if (eventType == 1009) {
      if (args != null && args.length > 0) {
        // The lists are cleared before the emptiness check, so an empty page-1 response leaves
        // both lists empty.
        if (page == 1) {
          albumList.clear();
          normalList.clear();
        }
        List<MasterHomeTopicBean> tempList = (List<MasterHomeTopicBean>) args[0];
        if (!ListUtils.isEmpty(tempList)) {
          if (page == 1) {
            // 首页前三条作为专辑展示，其余进入普通列表
            boolean hasNormal = tempList.size() > 3;
            // Example: 5 topics give albums 0 to 2 and a normal list of 3 to 4; 2 topics give
            // albums 0 to 1 and no normal items.
            albumList.addAll(tempList.subList(0, hasNormal ? 3 : tempList.size()));
            if (hasNormal) {
              normalList.addAll(tempList.subList(3, tempList.size()));
            }
            bindAlbumAdapter();
          } else {
            // Later pages extend only the normal list, and the albums stay as loaded on page 1.
            normalList.addAll(tempList);
          }
          bindNormalAdapter();
        } else if (page == 1) {
          // An empty first page still rebinds, so both adapters show the cleared lists.
          bindAlbumAdapter();
          bindNormalAdapter();
        }
        updateAlbumVisibility();
        // No-more-data is set only when a page after the first returns nothing. An empty first
        // page keeps load-more available.
        if (page != 1 && ListUtils.isEmpty(tempList)) {
          smart_refresh.setNoMoreData(true);
        } else {
          smart_refresh.setNoMoreData(false);
        }
      }
    }
  }

  /**
   * 实时行情
   */
  @Override
  public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
    // Only album stocks are subscribed, so live quotes are passed only to the album adapter.
    if (albumAdapter != null) {
      albumAdapter.onDynaChanged(code, dyna);
    }
  }

  /**
   * 静态数据
   */
  @Override
  public void updateStaticCode(StaticCodeVo staticCodeVo) {
    if (albumAdapter != null) {
      albumAdapter.onStaticCodeChanged(staticCodeVo);
    }
  }

  private void updateAlbumVisibility() {
    if (ListUtils.isEmpty(albumList)) {
      ll_topic_album_container.setVisibility(View.GONE);
    } else {
      ll_topic_album_container.setVisibility(View.VISIBLE);
    }
  }

  private void requestTopics(boolean showLoading) {
    if (presenter != null) {
      presenter.loadTopicList(page, showLoading);
    }
  }

  /**
   * Both branches end in subscribeAlbumStocks, so each rebind subscribes the contracts of the
   * current albums.
   */
  private void bindAlbumAdapter() {
    if (albumAdapter != null) {
      albumAdapter.setTopics(albumList);
      subscribeAlbumStocks();
    } else {
      albumAdapter = new RHomeTopicAlbumAdapter(activity, albumList);
      rv_topic_picture_list.setAdapter(albumAdapter);
      subscribeAlbumStocks();
    }
  }

  /**
   * Collects the contract object of every stock in the album topics and subscribes them. With no
   * albums, or no contract objects among them, setContracts and subOn are not called.
   */
  private void subscribeAlbumStocks() {
    if (!ListUtils.isEmpty(albumList)) {
      // Null topics, and stocks without a contract object, are skipped.
      List contractObjList = new ArrayList<>();
      for (MasterHomeTopicBean tempTopic : albumList) {
        if (tempTopic != null && !ListUtils.isEmpty(tempTopic.getStock())) {
          for (StockMsgBean tempStock : tempTopic.getStock()) {
            if (tempStock != null && tempStock.getContracoVo() != null) {
              contractObjList.add(tempStock.getContracoVo());
            }
          }
        }
      }
      if (!ListUtils.isEmpty(contractObjList)) {
        // The contracts are stored on the presenter before subOn is called.
        presenter.setContracts(contractObjList);
        subOn();
      }
    }
  }

  private void bindNormalAdapter() {
    if (normalAdapter != null) {
      // Normal topics get no quote subscription, unlike albums.
      normalAdapter.setTopics(normalList);
    } else {
      normalAdapter = new RHomeTopicNormalAdapter(activity, normalList);
      rv_topic_list.setAdapter(normalAdapter);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page views are tracked on resume only while the tab is visible to the user. onVisible
    // covers the tab becoming visible.
    if (isFragmentVisible()) {
      trackTopicPage();
    }
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // Records a page view each time the tab becomes visible, with fixed page and tab labels.
    trackTopicPage();
  }

  private void trackTopicPage() {
    EventTracker.create()
            .pageView()
            .pageName("大咖频道")
            .tabName("话题")
            .send();
  }

}
