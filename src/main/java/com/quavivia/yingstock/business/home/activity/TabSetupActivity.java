/*
 * Lets the user reorder the home category tabs on a draggable grid and submit the new order. The
 * category list arrives in the launching intent under "banner_vo". initViewData copies the
 * category names into itemNames and fills the grid. A save click maps the grid's name order back
 * onto the Category objects and hands them to the StockPresenter. When the presenter reports
 * action 3, the screen posts a UserEvent on RxBus and closes, while the lifecycle overrides wrap
 * their super calls in NBS tracing hooks.
 */
package com.quavivia.yingstock.business.home.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.views.DragGridView;
import com.quavivia.yingstock.business.home.views.ItemTitle;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.UserEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * T is only passed through to the DragGridView field; implementing HomeView lets the presenter
 * call back into showHomeResult.
 */
public class TabSetupActivity<T extends ItemTitle> extends BaseRxActivity<StockPresenter>
        implements HomeContract.HomeView {

    @BindView(R.id.drag_grid_view)
    DragGridView<T> mDragGridView;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(R.id.right_tv)
    TextView mRightView;


    /**
     * Holds the names in the order the intent delivered them, and the restore-default button
     * reuses this list as the baseline order.
     */
    private ArrayList<String> itemNames = new ArrayList<>();

    /**
     * Stays null when no banner_vo extra is present, which makes saveSortOrder do nothing.
     */
    private List<BannerVo.Category> categories;

    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBarColor(this, mStatusBar, R.color
                .white, 0);

        mTitleView.setText("栏目顺序编辑");
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setText("恢复默认");
        mRightView.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_red));


        // Without this extra nothing below runs, so the grid gets no items and itemNames stays
        // empty.
        BannerVo bannerVo1218 = (BannerVo) getIntent().getSerializableExtra("banner_vo");
        if (bannerVo1218 != null) {
            categories = bannerVo1218.getCategorylist_1218();
            // Clearing first keeps a repeated call from appending the same names twice.
            itemNames.clear();
            for (BannerVo.Category cate : categories) {
                itemNames.add(cate.getName());
            }
            mDragGridView.setHasDrag(true);
            // The grid receives plain names, not Category objects, so saving must map names back
            // to categories.
            mDragGridView.setItemViews(itemNames);
        }
    }


    @OnClick({com.alrevel.share.R.id.back_tv, R.id.right_tv, R.id.save_btn})
    void onClick(View v) {
        // The enter and exit calls bracket all three branches, so every handled click falls inside
        // one NBS action trace.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == com.alrevel.share.R.id.back_tv) {
            finish();
        } else if (id == R.id.right_tv) {
            // Re-supplies the intent order to discard on-screen reordering; nothing is saved until
            // save_btn is pressed.
            mDragGridView.setItemViews(itemNames);
            EventReporter.onEvent("news_nav_bar", "恢复默认");
        } else if (id == R.id.save_btn) {
            saveSortOrder();
            EventReporter.onEvent("news_nav_bar", "保存设置");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // Rebuilds the category list in the order chosen on the grid and submits it
    private void saveSortOrder() {
        List<String> sortItems2 = mDragGridView.getSortItems2();
        // Skips saving when either list is missing or empty, so the presenter is never handed an
        // empty order.
        if (sortItems2 != null && categories != null) {
            if (!sortItems2.isEmpty() && !categories.isEmpty()) {
                List<BannerVo.Category> sortItems3 = new ArrayList<>();
                // Each grid name takes the first category with an equal name, so duplicate names
                // map to the same object and unmatched names are dropped; for example, grid [B, A]
                // over categories [A, B] yields [category B, category A].
                for (String key : sortItems2) {
                    for (BannerVo.Category category : categories) {
                        if (key.equals(category.getName())) {
                            sortItems3.add(category);
                            break;
                        }
                    }
                }
                String userId = UserManager.getInstance().getUserId();
                // The current user's id and a fixed version string travel with the reordered list.
                mPresenter.saveHomeTabs(userId, sortItems3, "2.41.0");
            }
        }
    }

    @Override
    public void showHomeResult(int action, Object...Data) {
        // Only action code 3 is handled; any other code leaves the screen open.
        if (action == 3) {
            // The event is posted before finish(), so it goes out while this activity is still
            // active.
            RxBus.getDefault().post(new UserEvent(4119));
            this.finish();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_tab_setup;
    }

	public NBSTraceUnit _nbs_trace;
	@Override
	public void onCreate(Bundle savedInstanceState){
		// Tracing starts before super.onCreate, so whatever the base class does there falls inside
		// the trace, and the end marker follows it.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event){
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode,event);
	}
	@Override
	public void onRestart(){
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	public void onResume(){
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	public void onStart(){
		// Unlike the other overrides, onStart and onStop report to the state monitor before
		// calling super, and onStop has no end marker.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	public void onStop(){
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
 }
