/*
 * Shows a market-movement alarm screen: a chart view, a list of alarm rows, and a header with the
 * index's last price, change and percent change. Quote data arrives through the FullQuoteListener
 * callbacks. updateAlarms replaces the rows and maps each obj to its row. updateContracts attaches
 * up to four constituents to a board row and records each constituent's [row, slot] in
 * constituentPositions, which updateDyna and updateStaticCode use to repaint only the affected
 * rows. Scroll-idle, layout and chart-bar taps call refreshVisibleStocks, which resubscribes the
 * presenter to the rows now on screen.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.Parse;
import com.alrevel.share.R;
import com.quavivia.yingstock.business.contract.QuoteCallbacks;
import com.quavivia.yingstock.business.quote.presenter.QuoteSubscribePresenter;
import com.quavivia.yingstock.business.quote.adapter.AlarmDetailAdapter;
import com.quavivia.yingstock.business.quote.contract.MarketDataView;
import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;
import com.quavivia.yingstock.business.quote.vo.AlarmBean;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import quote.DynaOuterClass;
import quote.Service;

public class SystemAlarmActivity extends BaseRxActivity<QuoteSubscribePresenter> implements QuoteCallbacks.FullQuoteListener {

	public NBSTraceUnit traceUnit;

	@BindView(com.libs.core.R.id.virtual_status_bar)
	View mStatusBar;
	@BindView(R.id.back_tv)
	TextView backTv;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(com.quavivia.yingstock.R.id.right_tv)
	TextView rightTv;
	@BindView(com.quavivia.yingstock.R.id.split_line_view)
	View splitLineView;

	@BindView(com.quavivia.yingstock.R.id.tv_alarm_price)
	TextView tvAlarmPrice;
	@BindView(com.quavivia.yingstock.R.id.tv_alarm_zde)
	TextView tvAlarmZde;
	@BindView(com.quavivia.yingstock.R.id.tv_alarm_zdf)
	TextView tvAlarmZdf;

	@BindView(com.quavivia.yingstock.R.id.view_market_change)
	MarketChangeChartView view_market_change;
	@BindView(com.quavivia.yingstock.R.id.rv_system_alarm)
	RecyclerView rvSystemAlarm;

	/**
	 * Backing list handed to alarmAdapter and the chart; updateAlarms clears and refills this same
	 * instance so both keep seeing it.
	 */
	private List<AlarmBean> alarmList = new ArrayList<>();
	private AlarmDetailAdapter alarmAdapter;
	/**
	 * Alarm obj to its row index. It is rebuilt from each updateAlarms; an obj listed twice
	 * keeps its later index.
	 */
	private HashMap<String, Integer> codeToIndex = new HashMap<>();
	// 成分股代码 -> [列表位置, 成分股序号]
	private ConcurrentHashMap<String, List<int[]>> constituentPositions = new ConcurrentHashMap<>();
	/**
	 * Constituents gathered by updateContracts across boards; the whole list is resubscribed each
	 * time one board adds to it.
	 */
	private List<ContractVo> constituents = new ArrayList<>();
	/**
	 * Lets updateAlarms select the newest alarm only once, so later pushes keep the user's
	 * selection.
	 */
	private boolean scrolledToEnd = false;
	/**
	 * Set by the scroll listener; while true, notifyChangedItems drops per-row updates, and the
	 * idle-state refresh repaints afterwards.
	 */
	private volatile boolean scrolling = false;
	private LinearLayoutManager layoutManager;
	/**
	 * Alarm beans reported by the chart; each pushVisibleContracts appends them to
	 * visibleContracts before subscribing.
	 */
	private List<ContractVo> pendingContracts = new ArrayList<>();
	private List<ContractVo> visibleContracts = new ArrayList<>();
	/**
	 * initViewData already calls subOn, so the first onResume skips it and only later resumes
	 * resubscribe.
	 */
	private boolean firstResume = true;

	@Override
	protected void initPresenter() {
		mPresenter = new QuoteSubscribePresenter(mContext);
		// subOn and updateDyna read indexContract, so it must be set before either runs.
		indexContract = new ContractVo("上证指数", "000001", "sh");
		mPresenter.setContract(indexContract);
	}

	@Override
	protected int initLayout() {
		return com.quavivia.yingstock.R.layout.activity_system_alarm;
	}

	@Override
	protected void initViewData(Bundle savedInstanceState) {
		StatusBarUtils.setStatusBarColor(this, mStatusBar, com.quavivia.yingstock.R.color.white, 0);
		reportPageView();
		mStatusBar.setVisibility(View.VISIBLE);
		titleTv.setText("大盘异动");
		// The adapter holds alarmList itself, so in-place changes followed by notify calls are
		// what refresh the rows.
		alarmAdapter = new AlarmDetailAdapter(com.quavivia.yingstock.R.layout.item_alarm_detail_layout, alarmList, this);
		alarmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			// A child click opens the contract of the row's item, which is cast to ContractVo.
			AppNavigator.openContract((Context) SystemAlarmActivity.this, (ContractVo) alarmAdapter.getItem(position));
		});
		rvSystemAlarm.setAdapter(alarmAdapter);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setStackFromEnd(true);
		layoutManager.setReverseLayout(true);
		rvSystemAlarm.setLayoutManager(layoutManager);
		view_market_change.setOnColorBarClickListener(new MarketChangeChartView.OnColorBarClickListener() {
			@Override
			public void onClickListener(int pos) {
				// Ignores bar indices outside the current rows, e.g. a tap made before
				// updateAlarms has filled the list.
				if (alarmAdapter == null || pos < 0 || pos >= alarmAdapter.getItemCount())
					return;
				alarmAdapter.setSelectedPosition(pos);
				rvSystemAlarm.scrollToPosition(pos);
				// Posted so the visible range is read after the scroll has been laid out; run
				// immediately, findFirst/LastVisibleItemPosition could still give the old range.
				rvSystemAlarm.post(new Runnable() {
					@Override
					public void run() {
						refreshVisibleStocks();
					}
				});
			}
		});

		view_market_change.setCallBack(new MarketDataView.AlarmListCallBack() {
			@Override
			public void onAlarmListChanged(List<AlarmBean> beans) {
				// An empty report leaves the previous pendingContracts in place.
				if (ListUtils.isEmpty(beans))
					return;
				pendingContracts.clear();
				pendingContracts.addAll(beans);
				pushVisibleContracts();
			}
		});
		rvSystemAlarm.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Only the idle state resubscribes the visible rows; any other state counts as
				// scrolling.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					scrolling = false;
					refreshVisibleStocks();
				} else {
					scrolling = true;
				}

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		subOn();
	}

	private ContractVo indexContract;

	@Override
	public void subOn() {
		Logger.debug("测试订阅=============subOn");
		// Subscribes to the alarm feed, the index contract for the header, and minute data for the
		// chart.
		mPresenter.subscribeSystemAlarm();
		mPresenter.subscribeContract(indexContract);
		mPresenter.subscribeMinute(Service.SubType.SubOn);
	}

	@Override
	public void subOff() {
		if (mPresenter != null)
			mPresenter.unsubscribe();
	}

	@Override
	public void updateIndividualStock(IndividualStockBean bean) {
	}

	@OnClick(R.id.back_tv)
	public void onViewClicked() {
		finish();
	}

	@Override
	public void updateStaticCode(StaticCodeVo bean) {
		if (bean == null)
			return;
		Logger.debug("测试订阅=============updateStaticCode");
		if (bean != null)
			notifyChangedItems(bean.getObj());
	}

	@Override
	public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
		Logger.debug("测试订阅=============updateDyna");
		if (dyna == null)
			return;
		// Only the index updates the header; every obj, the index included, still goes on to
		// notifyChangedItems.
		if (TextUtils.equals(obj, indexContract.getObj())) {
			tvAlarmPrice.setText(Parse.getInstance().parse2String(dyna.getLastPrice()));
			StaticCodeVo staticCodeVo = Quote.getStaticCache(indexContract.getObj());
			if (staticCodeVo != null) {
				// Example: last 3050 and previous close 3000 give chg 50 and zdf 0.016667, passed
				// as 1.6667 with 2 decimals.
				double chg = dyna.getLastPrice() - staticCodeVo.getPreClosePrice();
				double zdf = chg / staticCodeVo.getPreClosePrice();
				tvAlarmZde.setText(Parse.getInstance().parse2String(chg, 2, true));
				tvAlarmZdf.setText(Parse.getInstance().parse2StringWithPercent(zdf * 100, 2, true));
				// An unchanged price (chg 0) takes the same color as a rise.
				if (chg >= 0) {
					tvAlarmZdf.setTextColor(Color.parseColor("#FFD93A32"));
					tvAlarmZde.setTextColor(Color.parseColor("#FFD93A32"));
					tvAlarmPrice.setTextColor(Color.parseColor("#FFD93A32"));
				} else {
					tvAlarmZdf.setTextColor(Color.parseColor("#FF1EA373"));
					tvAlarmZde.setTextColor(Color.parseColor("#FF1EA373"));
					tvAlarmPrice.setTextColor(Color.parseColor("#FF1EA373"));
				}
			}

		}
		notifyChangedItems(obj);

	}

	/**
	 * Repaints every row slot recorded for the stock. notifyItemChanged(row, slot) passes the slot
	 * index as the payload, so a stock listed at row 2 slot 0 and row 5 slot 3 causes two partial
	 * rebinds. Any exception is swallowed.
	 */
	private void notifyChangedItems(String stock_id) {
		try {
			if (this.scrolling)
				return;
			if (alarmAdapter == null)
				return;
			if (stock_id == null)
				return;
			List<int[]> items_positions = constituentPositions.get(stock_id);
			if (items_positions != null) {
				int[] item_pos;
				for (int[] is : items_positions) {
					item_pos = is;
					Logger.error("stock_id", stock_id + ":" + item_pos[0] + "--" + item_pos[1]);
					alarmAdapter.notifyItemChanged(item_pos[0], item_pos[1]);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void updateTimeChart(MinEvent event) {
		if (event == null)
			return;
		Logger.debug("测试订阅=============updateTimeChart");
		try {
			// Volume drawing is turned off on both the event and the chart before the data is
			// handed over.
			event.setDrawVol(false);
			view_market_change.setDrawVol(false);
			view_market_change.setMinData(event);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void updateAlarms(List<AlarmBean> rep) {
		Logger.debug("测试订阅=============upNotifyAlarmList");
		alarmList.clear();
		codeToIndex.clear();
		alarmList.addAll(rep);
		for (int i = 0; i < alarmList.size(); i++) {
			AlarmBean temp = alarmList.get(i);
			try {
				// The title is replaced only when a static cache entry exists; otherwise the bean
				// keeps its own title.
				StaticCodeVo staticCodeVo = Quote.getStaticCache(temp.getObj());
				if (staticCodeVo != null) {
					temp.setTitle(staticCodeVo.getInstrumentName());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Positions here index alarmList, which updateAlarms just replaced wholesale.
			codeToIndex.put(temp.getObj(), i);
		}
		view_market_change.setMarketChangeList(alarmList);

		if (!scrolledToEnd) {
			// Selects the last index; an empty list yields -1.
			alarmAdapter.setSelectedPosition(alarmList.size() - 1);
			scrolledToEnd = true;
		}
		if (alarmAdapter != null) {
			alarmAdapter.notifyDataSetChanged();
			// Scrolls to the same last index that was selected.
			rvSystemAlarm.scrollToPosition(alarmList.size() - 1);
		}
		// One-shot listener that removes itself, so refreshVisibleStocks runs once after the next
		// layout, when the visible positions match the new rows.
		rvSystemAlarm.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						rvSystemAlarm.getViewTreeObserver().removeOnGlobalLayoutListener(
								this);
						refreshVisibleStocks();
					}
				});
	}

	@Override
	public void updateInfo(Integer pos, String time, String content) {
		Logger.debug("测试订阅=============notifyAlarmItem");
		if (view_market_change != null) {
			// pos is not used; only content and time reach the chart.
			view_market_change.setMarketChangItemData(content, time);
		}
	}

	private void refreshVisibleStocks() {
		try {
			if (isFinishing() || rvSystemAlarm == null || layoutManager == null || ListUtils.isEmpty(alarmList))
				return;
			// Both are -1 when no row is laid out, which falls through to unsubscribe.
			int fv = layoutManager.findFirstVisibleItemPosition();
			int lv = layoutManager.findLastVisibleItemPosition();
			if (fv >= 0 && lv >= 0) {
				// A visible index past the list end means the layout is stale, so the
				// subscriptions are dropped instead of read out of range.
				if (ListUtils.isEmpty(alarmList) || lv >= alarmList.size()) {
					mPresenter.unsubscribe();
					return;
				}
				List<ContractVo> contracts = new ArrayList<>();
				// Example: fv 3 and lv 6 collect rows 3 to 6, four contracts.
				for (int i = fv; i <= lv; i++)
					contracts.add(alarmList.get(i));
				// Cleared so updateContracts gathers constituents of the newly visible boards
				// only.
				constituents.clear();
				mPresenter.subscribeInstList(contracts);
				visibleContracts.clear();
				visibleContracts.addAll(contracts);
				pushVisibleContracts();

			} else
				mPresenter.unsubscribe();
		} catch (Exception e) {
		}
	}

	/**
	 * Subscribes static and statistics data for the visible rows plus any contracts the chart has
	 * reported.
	 */
	private void pushVisibleContracts() {
		if (mPresenter == null)
			return;
		if (!ListUtils.isEmpty(pendingContracts))
			visibleContracts.addAll(pendingContracts);
		mPresenter.subscribeStaticAndStatistics(visibleContracts);
	}

	private static ArrayList<AlarmBean> distinctAlarms(List<AlarmBean> beans) {
		// 使用TreeSet去重
		Set<AlarmBean> set = new TreeSet<AlarmBean>(new Comparator<AlarmBean>() {
			@Override
			public int compare(AlarmBean a, AlarmBean b) {
				// 时间和代码都相同视为重复
				return a.getTime() == b.getTime() && a.getCode() == b.getCode() ? 0 : 1;
			}
		});

		set.addAll(beans);

		return new ArrayList<AlarmBean>(set);
	}

	@Override
	public void updateContracts(String stockId, List<ContractVo> contractVos) {
		Integer position = codeToIndex.get(stockId);
		if (position != null && contractVos != null && contractVos.size() > 0) {
			AlarmBean boardAlarmBean = alarmList.get(position);
			// A rising or flat board keeps its first four constituents and a falling one its last
			// four. For example, with 10 constituents a falling board keeps indices 6 to 9.
			// subList is a view backed by the caller's list.
			if (boardAlarmBean.getFloats() >= 0) {
				if (contractVos.size() > 4) {
					contractVos = contractVos.subList(0, 4);
				}
			} else {
				if (contractVos.size() > 4) {
					contractVos = contractVos.subList(contractVos.size() - 4, contractVos.size());
				}
			}
			boardAlarmBean.setContractVoList(contractVos);
			for (int j = 0; j < contractVos.size(); j++) {
				ContractVo contractVo1 = contractVos.get(j);
				List<int[]> multiPositionBoardPositions = constituentPositions.get(contractVo1.getObj());
				if (multiPositionBoardPositions == null)
					multiPositionBoardPositions = new ArrayList<>();
				// Each constituent gets one [row, slot] pair per board that lists it, so a stock
				// shared by two boards is repainted in both.
				multiPositionBoardPositions.add(new int[]{position, j});
				constituentPositions.put(contractVo1.getObj(), multiPositionBoardPositions);
				Logger.error("stock_id", stockId + "板块获取到成分股的:" + position + "--" + j);
			}
			// Every row whose obj equals stockId receives the list and a partial rebind with a
			// board payload string.
			for (int i = 0; i < alarmList.size(); i++) {
				AlarmBean alarmBean = alarmList.get(i);
				if (stockId.equals(alarmBean.getObj())) {
					alarmBean.setContractVoList(contractVos);
					alarmAdapter.notifyItemChanged(i, "板块");
				}
			}
			constituents.addAll(contractVos);
			// Resubscribes the accumulated constituents, so those from boards handled earlier stay
			// subscribed too.
			mPresenter.subscribeDynaAndStatic(constituents);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops all presenter subscriptions when the screen is destroyed.
		subOff();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		if (!firstResume)
			subOn();
		firstResume = false;
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * reportPageView sends only while this is true and then sets it false, so the page event is
	 * sent once per activity instance.
	 */
	private boolean statisticsSent = true;

	private void reportPageView() {
		if (!statisticsSent)
			return;
		statisticsSent = false;
		EventTracker.create().newEvent().setPageName("大盘异动页面").send();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the creation work falls inside the trace.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The remaining lifecycle and key overrides wrap the super call with NBS agent calls and
		// change no behavior of their own.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
