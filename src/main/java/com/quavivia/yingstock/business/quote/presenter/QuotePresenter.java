/*
 * Sends market and account requests for the stock-list screens and turns each reply into a tagged
 * call on the view. Each public method gathers identity values, such as the login token, channel
 * and device id, fresh on every call and builds a service through ApiFactory. It then runs one
 * request and handles the reply in an anonymous Observer whose private helper parses the body. The
 * add, delete and full-load paths share state outside this class: they replace the SelfStockCache
 * contents, store the list in SelfStockManager under one fixed group key and post a CommonEvent on
 * RxBus. The methods do not depend on one another, so any order of calls works.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.SelfListSignalInformationBean;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.business.quote.vo.StockNewsVo;
import com.quavivia.yingstock.business.quote.vo.StockReportBean;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.SearchPageBean;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;
import com.libs.core.web.StockNoticeVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter for the stock-list screens. Each method issues one request on the io scheduler,
 * delivers the result on the main thread and ties it to the view through bindLifecycle. Results go
 * back through quoteView.showStockListResult with an integer tag: 1 search, 3 full self-stock list, 4 added, 5
 * deleted, 6 SelfSearchVo list, 7 news, 8 notices, 9 indicators saved, 10 reports, 15 index, 16
 * and 17 signal success and failure, 18 recommendations. Exceptions inside the handlers are
 * printed and never reach the view.
 */
public class QuotePresenter extends QuoteDataPresenter<StockListContract.StockListView> implements StockListContract.StockListPresenter {

    /**
     * Passed to Logger.info by the news and announcement handlers; every other handler logs with
     * the anonymous observer itself as the source.
     */
    public static final String TAG = "QuotePresenter";

    /**
     * The view, quoteView and context fields used below are not declared in this class and are
     * inherited from QuoteDataPresenter, which receives the context here.
     */
    public QuotePresenter(Context application) {
        super(application);
    }

    /**
     * Searches stocks by keyword and type against the market URL. Neither callback touches the
     * loading indicator, so a caller that showed one must hide it itself.
     */
    @Override
    public void showPair(String keyword, String type) {
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .searchStocksGroup(keyword, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SearchVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SearchVo>> listHttpResultVo) {
                        handleSearchResult(listHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the view gets tag 1 with only the keyword and no
                        // list, the same shape as a nonzero reply code, so both failures look
                        // alike to the view.
                        quoteView.showStockListResult(1, keyword);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleSearchResult(HttpResultVo<List<SearchVo>> listHttpResultVo) {
                        try {

                            // Only code 0 counts as success. A null HttpResultVo throws here, the
                            // catch below swallows it, and the view then receives no tag-1 call at
                            // all.
                            if (listHttpResultVo.getCode() == 0) {
                                // The success call carries three arguments, keyword and list. This
                                // lets the view tell it apart from the two-argument failure call
                                // at the same tag.
                                quoteView.showStockListResult(1, keyword, listHttpResultVo.getResult());
                            } else {
                                quoteView.showStockListResult(1, keyword);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Keyword search that parses the raw JSON body itself instead of relying on a typed
     * HttpResultVo. Results reach the view as tag 1 without the keyword, unlike showPair.
     */
    @Override
    public void showMessage(String keyword) {
        // An empty string, not null, is sent when the user is logged out, so the request always
        // carries a token argument.
        String userToken = "";

        UserManager manager = UserManager.getInstance();
        if (manager.isLoggedIn()) {
            userToken = manager.getUser().getToken();
        }

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .searchStock(userToken, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleSearchList(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Both terminal callbacks hide the loading indicator, so it goes away
                        // whether the request fails or completes.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleSearchList(ResponseBody body) {
                        try {
                            // ResponseBody.string() reads and consumes the whole stream, so the
                            // body can be read only once. That is why the text is parsed straight
                            // into a JSONObject here.
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "股票搜索：" + json.toString());
                            if (json.getInt("code") == 0) {
                                // The result node is turned back into text and parsed with a
                                // TypeToken. The generic List<SearchVo> type would otherwise be
                                // lost to erasure.
                                List<SearchVo> list = JsonUtils.fromJson(json.get("result").toString(), new TypeToken<List<SearchVo>>() {
                                }.getType());
                                // A null or empty parse is reported as tag 1 with an empty Object
                                // array, so the view can show an empty state. A nonzero code below
                                // only logs the server message and tells the view nothing.
                                if (list == null || list.isEmpty()) {
                                    quoteView.showStockListResult(1, new Object[0]);
                                } else {
                                    quoteView.showStockListResult(1, list);
                                }
                            } else {
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads recommended stocks and reports them as tag 18. The flag only governs the loading
     * indicator: setFlag(true) shows it and both terminal callbacks hide it, while setFlag(false)
     * neither shows nor hides it, so refreshes stay silent.
     */
    @Override
    public void setFlag(boolean first) {
        if (first) {
            view.showLoading("");
        }
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .getRecommendStocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SearchPageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<SearchPageBean> pageHttpResultVo) {
                        handleSearchPage(pageHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (first) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (first) {
                            view.hideLoading();
                        }
                    }

                    private void handleSearchPage(HttpResultVo<SearchPageBean> listHttpResultVo) {
                        // There is no try block here and no else branch. A nonzero code sends
                        // nothing to the view, and only code 0 produces the tag-18 call.
                        if (listHttpResultVo.getCode() == 0) {
                            quoteView.showStockListResult(18, listHttpResultVo.getResult());
                        }
                    }
                });
    }

    /**
     * Fetches the user's full self-stock collection. It passes the literal "1" as the fourth
     * argument, the same value the add and delete calls send.
     */
    @Override
    public void loadNews() {

        // The login check and the token read both go through UserManager.getInstance(). When
        // logged out the token is an empty string, as in the other methods.
        String token = UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUser().getToken() : "";
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .getCollection(token, channel, deviceId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleSelfStocks(responseBody);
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

                    private void handleSelfStocks(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            // On code 0 the stored state is replaced before the view is told.
                            // Listeners of the bus event and the view therefore both see the same
                            // freshly parsed list.
                            if (json.getInt("code") == 0) {
                                List<SelfStockVo> list = JsonUtils.fromJson(json.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                }.getType());
                                // The cache and the manager's fixed "全部" group are both
                                // overwritten with the server list. Local watchlist state is
                                // therefore whatever the server last returned, not a merge.
                                SelfStockCache.getInstance().replaceAll(list);
                                SelfStockManager.getInstance().putGroupStocks("全部", list);
                                // Event 1028 is posted whether or not the list parsed to null. The
                                // view, by contrast, gets tag 3 only for a non-null list.
                                CommonEvent event = new CommonEvent(1028);
                                RxBus.getInstance().post(event);
                                if (list != null) {
                                    quoteView.showStockListResult(3, list);
                                }
                            } else {
                                // On a nonzero code the view gets tag 3 with an empty array before
                                // the message is logged. A parse exception, however, reaches the
                                // catch and the view hears nothing.
                                quoteView.showStockListResult(3, new Object[0]);
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds the stock code, or comma-separated codes, in the argument to the collection. The same
     * unchanged string goes to the request, the follow tracker, the tag-4 view call and the
     * single-add analytics label. Every outcome reports an analytics event with a (1) suffix for
     * success or (0) for failure. The label differs between a batch add and a single add.
     */
    @Override
    public void showError(String string) {
        // a comma-separated list means several stocks are added at once
        boolean isAll = string.contains(",");
        String token = "";
        UserManager manager = UserManager.getInstance();
        if (manager.isLoggedIn()) {
            token = manager.getUser().getToken();
        }
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());

        // For example "600000,000001" makes isAll true and the batch label is used, while "600000"
        // makes it false and the single label is used.
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .addCollectionWithMarket(token, channel, deviceId, "1", string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleAddSelfStock(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        // A transport error reports the same failure label as a nonzero reply code
                        // below. Failure analytics are therefore counted however the add fails.
                        if (isAll) {
                            EventReporter.reportEvent("quote_home", "一键添加（0）");
                        } else {
                            EventReporter.reportEvent("quote_home", "添加自选（0）");
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleAddSelfStock(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "增加自选：" + json.toString());
                            if (json.getInt("code") == 0) {
                                // This inner try swallows tracker and parsing errors. Tag 4, the
                                // success event and the guide dialog in the next block still run
                                // even when the cache could not be updated.
                                try {
                                    // Tracking runs before the reply list is parsed, so it is
                                    // recorded for any code-0 reply.
                                    MasterFollowTracker.trackAddWatchlist(string);
                                    List<SelfStockVo> list = JsonUtils.fromJson(json.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    SelfStockCache.getInstance().replaceAll(list);
                                    SelfStockManager.getInstance().putGroupStocks("全部", list);
                                    // Event 1029 is also posted by the delete path. Listeners
                                    // therefore receive 1029 for an add or delete and 1028 for a
                                    // full reload.
                                    CommonEvent event = new CommonEvent(1029);
                                    RxBus.getInstance().post(event);
                                } catch (Exception ex) {
                                }
                                try {
                                    // The view gets tag 4 with the requested string, not the
                                    // server's list. The screen thus learns which codes were added
                                    // even if parsing above failed.
                                    quoteView.showStockListResult(4, string);
                                    if (isAll) {
                                        EventReporter.reportEvent("quote_home", "一键添加（1）");
                                    } else {
                                        // Only the single-add label has the code appended. For
                                        // example, adding "600000" reports the label followed by
                                        // "600000", while a batch add reports the bare batch
                                        // label.
                                        EventReporter.reportEvent("quote_home", "添加自选（1）" + string);
                                    }
                                    // show the guide dialog on the resumed activity, or the top one as fallback
                                    AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                    // Both lookups are cast to AppCompatActivity. If the activity
                                    // is another type, a ClassCastException lands in the ex2 catch
                                    // and the dialog simply does not appear.
                                    if (activity == null) {
                                        activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                    }
                                    if (activity != null) {
                                        // The guide dialog is built with argument 1 and attached
                                        // through the activity's support FragmentManager under a
                                        // fixed tag. It therefore appears after every successful
                                        // add.
                                        NoticeGuideDialog dialog1 = new NoticeGuideDialog(activity, 1);
                                        dialog1.buildGuide().showGuide(activity.getSupportFragmentManager(), "yidong");
                                    }
                                } catch (Exception ex2) {
                                    ex2.printStackTrace();
                                }
                            } else {
                                Logger.debug(this, json.getString("message"));
                                if (isAll) {
                                    EventReporter.reportEvent("quote_home", "一键添加（0）");
                                } else {
                                    EventReporter.reportEvent("quote_home", "添加自选（0）");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the code or codes in the argument from the collection, with the same identity fields
     * and literal "1" as the add path.
     */
    @Override
    public void showTitle(String string) {
        String token = "";
        UserManager manager = UserManager.getInstance();
        if (manager.isLoggedIn()) {
            token = manager.getUser().getToken();
        }
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .deleteCollection(token, channel, deviceId, "1", string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleDeleteSelfStock(body);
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

                    private void handleDeleteSelfStock(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "删除自选：" + json.toString());
                            // On code 0 the view gets tag 5 with an empty array even if the inner
                            // try swallowed a parsing or cache error. The view should not assume
                            // the cache was updated.
                            if (json.getInt("code") == 0) {
                                try {
                                    List<SelfStockVo> list = JsonUtils.fromJson(json.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    SelfStockCache.getInstance().replaceAll(list);
                                    SelfStockManager.getInstance().putGroupStocks("全部", list);
                                    CommonEvent event = new CommonEvent(1029);
                                    RxBus.getInstance().post(event);
                                } catch (Exception ex) {
                                }
                                quoteView.showStockListResult(5, new Object[0]);
                            } else {
                                // A nonzero code only logs the server message, so the view
                                // receives no tag-5 call and keeps its current state.
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests getLongDiagnosis and reports the reply as a SelfSearchVo list under tag 6. A null
     * or empty parse becomes an empty array, following the same pattern as showMessage.
     */
    @Override
    public void refreshNews() {

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .getLongDiagnosis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleSelfSearch(body);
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

                    private void handleSelfSearch(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            if (json.getInt("code") == 0) {
                                List<SelfSearchVo> list = JsonUtils.fromJson(json.get("result").toString(), new TypeToken<List<SelfSearchVo>>() {
                                }.getType());
                                if (list == null || list.isEmpty()) {
                                    quoteView.showStockListResult(6, new Object[0]);
                                } else {
                                    quoteView.showStockListResult(6, list);
                                }
                            } else {
                                // As elsewhere, a nonzero code is only logged and the view is not
                                // notified.
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers the codes in the argument for monitoring and reports success with a toast instead
     * of a view result tag. No loading indicator is shown or hidden on any path.
     */
    @Override
    public void showHint(String string) {
        // Unlike the other methods, the token key is left out of the map entirely when logged out,
        // rather than sent as an empty string.
        Map<String, String> params = Maps.newHashMap();
        UserManager manager = UserManager.getInstance();
        if (manager.isLoggedIn()) {
            params.put("token", manager.getToken());
        }
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("device", DeviceUtils.getDeviceId(context));
        params.put("appType", "1");
        params.put("appName", UrlConfig.getAppName());
        // The codes are lowercased before sending, so "SH600000" goes out as "sh600000".
        // toLowerCase() without a Locale follows the device default locale.
        params.put("targets", string.toLowerCase());

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .addLz(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleAddTargets(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleAddTargets(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            if (json.getInt("code") == 0) {
                                // The local monitor flag is set with the original string, not the
                                // lowercased one, so the case held locally matches what the caller
                                // passed in.
                                SelfStockManager.getInstance().setMonitorForCodes(string, true);
                                view.showToast("添加成功");
                            } else {
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void showTriple(String type, String value, String time) {
        // Fetches news for one symbol from the symbol URL. The symbol is type and value joined
        // with no separator, so type "sh" and value "600000" send "sh600000". time is sent with
        // the literal "lt" and is echoed back to the view with the list.
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getSymbolUrl())
                .getSymbolsNews(type + value, time, "lt")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody okResponseBody) {
                        handleStockNews(okResponseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getStockNewsList onError", e);
                        quoteView.showStockListResult(7, new Object[0]);
                    }

                    // onComplete always sends an empty tag-7 call. After a successful load the
                    // view therefore gets the data call first and then an empty one, and must not
                    // clear the list it just received.
                    @Override
                    public void onComplete() {
                        quoteView.showStockListResult(7, new Object[0]);
                    }

                    private void handleStockNews(ResponseBody body) {
                        try {
                            String responseStr = body.string();
                            JSONObject json = new JSONObject(responseStr);
                            // The reply nests one level deeper than the market replies: status
                            // code and data both sit under result. Any missing key throws
                            // JSONException, which the catch swallows.
                            json = json.getJSONObject("result");
                            JSONObject jsonStatus = json.getJSONObject("status");
                            if (jsonStatus.getInt("code") == 0) {
                                JSONArray jsonData = json.getJSONArray("data");
                                List<StockNewsVo> stockNewsVos = JsonUtils.fromJson(jsonData.toString(), new TypeToken<List<StockNewsVo>>() {
                                }.getType());
                                if (stockNewsVos != null) {
                                    Logger.info(TAG, "stockNewsVos size = " + stockNewsVos.size());
                                    // The third argument echoes the requested time, so the view
                                    // can tell which page the list belongs to.
                                    quoteView.showStockListResult(7, stockNewsVos, time);
                                }
                            } else {
                                quoteView.showStockListResult(7, new Object[0]);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as showTriple, but for announcements, and it reports under tag 8. The onError log
     * text is the same one the news path uses.
     */
    @Override
    public void showLabelTriple(String type, String value, String time) {
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getSymbolUrl())
                .getSymbolsAnnouncements(type + value, time, "lt")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody okResponseBody) {
                        handleStockNotices(okResponseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getStockNewsList onError", e);
                        quoteView.showStockListResult(8, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        // As with news, a successful load is followed by an empty tag-8 call from
                        // onComplete.
                        quoteView.showStockListResult(8, new Object[0]);
                    }

                    private void handleStockNotices(ResponseBody body) {
                        try {
                            String responseStr = body.string();
                            JSONObject json = new JSONObject(responseStr);
                            json = json.getJSONObject("result");
                            JSONObject jsonStatus = json.getJSONObject("status");

                            if (jsonStatus.getInt("code") == 0) {
                                JSONArray jsonData = json.getJSONArray("data");
                                List<StockNoticeVo> stockNoticeVos = JsonUtils.fromJson(jsonData.toString(),
                                        new TypeToken<List<StockNoticeVo>>() {
                                        }.getType());

                                if (stockNoticeVos != null) {
                                    Logger.info(TAG, "stockNoticeVos size = " + stockNoticeVos.size());
                                    quoteView.showStockListResult(8, stockNoticeVos, time);
                                }

                            } else {
                                quoteView.showStockListResult(8, new Object[0]);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uploads the current K-line indicator configuration for the logged-in user. With no user it
     * returns before any request, so the view gets neither loading nor tag 9.
     */
    @Override
    public void hideNews() {
        UserVo user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", user.getId());
        // The whole configuration from KLineManager is serialised to one JSON string and sent as
        // the "json" value next to the user id.
        map.put("json", JsonUtils.toJson(KLineManager.getInstance().getIndexConfig()));
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .postStockIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This is the only method that shows loading from onSubscribe. The
                        // indicator appears as soon as the subscription starts, and both terminal
                        // callbacks hide it.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleSaveIndicator(body);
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

                    private void handleSaveIndicator(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "指标保存：" + json.toString());
                            // Only code 0 sends tag 9. Any other code is dropped silently after
                            // the debug log.
                            if (json.getInt("code") == 0) {
                                quoteView.showStockListResult(9, new Object[0]);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of reports for a stock. Non-positive paging falls back to defaults, so
     * showPaged("600000", 0, -5) sends pageNum 1 and pageSize 30.
     */
    @Override
    public void showPaged(String code, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("stockCode", code);
        params.put("pageNum", pageNum > 0 ? pageNum : 1);
        params.put("pageSize", pageSize > 0 ? pageSize : 30);

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .getStockReportList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<StockReportBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<StockReportBean>> listHttpResultVo) {
                        handleStockReports(listHttpResultVo);
                    }

                    // The error callback is empty, so a failed request leaves the view with no
                    // tag-10 call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleStockReports(HttpResultVo<List<StockReportBean>> listHttpResultVo) {
                        // The reply code is not checked. Any non-null reply sends tag 10 with its
                        // result, which may itself be null.
                        if (null != listHttpResultVo) {
                            quoteView.showStockListResult(10, listHttpResultVo.getResult());
                        }
                    }
                });
    }

    public void loadSignalInfo(String type, String code) {
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketUrl())
                .getBatchScrollBallMsg(type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SelfListSignalInformationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<SelfListSignalInformationBean> listHttpResultVo) {
                        handleSignalInfo(listHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error sends tag 17 with the throwable's toString text. The
                        // null-reply case below sends a fixed message instead, so the view always
                        // gets a string with tag 17.
                        quoteView.showStockListResult(17, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleSignalInfo(HttpResultVo<SelfListSignalInformationBean> listHttpResultVo) {
                        if (null != listHttpResultVo) {
                            // As with reports, the reply code is not checked. Any non-null reply
                            // counts as success and its result, possibly null, goes out as tag 16.
                            quoteView.showStockListResult(16, listHttpResultVo.getResult());
                        } else {
                            quoteView.showStockListResult(17, "未获取到返回值");
                        }
                    }
                });
    }

    /**
     * Fetches the index identified by the literal "liangzi" from the YingStock URL and reports it
     * as a single LiangZiIndexVo under tag 15.
     */
    public void loadLiangZiIndex() {
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getQuantumIndex("liangzi")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleLiangZi(body);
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

                    private void handleLiangZi(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            if (json.getInt("code") == 0) {
                                // The result is parsed as one object with a Class token rather
                                // than a TypeToken, since no generic list is involved.
                                LiangZiIndexVo vo = JsonUtils.fromJson(json.getString("result"), LiangZiIndexVo.class);
                                quoteView.showStockListResult(15, vo);
                            } else {
                                // A nonzero code only logs the message, so the view receives no
                                // tag-15 call.
                                Logger.debug(this, json.getString("message"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

}
