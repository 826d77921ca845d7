/*
 * Shows a single list of K-line indicators, either main-chart or vice-chart depending on the int
 * extra under INDEX_TYPE_EXTRA, and lets the user pick the default one. The current default is
 * read from the KLineManager config and marked with a check. Tapping a row moves the check and
 * writes the new position back through setMainIndex or setViceIndex. For logged-in users each tap
 * also calls the presenter's hideNews, and the screen closes when the presenter reports action 9
 * through showStockListResult.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.adapter.recycler.decoration.DividerDecoration;
import com.libs.core.common.adapter.recycler.listener.ItemClickSupport;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 指标设置
 */
public class IndexSetupActivity extends BaseRxActivity<QuotePresenter> implements StockListContract.StockListView {

    /**
     * Callers pass 1 for the main list or 2 for the vice list. A missing extra reads as 0, which,
     * like any other value, leaves the list without an adapter.
     */
    public static final String INDEX_TYPE_EXTRA = "index_type";

    public NBSTraceUnit traceUnit;

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;

    @BindView(R.id.index_type_tv)
    TextView mIndexTypeTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;

    /**
     * Only the adapter and list for the chosen type are created, and the pair for the other type
     * stays null.
     */
    private int mIndexType;
    private IndexSelectAdapter mMainAdapter;
    private IndexSelectAdapter mViceAdapter;

    private List<KIndexVo> mMainIndexList;
    private List<KIndexVo> mViceIndexList;

    @Override
    protected void initPresenter() {
        // The presenter is created here, before any tap handler can call hideNews on it.
        mPresenter = new QuotePresenter(mContext);
        KLineManager.getInstance().init(mContext);
        mIndexType = getIntent().getIntExtra(INDEX_TYPE_EXTRA, 0);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);
        mStatusBar.setVisibility(View.VISIBLE);

        mTitleView.setText("指标选择");
        // With a type other than 1 or 2, only the title is set, the type label keeps its layout
        // text, and the RecyclerView stays empty.
        if (mIndexType == 1) {
            mIndexTypeTv.setText("主图默认指标设置");
            initMainIndex();
        } else if (mIndexType == 2) {
            mIndexTypeTv.setText("副图默认指标设置");
            initViceIndex();
        }
    }

    private void initMainIndex() {
        mMainIndexList = KLineManager.getInstance().getMainIndexList();
        // The stored default is used directly as a row position, so it relies on the config's
        // index following this list's order. For example, a stored 2 puts the check on the third
        // row.
        int selectedIndex = KLineManager.getInstance().getIndexConfig().getMainIndex();
        mMainAdapter = new IndexSelectAdapter(mContext, R.layout.item_index_name_list1, mMainIndexList, selectedIndex);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerDecoration(mContext, 1));
        mRecyclerView.setAdapter(mMainAdapter);
        // ItemClickSupport attaches the tap listener to the RecyclerView, since RecyclerView has
        // no item click listener of its own.
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, View itemView, int position, long id) {
                // The check moves on screen first, then the same position is stored, so the
                // manager's config matches what is shown.
                mMainAdapter.updateData(mMainIndexList, position);
                KLineManager.getInstance().setMainIndex(position);
                if (UserManager.getInstance().isLoggedIn()) {
                    mPresenter.hideNews();
                }
            }
        });
    }

    private void initViceIndex() {
        mViceIndexList = KLineManager.getInstance().getViceIndexList();
        // Same flow as the main list, but it reads and writes the vice default instead.
        int selectedIndex = KLineManager.getInstance().getIndexConfig().getViceIndex();
        mViceAdapter = new IndexSelectAdapter(mContext, R.layout.item_index_name_list1, mViceIndexList, selectedIndex);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerDecoration(mContext, 1));
        mRecyclerView.setAdapter(mViceAdapter);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, View itemView, int position, long id) {
                mViceAdapter.updateData(mViceIndexList, position);
                KLineManager.getInstance().setViceIndex(position);
                if (UserManager.getInstance().isLoggedIn()) {
                    mPresenter.hideNews();
                }
            }
        });
    }


    @OnClick(com.alrevel.share.R.id.back_tv)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == com.alrevel.share.R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showStockListResult(int action, Object... args) {
        // Only action 9 is handled. Any other action the presenter reports is ignored and the
        // screen stays open.
        if (action == 9) {
            finish();
        }
    }

    /**
     * Only the check mark changes with the selection, while the name is written for every row.
     */
    private static class IndexSelectAdapter extends BaseRecyclerAdapter<KIndexVo> {
        private int selectedPosition;

        IndexSelectAdapter(Context context, int layoutID, List<KIndexVo> data, int selectedPosition) {
            super(context, layoutID, data);
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void convert(CommonViewHolder viewHolder, int position, KIndexVo bean) {
            viewHolder.setText(R.id.index_name, bean.name);
            TextView checkedImg = (TextView) viewHolder.findView(R.id.checked_image);
            // Both branches set visibility so a recycled row never keeps a check from its previous
            // position.
            if (position == selectedPosition) {
                checkedImg.setVisibility(View.VISIBLE);
            } else {
                checkedImg.setVisibility(View.GONE);
            }
        }

        public void updateData(List<KIndexVo> dataList, int selectedIndex) {
            // Replaces the backing list and the position together and redraws all rows, which
            // removes the old check as the new one appears.
            this.dataList = dataList;
            this.selectedPosition = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_index_setup;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate so the measured creation includes the base class's
        // setup. The lifecycle overrides below likewise only bracket their super calls with the
        // agent's hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
