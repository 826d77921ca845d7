/*
 * Shows comments for the master given in the "master_id" argument in two lists, the user's own and
 * everyone else's, with an input box for posting. A refresh asks the presenter for both lists, but
 * only the others' list pages with load-more, using page and loadedPage. Results come back through
 * onStatusEvent. Code 12 fills the list named by its second argument. Code 13 clears the input and
 * reloads the own list, and code 14 refreshes both. The reply action on any row calls likeComment
 * for that comment.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.vo.CommMsgVo;
import com.quavivia.yingstock.business.home.vo.CommVo;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.quavivia.yingstock.xigua.master.adapter.CommentAdapter;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @describe:大咖留言
 */
public class SpecialMessageFragment extends BaseRxFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener, OnLoadMoreListener, OnRefreshListener {


	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.mine_comm_view)
	LinearLayout mMineCommView;
	@BindView(R.id.mine_list_view)
	ListView mMineListView;
	@BindView(R.id.find_more_view)
	TextView mMoreView;
	@BindView(R.id.other_list_view)
	ListView mOtherListView;

	@BindView(R.id.input_edit_text)
	EditText mEditText;
	@BindView(R.id.cp_privacy)
	PrivacyTipsComponent cp_privacy;

	/**
	 * Own comments are replaced wholesale on each load; others' comments are replaced on page 1
	 * and appended on later pages.
	 */
	private List<CommMsgVo> mineComments = Lists.newArrayList();
	private List<CommMsgVo> otherComments = Lists.newArrayList();

	private CommentAdapter mineAdapter;
	private CommentAdapter otherAdapter;

	private String masterId;
	/**
	 * page is the others'-list page last asked for; loadedPage is the last page that returned
	 * items, 0 before any.
	 */
	private int page = 1;
	private int loadedPage = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_special_message;
	}

	@Override
	protected void initView() {
		presenter = new LiveRoomPresenter(activity);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (getArguments() != null) {
			masterId = getArguments().getString("master_id");
		}
		// 启用刷新与加载更多
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableLoadMore(true);
		mRefreshLayout.setOnRefreshListener((OnRefreshListener)this);
		mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);

		mineAdapter = new CommentAdapter(activity, R.layout.item_message_lay1, mineComments, true);
		mineAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
			@Override
			public void onReplyClick(CommMsgVo commMsgVo) {
				// A null comment is ignored; otherwise the comment id is made a string by
				// concatenation and sent with this master and a final argument of 1.
				if (commMsgVo == null) {
					return;
				}
				String userId = UserManager.getInstance().getUserId();

				presenter.likeComment(userId, "" + commMsgVo.getId(), masterId, 1);
			}
		});
		mMineListView.setAdapter(mineAdapter);


		otherAdapter = new CommentAdapter(activity, R.layout.item_message_lay1, otherComments, false);
		otherAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
			@Override
			public void onReplyClick(CommMsgVo commMsgVo) {
				String userId = UserManager.getInstance().getUserId();

				presenter.likeComment(userId, "" + commMsgVo.getId(), masterId, 1);
			}
		});

		mOtherListView.setAdapter(otherAdapter);

		// The tips text is set, and the next call hides the tips view.
		cp_privacy.setPrivacyTips("\u672c\u9875\u9762\u5927\u5496\u89c2\u70b9\u4ee5\u53ca\u4efb\u4f55\u5185\u5bb9\u53ca\u64cd\u4f5c\u4ec5\u4f9b\u60a8\u53c2\u8003\u4e0e\u5b66\u4e60\u89c2\u6469\uff0c\u8be5\u7b49\u5185\u5bb9\u4e0d\u6784\u6210\u5bf9\u4efb\u4f55\u91d1\u878d\u4ea7\u54c1\u7684\u8d2d\u4e70\u3001\u629b\u552e\u6216\u6301\u6709\u7684\u5efa\u8bae\uff0c\u4e0d\u4f5c\u4e3a\u60a8\u505a\u51fa\u4efb\u4f55\u6295\u8d44\u7684\u4f9d\u636e\u3002\u60a8\u5e94\u81ea\u4e3b\u6295\u8d44\u51b3\u7b56\uff0c\u81ea\u884c\u627f\u62c5\u6295\u8d44\u98ce\u9669\u4e0e\u635f\u5931\uff0c\u6295\u8d44\u6709\u98ce\u9669\uff0c\u5165\u5e02\u9700\u8c28\u614e\uff01");
		cp_privacy.setShowPrivacyView(false);
	}

	@Override
	protected void initListener() {
		// The first load of both lists goes through onRefresh.
		this.onRefresh(mRefreshLayout);
	}


	@OnClick({R.id.send_msg_tv})
	void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		int id = view.getId();
		if (id == R.id.send_msg_tv) {
			// The text is trimmed, so a message of only spaces gets a toast and nothing is posted.
			String msg = mEditText.getText().toString().trim();
			if (TextUtils.isEmpty(msg)) {
				showToast("评论内容不能为空");
				// Exit is called before the early return so that each instrumentation enter still
				// has its matching exit.
				NBSActionInstrumentation.onClickEventExit();
				return;
			}

			String userId = UserManager.getInstance().getUserId();
			// The input is not cleared here; it is cleared when code 13 arrives.
			presenter.postComment(userId, msg, masterId, 1);
		}
		NBSActionInstrumentation.onClickEventExit();
	}


	@Override
	public void onStatusEvent(int event, Object... vars) {
		switch (event) {
			case 12:
				// For code 12, vars[0] is the CommVo and vars[1] the list type: 1 for the own
				// list, any other value for the others' list.
				if (vars.length > 0) {
					CommVo commVo = (CommVo) vars[0];
					int type = (int) vars[1];//1：我的留言
					List<CommMsgVo> list = commVo.getList();
					if (type == 1) {
						// An empty or missing "mine" list hides that section.
						if (list == null || list.isEmpty()) {
							mineComments.clear();
							mMineCommView.setVisibility(View.GONE);
							break;
						}
						mineComments.clear();
						mineComments.addAll(list);
						if (mineComments.isEmpty()) {
							mMineCommView.setVisibility(View.GONE);
						} else {
							mMineCommView.setVisibility(View.VISIBLE);
							mineAdapter.updateData(true, mineComments);
						}
					} else {
						// An empty page ends paging; on page 1 it also empties the shown others'
						// list.
						if (list == null || list.isEmpty()) {
							if (page == 1) {
								otherComments.clear();
								otherAdapter.notifyDataSetChanged();
							}
							mRefreshLayout.finishLoadMoreWithNoMoreData();
						} else {
							if (page == 1) {
								otherComments.clear();
							}
							otherComments.addAll(list);
							// loadedPage advances only on pages that returned items, e.g. after
							// pages 1 and 2 arrive the next load-more asks for page 3.
							loadedPage = page;
							otherAdapter.notifyDataSetChanged();
						}
					}
				}
				break;

			case 13:
				mEditText.setText("");
				// Only the own list is reloaded here; the others' list keeps its rows and paging
				// state.
				presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, page);//我的
				break;

			case 14:
				// Reruns a full refresh, so both lists reload and the others' list restarts at
				// page 1.
				this.onRefresh(mRefreshLayout);
				break;

			default:
				break;
		}
	}



	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		//我的留言
		presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, 0);

		// The own list is asked for with page 0 and the others' list restarts at page 1; both
		// requests go out on every refresh, and clearing no-more-data lets load-more work again.
		page = 1;
		presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 0, page);
		mRefreshLayout.setNoMoreData(false);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		// Only the other-comments list pages; load more never requests the "mine" list. The next
		// page follows the last page that returned data, so a page that did not arrive is asked again.
		page = loadedPage + 1;
		presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 0, page);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		// unbind nulls mRefreshLayout, so this check covers calls that arrive after it.
		if (mRefreshLayout != null) {
			mRefreshLayout.finishRefresh();
			mRefreshLayout.finishLoadMore();
		}
	}
}
