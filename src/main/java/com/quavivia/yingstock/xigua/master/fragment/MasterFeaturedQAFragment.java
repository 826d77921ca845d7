/*
 * Shows a master's featured Q&A page: a blurred header with the master's image, title and brief, a
 * list of the user's own comments, a paged list of other comments, and an input box for posting.
 * The master bean arrives through the fragment arguments, and initView turns it into masterId and
 * creates the LiveRoomPresenter that every request here goes through. Refresh and load-more call
 * presenter.loadComments. Results come back through onStatusEvent, where a flag in the payload
 * routes them into mineCommList or otherCommList and their adapters. Event 13 clears the input and
 * reloads the own comments, and scrolling the app bar cross-fades the info block against the top
 * bar.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.vo.CommMsgVo;
import com.quavivia.yingstock.business.home.vo.CommVo;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.MasterDetailIntroductionComponent;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖特色问答
 */
public class MasterFeaturedQAFragment extends BaseRxFragment<LiveRoomPresenter>
        implements StatusConstants.StatusEventListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Key under which newInstance stores the master bean and initView reads it back.
     */
    private static final String EXTRA_MASTER_INFO = "extra_master_info";

    @BindView(R.id.mine_list_view)
    ListView mMineListView;

    @BindView(R.id.mine_comm_view)
    LinearLayout mMineCommView;

    @BindView(R.id.other_list_view)
    ListView mOtherListView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;     // 刷新


    @BindView(R.id.input_edit_text)
    EditText mEditText;

    /**
     * Backed directly by mineCommList, which is changed in place and then pushed to the adapter,
     * so the list object itself must never be replaced.
     */
    private CommentAdapter mineAdapter;

    /**
     * Backed directly by otherCommList; appending to that list and then calling
     * notifyDataSetChanged is how new pages appear.
     */
    private CommentAdapter otherAdapter;

    private String masterId;
    private List<CommMsgVo> mineCommList = Lists.newArrayList();
    private List<CommMsgVo> otherCommList = Lists.newArrayList();

    /**
     * 1-based page of other comments. onRefresh resets it, onLoadMore increments it, and
     * onStatusEvent reads it when a result arrives to choose between clearing the list and
     * appending to it.
     */
    private int pageIndex = 1;

    @BindView(R.id.cp_topbar)
    CommonTopBarComponent cp_topbar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ctl_introduction_container)
    ConstraintLayout ctl_introduction_container;
    @BindView(R.id.ll_info_container)
    LinearLayout ll_info_container;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(com.alrevel.share.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cp_introduction)
    MasterDetailIntroductionComponent cp_introduction;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cp_privacy)
    PrivacyTipsComponent cp_privacy;

    /**
     * Stays null when the arguments lack the bean, and bindMasterInfo then leaves the header
     * empty.
     */
    private MasterDetailIntroductionBean masterInfo;

    /**
     * The bean travels through putSerializable in the arguments, so it is restored with the
     * fragment; this is the only way the fragment learns which master to show.
     */
    public static MasterFeaturedQAFragment newInstance(MasterDetailIntroductionBean introductionBean) {
        MasterFeaturedQAFragment masterFeaturedQAFragment = new MasterFeaturedQAFragment();
        Bundle args = new Bundle();

        args.putSerializable(EXTRA_MASTER_INFO, introductionBean);

        masterFeaturedQAFragment.setArguments(args);
        return masterFeaturedQAFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_featured_qa;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_MASTER_INFO)) {
                masterInfo = (MasterDetailIntroductionBean) getArguments().getSerializable(EXTRA_MASTER_INFO);
                if (masterInfo != null) {
                    // String concatenation gives the id its string form, which every presenter
                    // call takes; without arguments masterId stays null.
                    masterId = masterInfo.getId() + "";
                }
            }
        }
        // Created here because initData and initListener both call the presenter.
        presenter = new LiveRoomPresenter(context);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        cp_introduction.setRowGap(6.0f);
        // Posted so that it runs after layout, when getPaddingRight holds its final value; it
        // keeps the right padding and zeroes left, top and bottom.
        cp_introduction.post(new Runnable() {
            @Override
            public void run() {
                cp_introduction.setPadding(0, 0, cp_introduction.getPaddingRight(), 0);
            }
        });
        // 刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        // The own-comment adapter's callback ignores a null item and sends likeComment with the
        // current user id, the item's id, masterId and 1.
        mineAdapter = new CommentAdapter(context, R.layout.item_message_lay1, mineCommList, true);
        mineAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
            @Override
            public void onReplyClick(CommMsgVo commMsgVo) {

                if (commMsgVo == null) {
                    return;
                }

                String userId = UserManager.getInstance().getUserId();
                presenter.likeComment(userId, commMsgVo.getId() + "", masterId, 1);
            }
        });
        mMineListView.setAdapter(mineAdapter);

        // Same wiring for the other-comment list, sharing otherCommList.
        otherAdapter = new CommentAdapter(context, R.layout.item_message_lay1, otherCommList, false);
        otherAdapter.setReplyListener(new CommentAdapter.ReplyListener() {
            @Override
            public void onReplyClick(CommMsgVo commMsgVo) {
                String userId = UserManager.getInstance().getUserId();
                presenter.likeComment(userId, commMsgVo.getId() + "", masterId, 1);
            }
        });
        mOtherListView.setAdapter(otherAdapter);

        initTopBar();
        bindMasterInfo();

        cp_privacy.setPrivacyTips("本页面大咖观点以及任何内容及操作仅供您参考与学习观摩，该等内容不构成对任何金融产品的购买、抛售或持有的建议，不作为您做出任何投资的依据。您应自主投资决策，自行承担投资风险与损失，投资有风险，入市需谨慎！");
    }

    @Override
    protected void initListener() {
        // The first load takes the same path as pull-to-refresh, so the initial state matches a
        // refreshed one.
        onRefresh(mRefreshLayout);
    }

    @OnClick({R.id.find_more_view, R.id.send_msg_tv})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the send button starts a request; a find_more_view click only records the
        // instrumentation enter and exit.
        if (view.getId() == R.id.send_msg_tv) {
            String msgText = mEditText.getText().toString().trim();

            // Trimming makes whitespace-only input count as empty. The early return calls
            // onClickEventExit itself so that every enter stays paired with an exit.
            if (TextUtils.isEmpty(msgText)) {
                showToast("评论内容不能为空");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The input is not cleared here; it is cleared when event 13 arrives.
            String userId = UserManager.getInstance().getUserId();
            presenter.postComment(userId, msgText, masterId, 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onStatusEvent(int event, Object... objs) {
        // Events other than 12, 13 and 14 are ignored.
        switch (event) {
            case 12:
                if (objs.length > 0) {
                    // The payload is a CommVo at objs[0] and an int flag at objs[1]; flag 1 goes
                    // to the own list and any other value to the other list.
                    CommVo commVo = (CommVo) objs[0];
                    int flag = (int) objs[1];
                    List<CommMsgVo> commList = commVo.getList();
                    if (flag == 1) {
                        // An empty or null own-comment result clears and hides the own list.
                        if (commList != null && !commList.isEmpty()) {
                            // The own list is replaced as a whole on each result rather than
                            // paged.
                            mineCommList.clear();
                            mineCommList.addAll(commList);
                            if (!mineCommList.isEmpty()) {
                                mMineCommView.setVisibility(View.VISIBLE);
                                mineAdapter.updateData(true, mineCommList);
                            } else {
                                mMineCommView.setVisibility(View.GONE);
                            }
                        } else {
                            mineCommList.clear();
                            mineAdapter.updateData(true, mineCommList);
                            mMineCommView.setVisibility(View.GONE);
                        }
                    } else {
                        if (commList != null && !commList.isEmpty()) {
                            // Example: a refresh sets pageIndex to 1, so a 10-item result replaces
                            // the list; a load-more then sets it to 2 and its 10 items are
                            // appended, giving 20.
                            if (pageIndex == 1) {
                                otherCommList.clear();
                            }
                            otherCommList.addAll(commList);
                            otherAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page blocks further load-more until onRefresh calls
                            // setNoMoreData(false).
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                break;

            case 13:
                // After a post, clears the input and reloads the own comments with the same
                // arguments as onRefresh.
                mEditText.setText("");
                presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, 0);
                break;
            case 14:
                // A full reload, which also resets paging to page 1.
                onRefresh(mRefreshLayout);
                break;
        }
    }

    /**
     * Sends two requests: one for the own comments (arguments 1, 1, 0) and one for page 1 of the
     * others. pageIndex is reset before the second call so that page 1 is requested and the result
     * clears the old list, and setNoMoreData(false) re-enables load-more after an earlier empty
     * page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 1, 0);
        pageIndex = 1;
        presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 0, pageIndex);
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that it asks for the next page; the result is appended
        // because pageIndex is then above 1.
        pageIndex++;
        presenter.loadComments(masterId, UserManager.getInstance().getUserId(), 1, 0, pageIndex);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one was running. The null
     * check covers calls after unbind has cleared mRefreshLayout.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initTopBar() {
        // The top bar starts fully transparent, and onAppBarOffsetChanged fades it in as the
        // header scrolls away.
        cp_topbar.setBackVisible(false);
        cp_topbar.setBgAlpha(0.0f);
        // Posted because the top bar's height is 0 until layout; the toolbar is then given that
        // same measured height.
        cp_topbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
                lp.height = cp_topbar.getHeight();
                toolbar.setLayoutParams(lp);
            }
        });
        cp_topbar.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                getActivity().finish();
            }
        });
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            //计算视差偏移量
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
    }

    /**
     * Returns until both views are laid out with a non-zero height, so the ratio below is never
     * computed from unmeasured sizes.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (ctl_introduction_container == null || ctl_introduction_container.getHeight() <= 0) {
            return;
        }

        if (cp_topbar == null || cp_topbar.getHeight() <= 0) {
            return;
        }

        // Example: a container of 600px and a top bar of 150px give 450px of scroll. A
        // verticalOffset of -225 gives a ratio of 0.5, so the info block is at alpha 0.5 and the
        // top bar title and background are at 0.5; at -450 the info block is hidden and the top
        // bar is opaque.
        float scrollTotalHeight = ctl_introduction_container.getHeight() - cp_topbar.getHeight();
        float ratio = Math.abs(verticalOffset) * 1.0f / Math.abs(scrollTotalHeight);
        setInfoAlpha(1 - ratio);
        cp_topbar.setTitleAlpha(ratio);
        cp_topbar.setBgAlpha(ratio);
    }

    private void bindMasterInfo() {
        if (masterInfo == null) {
            return;
        }
        // The background is sized to 750x384 pt, converted to pixels by AutoSizeUtils,
        // center-cropped and then blurred. The same image URL is loaded again below as a 176 pt
        // square icon with 12 pt rounded corners.
        RequestOptions options = new RequestOptions()
                .override(AutoSizeUtils.pt2px(context, 750.0f), AutoSizeUtils.pt2px(context, 384.0f))
                .transform(new CenterCrop(), new BlurTransformation(13, 8));
        Glide.with(this)
                .asBitmap()
                .load(masterInfo.getImg_url())
                .apply(options)
                .into(iv_bg);
        options = new RequestOptions()
                .override(AutoSizeUtils.pt2px(context, 176.0f), AutoSizeUtils.pt2px(context, 176.0f))
                .transform(new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12.0f)));
        Glide.with(this)
                .load(masterInfo.getImg_url())
                .apply(options)
                .into(iv_icon);
        // The header title is hidden when empty, but the top bar title is set either way.
        if (TextUtils.isEmpty(masterInfo.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(masterInfo.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }
        cp_introduction.setBackgroundResource(android.R.color.transparent);
        cp_introduction.setExpanded(false);
        cp_introduction.setMaxLines(ContextCompat.getColor(getContext(), R.color.white));
        cp_introduction.setTags(masterInfo.getBrief());
        cp_topbar.setTitle(masterInfo.getTitle());
    }

    /**
     * Clamps to the range 0 to 1; a scroll ratio of 1.3 gives 1 - 1.3 = -0.3, which becomes 0. Any
     * exception from setAlpha, such as ll_info_container being null after unbind, is swallowed.
     */
    public void setInfoAlpha(float alpha) {
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        try {
            ll_info_container.setAlpha(alpha);
        } catch (Exception e) {

        }
    }
}
