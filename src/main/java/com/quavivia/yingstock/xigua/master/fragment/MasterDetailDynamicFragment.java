/*
 * Shows a master's feed of dynamics in a list that pages forward by cursor, and keeps stock quotes
 * live only for the rows on screen. requestData asks the presenter for the feed after the last
 * loaded item's integrate id. Results come back through onQuoteEvent, which fills dynamicList,
 * updates the shared adapter and then rescans the visible rows. That scan rebuilds
 * stockPositionMap and resubscribes quotes, and quote callbacks use the map to redraw only the
 * matching row. Video playback stops on scroll-away, pause, hide, dismiss and before every
 * request.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.article.bean.StockMsgBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.master.adapter.MasterDynamicAdapter;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.music.MusicPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.DynaOuterClass;

public class MasterDetailDynamicFragment extends BaseFragment<MasterPresenter>
      implements QuoteConstants.QuoteEventListener, DismissListener {

   /**
    * Argument key shared by newInstance and initPresenter; masterId only arrives if both use it.
    */
   private static final String extraMasterIdKey = "extra_master_id";

   @BindView(R.id.rv_container)
   RecyclerView rv_container;
   @BindView(R.id.smart_refresh)
   SmartRefreshLayout smart_refresh;

   private String masterId;

   /**
    * Feed rows in display order. The adapter is handed this same list, and
    * refreshVisibleStockQuotes indexes it by adapter position.
    */
   private List<MasterDynamicBean> dynamicList = new ArrayList<>();
   /**
    * Decides only whether a request starts over (cursor reset, list cleared on reply) or appends;
    * the request itself carries lastIntegrateId, not this number.
    */
   private int pageIndex = 1;

   private MasterDynamicAdapter adapter;

   private LinearLayoutManager layoutManager;

   /**
    * Maps each on-screen stock's contract obj to the row holding it and is rebuilt on every
    * visible-row scan. A stock shown in two visible rows maps to the later row, because later puts
    * overwrite.
    */
   private Map<String, Integer> stockPositionMap = new HashMap<>();

   @Override
   protected void initPresenter() {
      // masterId stays null when the argument is absent and is passed to the presenter as it is.
      if (null != this.getArguments() && this.getArguments().containsKey(extraMasterIdKey)) {
         this.masterId = this.getArguments().getString(extraMasterIdKey);
      }
      this.mPresenter = new MasterPresenter(this.getActivity());
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
      // Subscribes again on every view creation; onDestroyView disposes the previous subscription
      // so they do not stack.
      this.subscribeEvents();

      // Pull-down refresh is off, so apart from the first load only onDismiss restarts from page
      // one.
      this.smart_refresh.setEnableRefresh(false);
      this.smart_refresh.setEnableLoadMore(true);
      this.smart_refresh.setEnableOverScrollDrag(false);
      this.smart_refresh.setEnableOverScrollBounce(false);
      this.smart_refresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> this.loadNextPage(refreshLayout));

      this.layoutManager = new LinearLayoutManager(this.getContext());
      this.rv_container.setLayoutManager(this.layoutManager);
      this.rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Quote subscriptions are rebuilt only once scrolling settles, not on every scrolled
            // pixel.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               refreshVisibleStockQuotes();
            }
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (null == adapter) {
               return;
            }

            // Stops the playing video once its row reaches or passes the edge it leaves through.
            // Scrolling down, that is the first visible row. Scrolling up, it is the last visible
            // row.
            if (Math.abs(dy) > 0 && adapter.getPlayingPosition() >= 0) {
               // Example: the video plays at row 5 while scrolling down, and playback stops once
               // the first visible row is 5 or later. Scrolling up, it stops once the last visible
               // row is 5 or earlier.
               int position = adapter.getPlayingPosition();
               if (dy > 0) {
                  if (layoutManager.findFirstVisibleItemPosition() >= position) {
                     adapter.stopVideoPlayback();
                  }
               } else {
                  if (position >= layoutManager.findLastVisibleItemPosition()) {
                     adapter.stopVideoPlayback();
                  }
               }
            }
         }
      });
   }

   private void loadNextPage(RefreshLayout refreshLayout) {
      // Moves past page one, so requestData keeps the current cursor and the reply is appended.
      // For example, if page 1 ends at id X, page 2 is requested with X.
      this.pageIndex += 1;
      requestData();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_master_detail_dynamic;
   }

   @Override
   protected void lazyLoad() {
     this.requestData();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      if (null != this.eventsDisposable) {
         this.eventsDisposable.dispose();
         this.eventsDisposable = null;
      }
   }

   @Override
   public void onPause() {
      super.onPause();

      this.pauseAdapter();
   }

   @Override
   public void onQuoteEvent(int eventCode, Object... args) {
      // The first event after onDismiss calls onStart2 on a host activity that implements
      // LifecycleListener. The flag is then cleared, so this happens once per dismiss.
      if (this.pendingRefresh) {
         this.pendingRefresh = false;

         if (this.getActivity() instanceof LifecycleListener) {
            ((LifecycleListener)this.getActivity()).onStart2();
         }
      }

      // Any event ends a running load-more spinner, including events other than 1001.
      if (null != this.smart_refresh) {
         if (this.smart_refresh.isLoading()) {
            this.smart_refresh.finishLoadMore();
         }
      }

      switch (eventCode) {
         case 1001:
            if (null != args && args.length > 0) {
               List<MasterDynamicBean> list = (List<MasterDynamicBean>)args[0];
               // On page 1 the old rows are removed before the new ones are added, so a restart
               // replaces the feed.
               if (this.pageIndex == 1) {
                  this.dynamicList.clear();
               }
               if (!ListUtils.isEmpty(list)) {
                  this.dynamicList.addAll(list);
               }

               // The cursor moves to the last item only when the page had items; an empty page
               // leaves it as it was.
               if (list != null && list.size() > 0) {
                  lastIntegrateId = list.get(list.size() - 1).getIntegrate_id();
               }
               this.updateAdapter();

               if (null != this.rv_container) {
                  // Posted so the scan runs after the list lays out the new rows and the visible
                  // positions are current.
                  this.rv_container.post(new Runnable() {
                     @Override
                     public void run() {
                        refreshVisibleStockQuotes();
                     }
                  });
               }
            }
            this.onDataLoaded();
            break;
      }
   }

   private void onDataLoaded() {
   }

   private boolean pendingRefresh;

   @Override
   public void onDismiss() {
      if (null != this.adapter) {
         this.adapter.stopVideoPlayback();
      }

      this.pendingRefresh = true;

      // Resetting to page 1 makes requestData clear the cursor and makes the reply replace the
      // list.
      this.pageIndex = 1;
      this.requestData();
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);

      if (!isVisibleToUser) {
         if (null != this.adapter) {
            this.adapter.stopVideoPlayback();
         }
      }
   }

   @Override
   public void updateDyna(String stockObj, DynaOuterClass.Dyna dyna) {
      // The dyna payload is not read; only the row recorded for stockObj is redrawn.
      this.refreshStockItem(stockObj);
   }

   @Override
   public void updateStaticCode(StaticCodeVo staticCodeVo) {
      if (null == staticCodeVo) {
         return;
      }

      this.refreshStockItem(staticCodeVo.getObj());
   }

   /**
    * Redraws the row recorded for stockObj in the last scan and passes the STOCK payload for a
    * partial rebind. Stocks that were not on screen at that scan are ignored.
    */
   private void refreshStockItem(String stockObj) {
      if (TextUtils.isEmpty(stockObj)) {
         return;
      }

      if (null != this.adapter) {
         if (this.stockPositionMap.containsKey(stockObj)) {
            this.adapter.notifyItemChanged(this.stockPositionMap.get(stockObj), CommonAdapterRefreshItemType.STOCK);
         }
      }
   }

   private void refreshVisibleStockQuotes() {
      try {
         if (null == this.rv_container) {
            return;
         }

         LinearLayoutManager layoutManager = (LinearLayoutManager)this.rv_container.getLayoutManager();
         if (null == layoutManager) {
            return;
         }

         // Cleared before the bounds check, so an aborted scan leaves no stale rows for quote
         // callbacks.
         this.stockPositionMap.clear();

         int firstPosition = layoutManager.findFirstVisibleItemPosition();
         int lastPosition = layoutManager.findLastVisibleItemPosition();
         // When there are no visible rows or no data, or the positions run past the list's end,
         // quotes are unsubscribed instead.
         if (firstPosition < 0 || lastPosition < 0 || ListUtils.isEmpty(this.dynamicList) || lastPosition >= this.dynamicList.size()) {
            this.mPresenter.unsubscribe();
            return;
         }

         List staticCodes = new ArrayList<>();
         // Example: rows 3 to 6 are visible and row 4 holds stocks A and B. Both contracts join
         // staticCodes, and A and B both map to 4.
         for (int i = firstPosition; i <= lastPosition; ++i) {
            MasterDynamicBean bean = this.dynamicList.get(i);
            if (null == bean) {
               continue;
            }

            if (ListUtils.isEmpty(bean.getStocks())) {
               continue;
            }

            for (StockMsgBean itemStock : bean.getStocks()) {
               if (null == itemStock || null == itemStock.getContracoVo()) {
                  continue;
               }

               staticCodes.add(itemStock.getContracoVo());
               this.stockPositionMap.put(itemStock.getContracoVo().getObj(), i);
            }
         }

         // Only a non-empty batch replaces the presenter's contracts and subscribes. A visible
         // range with no stocks leaves the previous subscription in place.
         if (!ListUtils.isEmpty(staticCodes)) {
            this.mPresenter.setContracts(staticCodes);
            this.subOn();
         }
      } catch (Exception ex) {
      }
   }

   private void updateAdapter() {
      // The adapter is created on the first reply, so scroll and quote callbacks that come earlier
      // find it null and do nothing.
      if (null == this.adapter) {
         this.adapter = new MasterDynamicAdapter(this.getActivity(), this.dynamicList);
         this.rv_container.setAdapter(this.adapter);
      } else {
         this.adapter.setItems(this.dynamicList);
      }
   }

   private String lastIntegrateId = "";
   private void requestData() {
      if (null != this.mPresenter) {
         // Stops playback first; with no presenter, nothing else happens.
         this.pauseAdapter();

         if (pageIndex == 1) {
            lastIntegrateId = "";
         }
         this.mPresenter.loadMasterDynamics(this.masterId, lastIntegrateId);
      }
   }

   private void pauseAdapter() {
      if (null != this.adapter) {
         this.adapter.stopVideoPlayback();
      }
   }

   /**
    * Packs masterId into the fragment arguments, so it survives re-creation and is read back in
    * initPresenter.
    */
   public static MasterDetailDynamicFragment newInstance(String masterId) {
      Bundle args = new Bundle();
      args.putString(extraMasterIdKey, masterId);
      MasterDetailDynamicFragment instance = new MasterDetailDynamicFragment();
      instance.setArguments(args);
      return instance;
   }


   private Disposable eventsDisposable;

   private void subscribeEvents() {
      // Listens on the app-wide bus until this view or the host activity is destroyed.
      // The context must be an AppCompatActivity. Only code 24576 is acted on.
      this.eventsDisposable = RxBus.getInstance().toObservable(BaseEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity)this.getContext()).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
            .subscribe(new Consumer<BaseEvent>() {
               @Override
               public void accept(BaseEvent event) throws Exception {
                  // A player state change redraws the adapter's audio items.
                  if (event.getCode() == MusicPlayer.EVENT_STATE_CHANGED) {
                     if (null != adapter) {
                        adapter.refreshAudioItems();
                     }
                  }
               }
            });
   }
}
