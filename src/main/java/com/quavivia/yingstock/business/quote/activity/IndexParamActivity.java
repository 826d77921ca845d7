/*
 * Lets the user pick a K-line indicator from two side-by-side lists, a main list and a vice list,
 * and edit its parameters in a panel next to them. Both lists come from the shared KLineManager.
 * Tapping a row in either list highlights it, clears the highlight in the other list and rebinds
 * the ParamSetupViewHolder to that row's KIndexVo, so at most one row is lit across both lists.
 * The first main entry is bound when the screen opens, and the panel's popup is dismissed whenever
 * the activity pauses.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.viewholder.ParamSetupViewHolder;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.base.BaseRxActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 指标参数设置
 */
public class IndexParamActivity extends BaseRxActivity {

    public NBSTraceUnit traceUnit;

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;

    @BindView(R.id.main_list_view)
    ListView mMainListView;

    @BindView(R.id.vice_list_view)
    ListView mViceListView;

    @BindView(R.id.param_setup_view)
    LinearLayout mParamSetupView;

    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;

    /**
     * Each adapter keeps its own selected position, and -1 means no row in that list is
     * highlighted.
     */
    private ParamIndexAdapter mMainAdapter;
    private ParamIndexAdapter mViceAdapter;

    private ParamSetupViewHolder mParamSetupViewHolder;

    /**
     * These start as empty lists and are replaced by the manager's lists in initMainList and
     * initViceList. The click handlers read these fields at tap time, so they see the replaced
     * lists.
     */
    private List<KIndexVo> mMainIndexList = Lists.newArrayList();
    private List<KIndexVo> mViceIndexList = Lists.newArrayList();

    @Override
    protected void initPresenter() {
        // Prepares the shared KLineManager that the list setup reads its indicator lists from.
        KLineManager.getInstance().init(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color.white, 0);
        mStatusBar.setVisibility(View.VISIBLE);

        mTitleView.setText("指标参数修改");
        // Both adapters must exist before any row can be tapped, because each list's click handler
        // also updates the other list's adapter.
        initMainList();
        initViceList();

        // The holder is built after both lists so that the initial bind can use the first main
        // entry, which matches the main adapter's starting selection of 0. An empty main list
        // would make that get(0) throw IndexOutOfBoundsException.
        mParamSetupViewHolder = new ParamSetupViewHolder(mParamSetupView);

        // 默认选中第一个
        mParamSetupViewHolder.bindIndex(mMainIndexList.get(0));
    }

    private void initMainList() {
        mMainIndexList = KLineManager.getInstance().getMainIndexList();
        // Starts with position 0 highlighted, matching the entry bound into the panel at start.
        mMainAdapter = new ParamIndexAdapter(mContext, R.layout.item_index_name_list2, mMainIndexList, 0);
        mMainListView.setAdapter(mMainAdapter);
        mMainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                // For example, tapping row 3 highlights main row 3, passes -1 to the vice adapter
                // so none of its rows match, and loads row 3's parameters into the panel.
                KIndexVo vo = mMainIndexList.get(position);
                mMainAdapter.updateData(mMainIndexList, position);
                mViceAdapter.updateData(mViceIndexList, -1);
                mParamSetupViewHolder.bindIndex(vo);

                // Reports which indicator's parameters were opened, with the indicator's name in
                // the event label.
                EventReporter.trackEvent("stock_index_set", "参数设置（" + vo.name + "）");
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void initViceList() {
        mViceIndexList = KLineManager.getInstance().getViceIndexList();
        // -1 never equals a row position, so the vice list opens with nothing highlighted.
        mViceAdapter = new ParamIndexAdapter(mContext, R.layout.item_index_name_list2, mViceIndexList, -1);
        mViceListView.setAdapter(mViceAdapter);
        mViceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                KIndexVo vo = mViceIndexList.get(position);
                // Mirrors the main handler: this list takes the selection and the main list is
                // cleared with -1.
                mViceAdapter.updateData(mViceIndexList, position);
                mMainAdapter.updateData(mMainIndexList, -1);
                mParamSetupViewHolder.bindIndex(vo);

                EventReporter.trackEvent("stock_index_set", "参数设置（" + vo.name + "）");
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    @OnClick(com.alrevel.share.R.id.back_tv)
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The back control is the only view wired to this handler by the binding class.
        if (view.getId() == com.alrevel.share.R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Adapter used by both indicator lists. Rows are restyled on every redraw according to
     * selectedIndex.
     */
    private static class ParamIndexAdapter extends BaseListAdapter<KIndexVo> {
        private int selectedIndex;

        ParamIndexAdapter(Context context, int layoutID, List<KIndexVo> data, int selectedIndex) {
            super(context, layoutID, data);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void convert(CommonViewHolder viewHolder, int position, KIndexVo bean) {
            viewHolder.setText(R.id.index_name, bean.name);
            TextView indexName = (TextView) viewHolder.findView(R.id.index_name);
            // The selected row shows its indicator bar and a bold name on white. Every other row
            // hides the bar and uses normal weight on the grey background. Both branches set all
            // three properties so that a recycled row never keeps styling from its previous
            // position.
            if (position == selectedIndex) {
                viewHolder.findView(R.id.indicator_view).setVisibility(View.VISIBLE);
                indexName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indexName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                viewHolder.findView(R.id.indicator_view).setVisibility(View.GONE);
                indexName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                indexName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f6f6));
            }
        }

        public void updateData(List<KIndexVo> dataList, int selectedIndex) {
            // Swaps the backing list and the selection together, then redraws all rows so the old
            // highlight is cleared as the new one is drawn.
            this.mDataList = dataList;
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The holder is only created in initViewData, hence the null check. Dismissing the popup
        // on pause keeps it from staying up once the screen is no longer in front.
        if (mParamSetupViewHolder != null) {
            mParamSetupViewHolder.dismissPopup();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_index_param;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the measured creation includes the base class's
        // setup, and it is closed right after.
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
        // This and the remaining lifecycle overrides only wrap each super call in the monitoring
        // agent's begin and end hooks and add no other behaviour.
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
