/*
 * Runs a master's comment screen with two lists and an input for posting: a mine section and a
 * paged list of other comments. Every load goes through the presenter's loadComments. Each reply
 * arrives as an onStatusEvent call, and its type value chooses the list it fills. requestFirstPage
 * fires both loads and resets paging, while onLoadMore advances only the paged list. Posts and
 * likes also go to the presenter, and events 13 and 14 reload lists.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.CommMsgVo;
import com.quavivia.yingstock.business.home.vo.CommVo;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.contract.BooleanCallback;
import com.quavivia.yingstock.xigua.contract.DismissListener;
import com.quavivia.yingstock.xigua.contract.LifecycleListener;
import com.quavivia.yingstock.xigua.master.adapter.CommentAdapter;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MasterDetailFeaturedQAFragment extends BaseFragment<LiveRoomPresenter>
		implements StatusConstants.StatusEventListener, DismissListener,
		OnLoadMoreListener, OnRefreshListener {

	@BindView(R.id.nsv_container)
	NestedScrollView nsv_container;
	@BindView(R.id.mine_list_view)
	ListView mMineListView;

	@BindView(R.id.mine_comm_view)
	LinearLayout mMineCommView;
	@BindView(R.id.other_list_view)
	ListView mOtherListView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.input_edit_text)
	EditText mEditText;

	/**
	 * Backing lists handed to the two adapters; they are edited in place, and then the adapters
	 * are told to redraw.
	 */
	private List<CommMsgVo> mineComments = Lists.newArrayList();
	private List<CommMsgVo> otherComments = Lists.newArrayList();
	private CommentAdapter mineAdapter;
	private CommentAdapter otherAdapter;
	private MasterDetailIntroductionBean masterInfo;
	private String masterId;
	/**
	 * Page number for the other-comments request; requestFirstPage resets it and onLoadMore
	 * advances it.
	 */
	private int page = 1;

	@OnClick({R.id.send_msg_tv, R.id.find_more_view})
	void onClick(final View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (view.getId() == R.id.send_msg_tv) {
			// The input is trimmed, so text that is all blanks counts as empty and shows a toast.
			String content = mEditText.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				showToast("评论内容不能为空");
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// A logged-out user is sent to login, and the text stays in the box.
			if (!UserManager.getInstance().isLogin()) {
				AppNavigator.login((Context) mActivity, (BooleanCallback) null);
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			String userId = UserManager.getInstance().getUserId();
			mPresenter.postComment(userId, content, masterId, 1);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_master_detail_featured_qa;
	}

	@Override
	protected void initPresenter() {
		if (null != this.getArguments() && this.getArguments().containsKey(extraMasterInfoKey)) {
			this.masterInfo = (MasterDetailIntroductionBean)this.getArguments().getSerializable(extraMasterInfoKey);
			if (null != this.masterInfo) {
				// The id is concatenated into a string; without the argument or the bean, masterId
				// stays null.
				this.masterId = "" + masterInfo.getId();
			}
		}

		this.mPresenter = new LiveRoomPresenter(this.mActivity);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		this.nsv_container.setNestedScrollingEnabled(false);

		this.mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		this.mRefreshLayout.setEnableRefresh(true);
		this.mRefreshLayout.setEnableLoadMore(true);
		this.mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
		this.mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
		// Auto load-more lets reaching the bottom call onLoadMore without a pull.
		this.mRefreshLayout.setEnableAutoLoadMore(true);

		this.mineAdapter = new CommentAdapter(this.mActivity, R.layout.item_message_lay1, this.mineComments, true);
		// A reply tap on either list sends likeComment for the tapped comment's id with this
		// masterId.
		this.mineAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
			@Override
			public void onReplyClick(CommMsgVo vo) {
				if (null == vo) {
					return;
				}

				String userId = UserManager.getInstance().getUserId();
				mPresenter.likeComment(userId, "" + vo.getId(), masterId, 1);
			}
		});
		this.mMineListView.setAdapter(mineAdapter);

		this.otherAdapter = new CommentAdapter(this.mActivity, R.layout.item_message_lay1, this.otherComments, false);
		this.otherAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
			@Override
			public void onReplyClick(CommMsgVo vo) {
				String userId = UserManager.getInstance().getUserId();
				mPresenter.likeComment(userId, "" + vo.getId(), masterId, 1);

			}
		});
		this.mOtherListView.setAdapter(otherAdapter);
	}

	@Override
	protected void lazyLoad() {
		// The first display loads both lists through the same path as pull-to-refresh.
		this.onRefresh(this.mRefreshLayout);
	}

	private boolean pendingRefresh;

	@Override
	public void onStatusEvent(int eventCode, Object... args) {
		// The first event after onDismiss calls onStart2 once on a host that implements
		// LifecycleListener.
		if (this.pendingRefresh) {
			this.pendingRefresh = false;

			if (this.getActivity() instanceof LifecycleListener) {
				((LifecycleListener)this.getActivity()).onStart2();
			}
		}

		// Both spinners stop before the switch, so finishLoadMoreWithNoMoreData below still takes
		// effect.
		if (null != this.mRefreshLayout) {
			if (this.mRefreshLayout.isRefreshing()) {
				this.mRefreshLayout.finishRefresh();
			}
			if (this.mRefreshLayout.isLoading()) {
				this.mRefreshLayout.finishLoadMore();
			}
		}

		switch (eventCode) {
			case 14:
				// Event 14 reloads both lists from the first page.
				this.onRefresh(this.mRefreshLayout);
				break;
			case 12:
				if (args.length > 0) {
					// args[0] holds the comments and args[1] the list type. Type 1 fills the mine
					// section, and any other type fills the paged list.
					CommVo vo = (CommVo)args[0];
					int type = (int)args[1];
					List<CommMsgVo> commMsgList = vo.getList();
					if (type == 1) {
						// An empty type-1 response clears and hides the mine section.
						if (commMsgList == null || commMsgList.isEmpty()) {
							mineComments.clear();
							mineAdapter.updateData(true, mineComments);
							mMineCommView.setVisibility(View.GONE);
							break;
						}
						// A non-empty reply replaces the mine list outright and shows the section.
						mineComments.clear();
						mineComments.addAll(commMsgList);
						if (mineComments.isEmpty()) {
							mMineCommView.setVisibility(View.GONE);
						} else {
							mMineCommView.setVisibility(View.VISIBLE);
							mineAdapter.updateData(true, mineComments);
						}
					} else {
						// An empty reply marks the end of paging and keeps the rows already shown.
						if (commMsgList == null || commMsgList.isEmpty()) {
							this.mRefreshLayout.finishLoadMoreWithNoMoreData();
							break;
						}
						// Page 1 replaces the other list and later pages append; for example, page
						// 2 adds its rows under those of page 1.
						if (page == 1) {
							otherComments.clear();
						}
						otherComments.addAll(commMsgList);
						otherAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 13:
				// Clears the input and reloads the type-1 list from its first page.
				this.mEditText.setText("");
                this.mPresenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, 0);
				break;
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		this.requestFirstPage();
	}

	/**
	 * Sets page before the paged request so that request asks for page 1; for example, after three
	 * load-mores page goes from 4 to 1. setNoMoreData(false) re-enables loading after an earlier
	 * end of data.
	 */
	private void requestFirstPage() {
		this.mPresenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, 0);
		this.page = 1;
		this.mPresenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 0, page);
		this.mRefreshLayout.setNoMoreData(false);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Increments before requesting, so after page 1 the next request is for page 2.
		this.page++;
		this.mPresenter.loadComments(this.masterId, UserManager.getInstance().getUserId(), 1, 0, page);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();

		if (null != this.mRefreshLayout) {
			this.mRefreshLayout.finishRefresh();
			this.mRefreshLayout.finishLoadMore();
		}
	}

	private static final String extraMasterInfoKey = "extra_master_info";
	/**
	 * The bean is stored as Serializable and read back in initPresenter under the same key.
	 */
	public static MasterDetailFeaturedQAFragment newInstance(MasterDetailIntroductionBean masterInfo) {
		MasterDetailFeaturedQAFragment instance = new MasterDetailFeaturedQAFragment();
		Bundle args = new Bundle();
		args.putSerializable(extraMasterInfoKey, masterInfo);
		instance.setArguments(args);

		return instance;
	}

	@Override
	public void onDismiss() {
		// The flag makes the next status event call the host's onStart2.
		this.pendingRefresh = true;
		this.requestFirstPage();
	}
}
