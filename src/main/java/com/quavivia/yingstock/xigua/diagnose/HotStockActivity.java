/*
 * Shows a hot-stock page whose layout depends on a permission flag in a quote index entry loaded
 * for the "regutaojin" key. At start and on either of two bus event codes, loadQuoteIndex fetches
 * the entry and handlePermission shows view one (a top bar that fades in with scrolling over a
 * grid of at most three stocks) or view two (a group fragment plus a top-bar button opening an
 * in/out dialog). Presenter results arrive in showHomeResult by function code. A risk dialog's
 * answer is kept in SpCache, keyed by user id when logged in and by a fixed key otherwise.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.mine.privacy.PrivacyDialogPresenter;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.component.CommonTopBarCallbacks;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.recycleradapter.BaseRecyclerAdapter;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quote.DynaOuterClass;

public class HotStockActivity
        extends BaseRxActivity<StockPresenter>
        implements View.OnClickListener, HomeContract.HomeView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topbar)
    CommonTopBarComponent topbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.recycler_view_article)
    RecyclerView recycler_view_article;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.toolbar_two)
    Toolbar toolbar_two;

    @BindView(R.id.app_bar_layout_two)
    AppBarLayout app_bar_layout_two;
    @BindView(R.id.topbar_two)
    CommonTopBarComponent topbar_two;
    @BindView(R.id.iv_img_two)
    ImageView iv_img_two;
    @BindView(R.id.layout_scrollview)
    NestedScrollView layout_scrollview;
    @BindView(R.id.layout_constraint)
    ConstraintLayout layout_constraint;
    @BindView(R.id.layout_view_one)
    FrameLayout layout_view_one;
    @BindView(R.id.layout_view_two)
    FrameLayout layout_view_two;
    private Fragment currentFragment;


    private SelectStockAdapter stockAdapter;
    private List<SelectStockVo> selectStocks = Lists.newArrayList();
    /**
     * The grid adapter is built over this same list, and result 47 clears and refills it in place.
     */
    private List<HotStockData> hotStocks = Lists.newArrayList();
    private List<SelectStockVo> sub_pending_list = Lists.newArrayList();
    /**
     * Maps a lowercased contract code to its row in selectStocks, so updateStaticCode and
     * updateDyna can lowercase the incoming key and find the row to redraw.
     */
    private HashMap<String, Integer> item_index = new HashMap<>();
    private HotStockListAdapter hotStockAdapter;

    /**
     * Kept so showInOutDialog can skip opening a second copy while this one is still showing.
     */
    private HotStockInOutDialogFragment inOutDialog;

    /**
     * SpCache key recording the risk dialog answer for a user who is not logged in; logged-in
     * users are recorded under their user id instead.
     */
    private  static  String un_login_risk_dialog_flag = "un_login_is_show_risk_dialog";


    private PrivacyDialogPresenter riskDialogHelper;


    @Override
    protected void initPresenter() {
        mPresenter = new StockPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        // Events are subscribed before the first load, and the subscription is bound to the
        // ON_DESTROY lifecycle event.
        subscribeEvents();
        refreshData();
        AdCache.getInstance().clearCachedId(3);

        // The helper must exist before checkRiskDialog, because showRiskDialog does nothing while
        // it is null.
        riskDialogHelper=new PrivacyDialogPresenter(mContext);
        checkRiskDialog();

    }

    private void refreshData() {
        // The load is skipped without a presenter; the views it leads to call into mPresenter.
        if (mPresenter != null) {
            loadQuoteIndex();
        }
    }


    /**
     * Last non-null entry from loadQuoteIndex; null until the first load returns, and read by
     * onClick and handlePermission.
     */
    private QuoteIndexVo quoteIndex;

    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<BaseEvent>bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        int eventCode = baseEvent.getCode();
                        switch (eventCode) {
                            // Either of these two event codes reloads the quote index; all other
                            // codes are ignored.
                            case 4097:
                            case 4098:
                                HotStockActivity.this.refreshData();
                                break;
                        }
                    }
                });
    }

    /**
     * Runs on every showViewOne, so each reload resets the title, alphas and listeners and
     * rebuilds the grid.
     */
    private void initTopBar() {
        topbar.setTitle("热股淘金");
        topbar.setBackgroundAlpha(1);
        topbar.setIconAlpha(1);
        // The right view starts disabled and is only enabled by the scroll listener once the
        // header has been scrolled past.
        topbar.getRightView().setEnabled(false);
        topbar.setContentAlpha(0f);
        topbar.setDividerVisible(false);
        topbar.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Posted so it runs after the top bar has been laid out and has a real height; the toolbar
        // is then sized to match it.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = topbar.getHeight();
                toolbar.setLayoutParams(layoutParams);
            }
        });
        initScrollListener();
        initRecyclerView();
    }

    private void initScrollListener() {
        layout_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                // Both heights are checked first because before layout they are zero and the ratio
                // below would be meaningless.
                if (iv_img == null || iv_img.getHeight() <= 0) return;
                if (topbar == null || topbar.getHeight() <= 0) return;
                int height = Math.abs(iv_img.getHeight() - topbar.getHeight());
                // The ratio is scroll distance over the part of the image not covered by the top
                // bar: with a 600 px image and a 150 px bar, height is 450, so scrollY 225 gives
                // 0.5 and scrollY 450 gives 1.0, which enables the right view.
                float ratio = Math.abs(scrollY) * 1.0f / Math.abs(height);
                topbar.setBackgroundAlpha(ratio);
                if (ratio >= 1.0f) {
                    //滚动完成
                    topbar.getRightView().setEnabled(true);
                } else {
                    //滚动中
                    topbar.getRightView().setEnabled(false);
                }
                // Background and content alpha both follow the same ratio, so title and background
                // fade in together.
                topbar.setContentAlpha(ratio);
            }
        });
    }

    private void initRecyclerView() {
        // The NestedScrollView does the scrolling, and the grid only lays out. Three columns match
        // the at most three items kept by result 47. Each reload runs this again; the divider is
        // added only the first time.
        recycler_view_article.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler_view_article.setLayoutManager(manager);
        hotStockAdapter = new HotStockListAdapter(mContext, R.layout.item_hot_stock_view, hotStocks);
        if (recycler_view_article.getItemDecorationCount() == 0) {
            recycler_view_article.addItemDecoration(new DividerItemDecoration(mContext,
                    getResources().getColor(R.color.color_f0f0f0), 100));
        }
        recycler_view_article.setAdapter(hotStockAdapter);
        // A cell's own stock button adds that contract through the presenter, while a tap on the
        // whole cell, handled below, opens the contract page.
        hotStockAdapter.setListener(new HotStockClickListener() {
            @Override
            public void onStockClick(HotStockData hotStockData, ContractVo contractVo, int position) {
                mPresenter.addSelfStock(contractVo);
            }
        });
        hotStockAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, int position) {
                // The position is checked against the adapter's current list, and any failure in
                // the cast or navigation is caught and printed, so a stale tap does nothing.
                if (adapter != null && !ListUtils.isEmpty(adapter.getDataList()) &&
                        position < adapter.getDataList().size()) {
                    try {
                        ContractVo hotStockData =
                                ((HotStockData) adapter.getDataList().get(position)).getContractVo();
                        AppNavigator.openContract(mContext, hotStockData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_hot_stock;
    }

    /**
     * Opens this activity from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HotStockActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts SpecialActivity, not this one, passing id as the "id" extra.
     */
    public static void startSpecialPage(Context context, String id) {
        Intent intent = new Intent(context, SpecialActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    /**
     * Permission missing: view one is shown and its top bar and grid rebuilt, then the presenter's
     * onStop is called.
     */
    private void showViewOne() {
        //无权限
        layout_view_one.setVisibility(View.VISIBLE);
        layout_view_two.setVisibility(View.GONE);
        initTopBar();
        mPresenter.onStop();
    }

    /**
     * Permission granted: view two is shown and the group fragment opened, reusing it if already
     * added.
     */
    private void showViewTwo() {
        //有权限
        layout_view_one.setVisibility(View.GONE);
        layout_view_two.setVisibility(View.VISIBLE);
        initTopBarTwo();
        openFragment(HotStockGroupFragment.class.getName());
    }

    private void initTopBarTwo() {
        topbar_two.setTitle("热股淘金");
        topbar_two.setBackgroundAlpha(1);
        topbar_two.setIconAlpha(1);
        // Unlike view one, this bar's right text is enabled from the start and opens the in/out
        // dialog on the stock tab.
        topbar_two.setRightText("系统调仓");
        topbar_two.getRightView().setEnabled(true);
        topbar_two.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                showInOutDialog(HotStockInOutDialogFragment.Type.TAB_STOCK);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        topbar_two.setContentAlpha(0f);
        topbar_two.setDividerVisible(false);
        topbar_two.setTopBarClickListener(new CommonTopBarCallbacks.TopBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        topbar_two.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = toolbar_two.getLayoutParams();
                layoutParams.height = topbar_two.getHeight();
                toolbar_two.setLayoutParams(layoutParams);
            }
        });
    }

    private void openFragment(String fragment) {
        replaceFragment(fragment, null);
    }

    /**
     * The fragment's class name is both the lookup tag and the add tag, so a second call for the
     * same class finds the added instance instead of creating another.
     */
    private void replaceFragment(String fragment, Bundle bundle) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment content = getSupportFragmentManager().findFragmentByTag(fragment);
        if (content == null) {
            content = Fragment.instantiate(mContext, fragment, bundle);
        }
        // The current fragment is hidden only when switching to a different class; reopening the
        // same class just shows it again. Example: showViewTwo twice finds the fragment by tag,
        // skips the hide and shows it.
        if (null != currentFragment && !currentFragment.getClass().getName().equals(fragment)) {
            transaction.hide(currentFragment);
        }
        if (content.isAdded()) {
            transaction.show(content);
        } else {
            transaction.add(R.id.fragment_container, content, content.getClass().getName());
        }
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved, at the cost of the change not surviving a restore.
        transaction.commitAllowingStateLoss();
        this.currentFragment = content;
    }


    /**
     * The goto button jumps using the quote index extra, serialized as JSON, with goto_page turned
     * into the target string; when the entry needs login and the user is not logged in, the login
     * flow runs instead and a successful login reloads the entry.
     */
    @OnClick({R.id.layout_goto_tool})
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_goto_tool:
                // The click is tracked even when quoteIndex or its extra is missing, and any
                // exception inside is caught so the instrumentation exit below still runs.
                try {
                    if (quoteIndex != null && quoteIndex.getExtra() != null) {
                        if (quoteIndex.getJump_need_login() == 1) {
                            if (UserManager.getInstance().isLogin()) {//已登录
                                String word = JsonUtils.toJson(quoteIndex.getExtra());
                                JumpRouter.jump(mContext, quoteIndex.getExtra().getGoto_page() + "", word);
                            } else {
                                AppNavigator.login(mContext, isSuccess -> refreshOnLogin(isSuccess));
                            }
                        } else {
                            String word = JsonUtils.toJson(quoteIndex.getExtra());
                            JumpRouter.jump(mContext, quoteIndex.getExtra().getGoto_page() + "", word);
                        }
                    }
                    //埋点
                    EventTracker.create()
                            .setEvent("NativeAppClick")
                            .setPageName("热股淘金")
                            .setElementName("开权热股权限")
                            .track();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only a successful login reloads; a cancelled or failed login leaves the page as it is.
     */
    private void refreshOnLogin(boolean success) {
        if (success) {
            loadQuoteIndex();
        }
    }


    @Override
    public void showHomeResult(int function, Object... args) {
        // Function codes: 41 carries a RiskData and opens the risk dialog when it is not accepted;
        // 22 shows a success toast and redraws the grid; 47 carries a HotStockVo whose list fills
        // the grid.
        switch (function) {
            case 41://获取弹窗信息
                if (args != null && args.length > 0) {
                    RiskData riskData = (RiskData) args[0];
                    if (riskData != null && !riskData.isAccepted()) {
                        // true selects the user-id key when the answer is stored.
                        showRiskDialog(true);
                    }
                }
                break;
            case 22:
                if (args.length > 0) {
                    showToast("添加成功");
                    if (hotStockAdapter != null) {
                        hotStockAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 47:
                if (args != null && args.length > 0) {
                    HotStockVo vo = (HotStockVo) args[0];
                    hotStocks.clear();
                    if (vo != null) {
                        List<HotStockData> list = vo.getList();
                        // At most three stocks are kept, the first three in list order: five
                        // entries keep items 0 to 2, two entries keep both.
                        if (list.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                hotStocks.add(list.get(i));
                            }
                        } else {
                            hotStocks.addAll(list);
                        }
                        if (hotStockAdapter != null) {
                            hotStockAdapter.setItems(hotStocks);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds item_index from selectStocks, hands their contracts to the presenter and
     * resubscribes; an empty list still submits, with an empty request list.
     */
    private void submitStockCodes() {
        List<ContractVo> reqs = new ArrayList<>();
        item_index.clear();
        if (selectStocks == null || selectStocks.isEmpty()) {
            //重新提交一遍即可
        } else {
            for (int i = 0; i < selectStocks.size(); i++) {
                reqs.add(selectStocks.get(i).getContractVO());
                item_index.put(selectStocks.get(i).getContractVO().getObj().toLowerCase(), i);
            }
        }
        mPresenter.setContracts(reqs);
        subOn();
    }

    @Override
    public void updateStaticCode(StaticCodeVo staticCodeVo) {
        String key = staticCodeVo.getObj().toLowerCase();
        // A static code update redraws a row only when its lowercased code is in item_index and
        // stockAdapter exists.
        Integer pos = item_index.get(key);
        if (pos != null && stockAdapter != null) {
            stockAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void updateDyna(String key, DynaOuterClass.Dyna dynaModel) {
        if (stockAdapter != null) {
            Integer pos = item_index.get(key.toLowerCase());
            if (pos != null && stockAdapter != null) {
                stockAdapter.notifyItemChanged(pos);
            }
        }
    }

    public void onPageVisibilityChanged(boolean isVisibleToUser, ViewPager view, androidx.fragment.app.FragmentPagerAdapter fragmentPagerItem) {
        if (currentFragment != null) {
            currentFragment.onHiddenChanged(isVisibleToUser);
        }
    }

    /**
     * Returns early while a dialog from an earlier call is still showing; a new one cannot be
     * dismissed by back or by touching outside it.
     */
    private void showInOutDialog(HotStockInOutDialogFragment.Type type) {
        if (inOutDialog != null && inOutDialog.isShowing()) {
            return;
        }
        inOutDialog = HotStockInOutDialogFragment.Builder.init()
                .setCallBack(new HotStockInOutDialogFragment.ResultCallBack() {
                    @Override
                    public void onResult(androidx.fragment.app.DialogFragment fragment) {

                    }
                })
                .setDefaultIndex(type)
                .create("");
        inOutDialog.setCancelable(false);
        inOutDialog.show(getSupportFragmentManager(), HotStockInOutDialogFragment.class.getName());
    }


    /**
     * Logged-in users are checked against a flag stored under their user id, others against the
     * fixed un-login key; while that flag is not true, the prompt path runs on each visit.
     */
    private void checkRiskDialog(){
        String id=UserManager.getInstance().getUserId();
        if(UserManager.getInstance().isLogin()){//已登录
            if(!SpCache.getInstance().getBoolean(id)){//登录时没有是否点击风险获取日志
                //风险提示
                mPresenter.onPause();
            }
        }else{
            //是否点击过风险信息
            if(!SpCache.getInstance().getBoolean(un_login_risk_dialog_flag)){
                showRiskDialog(false);
            }
        }
    }


    /**
     * isLogin chooses where the answer is stored: under the current user id, or under the fixed
     * un-login key. Rejecting stores false so the next check asks again; accepting stores true
     * and, for a logged-in user, also calls the presenter's onStart.
     */
    private void showRiskDialog(boolean isLogin){
        if(riskDialogHelper!=null){
            riskDialogHelper.showRiskDialog(getSupportFragmentManager());
            // The callback is set right after the dialog is shown; dismissing without an answer
            // stores nothing.
            riskDialogHelper.setCallback(new PrivacyDialogPresenter.PrivacyDialogCallback() {
                @Override
                public void onRiskRejected() {
                    if(isLogin){
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(),false);
                    }else{
                        SpCache.getInstance().commitBoolean(un_login_risk_dialog_flag,false);
                    }
                }

                @Override
                public void onRiskAccepted() {
                    if(isLogin){
                        SpCache.getInstance().commitBoolean(UserManager.getInstance().getUserId(),true);
                        mPresenter.onStart();
                    }else{
                        SpCache.getInstance().commitBoolean(un_login_risk_dialog_flag,true);
                    }
                }

                @Override
                public void onPrivacyDismissed() {

                }
            });
        }
    }




    /**
     * Only called with a non-null quoteIndex from loadQuoteIndex. With permission it shows view
     * two; without, view one, and the page view is tracked as unknown for a not-logged-in user on
     * an entry that needs login, otherwise as no permission.
     */
    private void handlePermission() {
        if (quoteIndex != null && quoteIndex.hasPermission()) {
            showViewTwo();
            trackPermission("有权限");
        } else {
            showViewOne();
            if (quoteIndex.getJump_need_login() == 1) {
                if (!UserManager.getInstance().isLogin()) {//未登录
                    EventTracker.create()
                            .setEvent("AppPageView")
                            .setPageName("热股淘金")
                            .addProperty("permission", "未知（未登录）")
                            .track();
                } else {
                    trackPermission("无权限");
                }
            } else {
                trackPermission("无权限");
            }
        }
    }

    private void trackPermission(String permiss) {
        EventTracker.create()
                .setEvent("AppPageView")
                .setPageName("热股淘金")
                .addProperty("permission", permiss)
                .track();
    }

    /**
     * A null result is ignored, so the page keeps whatever the previous load set up; each non-null
     * one replaces quoteIndex and reruns handlePermission, which rebuilds the shown view.
     */
    private void loadQuoteIndex() {
        HomeDataRequester.loadQuoteIndex("regutaojin",
                false, this, new ResultCallback<QuoteIndexVo>() {
                    @Override
                    public void onResult(QuoteIndexVo result) {
                        if (result != null) {
                            quoteIndex = result;
                            handlePermission();
                        }

                    }
                });
    }


    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded and then handled by the base class unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRefresh() {

    }


    @Override
    public void onRestart() {
        // Same pattern as onCreate: begin marker, super call, end marker.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
