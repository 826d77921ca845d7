/*
 * Shows one radio channel: a header filled from teacher info, with a paged list of audio items
 * below it. initListener reads the channel id and requests both the first list page and the
 * teacher info. Results come back through onQuoteEvent, with code 15 for list pages and code 16
 * for the teacher. Refresh sets isRefresh so that the next page replaces the list, while load-more
 * appends to it. Tapping an item starts playback through MusicPlayer and reports the play, and
 * player state events from RxBus redraw the list.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.adapter.RadioListAdpater;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.business.home.vo.RadioTeacherBean;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.bus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页电台Fragment
 */
public class RadioFragment extends BaseFragment<MasterPresenter>
        implements com.chad.library.adapter.base.listener.OnItemClickListener, QuoteConstants.QuoteEventListener, OnRefreshLoadMoreListener {

    /**
     * Prefixed to each item id to form the tag given to MusicPlayer.play, so item id 7 gives
     * "RadioFragment7".
     */
    public static final String TAG = "RadioFragment";

    @BindView(R.id.rv_radio)
    RecyclerView rvRadio;

    @BindView(R.id.refresh_radio)
    SmartRefreshLayout refreshRadio;

    private RadioListAdpater adapter;

    /**
     * These header views live in the inflated header, not the fragment layout, so bindHeaderViews
     * looks them up by hand; they stay empty until code 16 arrives.
     */
    private ImageView avatarView;

    private TextView nameView;

    private TextView codeView;

    private TextView descView;

    /**
     * 1-based list page; onLoadMore advances it before requesting, and onRefresh resets it to 1.
     */
    private int page = 1;

    private int radioId;

    /**
     * Decides whether a code-15 page clears radioList first. It starts false, which is harmless on
     * the first load because the list is still empty.
     */
    private boolean isRefresh = false;

    /**
     * Shared with the adapter; item clicks index it directly by position.
     */
    List<RadioListBean> radioList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio_layout;
    }

    @Override
    protected void initView() {
        mPresenter = new MasterPresenter(mContext);
        presenter = mPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Events are observed on the main thread because the handler redraws the adapter; the
        // stream is tied to ON_DESTROY through bindLifecycle.
        subscribeEvents();

        refreshRadio.setEnableOverScrollBounce(false);
        // With auto load-more off, the next page is fetched only on an explicit pull.
        refreshRadio.setEnableAutoLoadMore(false);
        refreshRadio.setOnRefreshLoadMoreListener(this);

        rvRadio.setLayoutManager(new LinearLayoutManager(mContext));

        View headerView = View.inflate(mContext, R.layout.header_radio_teacher_layout, null);
        bindHeaderViews(headerView);

        adapter = new RadioListAdpater(R.layout.item_radio_list_layout, radioList);
        adapter.addHeaderView(headerView);
        rvRadio.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void subscribeEvents() {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        handleEvent(event);
                    }

                    public void handleEvent(BaseEvent event) throws Exception {
                        // Only the player's state-change event triggers a full redraw; all other
                        // event types are ignored.
                        if (event.getType() == MusicPlayer.EVENT_STATE_CHANGED) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void bindHeaderViews(View headerView) {
        avatarView = headerView.findViewById(R.id.iv_radio_avator);
        nameView = headerView.findViewById(R.id.tv_radio_name);
        codeView = headerView.findViewById(R.id.tv_radio_code);
        descView = headerView.findViewById(R.id.tv_radio_desc);
    }

    @Override
    protected void initListener() {
        // The fragment must be created with arguments, or getArguments() returns null and this
        // throws; a missing "id" key yields 0.
        radioId = getArguments().getInt("id");
        mPresenter.loadRadioList(radioId, page);
        mPresenter.loadRadioTeacher(radioId);
    }

    @Override
    public void onQuoteEvent(int what, Object... objs) {
        switch (what) {
            case 15:
                // Closing the spinners comes first, so they stop even when the page turns out
                // empty.
                finishRefresh();
                List<RadioListBean> newRadios = (List<RadioListBean>) objs[0];
                // A null or empty page leaves radioList untouched, so a refresh that returns
                // nothing keeps the old items on screen.
                if (newRadios != null && newRadios.size() > 0) {
                    if (isRefresh) {
                        radioList.clear();
                    }
                    radioList.addAll(newRadios);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 16:
                RadioTeacherBean.ResultBean teacherInfo = (RadioTeacherBean.ResultBean) objs[0];
                // The avatar is cropped to a circle as it loads into the header.
                Glide.with(mContext)
                        .load(teacherInfo.getImg_url())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(avatarView);
                nameView.setText(teacherInfo.getName());
                // The code text is only overwritten when the value is non-empty; otherwise the
                // layout's own text stays.
                if (!TextUtils.isEmpty(teacherInfo.getLicensed_number())) {
                    codeView.setText("" + teacherInfo.getLicensed_number());
                }
                descView.setText(teacherInfo.getDescribe());
                break;
            default:
                break;
        }
    }

    private void finishRefresh() {
        // Each spinner is finished only if it is active, so this works after either a refresh or a
        // load-more.
        if (refreshRadio.isRefreshing()) {
            refreshRadio.finishRefresh();
        }

        if (refreshRadio.isLoading()) {
            refreshRadio.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;

        // page is advanced before the request, so the presenter always receives the number being
        // asked for.
        page += 1;
        mPresenter.loadRadioList(radioId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;

        page = 1;
        mPresenter.loadRadioList(radioId, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position passed in is used as an index into radioList.
        RadioListBean radioBean = radioList.get(position);
        String musicUrl = radioBean.getAudio_url();
        MusicPlayer.getInstance()
                .play(
                        mContext,
                        musicUrl,
                        radioBean.getName(),
                        TAG + radioBean.getId(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

        // The play is reported with both the channel id and the item's own id.
        mPresenter.reportRadioPlay(radioId, radioBean.getId());
    }
}
