/*
 * Loads the home-screen popup configuration from the server, keeps it in popVo and in
 * QuoteStateManager, and turns the part chosen by popType into a full-screen popup or a direct
 * navigation. The constructor starts a fetch at once; for page popups the result passes through
 * showByFrequency, which counts shows per day in SpCache before calling showPop. showPop picks a
 * PopBean and records an exposure event. It then either routes the bean through handlePopClick
 * (show_type 0) or opens the video popup (show_type 1). handlePopClick maps goto_page codes to an
 * image popup, a WeChat-copy popup, a mini program, a web page or another screen. The popups all
 * register with PopupManager, dim the window to 0.25 alpha and undo both on dismiss; all except
 * the video popup first dismiss the one held in popupWindow.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.ChatGroupListActivity;
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo.ExtraBean;
import com.quavivia.yingstock.business.home.vo.HomePopVo.PopBean;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.live.activity.LiveHomeActivity;
import com.quavivia.yingstock.webview.JSAppBridgeImpl;
import com.quavivia.yingstock.xigua.MainActivityHolder;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.helper.PopupManager;
import com.quavivia.yingstock.xigua.helper.QuoteStateManager;
import com.quavivia.yingstock.xigua.diagnose.DayGoldStockActivity;
import com.quavivia.yingstock.xigua.diagnose.ResultCallback;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.cache.SpCache;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.VideoUrlParser;
import com.libs.core.common.utils.WindowUtils;
import com.lib.mvvm.util.Logger;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one popType and one activity and fetches its own copy of the popup data, so
 * two instances with different types make two requests.
 */
public class HomePopManager {

    /**
     * 页面弹窗
     */
    public static final int TYPE_PAGE = 1;

    /**
     * 底部弹窗
     */
    public static final int TYPE_BUTTON = 2;

    /**
     * 登录弹窗
     */
    public static final int TYPE_LOGIN = 3;

    /**
     * 股票弹窗
     */
    public static final int TYPE_STOCK = 4;

    /**
     * 直播弹窗
     */
    public static final int TYPE_LIVE = 5;

    /**
     * Ad popups skip the goto_page switch in handlePopClick and go straight to
     * JumpRouter.jumpByCode with the jump_need_login flag. showPop has no case for this type, so
     * it is reached only by calling handlePopClick directly.
     */
    public static final int TYPE_ADVERT = 6;

    /**
     * Types 7 and 8 go through the same goto_page switch as page popups in handlePopClick, but
     * showPop returns early for them because its switch leaves popBean null.
     */
    public static final int TYPE_EXTRA_7 = 7;

    public static final int TYPE_EXTRA_8 = 8;

    /**
     * Current image, WeChat or login popup, dismissed and replaced before each new one. The click
     * listeners read this field when clicked, not when created. The video popup is kept in a local
     * variable and never stored here.
     */
    private PopupWindow popupWindow;

    /**
     * Host activity: the Context, the starter of new screens, the lifecycle whose ON_DESTROY
     * disposes the popup requests, and the owner of the content view that popups anchor to.
     */
    private BaseRxActivity activity;

    /**
     * Picks which PopBean showPop takes from popVo and how handlePopClick routes it; setPopType
     * changes later calls only and does not refetch.
     */
    private int popType;

    /**
     * Latest popup data, null until a fetch succeeds or setPopVo is called. With null data showPop
     * does nothing, except for bottom popups, which open the stock-diagnosis screen.
     */
    public HomePopVo popVo;

    /**
     * Notified after new data is stored; may stay null.
     */
    private PopChangeListener changeListener;

    /**
     * Both keys get the page popup's time_stamp appended, so a popup with a new time_stamp starts
     * with a fresh date and count.
     */
    private static final String LAST_SHOW_TIME_KEY = "lastshowtime";
    private static final String LOCAL_SHOW_COUNT_KEY = "localshowcount";


    /**
     * 埋点时使用的页面名称
     * */
    private String sourcePage;
    /**
     * popVo is still null when initPop runs here, so constructing an instance always starts a
     * network fetch.
     */
    public HomePopManager(BaseRxActivity act, int popType, String sourcePage) {
        this.activity = act;
        this.popType = popType;
        this.sourcePage = sourcePage;
        initPop();
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    private void initPop() {
        if (popVo == null) {
            fetchAndShowPop();
        } else if(popType == 1) {
            showByFrequency(popVo);
        }
    }

    /**
     * Stores data without showing anything or notifying the listener; call showPop afterwards to
     * display it.
     */
    public void setPopVo(HomePopVo vo) {
        this.popVo = vo;
    }

    /**
     * Fetches the same data as fetchAndShowPop without showing it. On code 0 it stores popVo,
     * notifies the listener and calls cb with null. On any other code, a parse failure or a
     * network error the callback is never called, so callers must not wait on it.
     */
    public void fetchPopVo(ResultCallback<Object> cb) {
        Map<String, String> params = new HashMap<>();
        // flag and video are fixed at 1, and the device is identified by its IMEI.
        params.put("flag", "1");
        params.put("imei", DeviceUtils.getImei(activity));
        //视频弹窗标记
        params.put("video", "1");
        // The call runs on the io scheduler and delivers on the main thread, where the listener
        // and callback run. AutoDispose drops the subscription when the activity reaches
        // ON_DESTROY, so no result arrives after that.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomePopup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it is read exactly once. A malformed
                            // body or a missing code field throws and lands in the catch below.
                            JSONObject responseJson = new JSONObject(responseBody.string());
                            int code = responseJson.getInt("code");
                            if (code == 0) {
                                // The result node is turned back into text and parsed into
                                // HomePopVo by JsonUtils.
                                String resultStr = responseJson.get("result").toString();
                                popVo = JsonUtils.fromJson(resultStr, HomePopVo.class);
                                // Shared copy, so other code can read the popup data without
                                // making its own request.
                                QuoteStateManager.getInstance().setHomePop(popVo);
                                Logger.debug(this, "弹窗数据：" + JsonUtils.toJson(popVo));
                                if (changeListener != null) {
                                    changeListener.onPopChanged();
                                }
                                if (null != cb) {
                                    cb.onResult(null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only printed; popVo keeps its previous value.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Like fetchPopVo but without a callback. For page popups it passes the data through
     * showByFrequency and notifies the listener. For other types it only stores popVo and the
     * shared copy, leaving showPop to the caller.
     */
    public void fetchAndShowPop() {
        Map<String, String> params = new HashMap<>();
        params.put("flag", "1");
        params.put("imei", DeviceUtils.getImei(activity));
        //视频弹窗标记
        params.put("video", "1");
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomePopup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject responseJson = new JSONObject(responseBody.string());
                            int code = responseJson.getInt("code");
                            if (code == 0) {
                                String resultStr = responseJson.get("result").toString();
                                popVo = JsonUtils.fromJson(resultStr, HomePopVo.class);
                                QuoteStateManager.getInstance().setHomePop(popVo);
                                Logger.debug(this, "弹窗数据：" + JsonUtils.toJson(popVo));
                                // 1 is TYPE_PAGE.
                                if (popType == 1) {
                                    showByFrequency(popVo);
                                    if (changeListener != null) {
                                        changeListener.onPopChanged();
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Decides whether the page popup may show now, using the server's frequency and two SpCache
     * entries per time_stamp: the date of the current counting day and how often it was shown on
     * that day. Frequency 3 or more shows on every call, and 2 shows once per calendar day. Any
     * lower value shows once on the first day and never again, because only frequency 2 resets the
     * stored date when the day changes.
     */
    private void showByFrequency(HomePopVo vo) {
        // Returns silently when the activity, the data or its page popup is missing.
        if (activity == null || vo == null || null == vo.getPagepop()) {
            return;
        }

        //弹窗频率
        int frequencyPerDay = vo.getPagepop().getFrequency();

        //频率不小于3时一直弹窗
        if(frequencyPerDay < 3) {
            //按天记录展示日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            // Days are compared as formatted year-month-day strings in the device's default time
            // zone, so a new day is detected whenever the string differs.
            String currentTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

            String lastShowTime;
            // On the first call for this time_stamp the date is stored as today, which makes the
            // same-day branch below apply.
            if(SpCache.get(activity).getAsObject(LAST_SHOW_TIME_KEY+vo.getPagepop().getTime_stamp())==null) {
                lastShowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                SpCache.get(activity).put(LAST_SHOW_TIME_KEY+vo.getPagepop().getTime_stamp(), lastShowTime);
            } else {
                lastShowTime = (String) SpCache.get(activity).getAsObject(LAST_SHOW_TIME_KEY+vo.getPagepop().getTime_stamp());
            }

            int readCount;
            if (SpCache.get(activity).getAsObject(LOCAL_SHOW_COUNT_KEY+vo.getPagepop().getTime_stamp()) == null) {
                readCount = 0;
            } else {
                // The count is stored as an Integer, so the cast unboxes it.
                readCount = (int)SpCache.get(activity).getAsObject(LOCAL_SHOW_COUNT_KEY+vo.getPagepop().getTime_stamp());
            }
            // readCount is the count this call would reach: nothing stored gives 1, one earlier
            // show gives 2.
            readCount++;

            Logger.debug(this, "弹窗次数：上次展示时间：" + lastShowTime + "当前时间：" + currentTime + "本地展示次数：" + readCount);
            // Same day: the popup shows only if nothing was shown yet, and the count 1 is stored.
            // Trace for frequency 2: the first call stores today and shows; the second call that
            // day computes 2, fails 2 > readCount, and shows nothing.
            if (TextUtils.equals(lastShowTime, currentTime)) {
                if (2 > readCount) {
                    SpCache.get(activity).put(LOCAL_SHOW_COUNT_KEY+vo.getPagepop().getTime_stamp(), readCount);
                    showPop();
                }
            } else {
                // New day: only frequency 2 resets the date to today and the count to 1 before
                // showing. For frequency 0 or 1 the old date stays, so the popup never shows again
                // under this time_stamp.
                if (2 == frequencyPerDay) {
                    //新的一天重新记录
                    SpCache.get(activity).put(LAST_SHOW_TIME_KEY+vo.getPagepop().getTime_stamp(), currentTime);
                    SpCache.get(activity).put(LOCAL_SHOW_COUNT_KEY+vo.getPagepop().getTime_stamp(), 1);
                    showPop();
                }
            }

        } else {
            //一直展示
            showPop();
        }
    }



    /**
     * Shows the popup for the current popType from popVo. Page, bottom and stock popups record an
     * exposure event when tracking is on; login and live popups do not. A bean with show_type 0 is
     * routed by handlePopClick, 1 opens the video popup, and any other value shows nothing.
     */
    public void showPop() {
        // Without data only the bottom popup does something: it opens the stock-diagnosis screen
        // in place of a popup.
        if (popVo == null) {
            //没有弹窗数据时，底部弹窗跳转到诊股页面
            if (popType == TYPE_BUTTON) {
                openDayGoldStock();
            }
            return;
        }

        PopBean popBean = null;
        switch (popType) {
            case TYPE_PAGE:
                popBean = popVo.getPagepop();
                if (null != popBean) {
                    if (isTrackEnabled()) {
                        //运营位展示 【AutoAppClick】
                        EventTracker.create().setEventType("AutoAppClick")
                                .eventName("运营位展示")
                                .title("首页")
                                .putProperty("component_type", "首页弹窗")
                                .putProperty("element_ID", popBean.getId() + "")
                                .elementTitleCompat("")
                                .track();
                    }
                }
                break;
            case TYPE_BUTTON:
                popBean = popVo.getButtompop();
                // A bottom popup with no bean also falls back to the stock-diagnosis screen and
                // returns before the null check below.
                if (popBean == null) {
                    //没有弹窗时跳转到诊股页面
                    openDayGoldStock();
                    return;
                }
                if (isTrackEnabled()) {
                    //运营位展示 【AutoAppClick】
                    EventTracker.create().setEventType("AutoAppClick")
                            .eventName("运营位展示")
                            .title("首页")
                            .putProperty("component_type", "首页弹窗")
                            .putProperty("element_ID", popBean.getId() + "")
                            .elementTitleCompat("")
                            .track();
                }
                break;
            case TYPE_STOCK:
                popBean = popVo.getStockpop();
                if (null != popBean) {
                    if (isTrackEnabled()) {
                        //运营位展示 【AutoAppClick】
                        EventTracker.create().setEventType("AutoAppClick")
                                .eventName("运营位展示")
                                .title("首页")
                                .putProperty("component_type", "首页弹窗")
                                .putProperty("element_ID", popBean.getId() + "")
                                .elementTitleCompat("")
                                .track();
                    }
                }
                break;
            case TYPE_LOGIN:
                popBean = popVo.getLoginpop();
                break;
            case TYPE_LIVE:
                popBean = popVo.getVlivepop();
                break;
            // Ad and extra types land here, leaving popBean null, so showPop returns below without
            // showing anything.
            default:
                break;
        }

        if (popBean == null) {
            return;
        }
        if (popBean.getShow_type() == 0) {
            handlePopClick(popBean);
        } else if (popBean.getShow_type() == 1) {
            // Overwrites sourcePage for the rest of this instance's life, so later stock-popup
            // events carry this title too.
            sourcePage = "视频弹窗" ;
            showVideoPopup(popBean);
        }
    }

    /**
     * Routes a bean by popType and by the goto_page code in its extra. Login popups always get the
     * WeChat-ID popup, and ad popups jump through JumpRouter.jumpByCode. All other types switch on
     * goto_page; several codes show an image popup for page or stock popups and act directly for
     * other types. Any exception, such as a null extra, is caught and printed, and nothing
     * happens.
     */
    public void handlePopClick(PopBean popBean) {
        switch (popType) {
            case TYPE_PAGE:
            case TYPE_BUTTON:
            case TYPE_STOCK:
            case TYPE_LIVE:
            case TYPE_ADVERT:
            case TYPE_EXTRA_7:
            case TYPE_EXTRA_8:
                try {
                    int gotoPageCode = popBean.getExtra().getGoto_page();
                    String gotoPage = String.valueOf(gotoPageCode);
                    // The whole extra object is serialized to JSON for JumpRouter.
                    String extra = JsonUtils.toJson(popBean.getExtra());
                    int jumpNeedLogin = popBean.getJump_need_login();

                    if (this.popType == TYPE_ADVERT) {
                        //走通用跳转
                        JumpRouter.jumpByCode(this.activity, String.valueOf(gotoPageCode), extra, jumpNeedLogin);
                    } else {
                        switch (gotoPage) {
                            // 6000 opens the web page directly for bottom popups. Page, stock,
                            // live and extra types show the image popup instead, whose click jumps
                            // by code.
                            case "6000": {
                                //打开网页
                                if (this.popType == TYPE_ADVERT || this.popType == TYPE_BUTTON) {
                                    openWebPage(popBean.getDirect_url(), popBean.getWebTitle());
                                } else {
                                    showAdvertPopup(popBean, false);
                                }
                            }
                            break;
                            // 6001 shows the copy-WeChat popup for every type that reaches this
                            // switch.
                            case "6001": {
                                //复制微信号
                                showCopyWxPopup(popBean);
                            }
                            break;
                            // 7001: page popups show the image popup; other types open the master
                            // detail screen on its stock-pool tab for the extra's master_id.
                            case "7001": {
                                //打开详情页股池标签
                                if (this.popType == TYPE_PAGE) {
                                    showAdvertPopup(popBean, false);
                                } else {
                                    ExtraBean extraBean = popBean.getExtra();
                                    if (null != extraBean) {
                                        int masterId = extraBean.getMaster_id();
                                        ActivityLauncher.launchMasterDetailWithTab(
                                                this.activity, masterId, ILauncher.MasterDetailTabEnum.STOCKPOOL, "浮窗");
                                    }
                                }
                            }
                            break;
                            // 6002: page and stock popups show the image popup in mini-program
                            // mode, where the click also checks login. Other types open the mini
                            // program at once with the extra's tracking value, or with an empty
                            // string when there is no extra.
                            case "6002": {
                                //打开小程序
                                if (this.popType == TYPE_PAGE || this.popType == TYPE_STOCK) {
                                    showAdvertPopup(popBean, true);
                                } else {
                                    String burying_point = "";
                                    if (popBean.getExtra() != null)
                                        burying_point = popBean.getExtra().getBusiness_burying_point();
                                    if (this.popType == TYPE_BUTTON) {
                                        openMiniProgram(popBean.getMini_program_id(), burying_point);
                                    } else {
                                        openMiniProgram(popBean.getMini_program_id(), burying_point);
                                    }
                                }
                            }
                            break;
                            // 8001 needs a logged-in user for the group list; a guest is sent to
                            // login with no follow-up.
                            case "8001": {
                                //进入群组列表
                                if (UserManager.getInstance().isLogin()) {
                                    ChatGroupListActivity.start(this.activity);
                                } else {
                                    AppNavigator.login(this.activity);
                                }
                            }
                            break;
                            // 8002: page popups show the image popup, and the live home screen
                            // opens only for ad popups. For bottom, stock, live and extra types
                            // nothing happens.
                            case "8002": {
                                if (this.popType == TYPE_PAGE) {
                                    showAdvertPopup(popBean, false);
                                } else if (this.popType == TYPE_ADVERT) {
                                    this.activity.startActivity(new Intent(this.activity, LiveHomeActivity.class));
                                }
                            }
                            break;
                            // Unknown codes show the image popup, whose click passes the code to
                            // JumpRouter.jumpByCode.
                            default: {
                                //以广告弹窗展示
                                showAdvertPopup(popBean, false);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Login popups ignore goto_page and always show the WeChat-ID popup.
            case TYPE_LOGIN:
                showLoginCopyWxPopup(popBean);
                break;
            default:
                break;

        }
    }

    /**
     * 打开网页
     *
     * @param pageUrl
     */
    private void openWebPage(String pageUrl, String title) {
        // The WebVo carries a JSAppBridgeImpl and the given title and goes to WebActivity under
        // the web_vo extra. Because it travels in an Intent, WebVo must be Serializable or
        // Parcelable.
        WebVo webVo = new WebVo(pageUrl, new JSAppBridgeImpl(), true);
        webVo.setTitle(title);
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("web_vo", webVo);
        this.activity.startActivity(intent);
    }


    /**
     * 打开微信
     *
     * @param webchatId
     */
    private void openWeChat(String webchatId) {
        if (activity == null) {
            return;
        }

        boolean hasWx = new SocialLoginProvider(activity).isInstall(SHARE_MEDIA.WEIXIN);
        if (hasWx) {
            //复制微信号
            KeyboardUtils.copyText(activity, webchatId);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("weixin://");
            intent.setData(content_url);
            activity.startActivity(intent);
        } else {
            activity.showToast("您的设备未安装微信");
        }
    }

    /**
     * 打开小程序
     *
     * @param miniProgramId
     */
    public void openMiniProgram(String miniProgramId, String burying_point) {
        // An empty ID or a missing activity returns without any feedback.
        if (TextUtils.isEmpty(miniProgramId) || activity == null) {
            return;
        }

        boolean hasWx = new SocialLoginProvider(activity).isInstall(SHARE_MEDIA.WEIXIN);
        if (hasWx) {
            // The dialog is shown and the jump event is recorded right away, regardless of
            // isTrackEnabled and of what the user does in the dialog.
            WxMiniProgramShare.showDialog(activity, miniProgramId, burying_point);
            //跳转小程序
            EventTracker.create().setEventType("NativeAppClick")
                    .eventName("跳转小程序")
                    .putProperty("product_ID", miniProgramId)
                    .track();
        } else {
            activity.showToast("您的设备未安装微信");
        }
    }

    /**
     * Shows a full-screen image popup built from the bean's image. A click on the image closes it,
     * then either opens a mini program (isMiniProgram) or jumps by goto_page code, and records the
     * click. The close button records a close event.
     */
    private void showAdvertPopup(PopBean popBean, boolean isMiniProgram) {
        if (null == popBean) {
            return;
        }
        if (activity == null) {
            return;
        }
        //如果已弹出一个窗口，让该窗口消失
        dismissPopup();

        // Placeholder, error and fallback all use one drawable, so a missing or failing image
        // still shows something. Corners are rounded with a 20-pixel radius.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_pop)
                .error(R.drawable.placeholder_home_pop)
                .centerCrop()
                .transform(new RoundedCorners(20))
                .fallback(R.drawable.placeholder_home_pop);

        // Inflated with no parent because the PopupWindow becomes its container.
        LinearLayout viewGroup = (LinearLayout) View.inflate(activity, R.layout.pop_home_advert, null);
        ImageView ivAdvert = viewGroup.findViewById(R.id.advert_image);
        Glide.with(activity)
                .load(popBean.getImage())
                .apply(options)
                .into(ivAdvert);
        //窗口可以操作
        popupWindow = new PopupWindow(viewGroup,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        // The window was created full width and height and focusable (the true argument), so it
        // takes the touches while shown.
        ivAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores the background before
                // any new screen opens.
                popupWindow.dismiss();
                if (isMiniProgram) {
                    String burying_point = "";
                    if (popBean.getExtra() != null)
                        burying_point = popBean.getExtra().getBusiness_burying_point();
                    // Page and stock popups require login before the mini program: a guest is sent
                    // to login, and the mini program opens only if the login callback reports
                    // true.
                    if (popType == TYPE_PAGE || popType == TYPE_STOCK) {
                        final String id = burying_point;
                        //如果为游客，则弹窗到登录页面
                        if (UserManager.getInstance().isLogin()) {
                            openMiniProgram(popBean.getMini_program_id(), id);
                        } else {
                            AppNavigator.loginWithCallback(activity, aBoolean -> onMiniProgramConfirmed(popBean, id, aBoolean));
                        }
                    } else {
                        openMiniProgram(popBean.getMini_program_id(), burying_point);
                    }
                } else {
                    // Other clicks jump by goto_page code with jump_need_login, leaving the login
                    // decision to JumpRouter.
                    String gotoPage = String.valueOf(popBean.getExtra().getGoto_page());
                    String extra = JsonUtils.toJson(popBean.getExtra());
                    int jumpNeedLogin = popBean.getJump_need_login();
                    JumpRouter.jumpByCode(activity, gotoPage, extra, jumpNeedLogin);
                }
                if (isTrackEnabled()) {
                    //运营位点击 【NativeAppClick】
                    EventTracker.create().setEventType("NativeAppClick")
                            .eventName("点击运营位")
                            .title("首页")
                            .putProperty("component_type", "首页弹窗")
                            .putProperty("element_ID", popBean.getId() + "")
                            .elementTitleCompat("")
                            .track();
                }
                // For stock popups this records the click as a NativeAppClick titled with
                // sourcePage.
                reportPopClosed(true);
            }

            private void onMiniProgramConfirmed(PopBean popBean, String id, boolean aBoolean) {
                if (aBoolean) {
                    openMiniProgram(popBean.getMini_program_id(), id);
                }
            }
        });
        viewGroup.findViewById(R.id.image_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // The close event is recorded without checking isTrackEnabled, unlike the
                        // show and click events.
                        EventTracker.create().setEventType("NativeAppClick")
                                .eventName("点击关闭")
                                .title("首页")
                                .putProperty("component_type", "首页弹窗")
                                .putProperty("element_ID", popBean.getId() + "")
                                .elementTitleCompat("")
                                .track();
                    }
                });
        // Dismissal by any path, including dismissPopup, unregisters the window from PopupManager
        // and resets the background alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupManager.getInstance().remove(popupWindow);
                WindowUtils.setBackgroundAlpha(activity, 1f);
            }
        });


        try {
            // Registered with PopupManager before showing. The window is anchored to the content
            // view at the top with no offset, and the screen behind it is dimmed to 0.25 alpha.
            PopupManager.getInstance().push(popupWindow);
            popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content),
                    Gravity.TOP, 0, 0);
            WindowUtils.setBackgroundAlpha(activity, 0.25f);
            // For stock popups this records the show as an AutoAppClick event.
            reportPopClosed(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image popup for a WeChat account. A click copies webchat_id and opens WeChat; unlike
     * openWeChat, it shows no toast when WeChat is missing and only closes.
     */
    private void showCopyWxPopup(PopBean popBean) {
        if (null == popBean) {
            return;
        }
        if (activity == null) {
            return;
        }
        //如果已弹出一个窗口，让该窗口消失
        dismissPopup();

        LinearLayout viewGroup = (LinearLayout) View.inflate(activity, R.layout.pop_copy_wx, null);
        ImageView ivCopyWx = viewGroup.findViewById(R.id.copy_wx_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_pop)
                .error(R.drawable.placeholder_home_pop)
                .centerCrop()
                .transform(new RoundedCorners(20))
                .fallback(R.drawable.placeholder_home_pop);
        Glide.with(activity)
                .load(popBean.getImage())
                .apply(options)
                .into(ivCopyWx);
        //窗口可以操作
        popupWindow = new PopupWindow(viewGroup,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        ivCopyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                boolean hasWx = new SocialLoginProvider(activity).isInstall(SHARE_MEDIA.WEIXIN);
                if (hasWx) {
                    //复制微信号
                    KeyboardUtils.copyText(activity, popBean.getWebchat_id());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("weixin://");
                    intent.setData(content_url);
                    activity.startActivity(intent);
                }
            }
        });
        viewGroup.findViewById(R.id.close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupManager.getInstance().remove(popupWindow);
                WindowUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        try {
            PopupManager.getInstance().push(popupWindow);
            // Showing is posted to the content view's queue rather than done inline, so it happens
            // after the current call returns. If the content view is missing, the popup is not
            // shown.
            View view = activity.findViewById(android.R.id.content);
            if (view!= null) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content),
                                Gravity.TOP, 0, 0);
                        WindowUtils.setBackgroundAlpha(activity, 0.25f);
                    }
                };
                view.post(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text popup showing the WeChat ID. Its open button goes through openWeChat, which shows a
     * toast when WeChat is missing.
     */
    private void showLoginCopyWxPopup(PopBean popBean) {
        if (null == popBean) {
            return;
        }
        if (activity == null) {
            return;
        }
        //如果已弹出一个窗口，让该窗口消失
        dismissPopup();

        LinearLayout viewGroup = (LinearLayout) View.inflate(activity, R.layout.pop_login_copy_wx, null);
        TextView wxIdTv = viewGroup.findViewById(R.id.wx_id_tv);
        wxIdTv.setText(popBean.getWebchat_id());
        //窗口可以操作
        popupWindow = new PopupWindow(viewGroup,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        viewGroup.findViewById(R.id.open_wx_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        openWeChat(popBean.getWebchat_id());
                    }
                });
        viewGroup.findViewById(R.id.close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupManager.getInstance().remove(popupWindow);
                WindowUtils.setBackgroundAlpha(activity, 1f);
            }
        });


        try {
            PopupManager.getInstance().push(popupWindow);
            popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content),
                    Gravity.TOP, 0, 0);
            WindowUtils.setBackgroundAlpha(activity, 0.25f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the video popup in a local window, so it neither closes the window held in popupWindow
     * nor is closed by dismissPopup. Its find button routes by goto_page: 6002 handles the mini
     * program, and every other code goes to JumpRouter.jump.
     */
    private void showVideoPopup(PopBean popBean) {
        resetVideoState();
        if (null == popBean) {
            return;
        }
        if (activity == null) {
            return;
        }

        LinearLayout viewGroup = (LinearLayout) View.inflate(activity, R.layout.pop_play_video, null);
        PopupWindow tempPopWindow = new PopupWindow(viewGroup,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        viewGroup.findViewById(R.id.close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempPopWindow.dismiss();
                    }
                });
        viewGroup.findViewById(R.id.find_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int gotoPageCode = popBean.getExtra().getGoto_page();
                            String gotoPage = String.valueOf(gotoPageCode);
                            switch (gotoPage) {
                                case "6002": {
                                    String burying_point = "";
                                    if (popBean.getExtra() != null)
                                        burying_point = popBean.getExtra().getBusiness_burying_point();
                                    //如果为游客，则弹窗到登录页面
                                    if (popType == TYPE_PAGE || popType == TYPE_STOCK) {
                                        // Page and stock popups go through the image popup in
                                        // mini-program mode, which does its own login check.
                                        showAdvertPopup(popBean, true);
                                    } else {
                                        // Bottom popups send a guest to login without reopening
                                        // the mini program afterwards; other types open it at
                                        // once.
                                        if (popType == TYPE_BUTTON) {
                                            if (UserManager.getInstance().isLogin()) {
                                                openMiniProgram(popBean.getMini_program_id(), burying_point);
                                            } else {
                                                AppNavigator.login(activity);
                                            }
                                        } else {
                                            openMiniProgram(popBean.getMini_program_id(), burying_point);
                                        }
                                    }

                                }
                                break;
                                default: {
                                    String extra = JsonUtils.toJson(popBean.getExtra());
                                    // Other codes use jump, which takes no jump_need_login
                                    // flag.
                                    JumpRouter.jump(activity, gotoPage, extra);
                                }
                                break;
                            }
                        } catch (Exception e) {
                        }
                        // The video popup closes after the button whatever happened above, because
                        // exceptions in the routing are swallowed without output.
                        tempPopWindow.dismiss();
                    }
                });
        // Parsing the video URL and showing share one try block, so any exception here leaves the
        // popup unshown and not pushed onto PopupManager.
        try {
            Map<String, String> map = VideoUrlParser.parse(popBean.getVideo_url());
            String vId = map.get("vid");
            String videoToken = map.get("token");

            tempPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopupManager.getInstance().remove(tempPopWindow);
                    WindowUtils.setBackgroundAlpha(activity, 1f);
                    resetVideoState();
                }
            });

            PopupManager.getInstance().push(tempPopWindow);
            tempPopWindow.showAtLocation((View) activity.findViewById(android.R.id.content),
                    Gravity.TOP, 0, 0);
            WindowUtils.setBackgroundAlpha(activity, 0.25f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the window in popupWindow if it is showing, which fires its dismiss listener, and
     * clears the field either way; the video popup is not affected.
     */
    public void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tracking switch from the app config; any exception counts as disabled.
     */
    private boolean isTrackEnabled() {
        try {
            return MainActivityHolder.AppConfig.isReportEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 记录诊股弹窗埋点
     * @param nativeClick
     */
    private void reportPopClosed(boolean nativeClick) {
        // Only stock popups are reported, and both cases record the show event. true (image click)
        // is sent as NativeAppClick and false (popup shown) as AutoAppClick, titled with
        // sourcePage.
        if (popType == TYPE_STOCK) {
            //nativeClick：true是点击运营位
            EventTracker.TrackEventBuilder builder = EventTracker.create();
            if (nativeClick) {
                builder.nativeAppClick();
            } else {
                builder.autoAppClick();
            }
            builder.eventName("运营位展示")
                    .title(sourcePage)
                    .componentType("诊股弹窗")
                    .track();
        }
    }

    /**
     * Fallback for bottom popups with no data or no bean.
     */
    private void openDayGoldStock() {
        DayGoldStockActivity.Companion.launch(this.activity);
    }

    /**
     * Fired on the main thread by fetchPopVo after each successful fetch, and by fetchAndShowPop
     * only for page popups.
     */
    public interface PopChangeListener {
        /**
         * 弹窗数据变更
         */
        public void onPopChanged();
    }


    /**
     * Replaces any previous listener; null turns notification off.
     */
    public void setChangeListener(PopChangeListener listener) {
        this.changeListener = listener;
    }

    private void resetVideoState() {
    }

    /**
     * Posts device identifiers and the operation as event_type to registerToutiaoNotify and only
     * logs the reply. Unlike the popup fetches, the call has no AutoDispose, so it is not disposed
     * when the activity is destroyed.
     */
    public void reportToutiaoEvent(Context context, String operation) {
        // TreeMap keeps the parameters sorted by key.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mac", MacAddressUtils.getMacAddress(context));
        // os is the fixed value 0.
        treeMap.put("os", 0 + "");
        treeMap.put("imei", DeviceUtils.getRawImei(context));
        treeMap.put("androidid", DeviceUtils.getAndroidId(context));
        treeMap.put("event_type", operation);
        treeMap.put("uid", UserManager.getInstance().getUid());
        treeMap.put("uuid", DeviceUtils.getUuid());
        treeMap.put("brand", DeviceUtils.getBrand());
        // oaid is the Xigua account when it is non-empty, otherwise an empty string.
        treeMap.put("oaid", !TextUtils.isEmpty(XiguaHelper.getXiguaAccount()) ? XiguaHelper.getXiguaAccount() : "");
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .registerToutiaoNotify(treeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject responseJson = new JSONObject(responseBody.string());
                            Logger.debug(this, "ToutiaoMessage：" + responseJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 额外弹窗样式
     *
     * @param extra
     */
    private void showExtraWxPopup(ExtraBean extra) {
        // Same copy-WeChat popup as showCopyWxPopup, but the image and ID come from an ExtraBean
        // and the window is shown at once rather than posted.
        if (null == extra) {
            return;
        }
        if (activity == null) {
            return;
        }
        //如果已弹出一个窗口，让该窗口消失
        dismissPopup();

        LinearLayout viewGroup = (LinearLayout) View.inflate(activity, R.layout.pop_copy_wx, null);
        ImageView ivCopyWx = viewGroup.findViewById(R.id.copy_wx_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_home_pop)
                .error(R.drawable.placeholder_home_pop)
                .centerCrop()
                .transform(new RoundedCorners(20))
                .fallback(R.drawable.placeholder_home_pop);
        Glide.with(activity)
                .load(extra.getWebchat_img_url())
                .apply(options)
                .into(ivCopyWx);
        //窗口可以操作
        popupWindow = new PopupWindow(viewGroup,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        ivCopyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // When WeChat is missing, the click only closes the popup.
                boolean hasWx = new SocialLoginProvider(activity).isInstall(SHARE_MEDIA.WEIXIN);
                if (hasWx) {
                    //复制微信号
                    KeyboardUtils.copyText(activity, extra.getWebchat_id());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("weixin://");
                    intent.setData(content_url);
                    activity.startActivity(intent);
                }
            }
        });
        viewGroup.findViewById(R.id.close_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupManager.getInstance().remove(popupWindow);
                WindowUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        try {
            PopupManager.getInstance().push(popupWindow);
            popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content),
                    Gravity.TOP, 0, 0);
            WindowUtils.setBackgroundAlpha(activity, 0.25f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
