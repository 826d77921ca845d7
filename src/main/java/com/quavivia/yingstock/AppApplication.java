/*
 * Sets up the process-wide application object and the hooks other modules call back into. A static
 * block sets the default pull-to-refresh header and footer for both SmartRefreshLayout packages.
 * initApp keeps the running instance in a static field and wires logging, MVVM endpoints, activity
 * stack tracking, HTTP settings and a global RxJava error handler. initCallbacks gives the
 * LongHuBangConfig module its hooks: opening a contract from the resumed or top activity, checking
 * and toggling the self-stock cache, routing track codes to EventTracker, and fetching an advisory
 * to hand back through a callback. initQuote starts the quote library with a user or device
 * identifier.
 */
package com.quavivia.yingstock;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.bumptech.glide.Glide;
import com.alrevel.quote2.InitializeQuoteConfig;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.plhb.JPLLongHuBangCallBack;
import com.quavivia.plhb.LongHuBangConfig;
import com.quavivia.plhb.bean.JPLLongHuBangAdvisoryBean;
import com.quavivia.plhb.mvp.model.entity.JPContractVo;
import com.quavivia.plhb.mvp.model.entity.JPLTrackEntity;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.business.quote.config.QuoteColorConfig;
import com.quavivia.yingstock.xigua.bean.LongHuBangAdvisoryBean;
import com.quavivia.yingstock.xigua.helper.AppInitializer;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.live.AppStackManager;
import com.libs.core.business.AppConfig;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.lib.mvvm.base.BaseApplication;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.lib.mvvm.base.MvvmConfig;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AppApplication extends BaseApplication {

    /**
     * Set at the start of initApp, so getInstance returns null before then; getBaseUrl below reads
     * this field directly.
     */
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    static {//设置全局的Header构建器
        // Runs once when the class loads, before any Application instance exists, so any
        // SmartRefreshLayout without a header of its own gets a ClassicsHeader with these two
        // primary colours.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_edf0f7, R.color.color_aaaaa7);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer only sets its icon size to 20; unlike the header, it sets no primary
                // colours.
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });


        // The same defaults again for the com.scwang.smart package, whose SmartRefreshLayout is a
        // separate class with its own static creators, so layouts from either package look alike.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_edf0f7, R.color.color_aaaaa7);
                return new com.scwang.smart.refresh.header.ClassicsHeader(context);
            }
        });
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new com.scwang.smart.refresh.footer.ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });

    }


    /**
     * 初始化
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The instrumentation begin and end calls bracket the whole method body; new attachment
        // work belongs between them.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, because setWebViewDataSuffix calls getPackageName
        // and getSystemService on this application, and those need the base context in place.
        setWebViewDataSuffix();
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load
        // during the rest of startup.
        androidx.multidex.MultiDex.install(this);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    protected void initApp() {
        // Assigned first so that the endpoint callbacks below and any later static caller of
        // getInstance see this object.
        instance = this;
        // The channel name is read from manifest meta-data and passed on to HttpConfig below.
        String appChannel = AppInfoUtils.getMetaData(this, "UMENG_CHANNEL");
        AppContext.getInstance().init(this);
        // The quote colours are plain resources that every chart and price reads, consent or not.
        QuoteColorConfig.getInstance().loadColors(this);
        // Debug is switched off both here and in HttpConfig below; a debug build needs both
        // changed together.
        AppConfig.setDebugMode(false);
        Logger.setLevel(6);

        // Each Endpoints method computes its answer fresh on every call, so results follow the
        // current notification and login state rather than the state at startup.
        MvvmConfig.getInstance()
                .setApplication(this)
                .setEndpoints(new MvvmConfig.Endpoints() {
                    @Override
                    public String getBaseUrl() {
                        // Returns one of two status labels: the first when notifications are
                        // enabled for the app, the second otherwise, including when the check
                        // throws.
                        boolean pmStatus = false;
                        try {
                            pmStatus = NotificationManagerCompat.from(AppApplication.instance).areNotificationsEnabled();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return pmStatus ? "权限开启" : "权限关闭";
                    }

                    @Override
                    public String getImageUrl() {
                        // Any one of the three QuoteStateManager flags counts as having access.
                        // The flags matter only for a logged-in user; a logged-out user always
                        // gets the third label.
                        boolean has = QuoteStateManager.getInstance().isPrivileged() || QuoteStateManager.getInstance().isSubscribeOpen()
                                || QuoteStateManager.getInstance().isOtherOpen();
                        if (UserManager.getInstance().isLoggedIn()) {
                            return has ? "已开权限" : "未开权限";
                        } else {
                            return "未知（未登录）";
                        }
                    }
                });

        // Both stack managers are registered here; openContractPage and openContractWithCallback
        // later read the resumed or top activity from ActivityStackManager.
        AppStackManager.getInstance().register(this);
        ActivityStackManager.getInstance().register(this);
        // Configured before AppInitializer.init runs, so the version, channel and URL interceptor
        // are set before that call.
        HttpConfig.getInstance()
                .setDebug(false)
                .setVersion("2.41.0")
                .setChannel(appChannel)
                .addInterceptor(UrlConfig.createInterceptor());
        AppInitializer.init(this);

        // Global RxJava handler for errors that no subscriber can receive, such as those raised
        // after disposal. Without a handler, RxJava passes them to the thread's uncaught-exception
        // handler, which ends the process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
                // Only logs; the error is not rethrown, so the process keeps running.
                Logger.error("AppApplication", throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Static, and initApp does not call it, so the LongHuBangConfig hooks exist only once some
     * caller runs this. initialize runs before the listeners and the callback are assigned.
     */
    public static void initCallbacks() {
        LongHuBangConfig.INSTANCE.initialize();

        // The listeners are Kotlin function types, so the helpers return null in place of Unit, or
        // a Boolean for the filter.
        LongHuBangConfig.contractClickListener = vo -> {
            return openContractPage(vo);
        };
        LongHuBangConfig.stockFilter = vo -> {
            return hasContract(vo);
        };
        LongHuBangConfig.stockFilterWithLogin = (vo, owner, callback) -> {
            return openContractWithCallback(vo, owner, callback);
        };
        LongHuBangConfig.trackListener = tracker -> {
            return routeTrack(tracker);
        };

        LongHuBangConfig.INSTANCE.setCallBack(new JPLLongHuBangCallBack() {
            @Override
            public void onAdvisoryExpose(Context context, JPLLongHuBangAdvisoryBean jplLongHuBangAdvisoryBean) {
                // Logs the same click event as track code 1002 in routeTrack, then opens go_url in
                // a web page only when it is non-empty.
                EventTracker.create().begin().page("龙虎榜首页").element("前往文章详情页").name("龙虎榜关联资讯").track();
                if (!TextUtils.isEmpty(jplLongHuBangAdvisoryBean.getGo_url()))
                    AppNavigator.openWeb(context, jplLongHuBangAdvisoryBean.getGo_url());
            }

            @Override
            public void onAdvisoryImageBind(Context context, JPLLongHuBangAdvisoryBean jplLongHuBangAdvisoryBean, ImageView imageView) {
                // Loads the master image URL, with the shared error image shown while loading, on
                // failure and for a null URL. Any exception, including one from a null master, is
                // swallowed and leaves the view unchanged.
                try {
                    Glide.with(context)
                            .load(jplLongHuBangAdvisoryBean.master.img_url)
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.mipmap.img_default_error)
                                    .error(R.mipmap.img_default_error)
                                    .fallback(R.mipmap.img_default_error))
                            .into(imageView);
                } catch (Exception e) {

                }
            }

            @Override
            public void onAdvisoryClick(Context context, JPLLongHuBangAdvisoryBean jplLongHuBangAdvisoryBean) {
                try {
                    // Opens the master detail page tagged with the list name; if anything throws,
                    // such as a null master, the click simply does nothing.
                    ActivityLauncher.launchMasterDetail(context, jplLongHuBangAdvisoryBean.master.id, "龙虎榜");
                } catch (Exception e) {
                }
            }

            @Override
            public void bindAdvisoryCallback(AppCompatActivity appCompatActivity, Function1<? super JPLLongHuBangAdvisoryBean, Unit> callback) {
                // Fetches the advisory on every call and delivers it on the main thread.
                // AutoDispose disposes the subscription when the activity reaches ON_DESTROY, so
                // the callback never runs after that.
                new ApiFactory<YingStockApi>()
                        .create(YingStockApi.class, UrlConfig.createInterceptor())
                        .getLongHuBangAdvisory()
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(appCompatActivity, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new Observer<HttpResultVo<LongHuBangAdvisoryBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HttpResultVo<LongHuBangAdvisoryBean> vo) {
                                // Only a non-null response with code 0 and a non-null result
                                // reaches the callback. Every other response, and any error in the
                                // empty onError, leaves the callback uncalled.
                                if (vo == null) return;
                                if (vo.getCode() == 0) {
                                    LongHuBangAdvisoryBean result = vo.getResult();
                                    if (result == null) return;
                                    // Copies the app's advisory bean field by field into the
                                    // module's bean type; master is assigned by reference, not
                                    // copied.
                                    JPLLongHuBangAdvisoryBean advisoryBean = new JPLLongHuBangAdvisoryBean();
                                    advisoryBean.setId(result.getId());
                                    advisoryBean.setCategory_id(result.getCategory_id());
                                    advisoryBean.setCreate_time(result.getCreate_time());
                                    advisoryBean.setDescribe(result.getDescribe());
                                    advisoryBean.setTitle(result.getTitle());
                                    advisoryBean.setGo_url(result.getGo_url());
                                    advisoryBean.master = result.master;
                                    callback.invoke(advisoryBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

    }

    /**
     * Prefers the resumed activity and falls back to the top of the stack; with neither, the click
     * is dropped. Both lookups are cast to AppCompatActivity, so any other activity type throws
     * here.
     */
    private static Unit openContractPage(JPContractVo jpContractVo) {
        AppCompatActivity act = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
        if (act == null) {
            act = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
        }
        if (act == null) return null;
        // Converts the module's contract into the quote library's ContractVo using its title, code
        // and market.
        AppNavigator.openContract(act, new ContractVo(jpContractVo.getTitle(), jpContractVo.getCode(), jpContractVo.getMarket()));
        return null;
    }

    /**
     * Reports whether the stock is in the self-stock cache; any exception while building or
     * checking the contract yields false.
     */
    private static Boolean hasContract(JPContractVo jpContractVo) {
        try {
            ContractVo vo = new ContractVo(jpContractVo.getTitle(), jpContractVo.getCode(), jpContractVo.getMarket());
            return SelfStockCache.getInstance().containsContract(vo);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Uses the same activity lookup as openContractPage, then toggles the stock in the self-stock
     * cache and passes its boolean outcome to the module's callback. If no activity is found, or
     * anything throws, the callback is never called.
     */
    private static Unit openContractWithCallback(JPContractVo jpContract, LifecycleCoroutineScope owner, Function1 callback) {
        try {
            AppCompatActivity act = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
            if (act == null) {
                act = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
            }
            if (act == null) return null;
            ContractVo vo = new ContractVo(jpContract.getTitle(), jpContract.getCode(), jpContract.getMarket());
            SelfStockCache.getInstance().toggleSelfStock(vo, act, succ -> invokeCallback(callback, succ));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The raw Function1 receives succ boxed as a Boolean.
     */
    private static void invokeCallback(Function1 callback, boolean succ) {
        callback.invoke(succ);
    }

    /**
     * Maps the module's integer type code to an EventTracker call. Codes ending in 00 record a
     * page view for one page. The other listed codes record a begin event with a page and an
     * element, taking tracker.getObj() as the element where the case passes it. For example, 1301
     * sends a begin event for the page of case 1300 with getObj() as its element. Codes not listed
     * do nothing.
     */
    private static Unit routeTrack(JPLTrackEntity tracker) {
        switch (tracker.getType()) {
            case 1000:
                openPage("龙虎榜首页");
                break;
            case 1001:
                openPageWithParam("龙虎榜首页", "前往搜索页面");
                break;
            case 1002:
                EventTracker.create().begin().page("龙虎榜首页").element("前往文章详情页").name("龙虎榜关联资讯").track();
                break;
            case 1003:
                EventTracker.create().begin().page("龙虎榜首页").element(tracker.getObj()).name("每日龙虎榜").track();
                break;
            case 1004:
                EventTracker.create().begin().page("龙虎榜首页").element(tracker.getObj()).name("营业部上榜统计").track();
                break;
            case 1005:
                EventTracker.create().begin().page("龙虎榜首页").element(tracker.getObj()).name("个股龙虎榜统计").track();
                break;

            case 1100:
                openPage("龙虎榜个股详情页");
                break;
            // Two codes share one event, both using getObj() as the element on the detail page.
            case 1101:
            case 1103:
                openPageWithParam("龙虎榜个股详情页", tracker.getObj());
                break;
            case 1102:
                EventTracker.create().begin().page("龙虎榜个股详情页").element("前往龙虎榜营业部详情页").name("最关注营业部").track();
                break;
            case 1104:
                EventTracker.create().begin().page("龙虎榜个股详情页").element("前往龙虎榜营业部详情页").name("营业部上榜统计").track();
                break;

            case 1200:
                openPage("龙虎榜营业部详情页");
                break;
            case 1201:
                openPageWithParam("龙虎榜营业部详情页", tracker.getObj());
                break;

            case 1300:
                openPage("每日龙虎榜页面");
                break;
            case 1301:
                openPageWithParam("每日龙虎榜页面", tracker.getObj());
                break;

            case 1400:
                openPage("营业部上榜统计页面");
                break;
            case 1401:
                openPageWithParam("营业部上榜统计页面", tracker.getObj());
                break;

            case 1500:
                openPage("个股龙虎榜统计页面");
                break;
            case 1501:
                openPageWithParam("个股龙虎榜统计页面", tracker.getObj());
                break;
        }
        return null;
    }

    /**
     * Page-view event carrying only the page name.
     */
    private static void openPage(String page) {
        EventTracker.create().pageView().page(page).track();
    }

    /**
     * Begin event with a page and an element but no name, unlike the direct EventTracker calls in
     * routeTrack, which also set a name.
     */
    private static void openPageWithParam(String page, String element) {
        EventTracker.create().begin().page(page).element(element).track();
    }

    /**
     * Builds the quote user id from the logged-in user's channel, then the device id, then a fixed
     * fallback. A second id from DeviceConfig is passed separately, with null turned into an empty
     * string. The version literal passed to init matches the one given to HttpConfig in initApp,
     * so the two must change together. initApp does not call this method.
     */
    public void initQuote() {
        UserManager instance = UserManager.getInstance();
        String id = null;
        if (instance != null && instance.isLoggedIn()) {
            id = instance.getChannel();
        }
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.getDeviceId(getApplicationContext());
            if (TextUtils.isEmpty(id)) {
                id = "android"; //代码是为了防止获取不到返回空字符串
            }
        }
        String deviceId = DeviceConfig.getDeviceId(getApplicationContext());
        if (deviceId == null) deviceId = "";
        //初始化报价
        InitializeQuoteConfig.getInstance().init(this, this, id, deviceId, "2.41.0");
    }

    /**
     * From Android P, processes may not share one WebView data directory, so each non-main process
     * gets a suffix of its own process name. The main process, whose name equals the package name,
     * keeps the default directory, and so does a null process name.
     */
    private void setWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(AppApplication.this);
            if (processName != null && !getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running process list. Returns null
     * for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        // Only super.onCreate runs between the instrumentation begin and end calls; new startup
        // work placed between them is bracketed with it.
        super.onCreate();
        NBSAppInstrumentation.applicationCreateEndIns();
    }
}
