/*
 * Shows a paged list of master classes for the master whose id arrives in the "master_id"
 * argument, with pull-to-refresh and load-more from a SmartRefreshLayout. Refresh and load-more
 * ask the presenter for a page, and results come back through onStatusEvent. There page 1 replaces
 * the list and any later page is appended. page holds the page last asked for and loadedPage the
 * last one that returned items. hideLoading ends both indicators, and tapping a row passes the
 * item's go_url to AppNavigator.openWeb.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.vo.MasterClassVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.base.BaseRxFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 小课列表
 */

public class SmallClassFragment extends BaseRxFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener, OnLoadMoreListener, OnRefreshListener {


	@BindView(R.id.list_view)
	ListView mListView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;

	/**
	 * The instance handed to the adapter; onStatusEvent only clears and adds to it and never
	 * reassigns it.
	 */
	private List<MasterClassVo> masterClasses = Lists.newArrayList();
	private MasterClassAdapter adapter;

	/**
	 * While empty, refresh and load-more return without asking for anything.
	 */
	private String masterId = "";
	/**
	 * 1-based. Refresh resets it to 1, and load more asks for the page after loadedPage.
	 */
	private int page = 1;
	/**
	 * The last page that returned at least one item, 0 before any; after pages 1 and 2 arrive it
	 * is 2, so the next load-more asks for page 3.
	 */
	private int loadedPage = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_small_class;
	}

	@Override
	protected void initView() {
		presenter = new LiveRoomPresenter(activity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (getArguments() != null) {
			// A missing key gives null, which TextUtils.isEmpty treats as empty, so paging stays
			// idle.
			masterId = getArguments().getString("master_id");
			Logger.debug(this, "dddd--大咖ID ："+masterId);
		}
		// 启用刷新与加载更多
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);
		mRefreshLayout.setOnRefreshListener((OnRefreshListener)this);
		mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);
		adapter = new MasterClassAdapter(activity, R.layout.item_small_class_list,  masterClasses);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		// The first page is requested by calling onRefresh directly.
		this.onRefresh(mRefreshLayout);
	}


	@Override
	public void onStatusEvent(int event, Object... vars) {
		// 大咖微课列表
		if (event == 11 && vars.length > 0) {
			// vars[0] is taken as the list of classes for the page last requested.
			List<MasterClassVo> list = (List<MasterClassVo>) vars[0];
			Logger.debug(this, "dddd--大咖微课数量："+list.size());

			// An empty page ends paging. On page 1 it also empties the shown list, and the footer
			// shows no more data until the next refresh clears that flag.
			if (list.isEmpty()) {
				if (page == 1) {
					masterClasses.clear();
					adapter.notifyDataSetChanged();
				}
				mRefreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				if (page == 1) {
					masterClasses.clear();
				}
				masterClasses.addAll(list);
				// loadedPage moves only on pages that returned items, so an empty page leaves it
				// unchanged.
				loadedPage = page;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		if (TextUtils.isEmpty(masterId)) {
			return;
		}
		// Refresh always asks for page 1 and re-enables load-more after an earlier empty page
		// turned it off.
		page = 1;
		presenter.loadMasterClasses(masterId, page);
		mRefreshLayout.setNoMoreData(false);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		if (TextUtils.isEmpty(masterId)) {
			return;
		}
		// The next page follows the last page that returned data, so a page that did not arrive
		// is requested again; its response is appended rather than replacing the list.
		page = loadedPage + 1;
		presenter.loadMasterClasses(masterId, page);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// unbind sets mRefreshLayout to null, so this check keeps a late hideLoading from
		// throwing.
		if (mRefreshLayout != null) {
			mRefreshLayout.finishRefresh();
			mRefreshLayout.finishLoadMore();
		}
	}


	class MasterClassAdapter extends BaseListAdapter<MasterClassVo> {

		private RequestOptions placeholderOptions;

		MasterClassAdapter(Context mContext, int resId, List<MasterClassVo> mData) {
			super(mContext, resId, mData);
			// Options shared by every row: the same drawable while loading and on failure, high
			// priority, and 5-pixel rounded corners after centre-crop.
			placeholderOptions = new RequestOptions()
					.centerCrop()
					.placeholder(R.drawable.placeholder_news)
					.error(R.drawable.placeholder_news)
					.priority(Priority.HIGH)
					.transform(new RoundedCorners(5));
		}

		@Override
		public void convert(CommonViewHolder helper, int position, MasterClassVo item) {
			bindItem(helper, position, item);
		}

		/**
		 * 绑定Item
		 */
		public void bindItem(CommonViewHolder holder, int position, final MasterClassVo item) {
			holder.setText(com.alrevel.share.R.id.title_tv, item.getTitle());
			holder.setText(R.id.sub_title_tv, item.getIntro());
			ImageView imageView = (ImageView) holder.findView(R.id.image_view);
			Glide.with(mContext).load(item.getImg_url()).apply(placeholderOptions).into(imageView);

			// The listener is set again on each bind because rows are recycled, and the captured
			// item must match the row's current position.
			holder.getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v, this);
					AppNavigator.openWeb(mContext, item.getGo_url());
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}
	}
}
