/*
 * Routes push messages, pop-up clicks and in-app links to screens: a string jump code picks the
 * destination, and an optional JSON payload supplies ids, tab indexes or URLs. jumpByCode can add
 * a login gate before calling jump. The switch in jump either starts an Activity directly or
 * brings MainActivity forward and then asks MainActivityHolder.AppConfig to switch tab, fragment
 * or channel. Inside jump and its private helpers, payload parse failures are printed or logged
 * rather than thrown. jumpWithLoginCheck checks a privilege before choosing between a daily stock
 * page and a mini program, and reportEvent posts device identifiers to the backend.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.plhb.activity.JPLLongHuBangActivity;
import com.quavivia.plhb.activity.JPLLongHuBangDepartmentActivity;
import com.quavivia.plhb.activity.JPLLongHuBangStockActivity;
import com.quavivia.plhb.mvp.model.entity.JPContractVo;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.chat.ChatNotifyManager;
import com.quavivia.yingstock.business.chat.bean.ChatNotifyMessageBean;
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare;
import com.quavivia.yingstock.business.home.activity.MasterRecAllActivity;
import com.quavivia.yingstock.business.home.activity.NewsDetailActivity;
import com.quavivia.yingstock.business.home.activity.OrganTrendActivity;
import com.quavivia.yingstock.business.home.activity.RiskWarningActivity;
import com.quavivia.yingstock.business.home.activity.StarDiagnoseActivity;
import com.quavivia.yingstock.business.home.article.ArticlePageActivity;
import com.quavivia.yingstock.business.home.fragment.HomeFragment;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.activity.PlateCloudActivity;
import com.quavivia.yingstock.business.quote.activity.QuoteFundsDetailActivity;
import com.quavivia.yingstock.business.quote.activity.SystemAlarmActivity;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.xigua.MainActivityHolder;
import com.quavivia.yingstock.xigua.bean.FPushStockMsgEntity;
import com.quavivia.yingstock.xigua.diagnose.AIDiagnoseChip;
import com.quavivia.yingstock.xigua.diagnose.AIDiagnoseMorningAndEvening;
import com.quavivia.yingstock.xigua.diagnose.AIDiagnoseTechnology;
import com.quavivia.yingstock.xigua.diagnose.DayGoldStockActivity;
import com.quavivia.yingstock.xigua.diagnose.DiagnoseFragment;
import com.quavivia.yingstock.xigua.diagnose.HotStockActivity;
import com.quavivia.yingstock.xigua.diagnose.SelectStockActivity;
import com.quavivia.yingstock.xigua.headline.SpecialActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterRadioListActivity;
import com.quavivia.yingstock.xigua.master.activity.MasterVideoListActivity;
import com.quavivia.yingstock.xigua.master.activity.TopicDetailActivity;
import com.quavivia.yingstock.xigua.push.bean.PushMasterDetailBean;
import com.quavivia.yingstock.xigua.push.bean.PushMasterRadioBean;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.video.VideoDetailActivity;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：app跳转工具
 */
public class JumpRouter {

    /**
     * 根据jump_code跳转
     *
     * @param activity activity
     * @param code
     * @param json
     * @param type     是否需要登录校验 0 不验证 其他 登录校验
     */
    public static void jumpByCode(final Context activity, String code, String json, int type) {
        // A type of 0 skips the login check entirely. Any other value, such as 1, only jumps when
        // a user is already logged in or after the login flow reports success.
        if (type == 0) {
            jump(activity, code, json);
        } else {
            if (UserManager.getInstance().isLogin()) {
                jump(activity, code, json);
            } else {
                //未登录跳登录页面
                AppNavigator.login(activity, isSuccess -> {
                    if (isSuccess) {
                        jump(activity, code, json);
                    }
                });
            }
        }
    }

    /**
     * Dispatches one jump code to its screen. The payload is read per case: some cases ignore it,
     * some require it to be non-empty, and some fall back to defaults when a key is missing.
     * Everything runs inside one outer try, so any exception escapes no further than a printed
     * stack trace. That covers a null code in the switch, a bad cast of the context to Activity or
     * BaseRxActivity, and a failure inside a launched screen's start method.
     */
    public static void jump(Context activity, String code, String json) {


        try {

            // Switching on a String calls code.hashCode(), so a null code throws here and ends in
            // the outer catch without navigating. Unknown codes reach the default branch.
            switch (code) {
                case "5000":
                    //首页
                    startMainActivity(activity);
                    // MainActivity is started first so the tab switch applies to a running main
                    // screen. The same start-then-configure order is used for codes 2000, 3000,
                    // 8001, 8012 and 8009.
                    MainActivityHolder.AppConfig.openHomeTab();
                    break;
                case "5001":
                    //新稿页
                    openNewsDetail(json, activity);
                    break;
                case "2000":
                    //切换tab
                    startMainActivity(activity);
                    // Both indexes default to 0, so a missing key or an unparsable payload still
                    // opens the first tab. For example, {"tab_index":2} gives openTab(2, 0).
                    int tabIndex = 0;
                    int secondTabIndex = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt returns 0 for a missing or non-numeric key, so only a malformed
                        // JSON string reaches the catch below.
                        tabIndex = jsonObject.optInt("tab_index");
                        secondTabIndex = jsonObject.optInt("second_tab_index");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainActivityHolder.AppConfig.openTab(tabIndex, secondTabIndex);
                    break;
                case "2001":
                    //个股推送
                    openStockMessage(json, activity);
                    break;
                case "3000":
                    //诊股页
                    startMainActivity(activity);
                    MainActivityHolder.AppConfig.openFragment(DiagnoseFragment.class.getName());
                    break;
                // Codes 4000, 7000, 7001 and 7002 are accepted but do nothing, which keeps them
                // out of the default branch that would open the home fragment.
                case "4000":
                    break;
                // Codes 6000 and 8030 share this branch: both open page_url in the in-app web
                // view, and only when the key exists and its value is non-empty.
                case "6000":
                case "8030":
                    try {
                        JSONObject JsonObject = new JSONObject(json);
                        if (JsonObject.has("page_url")) {
                            String pageUrl = JsonObject.optString("page_url");
                            if (!TextUtils.isEmpty(pageUrl)) {
                                AppNavigator.openWeb(activity, pageUrl);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "6001":
                    showWechatPop(json, activity);

                    break;
                case "6002":
                    openMiniProgramFromJson(json, activity);
                    break;
                case "7000":
                    break;
                case "7001":
                    break;
                case "7002":
                    break;
                case "7003":
                    // Nothing opens when the payload is empty or deserializes to null. The
                    // payload's tab_index is mapped to a master detail tab, and the literal string
                    // passed last is the source label.
                    if (!TextUtils.isEmpty(json)) {
                        PushMasterDetailBean bean = JsonUtils.fromJson(json, PushMasterDetailBean.class);
                        if (bean != null) {
                            ActivityLauncher.launchMasterDetailWithTab(activity, bean.getMaster_id(), MasterDetailTabMapper.toMasterDetailTab(bean.getTab_index()), "大咖详情推送");
                        }
                    }
                    break;
                case "7004":
                    if (!TextUtils.isEmpty(json)) {
                        PushMasterRadioBean bean = JsonUtils.fromJson(json, PushMasterRadioBean.class);
                        if (bean != null) {
                            MasterRadioListActivity.start(activity, bean.getRadio_id(), "大咖电台页推送");
                        }
                    }
                    break;
                // A null payload returns straight out of jump, unlike most cases that break. Here
                // the chat payload shows a join dialog rather than opening a chat screen.
                case "8000":
                    //聊天群消息
                    if (json == null) {
                        return;
                    }
                    try {
                        ChatNotifyMessageBean bean = JsonUtils.fromJson(json, ChatNotifyMessageBean.class);
                        if (bean != null) {
                            Logger.error("==== 跳转");
                            ChatNotifyManager.getInstance().showJoinDialog(bean);
                        }
                    } catch (Exception e) {
                        // The nested try guards only the logging call, so a failure while logging
                        // the message is printed instead of escaping.
                        try {
                            Logger.error(e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case "8001":
                    //聊天室跳转
                    startMainActivity(activity);
                    // Passing false makes handleChatMessage show a notification for the message
                    // instead of opening the chat group.
                    handleChatMessage(json, false);
                    break;
                case "8002":
                    //切换发现页Tab
                    MainActivityHolder.AppConfig.openMarketTab();
                    break;
                case "8003"://搜索框

                    // The cast requires an Activity context. Any other Context throws
                    // ClassCastException, which the outer catch swallows.
                    AppNavigator.openCommonPage((Activity) activity, "搜索页搜索框-首页");
                    break;
                case "8004":
                    //选股
                    activity.startActivity(new Intent(activity, SelectStockActivity.class));
                    break;
                case "8005":
                    //风险预警
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // Nothing opens for an empty payload. A missing stockCode key gives an
                            // empty string, which is still passed on.
                            JSONObject jsonObject = new JSONObject(json);
                            String stockCode = jsonObject.optString("stockCode");
                            RiskWarningActivity.start(activity, stockCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case "8006":
                    //机构动向
                    activity.startActivity(new Intent(activity, OrganTrendActivity.class));
                    break;
                case "8007":
                    //预警中心
                    activity.startActivity(new Intent(activity, SystemAlarmActivity.class));
                    break;

                case "8009":
                    //关注大咖
                    openMasterFeed(json, activity);
                    break;

                case "8010":
                    //大咖直播间-精彩视频
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws JSONException when master_id or category_id is missing
                            // or not numeric, so both keys are required for the list to open.
                            MasterVideoListActivity.start(activity, jsonObject.getInt("master_id"), jsonObject.getInt("category_id"), "大咖个人首页");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8011":
                    //大咖直播详情-话题列表
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // topic_id must be present and numeric. Its int value is converted
                            // back to a string because TopicDetailActivity.start takes the id as
                            // text.
                            int topicId = jsonObject.getInt("topic_id");
                            TopicDetailActivity.start((Activity) activity, String.valueOf(topicId), "大咖首页话题列表");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8012":
                    //跳转到频道
                    startMainActivity(activity);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // channel_id is required here via getInt, whereas MainActivity has
                            // already been started above even if parsing then fails.
                            int channelId = jsonObject.getInt("channel_id");
                            MainActivityHolder.AppConfig.openChannel(channelId, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8013":
                    //专题
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt yields 0 when special_id is missing, so the special page is
                            // opened with the id "0" instead of being skipped.
                            int SpecialId = jsonObject.optInt("special_id");
                            SpecialActivity.start(activity, String.valueOf(SpecialId));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8014":
                    //栏目
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A missing category_id becomes 0 and is still passed to the column
                            // page.
                            int categoryId = jsonObject.optInt("category_id");
                            ArticlePageActivity.startWithTab(activity, categoryId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8016":
                    //直播详情 直播id是program_id
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A payload without program_id does nothing. With it, a logged-out
                            // user is sent to login without a callback, so the live detail page is
                            // not opened after login succeeds.
                            if (jsonObject.has("program_id")) {
                                String programId = jsonObject.getString("program_id");
                                if (UserManager.getInstance().isLogin()) {
                                    ActivityLauncher.launchMasterLiveDetail(activity, programId);
                                } else {
                                    AppNavigator.login(activity);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8015":
                    //大咖微观 跳转大咖微观详情页
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // point_id is read with getString, so a numeric value is accepted and
                            // returned as its string form.
                            if (jsonObject.has("point_id")) {
                                String pointId = jsonObject.getString("point_id");
                                MasterHomeMicroViewActivity.start(activity, pointId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "9000":
                    //市场概览页
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String pageUrl = jsonObject.optString("page_url");
                            if (!TextUtils.isEmpty(pageUrl)) {
                                ActivityLauncher.launchMarketOverviewWeb(activity, pageUrl);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8017":
                    //自选股交易页面
                    if (TextUtils.isEmpty(json)) {
                        ActivityLauncher.launchSelfStockTransaction(activity);
                    } else {
                        //单股交易
                        try {
                            HomePopVo.ExtraBean bean = JsonUtils.fromJson(json, HomePopVo.ExtraBean.class);
                            if (bean != null) {
                                if (bean.getContract() != null) {
                                    // A contract in the payload wins over a tab index and opens
                                    // the single-stock transaction detail for that contract.
                                    ActivityLauncher.launchSingleStockTransactionDetail(activity, bean.getContract().getContractVo());
                                } else {
                                    // Negative tab indexes are replaced by 1 while zero and
                                    // positive values pass through. For example, -1 opens tab 1
                                    // and 0 opens tab 0.
                                    ActivityLauncher.launchSelfStockTransactionWithType(activity, bean.getTab_index() >= 0 ? bean.getTab_index() : 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case "8019":
                    //资金详情页面
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // main_fund_page defaults to 0 when missing and is forwarded unchanged
                            // as the key_source extra of the funds detail screen.
                            int key = jsonObject.optInt("main_fund_page");
                            Intent intent2 = new Intent(activity, QuoteFundsDetailActivity.class);
                            intent2.putExtra("key_source", key);
                            activity.startActivity(intent2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "8020":
                    //星动诊股
                    activity.startActivity(new Intent(activity, StarDiagnoseActivity.class));
                    break;
                case "8021":
                    //飙股追踪
                    activity.startActivity(new Intent(activity, HotStockActivity.class));
                    break;
                case "8023":
                    //跳转视频详情
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String vid = jsonObject.optString("vid");
                            // Only the video id is supplied; every other argument to
                            // VideoDetailActivity.start is null, 1 or 0 exactly as written.
                            VideoDetailActivity.start(activity, vid, null, null, null, null, 1, null, 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "8024":
                    //晨盘机会
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, AIDiagnoseMorningAndEvening.class);
                    intent1.putExtra("page_type", "ZPJJ");
                    activity.startActivity(intent1);
                    break;
                case "8025":
                    //牛熊择时
                    activity.startActivity(new Intent(activity, AIDiagnoseTechnology.class));
                    break;
                case "8026":
                    //主力成本
                    activity.startActivity(new Intent(activity, AIDiagnoseChip.class));
                    break;
                case "8027":
                    //午盘抢鲜
                    Intent intent2 = new Intent();
                    intent2.setClass(activity, AIDiagnoseMorningAndEvening.class);
                    intent2.putExtra("page_type", "WPQN");
                    activity.startActivity(intent2);
                    break;
                case "8028":
                    //短线风向标
                    ActivityLauncher.launchPopularTuyereList(activity);
                    break;
                case "8029":
                    //跳转tab
                    MainActivityHolder.AppConfig.openTabByJson(json);
                    break;
                case "8031":
                    //跳转大咖首页
                    MasterRecAllActivity.start(activity);
                    break;

                case "8032":
                    //龙虎榜首页
                    JPLLongHuBangActivity.Companion.start(activity);
                    break;

                case "8033":
                    //龙虎榜营业部
                    if (!TextUtils.isEmpty(json)) {
                        Long time;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String name = jsonObject.optString("name");
                            String departmentCode = jsonObject.optString("code");
                            // optLong returns 0 when time is missing, and that 0 is boxed into the
                            // Long passed to the department page.
                            time = jsonObject.optLong("time");
                            JPLLongHuBangDepartmentActivity.Companion.start(activity, name, departmentCode, time);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case "8034":
                    if (!TextUtils.isEmpty(json)) {
                        String stockName;
                        String market;
                        String stockId;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            stockName = jsonObject.optString("stockName");
                            stockId = jsonObject.optString("stockId");
                            market = jsonObject.optString("market");
                            // The stock page receives a contract built from three payload keys,
                            // each defaulting to an empty string when absent.
                            JPContractVo contractVo = new JPContractVo();
                            contractVo.setMarket(market);
                            contractVo.setCode(stockId);
                            contractVo.setTitle(stockName);
                            JPLLongHuBangStockActivity.start(activity, contractVo);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case "8037":
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // plateType defaults to 1. A value of 2 opens the concept tab, 3 opens
                            // the region tab, and 1, a missing key or any other number opens the
                            // industry tab.
                            int plateType = jsonObject.optInt("plateType", 1);
                            String startTag = "";
                            if (plateType == 2) {
                                startTag = PlateCloudActivity.Companion.getConceptTab();
                            } else if (plateType == 3) {
                                startTag = PlateCloudActivity.Companion.getRegionTab();
                            } else {
                                startTag = PlateCloudActivity.Companion.getIndustryTab();
                            }
                            PlateCloudActivity.Companion.launch(activity, startTag);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case "8038":
                    //涨停分析
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // pageIndex defaults to 0, selecting the first page of the limit-up
                            // analysis. Exceptions here are logged at debug level instead of
                            // printed.
                            int pageindex = jsonObject.optInt("pageIndex", 0);
                            ActivityLauncher.launchRiseAnalyse(activity, pageindex);
                        } catch (Exception e) {
                            Logger.debug(e.getMessage());
                        }
                    }
                    break;
                case "8039":
                    //涨跌面
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int pageindex = jsonObject.optInt("pageIndex", 0);
                            ActivityLauncher.launchRangeUpDown(activity, pageindex);
                        } catch (Exception e) {
                            Logger.debug(e.getMessage());
                        }
                    }
                    break;

                // Any code not listed switches to HomeFragment without starting MainActivity, so
                // it only takes effect on a main screen that is already running.
                default:
                    //默认为首页
                    MainActivityHolder.AppConfig.openFragment(HomeFragment.class.getName());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing for an empty program id or a null activity. It checks whether the WeChat app is
     * installed through the social login provider and either shows the mini program dialog or a
     * short toast.
     */
    private static void openMiniProgram(Activity mActivity, String mProgramId, String burying) {
        if (TextUtils.isEmpty(mProgramId) || mActivity == null) {
            return;
        }
        SocialLoginProvider mSocialLoginProvider = new SocialLoginProvider(mActivity);
        if (mSocialLoginProvider.isInstall(SHARE_MEDIA.WEIXIN)) {
            WxMiniProgramShare.showDialog(mActivity, mProgramId, burying);
        } else {
            ToastUtil.showShort("您的设备未安装微信");
        }
    }

    /**
     * 事件上报
     *
     * @param activity
     * @param eventType
     */
    public static void reportEvent(Activity activity, String eventType) {

        // The parameters go into a TreeMap, so they are kept in ascending key order when handed to
        // the API call.
        TreeMap<String, String> map = new TreeMap<>();
        String mac = MacAddressUtils.getMacAddress(activity);
        map.put("mac", mac);
        map.put("os", "0");
        String imei = DeviceUtils.getImei(activity);
        map.put("imei", imei);
        String androidId = DeviceUtils.getAndroidId(activity);
        map.put("androidid", androidId);
        map.put("event_type", eventType);
        map.put("uid", UserManager.getInstance().getUserId());
        String uuid = DeviceUtils.getUuid();
        map.put("uuid", uuid);
        String brand = DeviceUtils.getBrand();
        map.put("brand", brand);
        // getXiguaAccount is called twice; an empty or null result is sent as an empty oaid rather
        // than left out.
        map.put("oaid", !TextUtils.isEmpty(XiguaHelper.getXiguaAccount()) ? XiguaHelper.getXiguaAccount() : "");
        // A new API client is created on every call against the current base URL, and the request
        // runs on the io scheduler while results are delivered on the Android main thread.
        YingStockApi mApi = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl());
        mApi.registerToutiaoNotify(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }

                    /**
                     * 处理响应
                     */
                    public void handleResponse(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.info(this, "ToutiaoMessage：" + jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and server errors are only printed, so reporting never affects
                        // the caller's flow.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 处理聊天室消息跳转
     *
     * @param json 推送消息
     */
    private static void handleChatMessage(String json, boolean openGroup) {
        // Empty and null payloads both end here without effect, one through this check and one
        // through the isEmpty check below.
        if (json == null) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(json)) {
                ChatNotifyMessageBean bean = JsonUtils.fromJson(json, ChatNotifyMessageBean.class);
                if (bean != null) {
                    // The displayed message is copied from msgContent before either branch uses
                    // the bean.
                    bean.setMessage(bean.getMsgContent());
                    if (openGroup) {

                        // Opening a group needs both a logged-in user and a non-empty group id.
                        // The group is opened on whatever Activity is at the top of the stack, and
                        // nothing happens when there is none.
                        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(bean.getChat_group_id())) {
                            Activity mActivity = ActivityStackManager.getInstance().getTopActivity();
                            if (mActivity == null) {
                                return;
                            }
                            AppNavigator.openChatGroup(mActivity, bean.getChat_group_id());
                        }
                    } else {
                        ChatNotifyManager.getInstance().showNotification(bean);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 微信号弹框跳转
     *
     * @param json
     * @param activity
     */
    private static void showWechatPop(String json, Context activity) {
        // Builds a pop-up bean of page type 2 from the payload's WeChat id and image URL and feeds
        // it through the same click handling used by home pop-ups, with pop type 8. The context
        // must be a BaseRxActivity, and a JSON deserialization failure is not caught here but by
        // jump's outer catch.
        HomePopVo.PopBean popBean = new HomePopVo.PopBean();
        HomePopVo.ExtraBean bean = JsonUtils.fromJson(json, new TypeToken<HomePopVo.ExtraBean>() {
        }.getType());
        if (bean != null) {
            popBean.setImage(bean.getWebchat_img_url());
            popBean.setWebchat_id(bean.getWebchat_id());
            popBean.setPage_type(2);
            popBean.setExtra(bean);

            HomePopManager manager = new HomePopManager((BaseRxActivity) activity,
                    8, "复制微信号");
            manager.setPopType(8);
            manager.handlePopClick(popBean);
        }

    }

    /**
     * 微信号弹框跳转
     *
     * @param intent
     * @param activity
     */
    private static void showWechatPopFromIntent(Intent intent, Context activity) {
        HomePopVo.PopBean popBean = new HomePopVo.PopBean();
        if (intent != null) {
            try {
                // Reads the push bean stored under the "result" extra; its source field carries
                // the JSON holding the WeChat id and image URL.
                PushMessageBean messageBean = (PushMessageBean) intent.getSerializableExtra("result");
                if (null != messageBean && !TextUtils.isEmpty(messageBean.getSource())) {
                    String source = messageBean.getSource();
                    JSONObject jsonObject = new JSONObject(source);
                    if (jsonObject.has("webchat_id") && jsonObject.has("webchat_img_url")) {
                        String webchatId = jsonObject.getString("webchat_id");
                        String webchatUrl = jsonObject.getString("webchat_img_url");
                        // The pop-up only appears when both values are present and non-empty.
                        // Unlike showWechatPop, no extra bean is attached to the pop bean.
                        if (!TextUtils.isEmpty(webchatId) &&
                                !TextUtils.isEmpty(webchatUrl)) {
                            popBean.setImage(webchatUrl);
                            popBean.setWebchat_id(webchatId);
                            popBean.setPage_type(2);

                            HomePopManager manager = new HomePopManager((BaseRxActivity) activity,
                                    8, "复制微信号");
                            manager.setPopType(8);
                            manager.handlePopClick(popBean);

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * json跳小程序
     *
     * @param json
     * @param activity
     */
    private static void openMiniProgramFromJson(String json, Context activity) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject pushJsonObject = new JSONObject(json);
                String miniProgramID = pushJsonObject.optString("mini_program_id");
                String businessBuriedPoint = pushJsonObject.optString("business_burying_point");
                // The tracking event is sent only after a non-empty mini program id has been
                // handed to openMiniProgram, even if that method then shows the not-installed
                // toast.
                if (!TextUtils.isEmpty(miniProgramID)) {
                    openMiniProgram((Activity) activity, miniProgramID, businessBuriedPoint);
                    EventTracker.create()
                            .setEventId("NativeAppClick")
                            .setEventName("跳转小程序")
                            .addParam("product_ID", miniProgramID)
                            .send();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void openNewsDetail(String json, Context activity) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject JsonObject = new JSONObject(json);
                // getString throws when express_id is missing, so the news page only opens for a
                // payload that contains a non-empty id.
                String expressId = JsonObject.getString("express_id");
                if (!TextUtils.isEmpty(expressId)) {
                    NewsDetailActivity.launch(activity, expressId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void openStockMessage(String json, Context activity) {
        try {
            // Any exception while deserializing or launching, including a null entity, falls back
            // to openStockListItem, which reads the same payload in its stock_param list form.
            FPushStockMsgEntity entity = JsonUtils.fromJson(json, FPushStockMsgEntity.class);
            if (entity.getCurrentContractMethod() != null) {
                // The quote detail opens on the selected tab and K-line type carried in the
                // entity; nothing opens when the entity has no contract.
                ActivityLauncher.launchQuoteDetailWithTab(activity, entity.getCurrentContractMethod(), entity.getCurrentSelectedType(),
                        entity.getCurrentSelectedKLineType());
            }

        } catch (Exception e) {
            openStockListItem(json, activity);
        }

    }

    private static void openStockListItem(String json, Context activity) {
        try {

            // stock_param is itself a JSON string nested inside the payload, so it is parsed a
            // second time with fastjson.
            String stock_param = JSON.parseObject(json).getString("stock_param");

            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(stock_param);
            Logger.debug("TAG", jsonObject.toJSONString());
            // A missing selectindex unboxes a null Integer and throws, which the catch below
            // prints.
            int selectindex = jsonObject.getInteger("selectindex");

            JSONArray jsonArray = jsonObject.getJSONArray("stocklist");
            // The loop only acts at position selectindex, so an index outside the list opens
            // nothing. For example, selectindex 1 over three stocks opens the second one's code
            // and market.
            for (int i = 0; i < jsonArray.size(); i++) {
                if (i == selectindex) {
                    ContractVo contractVo = new ContractVo();
                    contractVo.setCode(jsonArray.getJSONObject(i).getString("code"));
                    contractVo.setMarket(jsonArray.getJSONObject(i).getString("market"));
                    if (activity != null) {
                        AppNavigator.openContract(activity, contractVo);
                    }
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openMasterFeed(String json, Context activity) {
        // MainActivity is started before the payload is read, so the main screen comes forward
        // even when master_feed_tab is missing and getInt throws.
        startMainActivity(activity);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                int master_feed_tab = object.getInt("master_feed_tab");
                MainActivityHolder.AppConfig.openChannel(master_feed_tab, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A non-empty token sends the user through the privilege check. Without one, the payload's
     * urlAndroid is opened directly as a mini program.
     */
    public static void jumpWithLoginCheck(Context context, String json) {
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            checkZhenguPrivilege(context,json);
        }else {
            openUrlJson(context,json);
        }

    }
    private static void checkZhenguPrivilege(Context context,String json){
        // The context is cast to MainActivity for the request, so this path needs that screen. A
        // privileged result (user_privileged equal to 1) opens the daily gold stock page, and any
        // other value or a null result falls back to the mini program.
        HomeDataRequester.loadQuoteIndex("zhengu", false, (MainActivity) context, quoteIndexVo -> {
            if (quoteIndexVo != null && quoteIndexVo.getUser_privileged() == 1) {
                 DayGoldStockActivity.Companion.launch(context);

            } else {
                openUrlJson(context,json);
            }
        });
    }
    public static void openUrlJson(Context context, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // urlAndroid is treated as a mini program id, and business_burying_point is passed
                // along as the tracking label. Unlike openMiniProgramFromJson, no click event is
                // sent.
                String miniProgramID = jsonObject.optString("urlAndroid");
                String businessBuriedPoint = jsonObject.optString("business_burying_point");
                if (!TextUtils.isEmpty(miniProgramID)) {
                    openMiniProgram((Activity) context, miniProgramID, businessBuriedPoint);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Starts MainActivity with a plain Intent and no extra flags; the cases that call it then rely
     * on MainActivityHolder to pick the page.
     */
    private static void startMainActivity(Context activity){
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
