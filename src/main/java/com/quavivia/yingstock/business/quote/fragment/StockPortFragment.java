/*
 * Shows the portrait quote detail page for one contract. Arguments supply the contract and
 * start-up choices, a QuoteDetailPresenter loads and subscribes data, and the FullQuoteListener
 * callbacks render what it sends back. The chart tab bar decides which chart is visible and which
 * subscription runs; unselecting a tab turns its subscription off or clears chart data. K-line
 * data is routed by which chart container is visible. A second tab bar and a ViewPager hold bottom
 * fragments chosen by contract kind. A StockPortContainerFragment parent, when present, supplies
 * previous and next paging and the page index that the subscription logic checks.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.events.MinEvent;
import com.alrevel.quote2.events.TradeStatusEvent;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.alrevel.quote2.model.MinDataVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.presenter.QuoteDetailPresenter;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.home.adapter.RefreshableFragmentStateAdapter;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.activity.KLineSetupActivity;
import com.quavivia.yingstock.business.quote.activity.LandQuoteDetailActivity;
import com.quavivia.yingstock.business.quote.adapter.KMinuteAdapter;
import com.quavivia.yingstock.business.quote.chart.ChartType;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.viewholder.KLineCrossViewHolder;
import com.quavivia.yingstock.business.quote.viewholder.MinCrossFloatViewHolder;
import com.quavivia.yingstock.business.quote.viewholder.MmpViewHolder;
import com.quavivia.yingstock.business.quote.views.DKKLineSignalChartView;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.quavivia.yingstock.business.quote.vo.KMinuteVo;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassData;
import com.quavivia.yingstock.business.quote.vo.StockSignNum;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.common.utils.StringUtils;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.FQuoteBottomNavigationEntity;
import com.quavivia.yingstock.xigua.component.CallbackView;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.quavivia.yingstock.xigua.component.QuoteBaseMsgComponent;
import com.quavivia.yingstock.xigua.component.StockDetailWordAdComponent;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.quote.CompassDialogFragment;
import com.quavivia.yingstock.xigua.quote.StockInformationDialogFragment;
import com.quavivia.yingstock.xigua.quote.StockSignalDescriptionDialogFragment;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.libs.core.common.utils.WindowUtils;
import com.libs.core.web.WebVo;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;
import quote.Service;

/**
 * 个股详情page
 */
public class StockPortFragment extends BaseRxFragment<QuoteDetailPresenter> implements FullQuoteListener, OnRefreshListener {

    /**
     * Set by selectInitialNewsTab when a requested news tab was found. delayRefresh clears it and
     * then collapses the app bar once, after 800 ms.
     */
    private boolean  needCollapseAppBar;// 选中指定资讯tab后，恢复时折叠AppBar
    /**
     * Tracking label for the signal tab last picked in applyIndicatorType. It is sent as the
     * module when the operation image is tapped, and stays null until a signal tab is picked.
     */
    private String signalTabName;
    private List<IndividualStockBean> individualStockList;
    /**
     * Permission result for "liangzi" from subscribeLiangZi. It sets the flag sent by
     * subscribeStockDyna and feeds the signal tip dialog and its permission button.
     */
    private QuoteIndexVo stockPermissionVo;
    /**
     * Permission result for the current signal tab, stored by onDkPermissionLoaded and used when
     * the operation image is tapped.
     */
    private QuoteIndexVo dkPermissionVo;
    private List<ContractVo> contractList = new ArrayList<>();

    @BindView(R.id.title_view)
    View title_view;
    @BindView(R.id.view_status_bar_position)
    View view_status_bar_position;
    @BindView(R.id.mStockName)
    TextView mStockName;
    @BindView(R.id.trade_status_tv)
    TextView mStatusText;
    @BindView(R.id.cl_content)
    View cl_content;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.m_indicator_view)
    TextView mKMinIndicator;
    @BindView(R.id.k_minute_name)
    TextView mKMinuteName;
    @BindView(R.id.trade_zd)
    TextView trade_zd;
    @BindView(R.id.diagnose_stock_tv)
    TextView mDiagnoseView;
    @BindView(R.id.self_status_tv)
    TextView mSelfStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.news_tab_layout)
    TabLayout mNewsTabLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(com.alrevel.share.R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.min_chart_view)
    MinChartView mMinChartView;
    @BindView(R.id.min_chart_5day_view)
    MinChartView5Day mMinChart5DayView;
    @BindView(R.id.iv_full_screen_fs)
    ImageView iv_full_screen_fs;
    @BindView(R.id.iv_full_screen_5day)
    ImageView iv_full_screen_5day;
    @BindView(R.id.iv_full_screen_kline)
    ImageView iv_full_screen_kline;
    @BindView(R.id.iv_full_screen_kline_signal)
    ImageView iv_full_screen_kline_signal;
    @BindView(R.id.min_chart_lay)
    View mMinChartLay;
    @BindView(R.id.kline_chart_lay)
    FrameLayout mKLineChartLay;
    @BindView(R.id.kline_chart_view)
    KLineChartView mKLineChartView;
    @BindView(R.id.layout_dk)
    DKKLineSignalChartViewComponent mLayoutDK;//日线信号
    @BindView(R.id.cpt_quote)
    QuoteBaseMsgComponent cpt_quote;
    /**
     * Created in initAllChartView and shared by all chart listeners, which check each one for null
     * before use.
     */
    private MmpViewHolder mmpViewHolder;
    private MinCrossFloatViewHolder minInfoViewHolder;
    private KLineCrossViewHolder klineInfoViewHolder;

    /**
     * Decimal count passed to the minute cross float. It is set only for gold contracts, from the
     * static code, so it stays 0 for all others.
     */
    private int priceNum;
    /**
     * Circulating shares from the latest dyna, passed with each bar to the K-line cross float.
     */
    private double circulatingStock;

    /**
     * News fragment of the selected news tab; onRefresh and onHiddenChanged forward to it. It
     * stays null for gold, which gets no news tabs.
     */
    private Fragment currentFragment;
    /**
     * Contract read from "page_extra" in parseArguments. Nearly every load and tracking call uses
     * its code or market.
     */
    private ContractVo contractVo;
    /**
     * Index-aligned with bottomNavEntities and with the news tab positions, so tab position i
     * shows newsFragments.get(i).
     */
    private List<Fragment> newsFragments = Lists.newArrayList();

    // 分钟popup
    private PopupWindow minutePopup;

    /**
     * Start-up action from the arguments. OPERATE_SUBSCRIBE_SIGNAL is acted on in updateStockInfo
     * and OPERATE_SHOW_SIGNAL_DIALOG in updateBuySellPoints; each resets it to -1 so it runs once.
     */
    private int nextOperateType = -1; //下一步操作, -1 不处理
    //显示信号窗口
    public static final int OPERATE_SHOW_SIGNAL_DIALOG = 0X64;
    //请求个股信号
    public static final int OPERATE_SUBSCRIBE_SIGNAL = 0X65;

    @BindView(R.id.bottom_view)
    View bottom_view;
    /**
     * Last trade status label from updateTradeStatus, placed before the time in updateDyna. It is
     * empty when the status id is past the end of the label array.
     */
    private String statusText = "";
    /**
     * Text of the last selected chart tab, or the "N分" label of a custom minute period.
     * updateStockInfo uses it to reselect a tab, and openLandscape passes it on.
     */
    private String selectedTabText = "";
    /**
     * Custom minute K-line period in minutes, taken from the kline_min_tabs values. 0 means none
     * was picked, and the custom tab then loads nothing.
     */
    private int selectedMinPeriod;


    @BindView(R.id.cp_word_ad)
    StockDetailWordAdComponent cp_word_ad;//字图

    @BindView(R.id.icon_font_before)
    IconFontTextView icon_font_before;
    @BindView(R.id.icon_font_next)
    IconFontTextView icon_font_next;
    @BindView(R.id.layout_before)
    View layout_before;
    @BindView(R.id.layout_next)
    View layout_next;

    @BindView(R.id.ll_individual_stock_association)
    LinearLayout ll_individual_stock_association;
    @BindView(R.id.rv_individual_stock_association_list)
    RecyclerView rv_individual_stock_association_list;
    @BindView(R.id.tv_individual_stock_association_title)
    TextView tv_individual_stock_association_title;

    /**
     * Static, so every instance shares it: onCreate sets it false and onHiddenChanged copies the
     * hidden flag into it.
     */
    public static boolean sHidden=true;

    /**
     * News tab requested by the arguments, matched against each entity's selected type; 0 or less
     * means no request.
     */
    private int selectedType;
    /**
     * Chart tab index requested by the arguments; getSavedTabIndex falls back to 0 when it is out
     * of range.
     */
    private int selectedKLineType;

    /**
     * Latest non-empty signal points from updateBuySellPoints; null means showSignalTipDialog has
     * nothing to show.
     */
    private BuyAndSellPointDetailsVo buySellPointVo;
    /**
     * Detail of the current signal tab from refreshBuySellPoints; showSignalDetailDialog needs it
     * to be non-null.
     */
    private BuyAndSellPointDetailsVo signalDetailVo;


    @BindView(R.id.cl_information)
    View cl_information;
    @BindView(R.id.vf_information)
    ViewFlipper vf_information;

    @BindView(R.id.iv_liangzi_sign_new)
    ImageView iv_liangzi_sign_new;//信号tab上显示的新标志
    /**
     * True until the first onResume ends. onResume skips its refresh on that pass, and subOn
     * decides differently before the flag flips.
     */
    private boolean firstResume = true;

    /**
     * Puts the contract under "page_extra" and the three ints under keys that parseArguments reads
     * back, so both places must use the same keys.
     */
    public static StockPortFragment newInstance(ContractVo contract, int selectedType, int selectedKLineType, int nextOperate) {
        StockPortFragment fragment = new StockPortFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_extra", contract);
        bundle.putInt("next_operate_type", nextOperate);
        bundle.putInt("selected_type", selectedType);
        bundle.putInt("selected_k_line_type", selectedKLineType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments are parsed before the contract is added to the recent list, because contractVo is
     * only set by parseArguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sHidden=false;
        parseArguments();
        if (contractVo ==null){
            activity.finish();
        }
        SelfStockManager.getInstance().addRecentStock(contractVo);
    }

    /**
     * The first resume skips updateStockInfo because initListener already ran it. Later resumes
     * run it only when the parent reports this contract at index 0, which is also the value
     * returned without a container parent. Badge placement and the delayed refresh run on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume){
            if (getParentIndexOf(this.contractVo)==0){
                updateStockInfo();
            }
        }
        firstResume=false;
        observeTabSignalIcon();

        delayRefresh();
    }

    /**
     * After 1500 ms, on the main thread, the previous and next arrows are updated; bindLifecycle
     * ties the timer to this fragment.
     */
    private void delayRefresh(){
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updatePageArrows();
                    }
                });

        // The collapse request is consumed here, so it happens on one resume only.
        if (needCollapseAppBar){
            needCollapseAppBar=false;
            collapseAppBarDelayed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_port;
    }

    @Override
    protected void initView() {
        // The presenter calls in initViews, updateStockInfo and the callbacks all rely on this
        // assignment.
        presenter = new QuoteDetailPresenter(activity);
        if (contractVo != null) {
            presenter.setContract(contractVo);
        }
        EventTracker.create().pageView().page("行情详情页").stock(contractVo.getObj()).track();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        // The quote subscription starts before the contract check. Chart tabs are built before the
        // chart views get their listeners, then come the news tabs and the app bar listener, and
        // only then does the static code theme the minute charts.
        presenter.subscribeQuote();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        if (contractVo==null){
            return;
        }
        initChartTabs();
        initAllChartView();
        initNewsTabs();
        setupAppBarListener();
        StaticCodeVo codeVo = presenter.getStaticCode();
        if (codeVo != null) {
            // Only gold contracts take a price decimal count from the static code; other contracts
            // keep priceNum at 0.
            if (this.contractVo.isGold()) {
                priceNum = codeVo.getPriceNum();
            }
            mMinChartView.setLongitudeTheme(codeVo.getDuration());
            mMinChart5DayView.setLongitudeTheme(codeVo.getDuration());
        }

        // The diagnose button shows only for contracts that are stocks and not an index or board.
        if (contractVo.isIndexOrBKIndex()) {
            mDiagnoseView.setVisibility(View.GONE);
        } else {
            if (contractVo.isStock()){
                mDiagnoseView.setVisibility(View.VISIBLE);
            }else{
                mDiagnoseView.setVisibility(View.GONE);
            }

        }
        // The host activity's virtual status bar is hidden, and this page's own spacer takes the
        // observed status bar height instead.
        statusBarView = activity.findViewById(com.libs.core.R.id.virtual_status_bar);
        statusBarView.setVisibility(View.GONE);
        StatusBarHelper.observeStatusBarHeight(activity, (int height) -> setStatusBarHeight(height));

        Logger.debug("token_pppj",UserManager.getInstance().getToken());

        // 底部导航 固定自选
        Bundle selfIndexBottomFragmentData = new Bundle();
        // The fixed bottom bar fragment gets the contract under "mContractVo". addNewsFragment
        // places it and reuses an existing fragment that has the same tag.
        selfIndexBottomFragmentData.putSerializable("mContractVo", contractVo);
        addNewsFragment(SelfIndexBottomFragment.class.getName(), selfIndexBottomFragmentData);

        // A tap on the quote block requests the bull and bear compass. The result comes back
        // through updateCompass, which opens the compass dialog.
        cpt_quote.setCallBack(
                new CallbackView.TapListener() {
                    @Override
                    public void onTap() {
                        if (presenter==null||contractVo==null){
                            return;
                        }
                        presenter.loadStockCompass(contractVo.getCode());
                        if (contractVo!=null){
                            EventTracker.create().event("NativeAppClick").page("行情详情页").element("查看详情")
                                    .module("多空罗盘").stock(contractVo.getCode()).track();
                        }
                    }
                }
        );
    }

    View statusBarView;

    private void setStatusBarHeight(int height) {
        // Does nothing once the spacer view is null; otherwise the spacer's height becomes the
        // reported status bar height in pixels.
        if (view_status_bar_position != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_status_bar_position.getLayoutParams();
            layoutParams.height = height;
            view_status_bar_position.setLayoutParams(layoutParams);
        }
    }

    /**
     * 数据赋值 轮播
     *
     * @param bean
     */
    private void updateInformationFlipper(StockCompassChangeVo bean) {
        // With no contract nothing changes. The strip is hidden for an index or board, for a null
        // bean, or when all three sources are empty. Items go in a fixed order: technical signal,
        // then one item per single-stock change, then bull and bear. A bean with a signal and two
        // changes gives three items. Old items are removed first, so repeated calls do not stack.
        if (this.contractVo == null) return;
        if (this.contractVo.isIndexOrBKIndex()) {
            cl_information.setVisibility(View.GONE);
            return;
        }
        if (bean == null) {
            cl_information.setVisibility(View.GONE);
            return;
        }
        if (StringUtils.isEmpty(bean.getTechnicalSingals())
                && StringUtils.isEmpty(bean.getBullAndBear())
                && bean.getSingelStock() == null) {
            cl_information.setVisibility(View.GONE);
            return;
        }
        cl_information.setVisibility(View.VISIBLE);
        //添加item
        vf_information.removeAllViews();
        //技术信号
        if (!StringUtils.isEmpty(bean.getTechnicalSingals())) {
            addInformationItem(bean.getTechnicalSingals(), R.mipmap.icon_information_signal);
        }
        //个股异动
        if (bean.getSingelStock() != null) {
            for (String data : bean.getSingelStock()) {
                addInformationItem(data, R.mipmap.icon_information_change);
            }
        }
        if (!StringUtils.isEmpty(bean.getBullAndBear())) {
            addInformationItem(bean.getBullAndBear(), R.mipmap.icon_information_dk);
        }

        vf_information.startFlipping();

        // Each call replaces the click listener, so the dialog always opens with the latest bean.
        cl_information.setOnClickListener(v -> {
            showCompassDetailDialog(bean, v);
        });
    }

    /**
     * 显示个股情报窗口
     *
     * @param bean
     */
    private void showCompassDetailDialog(StockCompassChangeVo bean, View v) {

        // The technical signal and single-stock links in the dialog lead to the signal tip dialog
        // and to the single-stock transaction page.
        if (contractVo != null) {
            EventTracker.create().event("NativeAppClick").page("行情详情页").element("查看详情").module("个股情报")
                    .stock(contractVo.getCode()).track();
        }

        // getQuoteTexts is read as price at 0, percent at 1 and change at 2; the signed change
        // also picks the up, down or flat colour.
        new StockInformationDialogFragment.StockInformationBuilder()
                .setTitle(StockInformationDialogFragment.getContractTitle(contractVo))
                .setChangePercent(StockInformationDialogFragment.getQuoteTexts(contractVo)[1])
                .setChange(StockInformationDialogFragment.getQuoteTexts(contractVo)[2])
                .setChangeColor(StockInformationDialogFragment.getQuoteTexts(contractVo)[2])
                .setHeader("更新时间 " + bean.getRecentlyTradeDate())
                .setChangeVo(bean)
                .setTechnicalSignalClickListener(v1 -> {
                    onSignalTipClick(v1);
                })
                .setSingleStockClickListener(v12 -> {
                    onStockInfoClick(v12);
                })
                .build()
                .show(getChildFragmentManager(), StockInformationDialogFragment.class.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSignalTipClick(View view){
        showSignalTipDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onStockInfoClick(View view){
        // Any exception from the launch is printed and dropped, and the click is still tracked.
        try {
            ActivityLauncher.launchSingleStockTransactionDetail(activity, contractVo);
        } catch (Exception e){
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 添加数据 至 轮播
     *
     * @param info
     * @param resId
     */
    private void addInformationItem(String info, int resId) {
        // The view is inflated with no parent, so the flipper's addView gives the item its layout
        // params.
        if (vf_information == null) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_flipper_stock_information, null);
        TextView tv_information = view.findViewById(R.id.tv_information);
        ImageView iv_information = view.findViewById(R.id.iv_information);
        iv_information.setImageResource(resId);
        tv_information.setText(info);
        vf_information.addView(view);
    }

    /**
     * 结束轮播
     */
    private void stopInformationFlipping() {
        // Stops only a flipper that is running. It is called before each compass change load and
        // on destroy.
        if (vf_information != null && vf_information.isFlipping()) {
            vf_information.stopFlipping();
        }
    }


    /**
     * 设置AppBar 偏移量变化监听
     */
    private void setupAppBarListener() {
        // The lambda forwards each offset change. The drag callback is posted so it runs on a
        // later main-loop pass, after the view is attached. Returning true lets the bar be dragged
        // by touches on the bar itself.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });

        // 允许drag
        try {
            mAppBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mAppBarLayout == null) {
                        return;
                    }
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Maps scroll to a fade. With a top view 200 px tall and an offset of -50, percent is 0.25, so
     * the status text shows at alpha 0.75 and the price line at 0.25. Offsets beyond the height
     * cap at 1. A height of 0 also gives 1, since every absolute offset is at least 0, so the
     * division is never reached.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.debug("scrollI == ", "" + verticalOffset);
        final int totalHeight = cpt_quote.getTopView().getHeight();
        float percent;
        if (Math.abs(verticalOffset) >= totalHeight) {
            percent = 1f;
        } else {
            percent = (float) Math.abs(verticalOffset) / totalHeight;
        }
        mStatusText.setAlpha(1f - percent);
        trade_zd.setAlpha(percent);
    }

    @Override
    protected void initListener() {
        // Runs updateStockInfo and the bus subscription; onResume skips updateStockInfo on its
        // first pass and relies on this call instead.
        updateStockInfo();
        subscribeRxEvents();
    }

    private void updateStockInfo() {
        // Rebuilds page state for the current contract: name and self-stock mark, the chart tab to
        // restore, the popup manager, signal details, the permission chain, the word ad, diagnose
        // popup data and the quote block. The saved chart tab is selected last.
        mStockName.setText(presenter.getDisplayName());
        updateSelfStatus(SelfStockCache.getInstance().containsContract(contractVo));

        // 更新Tabs
        if (!TextUtils.isEmpty(selectedTabText)) {
            // A minute label, such as the third entry of kline_min_tabs_cn, maps to the third
            // entry of kline_min_tabs. That entry is parsed into selectedMinPeriod before the last
            // tab, the custom minute tab, is selected. Any other text selects the tab whose text
            // equals it. The two arrays must keep the same length and order.
            List<String> timeList = Arrays.asList(getResources().getStringArray(R.array.kline_min_tabs));
            List<String> timeCnList = Arrays.asList(getResources().getStringArray(R.array.kline_min_tabs_cn));
            if (timeCnList.contains(selectedTabText)) {
                selectedMinPeriod = FormatParser.parseInt(timeList.get(timeCnList.indexOf(selectedTabText)));
                // 自定义分钟点击
                TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1);
                if (tab != null) {
                    tab.select();
                }
            } else {
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if (tab != null && TextUtils.equals(selectedTabText, tab.getText())) {
                        tab.select();
                    }
                }
            }
        }

        // 弹窗广告
        if (hpHelper == null) {
            // The popup manager is created once and reused across calls; onDestroy and pauseAdPop
            // dismiss its popup.
            hpHelper = new HomePopManager(((BaseRxActivity) activity), 4, "行情详情页");
        }
        if (contractVo != null) {
            presenter.loadBuyAndSellPointDetails(contractVo.getCode());
        }

        subscribeLiangZi();
        loadWordAd();
        requestZhenguPop();

        cpt_quote.setContractVo(this.contractVo);

        // Measures the content area on the next pre-draw and passes the height to the quote block.
        observeContentHeight();

        // 是否从外部跳转过来
        if (nextOperateType == OPERATE_SUBSCRIBE_SIGNAL && presenter != null && contractVo != null) {
            // The subscribe-signal action from the arguments runs once, and then the type is
            // reset.
            nextOperateType = -1;
            presenter.loadStockCompass(contractVo.getCode());
        }

        if (contractVo != null) {
            mLayoutDK.setContractVo(contractVo);
        }

        selectSavedTab();
    }

    private void subscribeStockDyna() {
        // Flag "1" is sent only when the "liangzi" permission is granted, otherwise "0", with
        // market and code joined without a separator. The result arrives in updateCompassChange.
        stopInformationFlipping();

        String flag = "0";
        if (stockPermissionVo != null && stockPermissionVo.hasPermission()) {
            flag = "1";
        }


        presenter.loadStockCompassChange(contractVo.getMarket() + contractVo.getCode(), flag);

    }


    private void observeContentHeight() {
        // The pre-draw listener removes itself on its first run, so each call measures once, and
        // returning true lets that frame draw. The null check covers a callback that arrives after
        // the view is gone.
        cl_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (cl_content == null) return true;
                cl_content.getViewTreeObserver().removeOnPreDrawListener(this);
                cpt_quote.setWindowHeight(cl_content.getMeasuredHeight());
                return true;
            }
        });
    }


    /**
     * One handler covers every bound button and is wrapped by the instrumentation enter and exit
     * calls.
     */
    @OnClick({com.alrevel.share.R.id.back_tv, R.id.search_tv, R.id.kline_setup_tv, R.id.minute_view, R.id.self_status_tv,
            R.id.diagnose_stock_tv, R.id.dk_image, R.id.gold_summary_tv, R.id.iv_full_screen_5day,
            R.id.iv_full_screen_kline_signal, R.id.iv_full_screen_fs, R.id.iv_full_screen_kline,
            R.id.layout_before, R.id.layout_next})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
                activity.finish();
                break;
            case R.id.gold_summary_tv:
                // The gold summary URL template is formatted with the contract code.
                AppNavigator.openWeb(activity, String.format(UrlConfig.getGoldSummaryUrl(), contractVo.getCode()));
                break;
            case R.id.search_tv:
                AppNavigator.openCommonPage(activity, "股票详情");
                EventTracker.create().event("NativeAppClick").page("个股详情页").element("前往搜索页面").track();
                break;
            case R.id.self_status_tv: // 加自选
                // Taps that AppNavigator.isRepeatedClick flags within 1000 ms are ignored.
                if (!AppNavigator.isRepeatedClick(1000L)) {
                    toggleSelfStock();
                }
                break;
            case R.id.diagnose_stock_tv: //诊股
                onDiagnoseClick();
                break;
            case R.id.minute_view:
                showMinutePopup();
                break;
            case R.id.iv_full_screen_fs:
            case R.id.iv_full_screen_5day:
            case R.id.iv_full_screen_kline:
            case R.id.iv_full_screen_kline_signal:// 横屏
                openLandscape();
                if (contractVo != null) {
                    EventTracker.create().event("NativeAppClick").page("行情详情页").element("点击全屏按钮").module("副图模块")
                            .stock(contractVo.getCode()).track();
                }
                break;
            case R.id.kline_setup_tv:
                Intent intent = new Intent(activity, KLineSetupActivity.class);
                startActivity(intent);
                break;
            case R.id.dk_image: //点击了运营位
                // The permission route uses the result stored by onDkPermissionLoaded, so before
                // that loads it receives null.
                QuoteIndexVo.toGetPermission(dkPermissionVo, getActivity());
                if (contractVo != null) {
                    EventTracker.create().event("NativeAppClick").page("行情详情页").element("点击运营位")
                            .module(signalTabName).stock(contractVo.getCode()).track();
                }
                break;
            case R.id.layout_before: //上一只股票
                // Paging needs a StockPortContainerFragment parent; with any other parent the
                // arrows do nothing.
                if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
                    ((StockPortContainerFragment) getParentFragment()).selectPrevious();
                }
                break;
            case R.id.layout_next: //下一只股票
                if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
                    ((StockPortContainerFragment) getParentFragment()).selectNext();
                }
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showMinutePopup() {
        // The popup lists the kline_min_tabs periods. The custom minute tab is at index 5 for
        // index, board and gold contracts, and at 6 otherwise. When that tab is already selected,
        // the chart changes only if a period was set before and the new one differs. Otherwise the
        // period is stored and the tab is selected, and updateKLineTabSelected loads it. For
        // example, from the day tab, picking 15 stores 15, selects the minute tab and loads
        // 15-minute bars.
        List<String> timeList = Arrays.asList(getResources().getStringArray(R.array.kline_min_tabs));
        final List<KMinuteVo> minList = Lists.newArrayList();
        for (String min : timeList) {
            minList.add(new KMinuteVo(Integer.parseInt(min)));
        }
        LinearLayout layout = (LinearLayout) View.inflate(activity, R.layout.pop_kline_minute_view, null);
        ListView lv_min_view = layout.findViewById(R.id.min_list_view);
        KMinuteAdapter adapter = new KMinuteAdapter(activity,
                R.layout.item_kline_minute_view, minList);
        lv_min_view.setAdapter(adapter);
        lv_min_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    android.view.View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                int selectedId = minList.get(position).getId();
                int selectedIndex = mTabLayout.getSelectedTabPosition();
                if (selectedIndex == ((contractVo.isIndexOrBKIndex() || contractVo.isGold()) ? 5 : 6)) {
                    if (selectedMinPeriod > 0 && selectedMinPeriod != selectedId) {
                        mKMinuteName.setText(selectedId + "分");
                        mKMinuteName.getPaint().setFakeBoldText(true);
                        mKMinuteName.setTextSize(16);
                        mKMinuteName.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
                        mKMinIndicator.setVisibility(View.VISIBLE);
                        selectedMinPeriod = selectedId;
                        selectMinutePeriod(selectedMinPeriod);
                    }
                } else {
                    selectedMinPeriod = selectedId;
                    TabLayout.Tab tab = mTabLayout.getTabAt((contractVo.isIndexOrBKIndex() || contractVo.isGold()) ? 5 : 6);
                    if (tab != null) {
                        tab.select();
                    }
                }
                minutePopup.dismiss();
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // The popup is focusable and has a background drawable, so a touch outside closes it. The
        // window is dimmed to 0.5 while it shows and restored to 1 on dismiss.
        minutePopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        minutePopup.setBackgroundDrawable(new ColorDrawable());
        minutePopup.setOutsideTouchable(true);
        minutePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(activity, 1f);
            }
        });
        try {
            // Anchored under the minute tab view with 35 and 10 pixel offsets. If showing throws,
            // the dim step is skipped and the window stays undimmed.
            minutePopup.showAsDropDown(rootView.findViewById(R.id.minute_view), 35, 10, Gravity.START);
            WindowUtils.setBackgroundAlpha(activity, 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribeRxEvents() {
        // Bus events are handled on the main thread for this fragment's lifetime. 4097 runs
        // onRefresh, which never reads its argument, so null is fine. 8217 opens the signal tip
        // only while the fragment is visible. 20481 and 20482 apply the shared K-line settings to
        // whichever K-line chart is visible.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new Consumer<BaseEvent>() {
            @Override
            public void accept(BaseEvent event) throws Exception {
                switch (event.getType()) {
                    case 4097:
                        onRefresh(null);
                        break;
                    case 8217:
                        showSignalTipIfVisible();
                        break;
                    case 20481: // K线指标切换
                        if (mKLineChartLay.getVisibility() == View.VISIBLE) {
                            mKLineChartView.setIndexType(KLineManager.getInstance().getCurrentMainIndex(), KLineManager.getInstance().getCurrentViceIndex());
                        } else {
                            mLayoutDK.getChartView().setIndexType(KLineManager.getInstance().getCurrentMainIndex(), KLineManager.getInstance().getCurrentViceIndex());
                        }
                        break;
                    case 20482:// K线配置更改
                        if (mKLineChartLay.getVisibility() == View.VISIBLE) {
                            mKLineChartView.setKChartConfigVo(KLineManager.getInstance().getChartConfig());
                        } else {
                            mLayoutDK.getChartView().setKChartConfigVo(KLineManager.getInstance().getChartConfig());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initChartTabs() {
        List<String> tabs;
        // The tab set depends on the contract kind. Tabs are added before the listener, and
        // TabLayout selects the first tab added to an empty bar, so that selection reaches no
        // listener. createMarketTabView styles position 0 as selected to match.
        if (this.contractVo.isIndexOrBKIndex()) {
            tabs = Arrays.asList(getResources().getStringArray(R.array.stock_chart_port_tabs_index));
        } else if (this.contractVo.isGold()) {
            tabs = Arrays.asList(getResources().getStringArray(R.array.gold_chart_port_tabs_index));
        } else {
            tabs = Arrays.asList(getResources().getStringArray(R.array.stock_chart_port_tabs));
        }
        mTabLayout.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(tabs.get(i));
            View tabView = createMarketTabView(i, tabs.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateKLineTabSelected(tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab's unselect before the new tab's select, so the old
                // tab's data is released before the new tab loads.
                lastUnselectedTab = tab;
                updateKLineTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void observeTabSignalIcon() {
        // Runs once, after the next layout. The badge is hidden when no tab has the title "信号".
        // Otherwise its left margin is the tab's screen x plus half its width plus 15 pt; for
        // example, x 300 px, width 120 px and 15 pt as 40 px give 400 px. When several tabs match,
        // the last one wins.
        mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mTabLayout == null) {
                    return;
                }
                mTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                try {


                    //设置 信号上显示new
                    int[] location = new int[2];
                    boolean findSignalFlag = false;
                    int index_ = 0;
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        if (mTabLayout!=null&&mTabLayout.getTabAt(i) != null && mTabLayout.getTabAt(index_).getText() != null && mTabLayout.getTabAt(i).getText().equals("信号")) {
                            index_ = i;
                            findSignalFlag = true;
                        }
                    }

                    if (!findSignalFlag) {
                        iv_liangzi_sign_new.setVisibility(View.GONE);
                        return;
                    }


                    iv_liangzi_sign_new.setVisibility(View.VISIBLE);

                    if (mTabLayout==null||mTabLayout.getTabAt(index_)==null||mTabLayout.getTabAt(index_).getCustomView()==null){
                        return;
                    }
                    mTabLayout.getTabAt(index_).getCustomView().getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];


                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_liangzi_sign_new.getLayoutParams();
                    layoutParams.setMargins(x + mTabLayout.getTabAt(index_).getCustomView().getWidth() / 2 + AutoSizeUtils.pt2px(activity, 15), 0, 0, 0);
                    iv_liangzi_sign_new.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private int getSavedTabIndex() {
        // Example: selectedKLineType 3 with seven tabs gives 3, while 0, a negative value, or 7
        // and above give 0.
        if (mTabLayout == null) {
            return 0;
        }
        if (mTabLayout.getTabCount() <= 0) {
            return 0;
        }
        if (selectedKLineType <= 0 || selectedKLineType >= mTabLayout.getTabCount()) {
            return 0;
        }
        return selectedKLineType;
    }

    private void selectTabAt(int index) {
        // Out-of-range indexes fall back to the first tab; an empty or absent tab bar is left
        // alone.
        if (mTabLayout == null) {
            return;
        }
        if (mTabLayout.getTabCount() <= 0) {
            return;
        }
        if (index < 0 || index >= mTabLayout.getTabCount()) {
            index = 0;
        }
        if (mTabLayout != null) {
            if (mTabLayout.getTabAt(index) != null) {
                mTabLayout.getTabAt(index).select();
            }
        }
    }

    private void selectSavedTab() {
        selectTabAt(getSavedTabIndex());
    }

    private void initAllChartView() {
        // All four charts draw with software layers. Both minute charts show the minute float
        // while the crosshair moves, hide it on release, and hide the K-line float in both cases.
        // The K-line charts switch the vice index on a tap at location 2 and the main index on
        // other positive locations; otherwise they hide both floats.
        Logger.debug(tag, "initAllChartView");
        mMinChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mMinChart5DayView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mKLineChartView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mLayoutDK.getChartView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mmpViewHolder = new MmpViewHolder(mMinChartLay, contractVo.isGold());
        mmpViewHolder.setGearDetailVisible(contractVo.isStockOnly() || contractVo.isSGEMarket());
        minInfoViewHolder = new MinCrossFloatViewHolder(rootView, contractVo.isGold());
        mMinChartView.setOnMinListener(new MinChartView.OnMinListener() {
            @Override
            public void listener(View view, List<MinDataVo> data, int index) {
                MinDataVo vo = data.get(index);
                if (minInfoViewHolder != null) {
                    minInfoViewHolder.bindData(vo, priceNum);
                }
            }

            @Override
            public void isMove(View view, boolean isMove, float height) {
                if (isMove) {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.showFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }

            @Override
            public void onSingleClick(View view) {
            }

            @Override
            public void onDoubleClick(View view) {
                openLandscape();
            }
        });

        mMinChart5DayView.setOnMinListener(new MinChartView5Day.OnMinListener() {
            @Override
            public void listener(View view, List<MinDataVo> data, int index) {
                MinDataVo vo = data.get(index);
                if (minInfoViewHolder != null) {
                    minInfoViewHolder.bindData(vo, priceNum);
                }
            }

            @Override
            public void isMove(View view, boolean isMove, float height) {
                if (isMove) {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.showFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }

            @Override
            public void onDoubleClick(View view) {
                openLandscape();
            }
        });

        // KLineManager is initialized here, and its config and indexes are applied to both K-line
        // charts; bus events 20481 and 20482 later reapply them.
        KLineManager.getInstance().init(activity);
        KLineManager kLineManager = KLineManager.getInstance();
        mKLineChartView.setKChartConfigVo(kLineManager.getChartConfig());
        mKLineChartView.setIndexType(kLineManager.getCurrentMainIndex(), kLineManager.getCurrentViceIndex());
        klineInfoViewHolder = new KLineCrossViewHolder(rootView, contractVo.isGold());
        mKLineChartView.setKLineListener(new KLineChartView.OnKLineListener() {
            @Override
            public void onSingleClick(View view, int location) {
                if (location > 0) {
                    if (location == 2) {
                        switchNextViceIndex(); //更改副图指标
                    } else {
                        switchNextIndex(); //更改主图指标
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }

            @Override
            public void onDoubleClick(View view) {
                openLandscape();
            }

            @Override
            public boolean onLeftLoadMore() {
                // Asks the presenter for older bars when the chart requests a left load. This
                // listener returns true, while the DK chart's listener returns false for the same
                // request.
                presenter.subscribeKlineHistory();
                return true;
            }

            @Override
            public void transferData(View view, boolean isShow, float height, List<KLineDataVo> datas, int index, KIndexVo indexVo) {
                if (isShow) {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.show();
                        // The change needs the previous close: for index 5 it is bar 4's close,
                        // and for the first bar (index 0) it is 0. The date pattern puts the year
                        // above the month and day.
                        int preIndex = index - 1;
                        double pre = preIndex >= 0 ? datas.get(preIndex).getClose() : 0;
                        klineInfoViewHolder.bindKLine(datas.get(index), pre, circulatingStock, "yyyy\nMM/dd");
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }
        });

        mLayoutDK.setChartViewHeight(536);
        mLayoutDK.setOnTabClickListener(index -> onDkTabClick(index)); //日K信号
        mLayoutDK.setExplainListener(v -> onExplainClick(v)); //信号解释
        mLayoutDK.getChartView().setKChartConfigVo(kLineManager.getChartConfig());
        mLayoutDK.getChartView().setIndexType(kLineManager.getCurrentMainIndex(), kLineManager.getCurrentViceIndex());


        mLayoutDK.getChartView().setDkClickListener(v -> onDkClick(v));
        mLayoutDK.getChartView().setKLineListener(new DKKLineSignalChartView.OnKLineListener() {
            @Override
            public void onSingleClick(View view, int location) {
                if (location > 0) {
                    if (location == 2) {
                        switchNextViceIndex(); //更改副图指标
                    } else {
                        switchNextIndex(); //更改主图指标
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }

            @Override
            public void onDoubleClick(View view) {
                openLandscape();
            }

            @Override
            public boolean onLeftLoadMore() {
                presenter.subscribeKlineHistory();
                return false;
            }

            @Override
            public void transferData(View view, boolean isShow, float height, List<KLineDataVo> datas, int index, KIndexVo indexVo) {
                if (isShow) {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.show();
                        int preIndex = index - 1;
                        double pre = preIndex >= 0 ? datas.get(preIndex).getClose() : 0;
                        klineInfoViewHolder.bindKLine(datas.get(index), pre, circulatingStock, "yyyy\nMM/dd");
                    }
                } else {
                    if (minInfoViewHolder != null) {
                        minInfoViewHolder.hideFloat();
                    }
                    if (klineInfoViewHolder != null) {
                        klineInfoViewHolder.hide();
                    }
                }
            }
        });
    }

    //点击了指标
    private void onDkTabClick(int position) {
        applyIndicatorType(position);
    }

    private void onExplainClick(View view) {
        showSignalDetailDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDkClick(View view) {
        showSignalTipDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    // 切换指标
    private void applyIndicatorType(int tabPosition) {
        // Maps tab positions 0 to 4 to a tracking title and an operation label; other positions
        // keep the first values. The matched signal data is cleared, and clearKlineSubscriptions
        // reloads the tab's permission and signal data. The "liangzi" tab stops there; other tab
        // types also load buy and sell points with the uppercased type.
        String info = "极智多空";
        try {
            switch (tabPosition) {
                case 0:
                    info = "极智多空";
                    break;
                case 1:
                    info = "MACD";
                    break;
                case 2:
                    info = "KDJ";
                    break;
                case 3:
                    info = "ENE";
                    break;
                case 4:
                    info = "RSI";
                    break;
            }


            signalTabName = "极智多空运营位";
            switch (tabPosition) {
                case 0:
                    signalTabName = "极智多空运营位";
                    break;
                case 1:
                    signalTabName = "MACD运营位";
                    break;
                case 2:
                    signalTabName = "KDJ运营位";
                    break;
                case 3:
                    signalTabName = "ENE运营位";
                    break;
                case 4:
                    signalTabName = "RSI运营位";
                    break;
            }


            EventTracker.create().event("NativeAppClick").element("切换信号").page("行情详情页").stock(contractVo.getMarket())
                    .put("component_type", "K线信号").put("element_title", info).track();


            mLayoutDK.getChartView().clearMatchDKKlineData();
            clearKlineSubscriptions();

            if (("liangzi").equals(mLayoutDK.getTabType())) {
                return;
            }

            presenter.loadBuyAndSellPoints(contractVo.getCode(), mLayoutDK.getTabType().toUpperCase());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSignalDetailDialog() {
        // Returns quietly for the "liangzi" tab, when the component reports no permission, or
        // before refreshBuySellPoints has stored details.
        if (("liangzi").equals(mLayoutDK.getTabType())) {
            return;
        }


        if (!mLayoutDK.isPermitted()) {
            return;
        }
        if (signalDetailVo == null) {
            return;
        }

        try {
            EventTracker.create().event("NativeAppClick").element("信号详情").page("行情详情页")
                    .stock(contractVo.getMarket())
                    .put("component_type", mLayoutDK.getTabType().toUpperCase()).track();


            new StockSignalDescriptionDialogFragment.Builder()
                    .setStockCode(mLayoutDK.getTabType())
                    .setPointDetails(signalDetailVo.getData())
                    .setPointDescs(signalDetailVo.getDetailDesc())
                    .build()
                    .show(getChildFragmentManager(), StockSignalDescriptionDialogFragment.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectQuantumTab() {
        // The signal tab is expected at index 3 and is selected only when its text matches. A null
        // tab there throws, and the catch prints the exception.
        try {
            TabLayout.Tab quantumTab = mTabLayout.getTabAt(3);
            String quantumTabName = quantumTab.getText().toString();
            if (TextUtils.equals(quantumTabName, getString(R.string.kline_tab_quantum))) {
                quantumTab.select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSignalTipDialog() {
        // popupShowing blocks a second dialog until the dismiss listener clears it. It is set only
        // after show returns.
        if (popupShowing) {
            return;
        }
        // There is nothing to show until signal points load; updateBuySellPoints sets this to null
        // for empty data.
        if (buySellPointVo == null) {
            return;
        }
        try {
            EventTracker.create().event("NativeAppClick").element("点击信号提示").page("行情详情页").stock(contractVo.getMarket())
                    .put("component_type", "K线日K").track();

            // The trade date is multiplied by 1000 before formatting, so it is read as seconds.
            new StockSignalDescriptionDialogFragment.Builder()
                    .useMultipleMode()
                    .setQuoteIndex(stockPermissionVo)
                    .setHeadTime("更新时间 " + TimeUtils.formatDateTime(buySellPointVo.getRecentlyTradeDate() * 1000L))
                    .setPointDetails(buySellPointVo.getData())
                    .setImageClickListener(v -> onPermissionRequestClick(v))
                    .setSeeClickListener(v -> onQuantumSettingClick(v))
                    .setDismissListener(dialog -> onSignalDialogDismiss(dialog))
                    .build()
                    .show(getChildFragmentManager(), StockSignalDescriptionDialogFragment.class.getName());
            popupShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onPermissionRequestClick(View v) {
        QuoteIndexVo.toGetPermission(stockPermissionVo, getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onQuantumSettingClick(View v) {
        // Selects the signal tab, then resets the app bar offset to 0 so the charts are in view.
        selectQuantumTab();
        resetAppBarOffset();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set when the signal tip dialog is shown and cleared in its dismiss listener.
     */
    private volatile boolean popupShowing = false;

    private void onSignalDialogDismiss(DialogInterface dialog) {
        popupShowing = false;
    }


    //底部资讯
    private List<FQuoteBottomNavigationEntity> bottomNavEntities = new ArrayList<>();
    private TabLayout.Tab lastUnselectedTab;

    private void initNewsTabs() {
        // Rebuilds the bottom tabs for the contract kind: three for the Shanghai composite index,
        // one for other indexes, five for boards and seven for stocks. Gold hides the bar, clears
        // the scroll flags of the first app bar child so the header stays fixed, and returns
        // before a pager is set. Tabs are added unselected, so the first selection in
        // selectInitialNewsTab fires the listener after the pager exists.
        if (this.contractVo == null) return;
        setupNewsTabListener();
        mNewsTabLayout.removeAllTabs();
        newsFragments.clear();
        bottomNavEntities.clear();

        mNewsTabLayout.setVisibility(View.VISIBLE);
        if (this.contractVo.isIndexOrBKIndex()) {
            if (this.contractVo.isIndex()) {
                // 沪市综合指数
                if (isShanghaiIndex()) {
                    bottomNavEntities.add(FQuoteBottomNavigationEntity.createDiscuss());
                    newsFragments.add(addWebFragment(UrlBuilder.getDiscussUrl(this.contractVo.getMarket() + this.contractVo.getCode())));//论股
                    bottomNavEntities.add(FQuoteBottomNavigationEntity.createAdvisory());
                    newsFragments.add(StockNewsFragment.newInstance(this.contractVo)); //资讯
                    bottomNavEntities.add(FQuoteBottomNavigationEntity.createGuessUpOrDown());
                    newsFragments.add(addWebFragment(UrlBuilder.getGuessUpDownUrl()));//猜涨跌
                } else {
                    // 其他指数
                    bottomNavEntities.add(FQuoteBottomNavigationEntity.createAdvisory());
                    newsFragments.add(StockNewsFragment.newInstance(this.contractVo)); //资讯
                }
            } else {
                // 板块
                bottomNavEntities.add(FQuoteBottomNavigationEntity.createGroupOfStock());
                newsFragments.add(CompositionStockFragment.newInstance(this.contractVo));

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createBkNewsStock());
                newsFragments.add(BkNewsFragment.Factory.newInstance("bk_news"));//要闻

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createBkAfficheStock());
                newsFragments.add(BkNewsFragment.Factory.newInstance("bk_affiche"));//公告

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createBkCloudStock());
                newsFragments.add(PlateCloudFragment.Companion.newInstance(getPlateType(), this.contractVo.getCode(), false));//云图


                bottomNavEntities.add(FQuoteBottomNavigationEntity.createBkAnalyze());
                newsFragments.add(addWebFragment(UrlBuilder.getBkAnalyzeUrl(this.contractVo.getMarket(), this.contractVo.getCode())));//分析
            }
        } else {
            if (this.contractVo.isGold()) {
                mNewsTabLayout.setVisibility(View.GONE);
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
                layoutParams.setScrollFlags(0);
                return;
            } else {
                bottomNavEntities.add(FQuoteBottomNavigationEntity.createAspect());//全貌
                newsFragments.add(addWebFragment(UrlBuilder.getAspectUrl(this.contractVo.getMarket() + this.contractVo.getCode())));

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createFunds());
                newsFragments.add(addWebFragment(UrlBuilder.getFundsUrl(this.contractVo.getMarket(), this.contractVo.getCode())));

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createAdvisory());
                newsFragments.add(StockNewsFragment.newInstance(this.contractVo)); //资讯

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createReport());
                newsFragments.add(StockReportFragment.newInstance(this.contractVo));

                bottomNavEntities.add(FQuoteBottomNavigationEntity.createBulletin());
                newsFragments.add(StockNoticeFragment.newInstance(this.contractVo));


                bottomNavEntities.add(FQuoteBottomNavigationEntity.createFinance());
                newsFragments.add(addWebFragment(UrlBuilder.getFinanceUrl(this.contractVo.getMarket(), this.contractVo.getCode())));


                bottomNavEntities.add(FQuoteBottomNavigationEntity.createProfile());
                newsFragments.add(addWebFragment(UrlBuilder.getProfileUrl(this.contractVo.getMarket(), this.contractVo.getCode())));//简况
            }

        }

        // 添加tabs到列中
        for (int i = 0; i < bottomNavEntities.size(); i++) {
            TabLayout.Tab tab = mNewsTabLayout.newTab();
            View tabView = createBottomNavView(bottomNavEntities.get(i).getTitle());
            tab.setCustomView(tabView);
            mNewsTabLayout.addTab(tab, false);
        }

        setupNewsPager();
        // 选中传入的资讯tab
        selectInitialNewsTab();
    }

    private String getPlateType() {
        // Board codes starting with "CN" map to "diyu" and those starting with "GN" to "gainian".
        // Anything else, including a null contract or code, maps to "hangye".
        if (contractVo == null) return "hangye";
        if (contractVo.getCode() == null) return "hangye";
        if (contractVo.getCode().startsWith("CN")) return "diyu";
        if (contractVo.getCode().startsWith("GN")) return "gainian";
        return "hangye";
    }

    private void setupNewsTabListener() {
        // Keeps tab and pager in step both ways. Selecting a tab that is already selected counts
        // as a reselect, so the page listener's tab.select does not loop back. The touch listener
        // returns false, so the pager still handles the touch, and it lets ancestors intercept
        // again.
        mNewsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentFragment = newsFragments.get(tab.getPosition());
                mViewPager.setCurrentItem(tab.getPosition());
                updateNewsTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateNewsTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                TabLayout.Tab tab = mNewsTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        try { // 防止滑动冲突 导致 viewpager 不滑动
            if (mViewPager != null) {
                mViewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (mViewPager != null) {
                            if (mViewPager.getParent() != null) {
                                mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createBottomNavView(String title) {
        // The indicator starts hidden; updateNewsTabStyle shows it on selection.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_quote_detail_bottom_nivagation, null);
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tvTabTitle);
        View viewTabIndicator = view.findViewById(R.id.viewTabIndicator);
        tvTabTitle.setText(title);
        viewTabIndicator.setVisibility(View.GONE);

        return view;
    }

    private void updateNewsTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Selection colors and bolds the title and shows the indicator, and unselection reverses
        // this. Only selection is tracked, with the tab's title.
        if (tab == null) return;

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTabTitle = (TextView) customView.findViewById(R.id.tvTabTitle);
            View indicator = customView.findViewById(R.id.viewTabIndicator);

            tvTabTitle.setTextColor(isSelected ?
                    ContextCompat.getColor(activity, R.color.color_d93a32) :
                    ContextCompat.getColor(activity, R.color.color_333333));
            tvTabTitle.getPaint().setFakeBoldText(isSelected);
            indicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        }

        if (isSelected) {
            View customView1 = tab.getCustomView();
            if (customView1 == null) return;
            TextView tvTabTitle = (TextView) customView1.findViewById(R.id.tvTabTitle);
            trackNewsTabSwitch(tvTabTitle.getText().toString());
        }
    }

    private void selectInitialNewsTab() {
        // A found request also sets needCollapseAppBar, so the next resume collapses the header;
        // with no match the first tab is selected.
        int selectedIndex = findSelectedNewsIndex();
        if (selectedIndex >= 0) {
            selectNewsTab(selectedIndex);
            needCollapseAppBar = true;
        } else {
            selectNewsTab(0);
        }
    }

    private int findSelectedNewsIndex() {
        // Returns the first entity whose selected type equals selectedType, for example 2 when the
        // third entity matches. It returns -1 when the list is empty, when no request was made, or
        // when nothing matches.
        if (ListUtils.isEmpty(bottomNavEntities)) {
            return -1;
        }
        if (selectedType <= 0) {
            return -1;
        }
        int count = bottomNavEntities.size();
        for (int i = 0; i < count; i++) {
            FQuoteBottomNavigationEntity navEntity = bottomNavEntities.get(i);
            if (navEntity.getSelectedType() == selectedType) {
                return i;
            }
        }
        return -1;
    }

    private void selectNewsTab(int index) {

        // Out-of-range indexes fall back to 0; an empty tab bar is left alone.
        if (mNewsTabLayout.getTabCount() <= 0) {
            return;
        }


        if (index < 0 || index >= mNewsTabLayout.getTabCount()) {
            index = 0;
        }
        if (mNewsTabLayout != null) {
            if (mNewsTabLayout.getTabAt(index) != null) {
                mNewsTabLayout.getTabAt(index).select();
            }
        }
    }

    private void collapseAppBarDelayed() {
        // Collapses the header 800 ms later, through the app bar's own handler.
        mAppBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAppBarLayout.setExpanded(false);
            }
        }, 800);
    }

    private void setupNewsPager() {
        // The off-screen limit equals the fragment count, so every news page is kept once it has
        // been created.
        RefreshableFragmentStateAdapter pagerAdapter = new RefreshableFragmentStateAdapter(getChildFragmentManager(), newsFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(newsFragments.size());
    }

    private Fragment addWebFragment(String url) {
        // Each web tab gets its own QuoteWebFragment, with the URL and a new bridge wrapped in a
        // WebVo under "web_vo".
        QuoteWebFragment commonFragment = new QuoteWebFragment();
        WebVo webVo = new WebVo(url, new JSAppBridgeImpl(), false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_vo", webVo);
        commonFragment.setArguments(bundle);
        return commonFragment;
    }

    private void updateKLineTabSelected(TabLayout.Tab tab) {
        // The tab text decides the action. The minute and five-day tabs switch subscriptions on,
        // the day and signal tabs show the DK chart, and week and month use the plain K-line
        // chart. Any other text is the custom minute tab, which loads only when a period is set.
        // Each branch records the chart type and tracks the switch. The "more" tab keeps its
        // unselected style.
        Logger.debug(tag, "updateTabSelect : " + tab.getText());
        View customView = tab.getCustomView();
        if (customView != null) {
            if (!TextUtils.equals(tab.getText(), getString(R.string.kline_tab_more))) {
                TextView title_name = customView.findViewById(R.id.title_name);
                TextView indicator_view = customView.findViewById(R.id.indicator_view);
                title_name.getPaint().setFakeBoldText(true);
                title_name.setTextSize(16);
                title_name.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
                indicator_view.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(tab.getText())) {
            String tabName = tab.getText().toString();
            selectedTabText = tabName;
            if (TextUtils.equals(tabName, getString(R.string.kline_tab_min))) {
                // The minute tab hides every other chart and turns on the tick subscription.
                mMinChartLay.setVisibility(View.VISIBLE);
                mMinChart5DayView.setVisibility(View.GONE);
                iv_full_screen_5day.setVisibility(View.GONE);
                mKLineChartLay.setVisibility(View.GONE);
                presenter.subscribeMinTick(Service.SubType.SubOn); //查分时图
                mLayoutDK.setVisibility(View.GONE);
                trackKLineSwitch(getString(R.string.kline_tab_min));
                ChartType.INSTANCE.setCurrentType("fen_shi");
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_5day))
                    || TextUtils.equals(tabName, getString(R.string.kline_tab_2day))) {
                // The two-day tab text is handled the same way as the five-day chart.
                mMinChartLay.setVisibility(View.GONE);
                mMinChart5DayView.setVisibility(View.VISIBLE);
                iv_full_screen_5day.setVisibility(View.VISIBLE);
                mKLineChartLay.setVisibility(View.GONE);
                mLayoutDK.setVisibility(View.GONE);
                presenter.subscribeMinWithHistory(Service.SubType.SubOn); //查5日图
                trackKLineSwitch(getString(R.string.kline_tab_5day));
                ChartType.INSTANCE.setCurrentType("wu_ri");
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_day))) {
                showDayKLine(); //查日k
                trackKLineSwitch(getString(R.string.kline_tab_day));
                ChartType.INSTANCE.setCurrentType("ri_k");
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_quantum))) {
                showQuantumKLine();//查信号
                trackKLineSwitch(getString(R.string.kline_tab_quantum));
                ChartType.INSTANCE.setCurrentType("xin_hao");
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_week))) {
                switchPeriod(Service.PeriodType.Week, false); //查周k
                trackKLineSwitch(getString(R.string.kline_tab_week));
                ChartType.INSTANCE.setCurrentType("zhou_k");
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_month))) {
                switchPeriod(Service.PeriodType.Month, false); //查月k
                trackKLineSwitch(getString(R.string.kline_tab_month));
                ChartType.INSTANCE.setCurrentType("yue_k");
            } else {
                if (selectedMinPeriod > 0) {
                    mKMinuteName.setText(selectedMinPeriod + "分");
                    mKMinuteName.getPaint().setFakeBoldText(true);
                    mKMinuteName.setTextSize(16);
                    mKMinuteName.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
                    mKMinIndicator.setVisibility(View.VISIBLE);

                    selectMinutePeriod(selectedMinPeriod); //分钟K
                    // The custom tab is remembered by its "N分" label, which updateStockInfo
                    // matches against kline_min_tabs_cn.
                    selectedTabText = selectedMinPeriod + "分";
                    trackKLineSwitch(selectedMinPeriod + "分");
                    ChartType.INSTANCE.setCurrentType("fen_zhong");
                }
            }
        }
    }

    private void trackKLineSwitch(String id) {
        if (contractVo != null) {
            EventTracker.create().event("NativeAppClick").page("行情详情页").element("切换K线").module("K线模块")
                    .stock(contractVo.getCode()).chartTab(id).track();
        }
    }

    private void trackNewsTabSwitch(String id) {
        if (contractVo != null) {
            EventTracker.create().event("NativeAppClick").page("行情详情页").element("切换Tab").module("资讯模块")
                    .stock(contractVo.getCode()).tabTitle(id).track();
        }
    }

    private void updateKLineTabUnselected(TabLayout.Tab tab) {
        // Resets the tab style, then releases that tab's data. Minute and five-day tabs turn their
        // subscription off, every other tab clears the K-line charts, and the custom minute tab
        // also resets its label to "分钟".
        Logger.debug(tag, "updateTabUnSelect : " + tab.getText());
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView title_name = customView.findViewById(R.id.title_name);
            TextView indicator_view = customView.findViewById(R.id.indicator_view);
            title_name.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            title_name.getPaint().setFakeBoldText(false);
            title_name.setTextSize(15);
            indicator_view.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tab.getText())) {
            String tabName = tab.getText().toString();
            if (TextUtils.equals(tabName, getString(R.string.kline_tab_min))) {
                if (mmpViewHolder != null) {
                    mmpViewHolder.updateDetail(null, 2d, 2);
                }
                presenter.subscribeMinTick(Service.SubType.SubOff); //取消分时图
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_5day))
                    || TextUtils.equals(tabName, getString(R.string.kline_tab_2day))) {
                presenter.subscribeMinWithHistory(Service.SubType.SubOff); //取消5日图
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_day))) {
                clearAllChartData(); //取消日k
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_quantum))) {
                clearAllChartData(); //取消信号
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_week))) {
                clearAllChartData(); //取消周k
            } else if (TextUtils.equals(tabName, getString(R.string.kline_tab_month))) {
                clearAllChartData(); //取消月k
            } else {
                clearAllChartData(); //取消自定义分钟k
                mKMinuteName.setText("分钟");
                mKMinuteName.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                mKMinuteName.getPaint().setFakeBoldText(false);
                mKMinuteName.setTextSize(15);
                mKMinIndicator.setVisibility(View.GONE);
            }
        }
    }

    private void showDayKLine() {
        // Day K shows only the DK view, without the explain line; the period is switched before
        // signals are turned on.
        mLayoutDK.setSignalExplainVisible(false);
        mLayoutDK.setJustShowDkView(true);
        switchPeriod(Service.PeriodType.Day, true);
        mLayoutDK.getChartView().setIsShowSignal(true);

    }

    private void showQuantumKLine() {
        // The signal tab shows the explain line and restores the component's current signal tab
        // before loading day bars.
        mLayoutDK.setSignalExplainVisible(true);
        mLayoutDK.restoreCurrentTab();
        switchPeriod(Service.PeriodType.Day, true);
    }

    private void updateDkData(boolean isLeftLoadMore, List<KLineDataVo> kLineDatas) {
        // The chart takes the data even when it is null. Signals are requested only for non-null
        // data on contracts that are not an index or board, and the bar count sizes that request.
        mLayoutDK.getChartView().setShowTime(false);
        mLayoutDK.getChartView().setKLineData(kLineDatas, isLeftLoadMore);
        if (kLineDatas == null) {
            return;
        }

        if (contractVo.isIndexOrBKIndex()) {
            // 指数和板块不请求信号
            return;
        }

        requestDkData((kLineDatas.size()));
    }

    private void requestDkData(int klineSize) {
        // The "liangzi" tab requests minute data with market and code joined. Other tabs request
        // period data by code and tab type. Both pass today and the bar count.
        if (("liangzi").equals(mLayoutDK.getTabType())) {
            presenter.requestMinute(contractVo.getMarket() + contractVo.getCode(),
                    TimeUtils.getToday(), klineSize);
        } else {
            presenter.loadKLinePeriod(contractVo.getCode(),
                    TimeUtils.getToday(), klineSize, mLayoutDK.getTabType());
        }

    }

    /**
     * 切换周期
     *
     * @param type
     */
    private void switchPeriod(Service.PeriodType type, boolean showDayKLine) {
        // Both minute charts and the five-day full-screen button are hidden for every K-line
        // period.
        mMinChartLay.setVisibility(View.GONE);
        mMinChart5DayView.setVisibility(View.GONE);
        iv_full_screen_5day.setVisibility(View.GONE);
        // Visibility is swapped before subscribeKline because updateKLines picks its target
        // chart by checking whether mLayoutDK is visible.
        if (showDayKLine) {
            mKLineChartLay.setVisibility(View.GONE);
            mLayoutDK.setVisibility(View.VISIBLE);
        } else {
            mKLineChartLay.setVisibility(View.VISIBLE);
            mLayoutDK.setVisibility(View.GONE);
        }
        presenter.subscribeKline(type);
    }

    private void selectMinutePeriod(int min) {
        // Only 1, 5, 15, 30 and 60 minutes have a period type; any other value changes nothing.
        if (min <= 0) {
            return;
        }
        switch (min) {
            case 1:
                switchPeriod(Service.PeriodType.Min1, false);
                break;
            case 5:
                switchPeriod(Service.PeriodType.Min5, false);
                break;
            case 15:
                switchPeriod(Service.PeriodType.Min15, false);
                break;
            case 30:
                switchPeriod(Service.PeriodType.Min30, false);
                break;
            case 60:
                switchPeriod(Service.PeriodType.Min60, false);
                break;
            default:
                break;
        }
    }

    public void clearAllChartData() {
        // Empties both K-line charts and drops the presenter's K-line subscriptions.
        mKLineChartView.clearData();
        mLayoutDK.getChartView().clearData();

        presenter.clearKlineSubscriptions();
    }


    /**
     * 创建行情tab视图
     *
     * @return
     */
    private View createMarketTabView(int position, String name) {
        // Position 0 is styled as selected because the first tab is selected while it is added,
        // before the listener exists.
        View view = View.inflate(activity, R.layout.item_home_tab_view, null);
        TextView title_name = (TextView) view.findViewById(R.id.title_name);
        TextView indicator_view = (TextView) view.findViewById(R.id.indicator_view);
        indicator_view.setBackgroundResource(R.color.color_home_red2);
        title_name.setText(name);
        if (position == 0) {
            title_name.setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
            title_name.getPaint().setFakeBoldText(true);
            title_name.setTextSize(16);
            indicator_view.setVisibility(View.VISIBLE);
        }
        ImageView image_lz = view.findViewById(R.id.image_lz);
        image_lz.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void updateTradeStatus(TradeStatusEvent tradeStatusEvent) {
        // The status number indexes jpq_trade_status. With five labels, status 7 gives an empty
        // text and leaves the label unchanged. The time comes from the cached dyna and is
        // multiplied by 1000. The static code is refreshed in every case.
        String[] status_arr = getResources().getStringArray(R.array.jpq_trade_status);
        int statusId = tradeStatusEvent.getStatus().getStatusType().getNumber();
        if (statusId > status_arr.length - 1) {
            statusText = "";
        } else {
            statusText = status_arr[statusId];
        }
        if (!TextUtils.isEmpty(statusText)) {
            DynaOuterClass.Dyna dyna = Quote.getDynaCache(contractVo.getObj());
            if (dyna != null) {
                mStatusText.setText(statusText + " " + TimeUtils.formatTime(dyna.getTime() * 1000L));
            } else {
                mStatusText.setText(statusText);
            }
        }
        updateStaticCode(presenter.getStaticCode());
    }

    @Override
    public void updateStaticCode(StaticCodeVo code) {
        // The name is refreshed even when code is null; the chart themes and static info need the
        // code.
        mStockName.setText(presenter.getDisplayName());
        if (code == null) {
            return;
        }
        mMinChartView.setLongitudeTheme(code.getDuration());
        mMinChart5DayView.setLongitudeTheme(code.getDuration());
        cpt_quote.updateStaticInfo(code);
    }

    private void updateStatusBarColor(double change) {
        // Status bar and refresh header colors follow the sign of the change through ColorUtils,
        // and light status bar mode is turned off.
        StatusBarUtils.setLightMode(activity, false);
        view_status_bar_position.setBackgroundColor(ColorUtils.getQuoteColor(change));
        mRefreshLayout.setPrimaryColors(ColorUtils.getQuoteColor(change), Color.parseColor("#ffffff"));
    }

    /**
     * 刷新数据
     *
     * @param dyna
     */
    @Override
    public void updateDyna(String code, DynaOuterClass.Dyna dyna) {
        // Change and ratio are computed against the previous close. A last price of 10.5 and a
        // close of 10.0 give a change of 0.5 and a ratio of 0.05, shown as percent 5 at two
        // decimals. A zero close or a null static code skips this block, so there is no division
        // by zero. Gold contracts keep their price line text, but still get the colors.
        if (dyna == null) {
            return;
        }

        circulatingStock = dyna.getCirStock();
        mStatusText.setText((TextUtils.isEmpty(statusText) ? "" : statusText + " ") + TimeUtils.formatTime(dyna.getTime() * 1000L));
        cpt_quote.updateQuote(code, dyna);

        StaticCodeVo codeVo = presenter.getStaticCode();
        if (codeVo != null && codeVo.getPreClosePrice() != 0) {
            double trade_znum = dyna.getLastPrice() - codeVo.getPreClosePrice();
            double trade_zratio = trade_znum / codeVo.getPreClosePrice();
            updateStatusBarColor(trade_znum);
            title_view.setBackgroundColor(ColorUtils.getQuoteColor(trade_znum));
            if (!contractVo.isGold()) {
                trade_zd.setText(FormatParser.round2StringNotZero(dyna.getLastPrice(), 2)
                        + "  " + FormatParser.round2String(trade_znum, 2, true)
                        + "  " + FormatParser.parse2StringWithPercent(trade_zratio * 100d, 2, true));
            }
        }
        updateStaticCode(presenter.getStaticCode());
    }

    /**
     * 更新分钟走势数据
     *
     * @param minDataList 分钟数据
     */
    @Override
    public void updateTimeChart(MinEvent minDataList) {
        try {
            // The vice chart is off for gold contracts outside the SGE market; any error is
            // printed.
            boolean showSubChart = true;
            if (contractVo.isGold() && !contractVo.isSGEMarket()) {
                showSubChart = false;
            }
            minDataList.setDrawVol(true);
            mMinChartView.setDrawVol(true);
            mMinChartView.setTD(contractVo.isGold());
            mMinChartView.setDrawViceChart(showSubChart);
            mMinChartView.setMinData(minDataList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMinData(MinEvent minDataList) {
        try {
            boolean showSubChart = true;
            if (contractVo.isGold() && !contractVo.isSGEMarket()) {
                showSubChart = false;
            }

            mMinChart5DayView.setDrawVol(true);
            mMinChart5DayView.setLongitudesTime(minDataList.getDates());
            mMinChart5DayView.setTD(contractVo.isGold());
            mMinChart5DayView.setDrawViceChart(showSubChart);
            mMinChart5DayView.setMinData(minDataList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        // Reports ready only while the five-day chart exists and is visible.
        if (mMinChart5DayView == null) {
            return false;
        }

        return mMinChart5DayView.getVisibility() == View.VISIBLE;
    }

    /**
     * MMP
     *
     * @param mmpBean 最新的MMP数据
     */
    @Override
    public void updateMmp(DynaOuterClass.Mmp mmpBean, double pre, int num) {
        // Gear data goes to the order book holder once it exists.
        if (mmpViewHolder != null) {
            mmpViewHolder.updateGear(mmpBean, pre, num);
        }
    }

    @Override
    public void updateTickDetail(Queue<Map<String, Object>> mapDetails, double max, int unit) {
        if (mmpViewHolder != null) {
            mmpViewHolder.updateDetail(mapDetails, max, unit);
        }
    }

    @Override
    public void updateKLines(boolean isLeftLoadMore, Service.PeriodType periodType, List<KLineDataVo> kLineDatas) {
        if (kLineDatas == null) {
            return;
        }
        try {
            // Routing depends on the visibility that switchPeriod sets before subscribeKline. Day
            // and signal tabs show mLayoutDK, so their data goes there; every other period goes to
            // mKLineChartView.
            if (mLayoutDK.getVisibility() == View.VISIBLE) {
                updateDkData(isLeftLoadMore, kLineDatas);
            } else {
                // Day, week and month bars hide time labels, and minute periods show them.
                if (periodType == Service.PeriodType.Day || periodType == Service.PeriodType.Week
                        || periodType == Service.PeriodType.Month) {
                    mKLineChartView.setShowTime(false);
                } else {
                    mKLineChartView.setShowTime(true);
                }
                mKLineChartView.setTD(contractVo.isGold());
                mKLineChartView.setKLineData(kLineDatas, isLeftLoadMore);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Ends the plain K-line chart's left-loading state; the DK chart is not touched.
        mKLineChartView.setLeftLoading(false);
    }

    @Override
    public void updateSubType(Service.SubType subType) {
        // Re-runs the select or unselect handler for the current tab, so that tab's subscription
        // is turned on or off.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        if (tab == null) {
            return;
        }
        if (subType == Service.SubType.SubOn) {
            updateKLineTabSelected(tab);
        } else {
            updateKLineTabUnselected(tab);
        }
    }

    @Override
    public void updateState(boolean isSelfStock) {
        // The self-stock state is shown and broadcast as StockEvent 8208, with the contract under
        // "stock_vo". For an added stock that is not an index, board or gold, the monitoring
        // dialog opens.
        updateSelfStatus(isSelfStock);
        BaseEvent event = new StockEvent(8208);
        event.putExtra("stock_vo", contractVo);
        RxBus.getInstance().post(event);
        if (isSelfStock && contractVo != null
                && !contractVo.isIndexOrBKIndex() && !contractVo.isGold()) {
            showAddSelfDialog(contractVo.getMarket() + contractVo.getCode());
        }
    }

    private void showAddSelfDialog(String code) {
        // The dialog cannot be cancelled by back or by an outside touch. The positive button sends
        // the market-plus-code string to the presenter.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("已加入自选股")
                .setMessage("建议加上极智监控哦，为您监控股票的多空走势，不错过一次行情")
                .setPositiveButton("一键设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        presenter.requestCode(code);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setDialogCancelable(false).show();
        dialog.getNegativeView().setTextColor(ContextCompat.getColor(activity, R.color.color_dialog_cancel));
        dialog.getPositiveView().setTextColor(ContextCompat.getColor(activity, R.color.color_home_red2));
    }

    private void toggleSelfStock() {
        // A logged-in user adds or removes through the presenter. A guest can only remove, from
        // the local cache with an immediate state update, and is sent to login to add.
        if (contractVo == null) return;

        if (SelfStockCache.getInstance().containsContract(contractVo)) {
            if (UserManager.getInstance().isLogin()) {
                presenter.cancelContract(contractVo);
            } else {
                SelfStockCache.getInstance().removeContract(contractVo);
                updateState(false);
            }

        } else {
            if (UserManager.getInstance().isLogin()) {
                presenter.requestContract(contractVo);
            } else {
                AppNavigator.login(activity);
            }
        }
    }

    private void updateSelfStatus(boolean isSelfStock) {
        // The label and the left drawable follow the state.
        Drawable topDrawable;
        if (isSelfStock) {
            topDrawable = getResources().getDrawable(R.drawable.ic_stock_self_has_add);
            mSelfStatus.setText("已添加");
        } else {
            topDrawable = getResources().getDrawable(R.drawable.ic_stock_self_add);
            mSelfStatus.setText("添加自选");
        }
        mSelfStatus.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
    }

    private void switchNextIndex() {
        // Steps to the next main index and wraps: with four indexes and a current index of 3, the
        // value 4 is past the end and becomes 0.
        List<KIndexVo> indexVos = KLineManager.getInstance().getMainIndexList();
        int index = KLineManager.getInstance().getIndexConfig().getMainIndex() + 1;
        if (index < 0 || index > indexVos.size() - 1) {
            index = 0;
        }
        KLineManager.getInstance().setMainIndex(index);
    }

    private void switchNextViceIndex() {
        // Same wrap-around for the vice index list.
        List<KIndexVo> indexVos = KLineManager.getInstance().getViceIndexList();
        int index = KLineManager.getInstance().getIndexConfig().getViceIndex() + 1;
        if (index < 0 || index > indexVos.size() - 1) {
            index = 0;
        }
        KLineManager.getInstance().setViceIndex(index);
    }
    // 横屏
    public void openLandscape() {
        // Hides the activity's virtual status bar and opens landscape with the contract and the
        // current tab label.
        activity.findViewById(com.libs.core.R.id.virtual_status_bar).setVisibility(View.GONE);
        LandQuoteDetailActivity.start(activity, contractVo, selectedTabText);
    }

    private void addBottomFragment(String clsName, Bundle args) {
        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(clsName);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, clsName, args);
        }
        ft.replace(R.id.fragment_container, fragment, clsName);
        ft.commitAllowingStateLoss();
    }

    public void dismissMinutePopup() {
        // Dismisses a showing popup and drops the reference, so showMinutePopup builds a new one.
        if (minutePopup != null && minutePopup.isShowing()) {
            minutePopup.dismiss();
        }
        minutePopup = null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh goes to the current news fragment by its type. Only the web fragment gets a
        // 3000 ms timer that calls hideLoading, which ends the refresh animation. Then the
        // "liangzi" permission, the default signal tab (unless only the DK view is shown), the
        // word ad, the popup data and the signal details are reloaded.
        if (currentFragment instanceof StockNewsFragment) {
            ((StockNewsFragment) currentFragment).onRefresh();
        } else if (currentFragment instanceof StockNoticeFragment) {
            ((StockNoticeFragment) currentFragment).onRefresh();
        } else if (currentFragment instanceof QuoteWebFragment) {
            ((QuoteWebFragment) currentFragment).onRefresh();

            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            hideLoading();
                        }
                    });
        } else if (currentFragment instanceof StockReportFragment) {
            ((StockReportFragment) currentFragment).onRefresh();
        }

        subscribeLiangZi();
        if (mLayoutDK != null && !mLayoutDK.isJustShowDkView()) {
            mLayoutDK.selectDefaultTab();
        }

        loadWordAd();

        refreshPopData();

        if (contractVo != null) {
            presenter.loadBuyAndSellPointDetails(contractVo.getCode());
        }
    }


    @Override
    public void updateDkList(List<KLineDataVo.DKVo> dkVoList) {
        // Ignored before K-line data exists, or when the list is null or empty.
        if (mLayoutDK.getChartView().getKLineData() == null) {
            return;
        }
        if (dkVoList == null || dkVoList.size() == 0) {
            return;
        }
        mLayoutDK.getChartView().setDKVoData(dkVoList);
    }

    @Override
    public void onPause() {
        // Closes the minute popup on every pause.
        super.onPause();
        dismissMinutePopup();
    }

    @Override
    public void subOn() {
        // Before the first resume ends, subscription is skipped only when the parent's initial
        // index is not 0 and this contract is at index 0. For example, with initial index 2, a
        // contract at 0 skips and a contract at 2 subscribes. Without a container parent both
        // helpers return 0, so it subscribes. After the first resume it always subscribes.
        if (firstResume) {
            if (getParentVisibleCount()==0){
                presenter.subscribeQuote();
            }else if (getParentIndexOf(this.contractVo)!=0){
                presenter.subscribeQuote();
            }
        }else{
            presenter.subscribeQuote();
        }
    }

    @Override
    public void subOff() {
        this.presenter.unsubscribe();
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation when the layout is still bound.
        super.hideLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the ad popup and stops the flipper.
        super.onDestroy();
        if (hpHelper != null) {
            hpHelper.dismissPopup();
        }

        stopInformationFlipping();
    }

    private boolean isStockNotIndex() {
        if (contractVo == null) {
            return false;
        }
        return !contractVo.isIndexOrBKIndex();
    }

    private boolean isShanghaiIndex() {
        // Matches market "sh" in any case together with the exact code "000001".
        return contractVo != null &&
                ("sh".equalsIgnoreCase(contractVo.getMarket()) &&
                        "000001".equals(contractVo.getCode()));
    }

    private void loadWordAd() {
        // Null, index and gold contracts get no ads and are bound with a null list; boards still
        // fetch. Ads are fetched with the value 7 and bound only if the view still exists.
        if (contractVo == null || contractVo.isIndex() || contractVo.isGold()) {
            cp_word_ad.bindAd(contractVo, null);
            return;
        }
        AdCache.getInstance().fetchAds(7, this, new AdCache.AdCallback() {
            @Override
            public void onAdsLoaded(List<AdBean> adList) {
                if (cp_word_ad != null) {
                    cp_word_ad.bindAd(contractVo, adList);
                }
            }
        });
    }

    private void setAssociationVisible(boolean visible) {
        ll_individual_stock_association.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onDiagnoseClick() {

        // Without a permission result, or without permission, the user is sent to get it. With
        // permission, the diagnosis page opens for the lowercase market plus the code. The tap is
        // tracked with the permission description in every case.
        QuoteIndexVo vo = QuoteStateManager.getInstance().getQuoteIndex();
        if (vo == null || !vo.hasPermission()) {
            QuoteIndexVo.toGetPermission(vo, activity);
        } else if (contractVo != null) {
            String mObj = contractVo.getMarket().toLowerCase() + contractVo.getCode();
            AppNavigator.openDiagnosis(activity, mObj);
        } else {
            QuoteIndexVo.toGetPermission(vo, activity);
        }

        trackPermissionClick(QuoteIndexVo.getPermissionDescription(vo));
    }


    /**
     * Created once in updateStockInfo and null until then, so the refresh and dismiss calls check
     * it first.
     */
    private HomePopManager hpHelper;

    public void pauseAdPop() {
        if (hpHelper != null)
            this.hpHelper.dismissPopup();
    }

    private void refreshPopData() {
        // Reloads the diagnose status and the home popup data.
        requestZhenguPop();
        requestHomePop();
    }

    /**
     * 请求诊股数据
     */
    private void requestZhenguPop() {
        HomeDataRequester.loadQuoteIndex("zhengu", false, this, vo -> onZhenguStatusLoaded(vo));
    }

    private void requestHomePop() {
        // The loaded popup goes to hpHelper when it exists.
        HomeDataRequester.loadHomePop(false, this, new HomeDataRequester.PopCallback() {
            @Override
            public void onPopLoaded(HomePopVo popVo) {
                if (hpHelper != null)
                    hpHelper.setPopVo(popVo);
            }

            @Override
            public void onClose() {

            }
        });
    }

    private static void onZhenguStatusLoaded(QuoteIndexVo vo) {
    }


    @Override
    public void updateCompassChange(StockCompassChangeVo vo) {
        // The compass image and text are set before the information strip is rebuilt.
        cpt_quote.setImage(vo.getBullAndBearValue());
        cpt_quote.setCompassText(vo.getBullAndBearCompass());
        updateInformationFlipper(vo);
    }

    @Override
    public void updateIndividualStock(IndividualStockBean vo) {

    }

    @Override
    public void refreshBuySellPoints(BuyAndSellPointDetailsVo vo) {
        // Stored even when null, so a later detail tap finds nothing and returns.
        signalDetailVo = vo;
        if (vo == null) {
            return;
        }
        mLayoutDK.setSignalText(vo.getDetailDesc());
    }

    @Override
    public void refreshLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateLiangZiIndex(LiangZiIndexVo vo) {

    }

    @Override
    public void updateBuySellPoints(BuyAndSellPointDetailsVo vo) {
        // Empty results clear buySellPointVo and hide signals. Otherwise the trade date is passed
        // to the chart, and a pending show-signal request opens the tip dialog once.
        if (vo == null || vo.getData() == null || vo.getData().size() <= 0) {
            buySellPointVo = null;
            mLayoutDK.getChartView().setIsShowSignal(false);
            return;
        }
        buySellPointVo = vo;
        mLayoutDK.getChartView().setRecentlyTradeDate(vo.getRecentlyTradeDate());
        if (nextOperateType == OPERATE_SHOW_SIGNAL_DIALOG) {
            showSignalTipDialog();
            nextOperateType = -1;
        }
    }

    @Override
    public void updateCompass(StockCompassData data) {
        // Opens a new compass dialog for each result, tagged with the dialog's class name.
        new CompassDialogFragment.CompassBuilder()
                .setData(data)
                .build()
                .show(getChildFragmentManager(), CompassDialogFragment.class.getName());
    }
    // 埋点
    private void trackPermissionClick(String permission) {
        // Tracks the diagnose tap with the contract object and the permission description.
        EventTracker.create().event("NativeAppClick").element("诊股").page("行情详情页")
                .stock(contractVo.getObj())
                .put("component_type", "诊股按钮")
                .put("permission", permission).track();
    }

    private void addNewsFragment(String clsName, Bundle args) {
        // Looks up an existing fragment by its class-name tag and reuses it;
        // commitAllowingStateLoss lets the commit run even after state is saved.
        FragmentTransaction fragTransaction = this.getChildFragmentManager().beginTransaction();
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag(clsName);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, clsName, args);
        }
        fragTransaction.replace(R.id.fl_bottom_navigation, fragment, clsName);
        fragTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden state is mirrored in sHidden and passed on to the current news fragment.
        super.onHiddenChanged(hidden);
        sHidden=hidden;
        if(null != currentFragment){
            currentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void updateSignNum(StockSignNum numBean) {
        // Sign counts go to the DK component when it is bound.
        if (this.mLayoutDK != null) {
            this.mLayoutDK.setSingNumData(numBean);
        }
    }

    private void showSignalTipIfVisible() {
        // The tip opens only while the fragment is visible.
        if (isFragmentVisible()) {
            showSignalTipDialog();
        }
    }

    private void resetAppBarOffset() {
        // An offset of 0 means fully expanded; only an AppBarLayout.Behavior is changed.
        try {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseArguments() {
        try {

            // The contract is set only when "page_extra" holds a non-null value. Absent int keys
            // read as 0, and an absent tab text reads as null.
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey("page_extra") && arguments.getSerializable("page_extra") != null) {
                    contractVo = (ContractVo) getArguments().getSerializable("page_extra");
                }

                nextOperateType = arguments.getInt("next_operate_type");
                selectedType = arguments.getInt("selected_type");
                selectedKLineType = arguments.getInt("selected_k_line_type");
                selectedTabText = getArguments().getString("select_tab_text");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Arguments other than page_extra are consumed once. A later parseArguments reads the
        // contract again and reads 0 for the three ints.
        getArguments().remove("next_operate_type");
        getArguments().remove("selected_type");
        getArguments().remove("selected_k_line_type");
        getArguments().remove("select_tab_text");
    }

    public void subscribeLiangZi() {
        // Loads the "liangzi" permission. Its callback stores the result, reloads the compass
        // change with the matching flag and loads the sign counts.
        presenter.loadQuoteIndex("liangzi", this::onLiangZiPermissionLoaded);
    }

    private void onLiangZiPermissionLoaded(QuoteIndexVo vo) {
        stockPermissionVo = vo;

        subscribeStockDyna();

        if (contractVo != null) {
            presenter.loadStockSignNum(contractVo.getCode());
        }
    }


    /**
     * 请求当前信号tab的权限，并刷新信号数据
     */
    public void clearKlineSubscriptions() {
        presenter.loadQuoteIndex(mLayoutDK.getTabType(), this::onDkPermissionLoaded);
    }

    private void onDkPermissionLoaded(QuoteIndexVo vo) {
        // The signal data request uses the current bar count, or 0 when the DK chart has no data.
        dkPermissionVo = vo;
        mLayoutDK.setImage(vo);
        requestDkData(mLayoutDK.getChartView().getKLineData() == null ? 0 : mLayoutDK.getChartView().getKLineData().size());//刷新信号和副图数据
    }

    private void updatePageArrows() {
        // Arrows hide at the ends. With three pages, index 0 shows only next, index 2 only
        // previous and index 1 both; a single page hides both. Nothing changes without a container
        // parent or when there are no pages.
        if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
            int pageCount = ((StockPortContainerFragment) getParentFragment()).getFragmentCount();
            if (pageCount > 0) {
                if (pageCount == 1) {
                    icon_font_before.setVisibility(View.GONE);
                    icon_font_next.setVisibility(View.GONE);
                    layout_before.setVisibility(View.GONE);
                    layout_next.setVisibility(View.GONE);
                } else if (getParentCurrentIndex() == 0) {
                    icon_font_before.setVisibility(View.GONE);
                    icon_font_next.setVisibility(View.VISIBLE);
                    layout_before.setVisibility(View.GONE);
                    layout_next.setVisibility(View.VISIBLE);
                } else if (getParentCurrentIndex() == getParentPageCount() - 1) {
                    icon_font_before.setVisibility(View.VISIBLE);
                    icon_font_next.setVisibility(View.GONE);
                    layout_before.setVisibility(View.VISIBLE);
                    layout_next.setVisibility(View.GONE);
                } else {
                    icon_font_before.setVisibility(View.VISIBLE);
                    icon_font_next.setVisibility(View.VISIBLE);
                    layout_before.setVisibility(View.VISIBLE);
                    layout_next.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private int getParentCurrentIndex() {
        // Each of the parent helpers below returns 0 when there is no StockPortContainerFragment
        // parent.
        if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
            return ((StockPortContainerFragment) getParentFragment()).getCurrentIndex();
        }
        return 0;
    }

    private int getParentVisibleCount() {
        // Returns the parent's initial index, which subOn compares with 0.
        if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
            return ((StockPortContainerFragment) getParentFragment()).getInitialIndex();
        }
        return 0;
    }

    private int getParentIndexOf(ContractVo contract) {
        if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
            return ((StockPortContainerFragment) getParentFragment()).findContractIndex(contract);
        }
        return 0;
    }

    private int getParentPageCount() {
        if (getParentFragment() != null && getParentFragment() instanceof StockPortContainerFragment) {
            return ((StockPortContainerFragment) getParentFragment()).getFragmentCount();
        }
        return 0;
    }


}
