/*
 * Presenter for a quote detail screen that sends one-off HTTP requests through ApiFactory-built
 * service interfaces and pushes each parsed result back into the inherited view. Each method
 * builds its own Observable and usually moves the call to the IO scheduler and delivery to the
 * main thread. It ties the subscription to the view's lifecycle with bindLifecycle and then
 * subscribes an anonymous Observer. Raw-body responses are parsed as JSON and usually checked for
 * a numeric "code" of 0; the two instrument POSTs check a string "Code" of "0000" instead, and
 * typed responses arrive as HttpResultVo and are checked with getCode. Adding or removing a
 * watchlist entry also rewrites the shared SelfStockCache and SelfStockManager from the list the
 * server returns. Most methods call view.hideLoading in both onError and onComplete, whether or
 * not that method showed a loading indicator itself.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.KLineDataVo;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.FullQuoteListener;
import com.quavivia.yingstock.business.contract.QuoteCallbacks.QuoteRequester;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassData;
import com.quavivia.yingstock.business.quote.vo.StockScoreData;
import com.quavivia.yingstock.business.quote.vo.StockSignNum;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.xigua.diagnose.ResultCallback;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.lib.mvvm.base.MvvmConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteDetailPresenter extends StockQuotePresenter implements QuoteRequester {
    protected String TAG = "QuoteDetailPresenter";

    /**
     * requestCode and reportEvent read an inherited context field, while the watchlist methods
     * read AppApplication.getInstance() for the same device details.
     */
    public QuoteDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestContract(final ContractVo contractVo) {
        // The token stays empty when no user is logged in, so the add request is still sent, with
        // an empty token next to the client version and device id.
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUserInfo().getToken();
        }
        // The last argument joins market and code with a dot, so market "sh" and code "600000"
        // give "sh.600000"; "1" is passed as a fixed value.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .addCollectionWithMarket(token, AppInfoUtils.getClientVersion(AppApplication.getInstance()), DeviceUtils.getDeviceId(AppApplication.getInstance()), "1", contractVo.getMarket() + "." + contractVo.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the response body, so it is read exactly once and
                            // kept only as the parsed JSONObject.
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "添加自选：" + object.toString());
                            // getInt throws when "code" is missing or not numeric; the outer catch
                            // then only prints the trace, so no toast, state change or event
                            // follows.
                            if (object.getInt("code") == 0) {
                                view.showToast("已添加自选");
                                // The cache refresh is isolated: if the result list fails to
                                // parse, the toast, updateState, event 1029 and the guide
                                // dialog still follow.
                                try {
                                    // The tracker call shares the inner try with the cache
                                    // refresh, so if tracking throws, the cache is not refreshed
                                    // either.
                                    MasterFollowTracker.trackAddWatchlist(contractVo.getObj());
                                    //更新自选缓存
                                    List<SelfStockVo> selfStocks = JsonUtils.fromJson(object.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // The server returns the whole watchlist after the add, so the
                                    // local cache is replaced with it rather than patched. The
                                    // same list is stored in SelfStockManager under the group name
                                    // given here.
                                    SelfStockCache.getInstance().replaceAll(selfStocks);
                                    SelfStockManager.getInstance().putGroupStocks("全部", selfStocks);
                                } catch (Exception ignored) {
                                }

                                // true is passed only after a successful add; cancelContract
                                // passes false after a successful removal.
                                view.updateState(true);
                                // The same CommonEvent id is posted by cancelContract, so one
                                // RxBus subscriber sees both adds and removals.
                                RxBus.getInstance().post(new CommonEvent(1029));
                                // The resumed activity is preferred, and the top of the stack is
                                // the fallback. If the activity found is not an AppCompatActivity,
                                // the cast throws into the outer catch and the dialog is skipped,
                                // although the toast and updateState have already run.
                                AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                if (activity == null) {
                                    activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                }
                                if (activity != null) {
                                    // The guide dialog is built with type value 1 and shown
                                    // through the activity's support FragmentManager under the
                                    // fixed tag given here.
                                    NoticeGuideDialog noticeGuideDialog = new NoticeGuideDialog(activity, 1);
                                    noticeGuideDialog.buildGuide()
                                            .showGuide(activity.getSupportFragmentManager(), "yidong");
                                }
                            } else {
                                // getString throws when the failure response has no "message" key;
                                // the outer catch then hides the error from the user, and no toast
                                // appears.
                                String msg = object.getString("message");
                                view.showToast(msg);
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or HTTP failure shows no toast; it only prints the trace and
                        // clears any loading indicator.
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // requestContract never shows a loading indicator itself, so this only
                        // clears one that a caller may have shown.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void cancelContract(ContractVo vo) {
        // The token rule matches requestContract: logged-out users still send the request, with an
        // empty token.
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUserInfo().getToken();
        }
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .deleteCollection(token, AppInfoUtils.getClientVersion(AppApplication.getInstance()), DeviceUtils.getDeviceId(AppApplication.getInstance()), "1", vo.getMarket() + vo.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The response is logged before the code check, so failed removals
                            // also appear in the debug log.
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "删除自选：" + object.toString());
                            // A successful removal shows no toast, unlike the add path; only
                            // updateState and the cache refresh follow.
                            if (object.getInt("code") == 0) {
                                try {
                                    //更新自选缓存
                                    List<SelfStockVo> selfStocks = JsonUtils.fromJson(object.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // Replacing the cache with the returned list also drops the
                                    // removed entry locally, without searching the cache for it.
                                    SelfStockCache.getInstance().replaceAll(selfStocks);
                                    SelfStockManager.getInstance().putGroupStocks("全部", selfStocks);
                                    // Event 1029 sits inside the cache try, so unlike the add path
                                    // it is not posted when the result list fails to parse;
                                    // updateState(false) runs either way.
                                    RxBus.getInstance().post(new CommonEvent(1029));
                                } catch (Exception ignored) {
                                }
                                // This runs after the inner try, so the view is told the entry is
                                // gone even when the returned list could not be parsed.
                                view.updateState(false);
                            } else {
                                String msg = object.getString("message");
                                view.showToast(msg);
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void requestMinute(String market, String code, int num) {
        // The market is lowercased before the call, so "SH" and "sh" produce the same request;
        // code and num are passed unchanged.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getDkData(market.toLowerCase(), code, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // A non-zero code is dropped without a log entry or view update;
                            // onComplete still hides the loading indicator.
                            if (object.getInt("code") == 0) {
                                // getJSONArray throws when "result" is absent, null or not an
                                // array, and the catch only prints the trace.
                                JSONArray data = object.getJSONArray("result");
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so the JSON is parsed into a List of DKVo rather than raw maps.
                                List<KLineDataVo.DKVo> result = JsonUtils.fromJson(data.toString(), new TypeToken<List<KLineDataVo.DKVo>>() {
                                }.getType());
                                view.updateDkList(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * Delivers to updateDkList just like requestMinute, so the view can't tell which request a
     * list came from, and whichever response arrives last wins.
     */
    public void loadKLinePeriod(String market, String code, int period, String adjustPriceCode) {
        // The list comes from getBuyAndSellPoints, with the market lowercased and period and
        // adjustPriceCode passed through unchanged. The response is parsed exactly as in
        // requestMinute.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getBuyAndSellPoints(market.toLowerCase(), code, period, adjustPriceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // As in requestMinute, a non-zero code is ignored silently, and only
                            // onComplete runs afterwards.
                            if (object.getInt("code") == 0) {
                                JSONArray data = object.getJSONArray("result");
                                List<KLineDataVo.DKVo> result = JsonUtils.fromJson(data.toString(), new TypeToken<List<KLineDataVo.DKVo>>() {
                                }.getType());
                                view.updateDkList(result);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    @Override
    public void requestCode(final String code) {
        // Unlike the watchlist calls, the token key is left out of the map entirely when nobody is
        // logged in, instead of being sent as an empty string.
        Map<String, String> map = Maps.newHashMap();
        if (UserManager.getInstance().isLogin())
            map.put("token", UserManager.getInstance().getToken());
        // Version and device come from the inherited context here; appType is fixed at "1", and
        // appName comes from UrlConfig.
        map.put("version", DeviceUtils.getVersionName(context));
        map.put("device", DeviceUtils.getDeviceId(context));
        map.put("appType", "1");
        map.put("appName", UrlConfig.getAppName());
        // Only the request copy of code is lowercased; on success, setMonitorForCodes receives
        // code exactly as the caller passed it.
        map.put("targets", code.toLowerCase());

        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .addLz(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getInt("code") == 0) {
                                // The monitor flag is set in the shared SelfStockManager before
                                // the toast, so other screens reading that manager see the change
                                // straight away.
                                SelfStockManager.getInstance().setMonitorForCodes(code, true);
                                view.showToast("添加成功");
                            } else {
                                // A failure is only logged; the user gets no message, and this
                                // method never touches the loading indicator.
                                Logger.debug(this, object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are only printed here, with no view callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The callback stands in for the view, so each outcome reaches the caller through onResult:
     * the parsed value on success, and null on a non-zero code, on a parse failure or on onError.
     */
    public void loadQuoteIndex(String code, ResultCallback<QuoteIndexVo> callback) {
        // This call goes to YingStockApi at the general base URL rather than the market URL used
        // by the watchlist and K-line calls.
        new ApiFactory<>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getQuotaIndex(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getInt("code") == 0) {
                                // If callback.onResult throws here, the catch below calls it a
                                // second time with null, so callbacks should expect that sequence.
                                QuoteIndexVo vo = JsonUtils.parseObject(object.getString("result"), QuoteIndexVo.class);
                                callback.onResult(vo);
                            } else {
                                Logger.debug(this, object.getString("message"));
                                // A null here means the server answered with a non-zero code, but
                                // the callback cannot tell that apart from a network or parse
                                // failure.
                                callback.onResult(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestQuote() {
        // requestQuote asks for the fixed key "liangzi" and delivers to updateLiangZiIndex.
        // loadLiangZiIndexByCode uses the same endpoint with a caller-given key and delivers to
        // refreshLiangZiIndex, so the view can tell the two results apart.
        new ApiFactory<>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getQuantumIndex("liangzi")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getInt("code") == 0) {
                                LiangZiIndexVo vo = JsonUtils.parseObject(object.getString("result"), LiangZiIndexVo.class);
                                // The parsed value may be null if "result" holds JSON null; it is
                                // passed on unchecked.
                                view.updateLiangZiIndex(vo);
                            } else {
                                Logger.debug(this, object.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    public void loadLiangZiIndexByCode(String code) {
        // The loading indicator is shown before subscribing and cleared by onError or onComplete.
        // A failed parse still ends in onComplete, so it never stays on screen after a response.
        view.showLoading("正在加载...");
        new ApiFactory<>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getQuantumIndex(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getInt("code") == 0) {
                                LiangZiIndexVo vo = JsonUtils.parseObject(object.getString("result"), LiangZiIndexVo.class);
                                view.refreshLiangZiIndex(vo);
                            } else {
                                Logger.debug(this, object.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    public void reportEvent(String eventType) {
        // A TreeMap keeps its keys sorted, so the parameters iterate in alphabetical order:
        // androidid, brand, event_type, imei, mac, oaid, os, uid, uuid.
        TreeMap<String, String> map = new TreeMap();
        map.put("mac", MacAddressUtils.getMacAddress(context));
        // The os field is always the string "0".
        map.put("os", String.valueOf(0));
        map.put("imei", DeviceUtils.getImei(context));
        map.put("androidid", DeviceUtils.getAndroidId(context));
        map.put("event_type", eventType);
        // The uid is read even for logged-out users; the map holds whatever value getUid returns.
        map.put("uid", UserManager.getInstance().getUid());
        map.put("uuid", DeviceUtils.getUuid());
        map.put("brand", DeviceUtils.getBrand());
        // TextUtils.isEmpty treats null and "" alike, so a missing account value is sent as an
        // empty string rather than null.
        map.put("oaid", TextUtils.isEmpty(XiguaHelper.getXiguaAccount()) ? "" : XiguaHelper.getXiguaAccount());

        // The response is only logged: there is no code check, no view update and no hideLoading,
        // so this call works in the background as far as the screen is concerned.
        new ApiFactory<>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .registerToutiaoNotify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "ToutiaoMessage：" + object.toString());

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

    @Override
    public void cancelQuote() {
        // Fetches shortcut banner scenes with the fixed arguments 1 and 3, using MarketApi against
        // the general base URL rather than the market URL. No subscribeOn or observeOn is applied,
        // so updateScenes runs on whichever thread the Observable emits on.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getBaseUrl())
                .getShortcutBanners(1, 3)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<BannerVo.Scenes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<BannerVo.Scenes>> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.updateScenes(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * The token is supplied by the caller rather than read from UserManager, so the caller decides
     * whether a logged-out request carries one.
     */
    public void loadStockCompassChange(String code, String token) {
        // No schedulers are applied, so updateCompassChange runs on the emitting thread.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getScrollBallMsg(code, token)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<StockCompassChangeVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<StockCompassChangeVo> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.updateCompassChange(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * Failures are silent here: a non-zero code, a network error and an exception from updateScore
     * all end without a log entry or hideLoading, because onNext has no try and onError is empty.
     */
    public void loadStockScore(String code) {
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getDiagnosisSummary(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<StockScoreData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<StockScoreData> vo) {
                        if (vo.getCode() == 0) {
                            view.updateScore(vo.getResult());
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

    /**
     * Parameters arrive as code then market and are passed in that order. The result goes to
     * refreshBuySellPoints, while loadBuyAndSellPointDetails sends its own result to
     * updateBuySellPoints.
     */
    public void loadBuyAndSellPoints(String code, String market) {
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getBuyAndSellPointDetails(code, market)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BuyAndSellPointDetailsVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<BuyAndSellPointDetailsVo> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.refreshBuySellPoints(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, and loading is not cleared here, since this
                        // method never shows a loading indicator.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadBuyAndSellPointDetails(String code) {
        // Unlike loadBuyAndSellPoints, this call shows a loading indicator, which onError or
        // onComplete clears.
        view.showLoading("正在加载...");

        // getAllBuyAndSellPoints takes only the code, with no market. No schedulers are applied,
        // so the view callbacks run on the thread the Observable emits on.
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getAllBuyAndSellPoints(code)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BuyAndSellPointDetailsVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<BuyAndSellPointDetailsVo> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.updateBuySellPoints(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * The bar-and-bear message feeds updateCompass; loadStockCompassChange fills the separate
     * updateCompassChange slot.
     */
    public void loadStockCompass(String code) {
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getBarAndBearMsg(code)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<StockCompassData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<StockCompassData> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.updateCompass(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * The signal count follows the same typed-response pattern as the compass calls: code 0
     * updates the view, and any other code is only logged.
     */
    public void loadStockSignNum(String code) {
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getSignalCount(code)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<StockSignNum>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<StockSignNum> vo) {
                        try {
                            if (vo.getCode() == 0) {
                                view.updateSignNum(vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();

                    }
                });
    }

    /**
     * POST请求方式，请求体为RequestBody
     */

    @Override
    public void requestBody(RequestBody body) {
        // The caller supplies the complete request body, and the tag comes from MvvmConfig.
        // loadInstrumentData builds its own body the same way but posts to postBusinessPayload
        // instead of postBusinessData.
        String tag = MvvmConfig.getInstance().getTag();
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getQuoteBaseUrl())
                .postBusinessData(tag, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // optString returns "" when "Code" is missing, so a response without
                            // it takes the failure branch instead of throwing.
                            if (object.optString("Code").equals("0000")) {
                                // get throws when "QuoteData" is absent, and the catch only prints
                                // the trace, so the view keeps its previous data.
                                InstrumentResultData data = JsonUtils.fromJson(object.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());
                                // A null parse result is dropped, so refreshInstrumentResult only
                                // ever receives a non-null value.
                                if (data != null) {
                                    view.refreshInstrumentResult(data);
                                }
                            } else {
                                // The failure branch reads lowercase "message", while the success
                                // check uses capitalised "Code". If that key is missing, getString
                                // throws into the catch and nothing is logged.
                                Logger.debug(this, object.getString("message"));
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
     * Builds a fixed INSTRUMENTS query for the market "OWNSORTMARKET" with ReqID 1 and an empty
     * Period, sorted by columnId. For example, sortType 1 adds "SortType":1, while sortType 3
     * leaves the SortType key out of the request entirely.
     */
    public void loadInstrumentData(String inst, String columnId, int sortType) {
        JSONObject object = new JSONObject();
        try {
            object.put("ReqID", 1);
            object.put("Market", "OWNSORTMARKET");
            object.put("Inst", inst);
            object.put("ServiceType", "INSTRUMENTS");
            object.put("Period", "");
            object.put("SortField", columnId);
            if (sortType != 3) {
                object.put("SortType", sortType);
            }
        } catch (JSONException e) {
            // If a put fails, the body is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }
        // The media type carries a UTF-8 charset, so RequestBody.create encodes jsonStr in UTF-8.
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        String jsonStr = object.toString();
        RequestBody body = RequestBody.create(json, jsonStr);
        // The tag is read from MvvmConfig on each call, so a tag change takes effect on the next
        // request.
        String tag = MvvmConfig.getInstance().getTag();
        new ApiFactory<>().create(MarketApi.class, UrlConfig.getQuoteBaseUrl())
                .postBusinessPayload(tag, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // The success check matches requestBody: a string "0000" in "Code",
                            // with a missing key counting as failure.
                            if (object.optString("Code").equals("0000")) {
                                // Unlike requestBody, data is forwarded even when null, so
                                // updateInstrumentResult must accept null.
                                InstrumentResultData data = JsonUtils.fromJson(object.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());
                                view.updateInstrumentResult(data);
                            } else {
                                Logger.debug(this, object.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; this method neither shows nor hides a loading
                        // indicator.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
