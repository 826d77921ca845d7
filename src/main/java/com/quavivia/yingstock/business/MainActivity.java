/*
 * Hosts the main screen: a bottom tab bar that swaps four content fragments in one container, a
 * start-side drawer holding a MineFragment, and the routing for push messages, splash extras and
 * bus events. Fragments are found by using their class name as the tag. switchFragment reuses an
 * existing instance by hiding the current one and showing or adding the target, and it keeps
 * currentFragment and the tab selection in step. Push data arrives through the launch intent in
 * initViewData, through onNewIntent and through a runtime-registered PushReceiver, and all three
 * reach handlePushIntent. RxBus events, presenter callbacks through onQuoteEvent, and a delayed
 * timer drive reloads of privilege state, push tags, self-selected stocks, the bottom pop and the
 * update dialog.
 */
package com.quavivia.yingstock.business;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.alrevel.quote2.model.ContractVo;
import com.raltarel.emchat.ChatManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.SplashActivity;
import com.quavivia.yingstock.business.chat.ChatGroupListActivity;
import com.quavivia.yingstock.business.chat.countdown.CountDownManager;
import com.quavivia.yingstock.business.chat.bean.ChatNotifyMessageBean;
import com.quavivia.yingstock.business.contract.QuoteConstants.QuoteEventListener;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.business.home.activity.VideoLiveActivity;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.mine.fragment.MineFragment;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.mine.vo.UpgradeVo;
import com.quavivia.yingstock.business.quote.fragment.QuoteFragment;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.common.appdownload.DownloadUtils;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.CrmLoginHelper;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.live.AppStackManager;
import com.quavivia.yingstock.live.LiveAnswerActivity;
import com.quavivia.yingstock.live.activity.LiveHomeActivity;
import com.quavivia.yingstock.live.activity.LiveWalletActivity;
import com.quavivia.yingstock.xigua.MainActivityHolder;
import com.quavivia.yingstock.xigua.NewMasterFragment;
import com.quavivia.yingstock.xigua.contract.CancelListener;
import com.quavivia.yingstock.xigua.contract.ClickListener;
import com.quavivia.yingstock.xigua.contract.OnSwitchMasterTabListener;
import com.quavivia.yingstock.xigua.contract.PageChangeListener;
import com.quavivia.yingstock.xigua.helper.HomeDataRequester;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.helper.KvStore;
import com.quavivia.yingstock.xigua.helper.PopupManager;
import com.quavivia.yingstock.xigua.helper.QuoteRequests;
import com.quavivia.yingstock.xigua.helper.QuoteServiceHelper;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.diagnose.DayGoldStockActivity;
import com.quavivia.yingstock.xigua.diagnose.DiagnoseFragment;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.push.PushRouter;
import com.quavivia.yingstock.xigua.widget.floating.MessageFloatingView;
import com.elvemex.floating.FloatingManager;
import com.elvemex.floating.model.FloatingIntent;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.MessageEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.cache.SpCache;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.dialog.MessageDialogFragment;
import com.libs.core.common.floatview.FloatViewManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.music.MusicManager;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.UserConfigManager;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.MarketUtils;
import com.libs.core.common.utils.ResourceUtils;
import com.lib.mvvm.cache.StatusBarHelper;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.liteav.demo.play.TxParamsProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener contracts so fragments and the presenter can call back into the
 * activity. MainActivityHolder keeps a static reference to it, set in onCreate and cleared in
 * onDestroy only while it still points at this instance.
 */
public class MainActivity extends BaseRxActivity<MasterPresenter> implements QuoteEventListener, OnSwitchMasterTabListener,
        ClickListener, CancelListener, PageChangeListener {

    /**
     * Created in registerPushReceiver during initViewData and unregistered in onDestroy; its
     * broadcasts reach the same handlePushIntent path as activity intents.
     */
    private PushReceiver pushReceiver;
    /**
     * Preference flag that defaults to true. After the first uploadEventLog("0") in initViewData
     * it is stored as false, so later launches skip the upload while the stored value stays false.
     */
    private final static String NEED_SEND_MESSAGE_KEY = "need_sendmessage";
    /**
     * Passed to uploadEventLog on first entry; ONE_VALUE is passed instead the first time bus
     * event 4097 is handled.
     */
    private final static String ZERO_VALUE = "0";
    private final static String ONE_VALUE = "1";
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tab_home)
    TextView mTabHome;
    @BindView(R.id.tab_choice)
    TextView mTabChoice;
    @BindView(R.id.tab_stock)
    ImageView mTabStock;
    @BindView(R.id.tab_quote)
    TextView mTabQuote;
    @BindView(R.id.tab_master)
    TextView mTabMaster;
    @BindView(R.id.main_drawer_lay)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.app_main_view)
    ConstraintLayout mAppMainView;

    /**
     * Written in onSaveInstanceState with the visible fragment's class name and read back in
     * initViewData to pick the tab to restore.
     */
    private static final String CURRENT_FRAGMENT_KEY = "current_fragment";
    /**
     * Null until the first switchFragment call in initViewData. onClick, currentTabName,
     * isHomeTabShowing and switchToMasterTab dereference it directly, so they need initViewData to
     * have run first.
     */
    private Fragment currentFragment;

    /**
     * Defaults to true; the 4097 handler stores false after its first uploadEventLog(ONE_VALUE),
     * so that upload runs once while the flag is kept.
     */
    private static String FIRST_REGISTER_KEY = "first_register";
    /**
     * PushReceiver only matches broadcasts with this action; the broadcast extras are read exactly
     * like an activity intent's.
     */
    private static final String PUSH_BROADCAST_ACTION = "push_brodcast";
    /**
     * Each setTags call sends a set holding just one of these two values, always with sequence
     * number 1.
     */
    private static final String NO_PERMISSION_TAG = "nopermission";
    private static final String HAS_PERMISSION_TAG = "haspermission";
    /**
     * Holds the four text tabs in tab order. tab_stock is an ImageView outside this array, so it
     * never takes part in selection highlighting.
     */
    private TextView[] tabViews;
    private DrawerLayout.DrawerListener drawerListener;
    /**
     * Built once in initViewData. setPopType is 1 on a tab switch, 2 on a tab_stock click and 3
     * after bus event 4097 before each show.
     */
    private HomePopManager bottomPop;
    private Intent launchIntent;

    private XGCommonFragmentDialog commonDialog;
    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        QuoteServiceHelper.INSTANCE.startQuoteService(this);
        // From API 21 the content is laid out under a transparent status bar. These window flags
        // are set before super.onCreate.
        if (Build.VERSION.SDK_INT >= 21) {
            // 全屏显示
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        // Published before any other setup, so code that reads the holder during the rest of
        // onCreate already sees this instance.
        MainActivityHolder.mainActivity = this;
        initTxPlayerStatusBar();
        FloatViewManager.getInstance().register(MainActivity.class);
        // Click on the global float view: logged-in users go to the chat group list, everyone else
        // to the login screen.
        FloatViewManager.getInstance().init(getApplicationContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (UserManager.getInstance().isLogin()) {
                    ChatGroupListActivity.start(MainActivity.this);
                } else {
                    AppNavigator.login(MainActivity.this);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        MusicManager.getInstance().init(getApplicationContext(), new Class[]{SplashActivity.class});
        // mRootView is used here without a null check, so super.onCreate has already bound the
        // views. post defers splash-extra routing until the current main-thread work, including
        // initViewData, has finished.
        mRootView.post(this::handleLaunchIntent);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Runs only once, from onCreate; onNewIntent handles push and common-key extras but not splash
     * extras.
     */
    private void handleLaunchIntent() {
        handleSplashIntent(getIntent());
    }
    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(this);
    }

    /**
     * If a NewMasterFragment is already added (found by tag), the activity shows it and calls
     * selectIdentify directly. Otherwise position and group go into the creation arguments under
     * "extra_common_key2" and "extra_common_key". For example, navigateFromPush for goto_page
     * "8023" arrives as (9, "推送").
     */
    @Override
    public void onSwitchMasterTab(int position, String group) {
        if (hasFragment(NewMasterFragment.class.getName())) {
            switchFragment(NewMasterFragment.class.getName());
            // Checked again because switchFragment sets currentFragment to whatever it found or
            // created for that tag.
            if (currentFragment instanceof NewMasterFragment) {
                ((NewMasterFragment) currentFragment).selectIdentify(position, group);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_common_key2", position);
            bundle.putString("extra_common_key", group);
            switchFragment(NewMasterFragment.class.getName(), bundle);
        }
    }


    /**
     * ClickListener callback that shows DiagnoseFragment. navigateFromPush also calls it for a
     * group of goto_page codes.
     */
    @Override
    public void onClick() {
        switchFragment(DiagnoseFragment.class.getName(), null);
    }

    /**
     * Same pattern as onSwitchMasterTab. "tab" and "secondTab" only take effect when QuoteFragment is
     * created here.
     */
    @Override
    public void onPageChanged(int index, int child) {
        // hasFragment and switchFragment both look the fragment up by its full class name, the
        // same tag switchFragment uses when adding it.
        if (hasFragment(QuoteFragment.class.getName())) {
            switchFragment(QuoteFragment.class.getName());
            if (currentFragment instanceof QuoteFragment) {
                ((QuoteFragment) currentFragment).switchTab(index, child);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tab", index);
            bundle.putInt("secondTab", child);
            switchFragment(QuoteFragment.class.getName(), bundle);
        }
    }

    /**
     * CancelListener callback that returns to the home tab.
     */
    @Override
    public void onCancel() {
        switchFragment(HomeFragment.class.getName(), null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Flips the start drawer's state; b chooses whether the open or close is animated. It does
     * nothing if the drawer view is not bound.
     */
    public void toggleDrawer(boolean b) {
        if (mDrawerLayout == null) return;
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START, b);
        } else {
            mDrawerLayout.openDrawer(Gravity.START, b);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here. The receiver is registered before any push handling, initTabViews fills
     * tabViews before switchFragment calls updateTabSelection, and switchFragment sets
     * currentFragment before trackOperationExposure reads it through currentTabName.
     */
    @Override
    protected void initViewData(Bundle savedInstanceState) {
        registerPushReceiver();
        checkRefreshState();
        if (UserManager.getInstance().isLogin()) {
            loadPrivilegeTags();
        }
        initTabViews();
        // Defaults to the home tab. A saved name replaces it only if the key is present and its
        // value is non-empty.
        String show = HomeFragment.class.getName();
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_FRAGMENT_KEY) && !TextUtils.isEmpty(savedInstanceState.getString(CURRENT_FRAGMENT_KEY))) {
            show = savedInstanceState.getString(CURRENT_FRAGMENT_KEY);
            Logger.debug(TAG, "fragmentName: " + show);
        }
        switchFragment(show);
        subscribeBaseEvents();
        setupDrawerAndMineFragment();
        CrmLoginHelper.login();
        // First-entry report: the stored flag is flipped right after the upload call, so only one
        // launch sends "0".
        boolean needSend = SpManager.getBoolean(NEED_SEND_MESSAGE_KEY, true);
        if(needSend){
            //首次进入注册报点接口
            mPresenter.uploadEventLog(ZERO_VALUE);
            SpManager.putBoolean(NEED_SEND_MESSAGE_KEY, false);
        }
        // The notification-permission state is only logged here.
        boolean hashPermission = (ResourceUtils.isNotificationEnabled(mContext));
        Logger.debug(TAG, "通知权限"+hashPermission);
        // The change listener reloads the tab_stock image whenever the pop data changes, so the
        // icon follows the latest pop configuration.
        if (bottomPop == null) {
            bottomPop = new HomePopManager(this, 1, "首页领金股");
            bottomPop.setChangeListener(new HomePopManager.PopChangeListener() {
                @Override
                public void onPopChanged() {
                    loadBottomPopImage();
                }
            });
        }
        // Waits 2000 ms and then calls checkUpdate on the main thread. An UpgradeVo delivered to
        // onQuoteEvent with what 1 opens the upgrade dialog.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mPresenter.checkUpdate();
                    }
                });
        if (UserManager.getInstance().isLogin()) {
            mPresenter.loadIndexParams();
        }
        // User config is requested only when UserConfigManager reports it has not been loaded yet.
        if (!UserConfigManager.getInstance().isLoaded()) {
            mPresenter.loadUserConfig();
        }
        // The cache is reset before the reload so the list is rebuilt from the fresh response and
        // no earlier entries remain.
        if (mPresenter != null && UserManager.getInstance().isLogin()) {
            SelfStockCache.getInstance().reset();
            mPresenter.loadSelfStocks();
        }

        // Handles push extras on the launch intent; onNewIntent and PushReceiver cover pushes that
        // arrive later.
        handlePushIntent(getIntent());
        trackOperationExposure();
        updatePushTags();
    }

    /**
     * Logged-out users get the no-permission tag at once. Logged-in users get their tag only after
     * checkUserPrivilege's asynchronous request returns.
     */
    private void updatePushTags() {
        if (UserManager.getInstance().isLogin()) {
            checkUserPrivilege();
        } else {
            Set<String> tags = new HashSet<>();
            tags.add(NO_PERMISSION_TAG);
            JPushInterface.setTags(mContext, 1, tags);
        }
    }

    private void checkUserPrivilege() {
        // Requests the "zhengu" quote index and passes the result to applyPrivilegeTags.
        HomeDataRequester.loadQuoteIndex("zhengu", false, this, vo -> applyPrivilegeTags(vo));
    }

    /**
     * Only user_privileged == 1 yields the has-permission tag. A null result, 0 or any other value
     * such as 2 yields the no-permission tag.
     */
    private void applyPrivilegeTags(QuoteIndexVo vo) {
        if (vo == null || vo.getUser_privileged() != 1) {
            Set<String> tags = new HashSet<>();
            tags.add(NO_PERMISSION_TAG);
            JPushInterface.setTags(mContext, 1, tags);
        } else {
            Set<String> tags = new HashSet<>();
            tags.add(HAS_PERMISSION_TAG);
            JPushInterface.setTags(mContext, 1, tags);
        }
    }

    /**
     * Uses the default drawable when the pop, its data, its bottom-pop block or the image URL is
     * missing or empty.
     */
    private void loadBottomPopImage() {
        if (bottomPop == null || bottomPop.popVo == null || bottomPop.popVo.getButtompop() == null ||
                TextUtils.isEmpty(bottomPop.popVo.getButtompop().getButtom_img_url())) {
            mTabStock.setImageResource(R.drawable.ic_home_check_stock);
            return;
        }
        // placeholder, error and fallback all point at the default drawable, so the tab shows that
        // icon while loading, when loading fails and when the model is null.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_home_check_stock);
        options.error(R.drawable.ic_home_check_stock);
        options.fallback(R.drawable.ic_home_check_stock);
        Glide.with(this).load(bottomPop.popVo.getButtompop().getButtom_img_url()).apply(options).into(mTabStock);
    }

    /**
     * Called from initViewData; the receiver registered here is unregistered in onDestroy.
     */
    private void registerPushReceiver() {
        pushReceiver = new PushReceiver();
        IntentFilter ins = new IntentFilter(PUSH_BROADCAST_ACTION);
        // Context.RECEIVER_NOT_EXPORTED is only accepted from API 33, so older versions take the
        // permission-based overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(pushReceiver, ins, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // before API 33 a receiver is exported: the app's own signature permission keeps others out
            registerReceiver(pushReceiver, ins, getPackageName() + ".permission.PUSH", null);
        }
    }

    /**
     * Adds a drawer listener that shifts the main content with the drawer and sets up the drawer's
     * MineFragment.
     */
    private void setupDrawerAndMineFragment() {
        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Logger.info(this, "slideOffset=" + slideOffset);
                // slideOffset runs from 0 (closed) to 1 (open), so the main view moves right by up
                // to 300 dp. At 0.5 it moves 150 dp, converted to pixels.
                mAppMainView.setX(DensityUtils.dp2px(mContext, 300.0F) * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                EventReporter.onEvent("my", "我的（侧滑）");
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        mDrawerLayout.addDrawerListener(drawerListener);
        // The mine fragment is tagged with its simple class name, unlike the tab fragments. After
        // a recreate the existing instance is shown rather than a second one being added to
        // left_fragment_container.
        MineFragment mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName());
        if (mineFragment != null) {
            getSupportFragmentManager().beginTransaction().show(mineFragment).commitAllowingStateLoss();
        } else {
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.left_fragment_container, mineFragment, MineFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Each tab's tag is the full class name of its fragment, which lets updateTabSelection match
     * by equals.
     */
    private void initTabViews() {
        tabViews = new TextView[]{mTabHome, mTabChoice, mTabQuote, mTabMaster};
        tabViews[0].setTag(HomeFragment.class.getName());
        tabViews[1].setTag(DiagnoseFragment.class.getName());
        tabViews[2].setTag(QuoteFragment.class.getName());
        tabViews[3].setTag(NewMasterFragment.class.getName());
    }

    /**
     * The name is written before super saves state so that it ends up in the bundle passed back to
     * initViewData.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (currentFragment != null) {
            outState.putString(CURRENT_FRAGMENT_KEY, currentFragment.getClass().getName());
        }
        super.onSaveInstanceState(outState);
    }

    public void switchFragment(String fragmentName) {
        switchFragment(fragmentName, null);
    }

    /**
     * Reuses the fragment with tag fragmentName if one exists; bundle is used only when a new
     * instance is created, so arguments for an already-added fragment are ignored. The current
     * fragment is hidden only when it differs from the target, and the target is shown if added or
     * added under its class name otherwise.
     */
    public void switchFragment(String fragmentName, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (mFragment == null) {
            // Fragment.instantiate builds the fragment by reflection from the class name. Because
            // the add below uses getClass().getName(), the new tag equals fragmentName for the
            // names this activity passes.
            mFragment = Fragment.instantiate(mContext, fragmentName, bundle);
        }
        // 先隐藏当前显示的fragment
        if (currentFragment != null && !currentFragment.getClass().getName().equals(fragmentName)) {
            transaction.hide(currentFragment);
        }
        // 显示需要显示的fragment
        if (mFragment.isAdded()) {
            transaction.show(mFragment);
        } else {
            transaction.add(R.id.fragment_container, mFragment, mFragment.getClass().getName());
        }
        // commitAllowingStateLoss does not throw when the state has already been saved, such as
        // after a bus event arrives late; such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
        // Tab highlight and currentFragment are updated right away, even though the commit itself
        // runs asynchronously.
        updateTabSelection(mFragment.getClass().getName());
        currentFragment = mFragment;
    }

    /**
     * Selects only the tab whose tag equals the name; a fragment outside the four tabs leaves
     * every tab unselected.
     */
    private void updateTabSelection(String fragmentName) {
        for (int i = 0; i < tabViews.length; i++) {
            if (fragmentName.equals(tabViews[i].getTag())) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }
    }

    /**
     * Each text tab records the click before switching, so setPage carries the tab being left.
     * trackOperationExposure runs after the switch and reports the tab now shown.
     */
    @OnClick({R.id.tab_home, R.id.tab_choice, R.id.tab_quote, R.id.tab_master, R.id.tab_stock})
    void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tab_home:
                trackBottomNavClick("首页");
                // Re-clicking the visible tab only logs; it neither reposts the event nor shows
                // the pop.
                if (!TextUtils.equals(HomeFragment.class.getName(), currentFragment.getClass().getName())) {
                    switchFragment(HomeFragment.class.getName(), null);
                    // Posts UserEvent 4128 on the bus only when the activity actually moves back
                    // to home.
                    RxBus.getInstance().post(new UserEvent(4128));
                    showBottomPop();
                } else {
                    Logger.error(TAG, "already home show!!");
                }
                trackOperationExposure();
                break;
            case R.id.tab_choice:
                trackBottomNavClick("选股");
                if (!TextUtils.equals(DiagnoseFragment.class.getName(), currentFragment.getClass().getName())) {
                    switchFragment(DiagnoseFragment.class.getName(), null);
                    showBottomPop();
                } else {
                    Logger.error(TAG, "already Diagnose show!!");
                }
                trackOperationExposure();
                break;
            case R.id.tab_quote:
                trackBottomNavClick("行情");
                if (!TextUtils.equals(QuoteFragment.class.getName(), currentFragment.getClass().getName())) {
                    // The quote tab goes through selectInitialTab, which picks the quote sub-tab
                    // from login state, instead of calling switchFragment directly.
                    selectInitialTab();
                    showBottomPop();
                } else {
                    Logger.error(TAG, "already Quote show!!");
                }
                trackOperationExposure();
                break;
            case R.id.tab_master:
                trackBottomNavClick("大咖");
                switchToMasterTab();
                trackOperationExposure();
                break;
            case R.id.tab_stock:
                EventTracker.create().setEvent("NativeAppClick")
                        .setElement("领金股")
                        .addProperty("component_type", "底导领金股")
                        .setPage(currentTabName())
                        .track();
                // Fetches the pop data first; onBottomPopAction then shows it as type 2.
                if (bottomPop != null) {
                    bottomPop.fetchPopVo(this::onBottomPopAction);
                }
                trackOperationExposure();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The fetched object is ignored; the pop is shown from the data HomePopManager holds.
     */
    private void onBottomPopAction(Object obj) {
        bottomPop.setPopType(2);
        bottomPop.showPop();
    }

    /**
     * Reports an exposure of the bottom operation slot tagged with the current tab; the tab
     * clicks, the stock slot click and initViewData all call it.
     */
    private void trackOperationExposure() {
        EventTracker.create()
                .setEvent("AutoAppClick")
                .setElement("运营位展示")
                .addProperty("component_type", "底导领金股")
                .setPage(currentTabName())
                .addProperty("product", "西瓜APP")
                .track();
    }

    /**
     * The page is the tab shown at call time and setTabName is the tab clicked, so clicking 行情
     * from home logs page 首页 with tab 行情.
     */
    private void trackBottomNavClick(String tab) {
        EventTracker.create()
                .setEvent("NativeAppClick")
                .setElement("底导点击")
                .addProperty("component_type", "底部导航")
                .setPage(currentTabName())
                .setTabName(tab)
                .track();
    }

    /**
     * Used after a real tab switch, with type 1, so re-clicking the visible tab does not fetch and
     * show the pop.
     */
    private void showBottomPop() {
        if (bottomPop != null) {
            bottomPop.setPopType(1);
            bottomPop.fetchAndShowPop();
        }
    }

    /**
     * Refetches pop data with no follow-up action; called after bus events 4097 and 4098.
     */
    private void resetBottomPop() {
        if (bottomPop != null) {
            bottomPop.fetchPopVo(null);
        }
    }

    /**
     * Scales the icon between 1.0 and 1.2 about its centre, 1200 ms each way and reversing
     * forever, so one grow-and-shrink cycle takes 2400 ms. onResume starts it and onStop cancels
     * it.
     */
    private void startTabStockAnimation() {
        if (mTabStock != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//当控件自伸缩时，支点的位置 ，相对于自己，x轴的0.5，y轴的0.5
            scaleAnimation.setDuration(1200);//设置动画时间
            scaleAnimation.setFillAfter(true);//动画执行完毕后停在结束时的状态
            scaleAnimation.setRepeatCount(Animation.INFINITE);//一直执行
            scaleAnimation.setRepeatMode(Animation.REVERSE);//反方向执行
            mTabStock.startAnimation(scaleAnimation);
        }
    }

    private void stopTabStockAnimation() {
        if (mTabStock != null && mTabStock.getAnimation() != null) {
            mTabStock.getAnimation().cancel();
        }

    }


    /**
     * Runs on every return to the foreground, not just the first, so the message center is
     * reloaded and the icon animation restarted each time.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Cleared here, so the 4097 handler calls joinPendingGroup only for a flag set after this
        // resume.
        com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().pendingJoin = false;
        mPresenter.loadMessageCenter();
        startTabStockAnimation();
        // 检查是否需要上报隐私协议同意
        if (KvStore.getBool(SplashActivity.getPrivacyResultKey()) && !SpManager.getBoolean("key_privacy_report", false)) {
            mPresenter.reportPrivacyConsent();
        }
        // 处理需要重新加载的状态
        if (needReload) {
            checkRefreshState();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so the popup is not left over another screen; onDestroy dismisses it
        // again.
        if (bottomPop != null) {
            bottomPop.dismissPopup();
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        stopTabStockAnimation();
    }

    /**
     * Subscribes to every BaseEvent on the main thread and keeps the subscription until
     * ON_DESTROY. Each event type maps to one branch below; unknown types are ignored.
     */
    private void subscribeBaseEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        switch (event.getType()) {
                            case 4112:
                                switchFragment(QuoteFragment.class.getName());
                                break;
                            case 4113:
                                switchFragment(DiagnoseFragment.class.getName());
                                break;
                            // Reloads privilege state and push tags, binds push and device, closes
                            // the drawer, shows pop type 3, reloads self stocks and, if
                            // pendingJoin is set, clears it and joins the pending group.
                            case 4097:
                                loadPrivilegeTags();
                                // Uses the separate FIRST_REGISTER_KEY flag, so "1" is uploaded at
                                // most once while that flag stays stored.
                                boolean needSend = SpManager.getBoolean(FIRST_REGISTER_KEY, true);
                                if(needSend){
                                    //第一次登录的时候报点
                                    mPresenter.uploadEventLog(ONE_VALUE);
                                    SpManager.putBoolean(FIRST_REGISTER_KEY, false);
                                }
                                CrmLoginHelper.login();
                                PushManager.getInstance(mContext).bindPush(true);
                                PushManager.getInstance(mContext).bindDevice(true, false);
                                checkUserPrivilege();
                                if (mDrawerLayout != null) {
                                    mDrawerLayout.closeDrawer(Gravity.START, true);
                                }
                                if (bottomPop != null) {
                                    bottomPop.setPopType(3);
                                    bottomPop.showPop();
                                }
                                if (UserManager.getInstance().isLogin()) {
                                    mPresenter.loadIndexParams();
                                }
                                if (com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().pendingJoin) {
                                    com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().pendingJoin = false;
                                    com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().joinPendingGroup();
                                }
                                // The live card is requested with argument 3 only when UserManager
                                // allows showing it.
                                if (UserManager.getInstance().canShowLiveCard()) {
                                    if (mPresenter != null) {
                                        mPresenter.loadLiveCard(3);
                                    }
                                }
                                SelfStockCache.getInstance().reset();
                                if (mPresenter != null) {
                                    mPresenter.loadSelfStocks();
                                }
                                resetBottomPop();
                                updatePushTags();
                                break;

                            // Sets privilege to 0 and logs out of chat. CrmLoginHelper.login runs
                            // on both success and error, so the follow-up does not depend on the
                            // logout result.
                            case 4098:
                                UserManager.getInstance().setPrivilege(0);
                                ChatManager.getInstance().logout(new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        CrmLoginHelper.login();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        CrmLoginHelper.login();
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {
                                    }
                                });
                                SelfStockCache.getInstance().reset();
                                resetBottomPop();
                                updatePushTags();
                                break;
                            // -1 is the default used when extra_result is missing, and no report
                            // is sent in that case.
                            case 1027:
                                int mark = event.getIntExtra("extra_result", -1);
                                if (mark != -1 && mPresenter != null) {
                                    mPresenter.reportVideoPlayCount(mark);
                                }
                                break;
                            case 4101:
                                mPresenter.requestUserInfo(UserManager.getInstance().getUserId());
                                break;
                            case 12295:
                                UserManager.getInstance().resetLiveLogin();
                                mPresenter.loginLiveRoom(UrlConfig.getLiveRoomParam());
                                break;
                            case 5000:
                                if (FloatViewManager.getInstance().floatView != null) {
                                    FloatViewManager.getInstance().floatView.setVisibility(View.GONE);
                                }
                                break;
                            // market_code is split by MarketUtils into code and market before
                            // opening the contract page; an empty or missing value does nothing.
                            case 4118:
                                String contract = event.getStringExtra("market_code");
                                if(!TextUtils.isEmpty(contract)) {
                                    String code = MarketUtils.getCode(contract);
                                    String market = MarketUtils.getMarket(contract);
                                    AppNavigator.openContract(mContext, new ContractVo("", code, market));
                                }
                                break;
                        }
                    }
                });
    }


    /**
     * Presenter results arrive here keyed by what. 1 opens the upgrade dialog, 7 counts unread
     * messages, 11 opens live video, and 24 reads a group id without acting on it.
     */
    @Override
    public void onQuoteEvent(int what, Object... arg) {
        switch (what) {
            case 1:
                if (arg != null && arg.length > 0) {
                    UpgradeVo data = (UpgradeVo) arg[0];
                    showUpgradeDialog(data);
                }
                break;
            case 7:
                // Counts entries with isRead 0. For [0, 1, 0] it posts MessageEvent 16385 carrying
                // 2 under the key "16385"; a null or empty list posts nothing.
                List<MsgTypeVo> data = (List<MsgTypeVo>) arg[0];
                if (data == null || data.isEmpty()) {
                    break;
                }
                int unRead = 0;
                for (MsgTypeVo msgTypeVo : data) {
                    if (msgTypeVo.getIsRead() == 0) {
                        ++unRead;
                    }
                }
                MessageEvent messageEvent = new MessageEvent(16385);
                messageEvent.putExtra("16385", unRead);
                RxBus.getInstance().post(messageEvent);
                break;
            case 11:
                if (arg != null && arg.length > 0) {
                    // If parseLiveVo returns null nothing opens. Otherwise the LiveVo is passed to
                    // VideoLiveActivity and also stored under "live_vo".
                    LiveVo liveVo = LiveInfoVo.parseLiveVo((LiveInfoVo) arg[0]);
                    if (liveVo != null) {
                        Intent it = new Intent(mContext, VideoLiveActivity.class);
                        it.putExtra("live_vo", liveVo);
                        startActivity(it);
                        SpManager.putObject("live_vo", liveVo);
                    }
                }
                break;
            case 24:
                if (arg != null && arg.length > 0) {
                    String groupId = (String) arg[0];
                }
                break;
        }
    }

    /**
     * need_update 1 gives a cancelable dialog with a cancel button that only records the click. 2
     * adds the must-update text and makes the dialog non-cancelable. Any other value leaves the
     * title and message unset, but the upgrade button is still added.
     */
    private void showUpgradeDialog(UpgradeVo data) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        if (data.getNeed_update() == 1) {
            bundle.putString("title", getString(R.string.find_new_version));
            bundle.putString("message", data.getContent());
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (data.getNeed_update() == 2) {
            bundle.putString("title", getString(R.string.find_new_version));
            bundle.putString("message", getString(R.string.find_new_version_must_update) + "\n" + data.getContent());
            dialog.setCancelable(false);
        }
        dialog.setArguments(bundle);
        dialog.setPositiveButton(getString(R.string.upgrade), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showToast(getString(R.string.prepare_upgrade));
                // The download URL is stored under this preference key before DownloadUtils runs,
                // so the download helper can find it there.
                SpManager.putString("DownloadUtilsDOWNLOAD_APP_URL", data.getDownload_url());
                DownloadUtils.downloadOrInstall(mContext,true);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show(getSupportFragmentManager(), MessageDialogFragment.class.getName());
    }

    /**
     * Holds the time of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long lastBackPressTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // Back presses less than or equal to 2000 ms apart exit. Presses at 10000 and 11500 ms
        // stop the music and finish the activity; at 10000 and 12500 ms the hint shows again and
        // the timer restarts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.showLong("再按一次退出应用");
                lastBackPressTime = currentTime;
                return true;
            }else {
                try {
                    MusicPlayer.getInstance().stop(mContext);
                    MusicManager.getInstance().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The pop and drawer listener are released before super.onDestroy. The receiver and quote
     * service are then torn down in one try so an exception there is only printed.
     */
    @Override
    protected void onDestroy() {
        if (bottomPop != null) {
            bottomPop.dismissPopup();
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.removeDrawerListener(drawerListener);
            drawerListener = null;
        }
        super.onDestroy();
        try {
            unregisterReceiver(pushReceiver);
            QuoteServiceHelper.INSTANCE.stopQuoteService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpCache.get(this).remove("quote_banner");
        // Cleared only if the holder still points here, so an instance created later is not wiped
        // when this one is destroyed.
        if (MainActivityHolder.mainActivity == this) {
            MainActivityHolder.mainActivity = null;
        }
        com.yhao.floatwindow.FloatWindow.destroy();
        CountDownManager.getInstance().clear();// 暂停所有定时器
    }


    /**
     * With singleTop or similar reuse, new pushes and the common key arrive here instead of
     * through onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
        handleCommonKey(intent);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debug("MainActivity", "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug("MainActivity", "onDetachedFromWindow");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.debug("MainActivity", "hasFocus = " + hasFocus);
    }

    /**
     * Reads a PushMessageBean from "extra_push_message_bean". Notification clicks are tracked and
     * then routed on a later main-thread pass. Other messages need a non-empty source and go to
     * routePushMessage. Exceptions are caught and printed.
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            PushMessageBean msg = (PushMessageBean) intent.getParcelableExtra("extra_push_message_bean");
            if (msg == null) {
                return;
            }
            Logger.debug("JIGUANG", "isNotificationClick = " + msg.isNotificationClick() + " push message = " + msg.getSource());
            if (msg.isNotificationClick()) {
                trackNotificationClick(msg);
                // Posted so tab switching and page opening run after the current intent handling
                // has finished.
                mRootView.post(() -> handleNotificationClick(msg));
            } else {
                if (TextUtils.isEmpty(msg.getSource())) {
                    return;
                }
                routePushMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the main tab first, then opens the push page on whatever activity is on top.
     */
    private void handleNotificationClick(PushMessageBean msg) {
        if (mRootView != null) {
            navigateFromPush(msg);
            PushRouter.openPushPage(AppStackManager.getInstance().getTopActivity(), msg.getSource());
        }
    }

    /**
     * Dismisses all popups, then routes by goto_page. "8000" opens a join dialog, "8001" shows a
     * chat notification, and "8002" shows a floating message unless a live activity is on top.
     * Every other code, including "7001" and "5001", shows the floating message.
     */
    private void routePushMessage(PushMessageBean msg) {
        if (msg == null || TextUtils.isEmpty(msg.getGoto_page())) {
            return;
        }
        PopupManager.getInstance().dismissAll();
        switch (msg.getGoto_page()) {
            case "8000":
                jumpToChat(msg.getSource());
                break;
            case "8001":
                handleChatPush(msg, false);
                break;
            case "8002":
                Activity activity = AppStackManager.getInstance().getTopActivity();
                if (activity instanceof LiveHomeActivity || activity instanceof LiveAnswerActivity || activity instanceof LiveWalletActivity) {
                    return;
                } else {
                    showFloatingMessage(msg);
                }
                break;
            case "7001":
                showFloatingMessage(msg);
                break;
            case "5001":
                showFloatingMessage(msg);
                break;
            default:
                showFloatingMessage(msg);
                break;
        }
    }

    /**
     * Each floating message gets mode 2 and a fresh random UUID tag, which is logged, and carries
     * the push bean in its bundle under "PushMessageBean".
     */
    private void showFloatingMessage(PushMessageBean msg) {
        FloatingIntent intent = new FloatingIntent(MessageFloatingView.class);
        intent.setMode(2);
        intent.setTag(UUID.randomUUID().toString());
        Logger.debug("push_msgId", intent.getTag());
        intent.setBundle(new Bundle());
        intent.getBundle().putParcelable("PushMessageBean", msg);
        FloatingManager.show(this, intent);
    }

    /**
     * push_id is read from the source JSON. optString yields an empty string when the key is
     * missing, and a parse failure leaves pushId empty, so the event is still tracked.
     */
    private void trackNotificationClick(PushMessageBean bean) {
        if (bean == null) {
            return;
        }
        String pushId = "";
        if (!TextUtils.isEmpty(bean.getSource())) {
            try {
                JSONObject jsonObject = new JSONObject(bean.getSource());
                pushId = jsonObject.optString("push_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventTracker.create().setEvent("NativeAppClick")
                .setElement("通知栏点击")
                .setTitle(bean.getTitle())
                .setContent(bean.getContent())
                .addProperty("push_id", !TextUtils.isEmpty(pushId) ? pushId : "")
                .track();
    }


    /**
     * Acts only when MainActivity is on top, or when SplashActivity is on top and the message came
     * from the splash. "8009" changes nothing, "5001" and "8023" open the master tab at -10000 and
     * 9, the listed group opens the diagnose tab, and any other code opens the master tab at 1.
     */
    private void navigateFromPush(PushMessageBean msg) {
        Activity activity = AppStackManager.getInstance().getTopActivity();
        if (msg != null && activity != null) {
            // 点击状态栏跳入app后打开对应一级tab
            if ((msg.isFromSplash() && activity instanceof SplashActivity) || (activity instanceof MainActivity)) {
                if (mRootView != null && msg.getGoto_page() != null) {
                    switch (msg.getGoto_page()) {
                        case "8009"://不需要跳转
                            break;
                        case "5001":
                            onSwitchMasterTab(-10000, "推送");
                            break;
                        case "8023":
                            onSwitchMasterTab(9, "推送");
                            break;
                        case "8004":
                        case "8026":
                        case "8030":
                        case "8024":
                        case "8025":
                        case "8027":
                        case "8028":
                        case "8029":
                            onClick();
                            break;
                        default:
                            if (!msg.getGoto_page().equals("8009")) {
                                onSwitchMasterTab(1, "推送");
                            }
                    }
                }
            }
        }
    }

    /**
     * Switches only when master is not already visible, and shows the pop after the switch.
     */
    private void switchToMasterTab() {
        if (!TextUtils.equals(NewMasterFragment.class.getName(), currentFragment.getClass().getName())) {
            switchFragment(NewMasterFragment.class.getName(), null);
            showBottomPop();
        } else {
            Logger.error(TAG, "already Master show!!");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // HomeFragment sees every touch before the normal dispatch, which still runs regardless.
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Parses the push source into a ChatNotifyMessageBean and copies the push content into it.
     * With joinGroup false it shows a chat notification. With true it needs a login, a non-empty
     * group id and a top activity before opening the group. Parse errors are logged.
     */
    private void handleChatPush(PushMessageBean msg, boolean joinGroup) {
        try {
            if (msg == null || TextUtils.isEmpty(msg.getSource())) {
                return;
            }
            ChatNotifyMessageBean bean = JsonUtils.fromJson(msg.getSource(), ChatNotifyMessageBean.class);
            if (bean == null) {
                return;
            }
            bean.setMessage(msg.getContent());
            if (!joinGroup) {
                com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().showNotification(bean);
            } else {
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                if (TextUtils.isEmpty(bean.getChat_group_id())) {
                    return;
                }
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity == null) {
                    return;
                }
                AppNavigator.openChatGroup(activity, bean.getChat_group_id());
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Shows the join dialog for the parsed bean; an empty source or a failed parse stops quietly.
     */
    private void jumpToChat(String source) {
        try {
            if (TextUtils.isEmpty(source)) {
                return;
            }
            ChatNotifyMessageBean model = JsonUtils.fromJson(source, ChatNotifyMessageBean.class);
            if (model == null) {
                return;
            }
            Logger.error("==== 跳转");
            com.quavivia.yingstock.business.chat.ChatNotifyManager.getInstance().showJoinDialog(model);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private boolean hasFragment(String className) {
        return getSupportFragmentManager().findFragmentByTag(className) != null;
    }

    /**
     * Opens LiveHomeActivity from the top activity, or from this activity when none is tracked,
     * unless the live home or answer screen is already on top.
     */
    public void openLiveHome() {
        Activity current = AppStackManager.getInstance().getTopActivity();
        if (current == null) {
            current = this;
        }
        if (!(current instanceof LiveHomeActivity)
                && !(current instanceof LiveAnswerActivity)) {
            startActivity(new Intent(current, LiveHomeActivity.class));
        }
    }

    private void initTxPlayerStatusBar() {
        // The status-bar height reported by StatusBarHelper is handed to the video player
        // parameters.
        StatusBarHelper.requestHeight(this, new StatusBarHelper.HeightListener() {
            @Override
            public void setHeight(int height) {
                TxParamsProxy.getInstance().setStatusBarHeight(height);
            }
        });
    }

    /**
     * Reads a serialized HomePopVo.ExtraBean from "extra_splash". JumpRouter receives goto_page as
     * a string and the whole bean as JSON. Any exception is swallowed.
     */
    private void handleSplashIntent(Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            if (!intent.hasExtra("extra_splash")) {
                return;
            }

            HomePopVo.ExtraBean bean = (HomePopVo.ExtraBean) getIntent().getSerializableExtra("extra_splash");
            if (bean == null) {
                return;
            }
            JumpRouter.jump(this, "" + bean.getGoto_page(), JsonUtils.toJson(bean));
        } catch (Exception e) {

        }
    }

    /**
     * Maps the visible fragment to the tab label used in tracking; any other fragment gives an
     * empty string.
     */
    private String currentTabName() {
        if (TextUtils.equals(HomeFragment.class.getName(), currentFragment.getClass().getName())) {
            return "首页";
        } else if (TextUtils.equals(NewMasterFragment.class.getName(), currentFragment.getClass().getName())) {
            return "大咖";
        } else if (TextUtils.equals(DiagnoseFragment.class.getName(), currentFragment.getClass().getName())) {
            return "选股";
        } else if (TextUtils.equals(QuoteFragment.class.getName(), currentFragment.getClass().getName())) {
            return "行情";
        }
        return "";
    }

    public boolean isHomeTabShowing() {
        return TextUtils.equals(HomeFragment.class.getName(), currentFragment.getClass().getName());
    }

    /**
     * Users without a user id open the URL directly. Others trigger a privilege lookup first.
     */
    public void checkPrivilegeAndOpen(String gotoUrl) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            JumpRouter.openUrlJson(mContext, gotoUrl);
        } else {
            checkPrivilegeForRoute(gotoUrl);
        }
    }

    private void checkPrivilegeForRoute(String gotoUrl) {
        HomeDataRequester.loadQuoteIndex("zhengu", false, this, vo -> openGoldStockOrPage(gotoUrl, vo));
    }

    /**
     * Privileged users (user_privileged == 1) open DayGoldStockActivity instead of the URL; a null
     * result or any other value opens the URL.
     */
    private void openGoldStockOrPage(String gotoUrl, QuoteIndexVo vo) {
        if (vo == null || vo.getUser_privileged() != 1) {
            JumpRouter.openUrlJson(mContext, gotoUrl);
        } else {
            DayGoldStockActivity.Companion.launch(mContext);
        }
    }


    /**
     * extra_common_key == 1, as set by startMainActivity, opens the quote tab's first sub-tab
     * through onPageChanged(0, 0); a missing key reads as 0 and does nothing.
     */
    private void handleCommonKey(Intent intent) {
        if (intent == null) {
            return;
        }
        int key = intent.getIntExtra("extra_common_key", 0);
        if (key == 1) {
            this.onPageChanged(0, 0);
        }
    }

    /**
     * Cleared at the start of every check and set only when the trade-day request fails; onResume
     * retries the check while it is true.
     */
    private boolean needReload = false;
    private void checkRefreshState() {
        needReload = false;
        QuoteRequests.loadTradeDay(this, new QuoteRequests.TradeDayCallback() {
            @Override
            public void onSuccess(long timestamp) {
            }
            @Override
            public void onFailure() {
                needReload = true;
            }
        });
    }

    /**
     * Adds extra_common_key 1, which handleCommonKey turns into a switch to the quote tab when the
     * intent reaches onNewIntent.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_common_key", 1);
        context.startActivity(intent);
    }

    /**
     * Despite its name, this sets UserManager's privilege to 1 or 0 from the "zhengu" quote index
     * rather than setting push tags.
     */
    private void loadPrivilegeTags() {
        HomeDataRequester.loadQuoteIndex("zhengu", false, this, vo -> setPrivilegeState(vo));
    }

    private static void setPrivilegeState(QuoteIndexVo vo) {
        if (vo == null || vo.getUser_privileged() != 1) {
            UserManager.getInstance().setPrivilege(0);
        } else {
            UserManager.getInstance().setPrivilege(1);
        }
    }

    /**
     * Inner non-static class, so each broadcast is handled by the enclosing activity's
     * handlePushIntent.
     */
    class PushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handlePushIntent(intent);
        }
    }

    /**
     * Logged-in users with quote tab type 1 get quote tab 1, other logged-in users tab 0, and
     * logged-out users tab 1, each with sub-tab 0.
     */
    private void selectInitialTab() {
        if (UserManager.getInstance().isLogin()) {
            if(UserManager.getInstance().getQuoteTabType()==1){
                onPageChanged(1, 0);
            }else{
                onPageChanged(0, 0);
            }
        } else {
            onPageChanged(1, 0);
        }
    }

    /**
     * Wraps super.onRestart between the tracing hooks' begin and end calls.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Tells the state monitor the activity started before super.onStart, and ends the start
        // trace after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
