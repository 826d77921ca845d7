/*
 * Turns home and quote screen actions into HTTP requests and hands the decoded replies to the
 * view. Each public method builds its own request against one of several UrlConfig hosts (main,
 * data, quote, chat, live, stock). It then reads the reply in one of three ways: through
 * HttpResultVo (getCode with getResult or getData), through HttpQuoteResultVo (public Code and
 * Data fields), or by parsing a raw ResponseBody with org.json. The class keeps no state of its
 * own between calls beyond the inherited context and view references. The self-stock load, add and
 * delete paths also rewrite SelfStockCache and SelfStockManager and post RxBus events, and
 * saveHomeTabs persists the chosen tabs to SpManager. loadQuoteIndex answers through a
 * ResultCallback rather than the view.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.home.article.bean.HotVo;
import com.quavivia.yingstock.business.home.article.bean.RepResultVo;
import com.quavivia.yingstock.business.home.article.bean.RepSearchVo;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.vo.AttentionVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.DiagnoseBanner;
import com.quavivia.yingstock.business.home.vo.EssenceVo;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.home.vo.HomeDataVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.HomeVideo;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.business.home.vo.NewsVo;
import com.quavivia.yingstock.business.home.vo.PositionVo;
import com.quavivia.yingstock.business.home.vo.PredicateVo;
import com.quavivia.yingstock.business.home.vo.RiskWarningVo;
import com.quavivia.yingstock.business.home.vo.SearchPageVo;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.home.vo.SuperStockVo;
import com.quavivia.yingstock.business.home.vo.TranzVo;
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData;
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiEnterStockVo;
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiWinRateVo;
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDate;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartment;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStock;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStockRq;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopStockDetails;
import com.quavivia.yingstock.business.quote.vo.HistoryStockData;
import com.quavivia.yingstock.business.quote.vo.JJDataListResult;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.OnRequestDragonTigerTopData;
import com.quavivia.yingstock.business.quote.vo.OnRequestDragonTigerTopDepartment;
import com.quavivia.yingstock.business.quote.vo.QuantumStockData;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData;
import com.quavivia.yingstock.business.quote.vo.ZWDataListResult;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.StockApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.diagnose.HotStockInOutFragment;
import com.quavivia.yingstock.xigua.diagnose.HotStockVo;
import com.quavivia.yingstock.xigua.diagnose.ResultCallback;
import com.quavivia.yingstock.xigua.diagnose.UrgooData;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.select.FCustomerStockPickerDetailBean;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpQuoteResultVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.security.Md5Utils;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter behind HomeContract's home view. Every method follows one pattern: it builds an
 * ApiFactory proxy for one host, binds the stream to the view with as(view.bindLifecycle()), and
 * reports through quoteView.showHomeResult(id, payload...). A call with only the id is how this class
 * says "no data" for that id. Depending on the method, the cause is an empty list, a non-zero code
 * or a failed request. Most responses count as successful only when "code" is 0; setFlag, showUrl
 * and showCode use other values, noted there. Several ids are shared: 3 (showTab, loadSuperStocks,
 * saveHomeTabs), 5 (searchStock, showIcon, showCount), 31 (loadPredicates, setPage), 33
 * (loadReports, showItem) and 58 (loadZWDataList, loadJJDataList). For those the view must tell
 * callers apart by payload type. Methods that set no subscribeOn/observeOn deliver on whatever
 * thread the returned observable emits on.
 */
public class StockPresenter extends QuoteDataPresenter<HomeContract.HomeView> implements  HomeContract.HomePresenter{

    /**
     * Log tag passed to Logger.error by the error handlers of several requests below.
     */
    public static final String TAG = "StockPresenter";

    /**
     * Passes the context up to QuoteDataPresenter; the methods below read an inherited context for
     * device id, version name, IMEI and MAC lookups.
     */
    public StockPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches the risk warnings of one stock code from the data host and reports them under id 40.
     * Unlike most loaders here, it shows a loading indicator itself and checks the wrapper for
     * null before reading it.
     */
    @Override
    public void loadStockRiskWarnings(String code) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getDataHost())
                .getRiskWarningsByStock(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<RiskWarningVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator appears on subscription, before the request runs, and is
                        // hidden by whichever of onComplete or onError ends the stream.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<RiskWarningVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<RiskWarningVo>> resultVo) {
                        // A null wrapper skips both branches, so neither data nor a bare 40 is
                        // sent, although onComplete still hides the indicator.
                        if (resultVo != null) {
                            if (resultVo.getCode() == 0) {
                                quoteView.showHomeResult(40, resultVo.getResult());
                            } else {
                                // The server message is toasted when present; an empty or null
                                // message falls back to a fixed text. The bare 40 is sent after
                                // the toast.
                                view.showToast(TextUtils.isEmpty(resultVo.getMessage())
                                        ? "请求返回结果错误" : resultVo.getMessage());
                                quoteView.showHomeResult(40);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only hides the indicator; no 40 of either kind is
                        // sent on this path.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Requests the home page aggregate from the main host and reports the HomeDataVo as id 1. A
     * non-zero code and a transport error both end in a bare 1, so the view cannot tell them
     * apart. No loading indicator is shown or hidden here.
     */
    @Override
    public void loadHomeData() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getHomePageData()
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<HomeDataVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<HomeDataVo> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<HomeDataVo> resultVo) {
                        // getCode is read without a null check; code 0 forwards the HomeDataVo and
                        // every other code gives the bare 1.
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(1, resultVo.getResult());
                        }else {
                            String message = resultVo.getMessage();
                            quoteView.showHomeResult(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.showHomeResult(1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the home banner set and reports the BannerVo as id 25. A non-zero code is only written
     * to the debug log and sends nothing to the view. Transport errors only print and hide the
     * loading indicator.
     */
    @Override
    public void loadData() {
        Map<String,String> params = Maps.newHashMap();
        // Despite its name, this value is the user id from UserManager, not a token. Logged-out
        // users send the uid key with an empty string.
        String token = !UserManager.getInstance().isLogin() ? "" :UserManager.getInstance().getUid();
        params.put("uid",token);
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getHomeBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> resultVo) {
                        // The try keeps a null wrapper, or an exception thrown by the view's
                        // handler, inside onNext; the failure is only printed and never reaches
                        // onError.
                        try {
                            if (resultVo.getCode() == 0) {
                                quoteView.showHomeResult(25, resultVo.getResult());
                            }else {
                                Logger.debug(this,resultVo.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Fires three sector ranking requests at the quote host and delivers them together as id 110.
     * The three differ only in the sectorType value passed to buildSectorParams. Observable.zip
     * waits until each has emitted, so the view gets either all three lists in one call or a bare
     * 110.
     */
    public void loadSectorOverview() {

        Map<String,Object> upParams = buildSectorParams("SECTORAHY");
        final Observable<HttpResultVo<List<QuoteFundsBean>>> upSectorsOb = new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .getQuoteSectors(upParams);

        Map<String,Object> hotParams = buildSectorParams("SECTORAGN");
        final Observable<HttpResultVo<List<QuoteFundsBean>>> hotSectorsOb = new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .getQuoteSectors(hotParams);

        Map<String,Object> downParams = buildSectorParams("SECTORADY");
        final Observable<HttpResultVo<List<QuoteFundsBean>>> downSectorsOb = new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .getQuoteSectors(downParams);

        // zip pairs the first emission of each source. If any source errors, the combined stream
        // errors at once and the other results are dropped, landing in onError below. RxJava 2
        // also rejects a null returned by the zipper function, so a null from zipSectorResults
        // becomes an error along the same path.
        Observable.zip(upSectorsOb, hotSectorsOb, downSectorsOb, (upVo, hotVo, downVo) -> zipSectorResults(upVo, hotVo, downVo))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object[]>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object[] objects) {
                        handleResults(objects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 三条板块请求中任意一条失败,这里都回调一个空的
                        quoteView.showHomeResult(110);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Positions 0, 1 and 2 follow the zip argument order (up, hot, down) and reach
                    // the view as three separate varargs, each the getData list of its response.
                    private void handleResults(Object[] objects) {
                        if (objects == null) {
                            quoteView.showHomeResult(110);
                            return;
                        }

                        Object data0 = objects[0];
                        Object data1 = objects[1];
                        Object data2 = objects[2];

                        quoteView.showHomeResult(110, data0, data1, data2);
                    }
                });
    }

    /**
     * Combines the three responses only when every wrapper is non-null and every code is 0; any
     * other mix returns null. Example: codes 0, 0, 5 give null, while codes 0, 0, 0 give {upList,
     * hotList, downList}. It reads getData rather than getResult, as loadQuoteSectors does for the
     * same endpoint. The throws clause matches the Function3 signature that zip expects.
     */
    private static Object[] zipSectorResults(HttpResultVo<List<QuoteFundsBean>> upVo,
                                             HttpResultVo<List<QuoteFundsBean>> hotVo,
                                             HttpResultVo<List<QuoteFundsBean>> downVo) throws Exception {
        if (upVo != null && hotVo != null && downVo != null
                && upVo.getCode() == 0 && hotVo.getCode() == 0 && downVo.getCode() == 0) {
            return new Object[]{upVo.getData(), hotVo.getData(), downVo.getData()};
        }
        return null;
    }

    /**
     * Builds a new map per call, so the three zipped requests never share a parameter object.
     * sortType and upDownType are fixed to upDown and desc here, whereas loadQuoteSectors lets its
     * caller set or omit them.
     */
    private Map<String, Object> buildSectorParams(String sectorType) {
        Map<String,Object> params = new HashMap<>();
        params.put("sectorType", sectorType);
        params.put("sortType", "upDown");
        params.put("upDownType", "desc");
        return params;
    }

    /**
     * Requests today's transaction stock list from the data host and reports a SelectStockVo list
     * as id 2. The reply is parsed by hand. Only code 0 reaches the view; another code, a missing
     * field or a parse failure sends nothing.
     */
    @Override
    public void hideData() {
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            // 已登录状态下基础服务接口才要用token
            token = UserManager.getInstance().getUserInfo().getToken();
        }
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getTodayTransactions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body and closes it, so each
                            // body can be read only once; the JSON is built from that single read.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Object v = jsonObject.get("result");
                                // get returns the raw JSON value, and toString re-serializes it so
                                // JsonUtils can parse it against the generic list type captured by
                                // the anonymous TypeToken subclass.
                                List<SelectStockVo> list = JsonUtils.fromJson(v.toString(), new TypeToken<List<SelectStockVo>>() {
                                }.getType());
                                quoteView.showHomeResult(2,list);
                            }else {
                                String message = jsonObject.getString("message");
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
     * Loads the stock pick list for the given type from the main host and reports the
     * SelectStockVo list under id 3. Only code 0 reaches the view. A non-zero code or a thrown
     * exception is dropped, and errors only hide the loading indicator.
     */
    @Override
    public void showTab(int type) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getMainHost())
                .getSelectStockList(type)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelectStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelectStockVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<SelectStockVo>> resultVo) {
                        // The try also covers a null wrapper: the NullPointerException from
                        // getCode is caught and printed instead of leaving onNext.
                        try {
                            if (resultVo.getCode() == 0) {
                                quoteView.showHomeResult(3,resultVo.getResult());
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
     * Shows the loading indicator, fetches a raw stock list from the data host and converts each
     * entry into a SelectStockVo by hand, then reports the list as id 20.
     */
    @Override
    public void validate() {
        view.showLoading("");
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getLzStocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        // The indicator is hidden as soon as a body arrives and again in
                        // onComplete, so on the success path hideLoading runs at least twice.
                        view.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                JSONArray array = jsonObject.getJSONArray("result");
                                List<SelectStockVo> list = Lists.newArrayList();
                                // An empty or absent-length array still sends 20 with an empty
                                // list. A non-zero code sends nothing, and so does any exception
                                // inside the loop, because no partial list is reported.
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        SelectStockVo selectStockVo = new SelectStockVo();
                                        JSONObject object = array.getJSONObject(i);
                                        // dt is required because getString throws when it is
                                        // missing. je and jzb use optDouble, which yields NaN for
                                        // a missing or non-numeric value. As a result, one entry
                                        // without dt drops the whole list, while missing numbers
                                        // do not.
                                        selectStockVo.setChooseDate(object.getString("dt"));
                                        selectStockVo.setJe(object.optDouble("je"));
                                        selectStockVo.setJzb(object.optDouble("jzb"));
                                        // The sc value is split after its second character. For
                                        // "xy123456" the market becomes "xy", and both stockCode
                                        // and stockNo become "123456". A value shorter than two
                                        // characters makes substring throw
                                        // StringIndexOutOfBoundsException; the catch below
                                        // swallows it and nothing is reported.
                                        String stockCode = object.getString("sc");
                                        selectStockVo.setStockMarket(stockCode.substring(0,2));//股票市场
                                        selectStockVo.setStockCode(stockCode.substring(2));//股票代码
                                        selectStockVo.setStockNo(stockCode.substring(2));
                                        list.add(selectStockVo);
                                    }
                                }
                                quoteView.showHomeResult(20,list);
                            } else {
                                String message = jsonObject.getString("message");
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
     * Fetches position data with a token, a millisecond timestamp string and a sign, then reports
     * the parsed PositionVo list as id 4. A null list, a non-zero code or a parse failure sends
     * nothing, and errors only hide the loading indicator.
     */
    @Override
    public void loadPositions() {
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        String timestamp = "" + System.currentTimeMillis();
        // The sign is the MD5 of the timestamp string immediately followed by a fixed suffix,
        // taken as bytes in the default charset. For a timestamp string T the digest covers T plus
        // the suffix, so timestamp and sign must be computed together and sent as a pair.
        String sign = Md5Utils.md5((timestamp + "YGZT").getBytes());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getPositions(token, timestamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                List<PositionVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<PositionVo>>() {
                                }.getType());
                                if (list != null) {
                                    quoteView.showHomeResult(4, list);
                                }
                            } else {
                                String message = jsonObject.getString("message");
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
     * Searches stocks by keyword on the data host and reports SearchVo results under id 5. The
     * token is sent only when logged in; otherwise it is an empty string.
     */
    @Override
    public void searchStock(String keyword) {
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .searchStock(token, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                List<SearchVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SearchVo>>() {
                                }.getType());
                                // A code-0 reply with a null or empty list sends a bare 5. This
                                // differs from a non-zero code or a parse failure, where nothing
                                // is sent at all.
                                if (list != null && !list.isEmpty()) {
                                    quoteView.showHomeResult(5, list);
                                } else {
                                    quoteView.showHomeResult(5);
                                }
                            } else {
                                String message = jsonObject.getString("message");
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
     * Asks the data host for the user's authority using the common parameter map from HttpParams
     * plus the token, and reports the boolean result as id 6. Every failure path sends a bare 6: a
     * non-zero code, a result that is not a boolean, a parse error and a transport error. A
     * payload-less 6 therefore means no answer, never false.
     */
    @Override
    public void checkUserRight() {
        // The token is added whether or not a
        // user is logged in.
        Map<String, String> params = HttpParams.getCommonParams();
        params.put("token", UserManager.getInstance().getToken());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getAuthority(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                // In org.json, getBoolean accepts a JSON boolean or the strings
                                // "true" and "false". Any other value throws and ends in the bare
                                // 6 of the catch block.
                                boolean result = jsonObject.getBoolean("result");
                                quoteView.showHomeResult(6, result);
                            } else {
                                String message = jsonObject.getString("message");
                                quoteView.showHomeResult(6);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            quoteView.showHomeResult(6);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.showHomeResult(6);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies the indicator id zbId on the chat host, with the user's token as ukey, and reports
     * id 7 carrying the server message. The loading indicator appears only when isOpen is true,
     * but hideLoading runs on completion and on error either way. No scheduler is set for this
     * request.
     */
    @Override
    public void setFlag(String zbId, boolean isOpen) {

            Map<String,String> params = Maps.newHashMap();
            params.put("zb_id",zbId);
            params.put("ukey", UserManager.getInstance().getToken());
            new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getChatHost())
                    .applyZhibiao(params)
                    .as(view.bindLifecycle())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isOpen) {
                                view.showLoading("正在处理");
                            }
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            handleBody(body);
                        }

                        private void handleBody(ResponseBody body) {
                            try {
                                JSONObject jsonObject = new JSONObject(body.string());
                                int code = jsonObject.getInt("code");
                                // message is read with getString before the code is checked. A
                                // reply without a message field therefore throws, and neither the
                                // result nor the toast appears, even for code 1.
                                String message = jsonObject.getString("message");
                                // Code 1 is this endpoint's success value; code 0 and every other
                                // value fall into the toast branch.
                                if (code == 1) {
                                    quoteView.showHomeResult(7,message);
                                }else {
                                    view.showToast(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            view.hideLoading();
                        }
                    });
    }

    /**
     * Loads the search page data for one stock id and reports a SearchPageVo as id 8. Non-zero
     * codes, parse failures and transport errors are only printed, so the view gets no callback
     * for them.
     */
    @Override
    public void getPageInfo(String stockId) {
        Map<String,String> params = Maps.newHashMap();
        params.put("deviceId",DeviceUtils.getDeviceId(context));
        // The token key is present only for logged-in users. The other keys are device id, stock
        // id, version name and appType "1", and they are always sent.
        if (UserManager.getInstance().isLogin()) {
           params.put("token",UserManager.getInstance().getToken());
        }
        params.put("stockid",stockId);
        params.put("version",DeviceUtils.getVersionName(context));
        params.put("appType","1");
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getSearchIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            int code = jsonObject.getInt("code");
                            // Reading message before testing the code means a code-0 reply without
                            // that field throws, and 8 is not sent.
                            String message = jsonObject.getString("message");
                            if(code == 0){
                                SearchPageVo searchPageVo = JsonUtils.toObject(jsonObject.get("result").toString(), SearchPageVo.class);
                                quoteView.showHomeResult(8,searchPageVo);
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
     * Sends the same parameters as getPageInfo, minus the stock id, to the searchIndex endpoint,
     * and reports the integer result as id 9. Only printing happens on errors.
     */
    @Override
    public void showDialog() {
        Map<String,String> params = Maps.newHashMap();
        params.put("deviceId",DeviceUtils.getDeviceId(context));
        if (UserManager.getInstance().isLogin()) {
            params.put("token",UserManager.getInstance().getToken());
        }
        params.put("version",DeviceUtils.getVersionName(context));
        params.put("appType","1");
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .searchIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            // The integer result is reported whatever the code value is. If code,
                            // message or result is missing, getInt or getString throws before the
                            // callback and nothing is sent.
                            int result = jsonObject.getInt("result");
                            quoteView.showHomeResult(9,result);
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
     * Loads essence articles from the main host and reports the EssenceVo list as id 10 on code 0.
     * Errors are only printed and leave the loading indicator untouched.
     */
    @Override
    public void dismissDialog() {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getMainHost())
                .getEssenceArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                List<EssenceVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<EssenceVo>>() {
                                }.getType());
                                // An empty list is still reported; only a null parse result is
                                // dropped.
                                if (list != null) {
                                    quoteView.showHomeResult(10,list);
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
     * Loads one page of express news after eId and flattens it into a single list for id 11. The
     * result holds last_id and a list of day groups, each with date, week and its own item list.
     * Each group contributes a type-1 header row titled "date week", followed by its items as
     * type-0 rows carrying the same title. The reply's last_id and the last group's "date week"
     * label are sent along with the list.
     */
    @Override
    public void showPair(String eId, String last_date) {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMainHost())
                .getExpressNews(eId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            // Both start empty. A non-zero code still reports 11 with an empty
                            // list, an empty last_id and an empty next_date; only a transport
                            // error yields a bare 11.
                            String last_id = "";
                            String next_date = "";
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            List<ExpressVo> expressVos = new ArrayList<>();
                            if (code == 0) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                last_id = result.getString("last_id");
                                JSONArray list = result.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject1 = list.getJSONObject(i);
                                    JSONArray jsonArray = jsonObject1.getJSONArray("list");
                                    // next_date is overwritten for each group, so after the loop
                                    // it holds the last group's label. It is the third payload
                                    // value and has the same format that the header check compares
                                    // last_date against.
                                    next_date = jsonObject1.getString("date") + " " + jsonObject1.getString("week");
                                    // The header is skipped only for the first group, and only
                                    // when last_date is non-empty and equals that group's "date
                                    // week". Example: with last_date "D1 W1" and groups "D1 W1"
                                    // then "D2 W2", the first header is dropped and the second
                                    // kept. With an empty last_date every group gets a header.
                                    if (i != 0 || TextUtils.isEmpty(last_date) || !TextUtils.equals(last_date,
                                            next_date)) {
                                        ExpressVo expressVo = new ExpressVo();
                                        expressVo.setType(1);
                                        expressVo.setTitle(jsonObject1.getString("date") + " " + jsonObject1.getString("week"));
                                        expressVos.add(expressVo);
                                    }
                                    // Each item is decoded from its own JSON text. A failure on
                                    // any item aborts the whole page, and the catch prints the
                                    // error without calling the view.
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                                        ExpressVo expressVo = JsonUtils.toObject(jsonObject2.toString(), ExpressVo.class);
                                        expressVo.setType(0);
                                        expressVo.setTitle(jsonObject1.getString("date") + " " + jsonObject1.getString("week"));
                                        expressVos.add(expressVo);
                                    }
                                }
                            }
                            quoteView.showHomeResult(11,expressVos, last_id, next_date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.showHomeResult(11);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads video categories from the main host and reports the CategoryVo list as id 13 on code
     * 0. Other codes are dropped, and errors only hide the loading indicator.
     */
    @Override
    public void showDivider() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getVideoCategories()
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<CategoryVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<CategoryVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<CategoryVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(13,resultVo.getResult());
                        }else {
                            String message = resultVo.getMessage();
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
     * Loads a page of home videos with start and length plus a fixed third argument of 10, and
     * reports the HomeVideo list as id 14 on code 0.
     */
    @Override
    public void setRange(int start, int length) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getVideoIndex(start,length,10)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HomeVideo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HomeVideo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<HomeVideo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(14,resultVo.getResult());
                        }else {
                            String message = resultVo.getMessage();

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
     * Fetches the home popup configuration, with flag and video set to "1" and the device id as
     * imei, and can report two ids from one reply.
     */
    @Override
    public void startLoad() {
        Map<String,String> params = new HashMap<>();
        params.put("flag","1");
        params.put("imei", DeviceUtils.getDeviceId(context));
        params.put("video","1");
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getHomePopup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Object result = jsonObject.get("result");
                                HomePopVo homePopVo = JsonUtils.toObject(result.toString(), HomePopVo.class);
                                // Id 12 carries the popup whenever it decodes to a non-null
                                // object, independent of the 44/45 choice below.
                                if (homePopVo != null) {
                                    quoteView.showHomeResult(12,homePopVo);
                                }
                                // Id 44 carries the same object when getLongshort returns
                                // non-null; otherwise a bare 45 is sent. Example: a popup without
                                // that part sends 12 then 45. A parse exception or transport error
                                // sends only 45, and a non-zero code sends nothing.
                                if (homePopVo != null && homePopVo.getLongshort() != null) {
                                    quoteView.showHomeResult(44, homePopVo);
                                }else {
                                    quoteView.showHomeResult(45);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            quoteView.showHomeResult(45);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"getHomePopWindow onError",e);
                        quoteView.showHomeResult(45);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads article categories and reports the CategoryVo list as id 15 on code 0. Unlike the
     * video category request, errors are only logged and the loading indicator is not touched.
     */
    @Override
    public void stopLoad() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getArticleCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<CategoryVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<CategoryVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<CategoryVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(15,resultVo.getResult());
                        }else {
                            String message = resultVo.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"getNewsCategoryList onError",e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a page of news articles with start, length and a fixed 10, and reports the NewsVo list
     * as id 16 on code 0.
     */
    @Override
    public void setSize(int start, int length) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getNewsArticles(start, length, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<NewsVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<NewsVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<NewsVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(16,resultVo.getResult());
                        }else {
                            String message = resultVo.getMessage();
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
     * Loads the default master list and reports only its getMasters part as id 17. Non-zero codes
     * are dropped, and errors only hide the loading indicator.
     */
    @Override
    public void reload() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getDefaultMasterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterData> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<MasterData> resultVo) {
                        if (resultVo.getCode() == 0) {
                            // getResult is dereferenced without a check, so a code-0 reply with a
                            // null result throws a NullPointerException here instead of reporting
                            // anything.
                            quoteView.showHomeResult(17,resultVo.getResult().getMasters());
                        }else {
                            String message = resultVo.getMessage();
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
     * Loads master articles for one id between the start and end strings and reports the MasterVo
     * list as id 18. A non-zero code sends a bare 18, while a transport error only hides the
     * loading indicator.
     */
    @Override
    public void showDetail(int articleId, String start, String end) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getMasterArticles(articleId, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(18,resultVo.getResult());
                        }else {
                            quoteView.showHomeResult(18);

                            String message = resultVo.getMessage();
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
     * Fetches the SuperStockVo list from the data host without scheduler hops and reports it under
     * id 3. A null list, a non-zero code or a parse failure sends nothing.
     */
    @Override
    public void loadSuperStocks() {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getSuperStocks()
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                List<SuperStockVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SuperStockVo>>() {
                                }.getType());
                                if (list != null) {
                                    quoteView.showHomeResult(3, list);
                                }
                            } else {
                                String message = jsonObject.getString("message");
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
     * Posts the chosen home tab order to the main host as a comma-joined list of category ids. On
     * code 0 it stores the categories locally before sending a bare 3; here the payload-less 3 is
     * the success signal, not an absence of data. A non-zero code or a parse failure sends
     * nothing.
     */
    @Override
    public void saveHomeTabs(String uid, List<BannerVo.Category> categories, String title) {
        // Joins ids without a trailing comma. Ids 3, 7 and 9 give "3,7,9"; a single id gives just
        // that id; an empty list gives an empty string. A null list throws here, before any
        // request is made.
        StringBuilder builder = new StringBuilder();
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            builder.append(categories.get(i).getCategory_id());
            if (i < size - 1) {
                builder.append(",");
            }
        }
        Map<String,String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("category_ids", builder.toString());
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .postHomeCategory(params)
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator appears on subscription and is hidden on completion or
                        // error, including the non-zero path where nothing else reaches the view.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                // The stored value is the serialized BannerVo.Category list, not
                                // the comma string sent to the server, so it keeps the full
                                // category objects. It is written before the view hears of the
                                // success.
                                SpManager.putString("home_tab_ids", JsonUtils.toJson(categories));
                                quoteView.showHomeResult(3);
                            } else {
                                String message = jsonObject.getString("message");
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
     * Downloads the user's collection, sending the token when logged in plus app channel, device
     * id and a fixed "1", and pushes it into the local self-stock stores before reporting id 21. A
     * non-zero code sends a bare 21; a parse failure sends nothing.
     */
    @Override
    public void loadSelfStocks() {
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        // Channel and device id are read from the AppApplication instance rather than the
        // inherited context. The same holds in the add and delete methods.
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getCollection(token, channel, deviceId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                List<SelfStockVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                }.getType());
                                // The stores are updated and CommonEvent 1028 is posted before the
                                // null check below, so a null parse result is also passed to
                                // replaceAll and putGroupStocks. Only the view call is skipped for
                                // null.
                                SelfStockCache.getInstance().replaceAll(list);
                                SelfStockManager.getInstance().putGroupStocks("全部", list);
                                CommonEvent event = new CommonEvent(1028);
                                RxBus.getInstance().post(event);
                                if (list != null) {
                                    quoteView.showHomeResult(21, list);
                                }
                            } else {
                                quoteView.showHomeResult(21);
                                String message = jsonObject.getString("message");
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
     * Adds one or more stock codes to the user's collection. After a code-0 reply it runs three
     * independent try stages. First it refreshes the stores from the returned list and posts
     * CommonEvent 1029. Second it reports id 22 with the codes, posts StockEvent 8215 and records
     * a success analytics event. Third it shows a guide dialog. A failure in the first stage does
     * not stop the later ones.
     */
    @Override
    public void addSelfStock(String codes) {
        // Batch mode is decided by a comma anywhere in codes, so "a,b" is a batch and "a" is not.
        // It only changes the analytics labels.
        boolean isBatch = codes.contains(",");
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .addCollectionWithMarket(token, channel, deviceId, "1", codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        // Declared outside the try so the later stages can read the parsed reply.
                        // The early returns ensure it is assigned whenever those stages run.
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(body.string());
                            // A non-zero code records a failure analytics event and stops. A parse
                            // failure in the catch below also stops, but records no event, unlike
                            // this path and onError.
                            if (jsonObject.getInt("code") != 0) {
                                String message = jsonObject.getString("message");
                                if (isBatch) {
                                    EventReporter.reportEvent("quote_home", "一键添加（0）");
                                } else {
                                    EventReporter.reportEvent("quote_home", "添加自选（0）");
                                }
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // Tracking runs before the list is decoded, so it is recorded even
                            // when the returned list cannot be parsed; if tracking throws, the
                            // store refresh is skipped.
                            MasterFollowTracker.trackAddWatchlist(codes);
                            List<SelfStockVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                            }.getType());
                            SelfStockCache.getInstance().replaceAll(list);
                            SelfStockManager.getInstance().putGroupStocks("全部", list);
                            CommonEvent event = new CommonEvent(1029);
                            RxBus.getInstance().post(event);
                        } catch (Exception ignored) {
                            // a failed cache refresh does not stop the add result below
                        }
                        try {
                            quoteView.showHomeResult(22, codes);
                            StockEvent event = new StockEvent(8215);
                            RxBus.getInstance().post(event);
                            if (isBatch) {
                                EventReporter.reportEvent("quote_home", "一键添加（1）");
                            } else {
                                // Single adds append the codes to the success label; batch adds do
                                // not.
                                EventReporter.reportEvent("quote_home", "添加自选（1）" + codes);
                            }
                            // The dialog needs a FragmentManager, so the resumed activity is
                            // preferred and the top of the stack is the fallback. If the activity
                            // found is not an AppCompatActivity, the cast throws and the catch
                            // swallows it, after id 22 and the events have already gone out.
                            AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                            if (activity == null) {
                                activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                            }
                            if (activity != null) {
                                new NoticeGuideDialog(activity, 1).buildGuide()
                                        .showGuide(activity.getSupportFragmentManager(), "yidong");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport failures record the failure analytics label but send nothing to
                    // the view.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        if (isBatch) {
                            EventReporter.reportEvent("quote_home", "一键添加（0）");
                        } else {
                            EventReporter.reportEvent("quote_home", "添加自选（0）");
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same flow as the string overload, starting from a contract. A null contract returns before
     * any request.
     */
    @Override
    public void addSelfStock(ContractVo contract) {
        if (contract == null) {
            return;
        }
        // The code string is market, a dot, then code, so market "M" and code "C" give "M.C".
        // isBatch is true only if market or code itself contains a comma.
        String codes = contract.getMarket() + "." + contract.getCode();
        boolean isBatch = codes.contains(",");
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .addCollectionWithMarket(token, channel, deviceId, "1", codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") != 0) {
                                String message = jsonObject.getString("message");
                                if (isBatch) {
                                    EventReporter.reportEvent("quote_home", "一键添加（0）");
                                } else {
                                    EventReporter.reportEvent("quote_home", "添加自选（0）");
                                }
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            MasterFollowTracker.trackAddWatchlist(codes);
                            List<SelfStockVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                            }.getType());
                            SelfStockCache.getInstance().replaceAll(list);
                            SelfStockManager.getInstance().putGroupStocks("全部", list);
                            CommonEvent event = new CommonEvent(1029);
                            RxBus.getInstance().post(event);
                        } catch (Exception ignored) {
                            // a failed cache refresh does not stop the add result below
                        }
                        try {
                            quoteView.showHomeResult(22, codes);
                            StockEvent event = new StockEvent(8215);
                            RxBus.getInstance().post(event);
                            if (isBatch) {
                                EventReporter.reportEvent("quote_home", "一键添加（1）");
                            } else {
                                EventReporter.reportEvent("quote_home", "添加自选（1）" + codes);
                            }
                            AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                            if (activity == null) {
                                activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                            }
                            if (activity != null) {
                                new NoticeGuideDialog(activity, 1).buildGuide()
                                        .showGuide(activity.getSupportFragmentManager(), "yidong");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        if (isBatch) {
                            EventReporter.reportEvent("quote_home", "一键添加（0）");
                        } else {
                            EventReporter.reportEvent("quote_home", "添加自选（0）");
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Removes one stock from the collection. The id sent is market and code joined with no
     * separator, so "M" and "C" give "MC", unlike the dotted form built by the ContractVo add.
     * Errors only hide the loading indicator.
     */
    @Override
    public void deleteSelfStock(String market, String code) {
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getToken() : "";
        String channel = AppInfoUtils.getChannel(AppApplication.getInstance());
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .deleteCollection(token, channel, deviceId, "1", market + code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                // The inner try isolates the store refresh and CommonEvent 1029,
                                // so a decode failure there still lets id 23 and StockEvent 8208
                                // follow.
                                try {
                                    List<SelfStockVo> list = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    SelfStockCache.getInstance().replaceAll(list);
                                    SelfStockManager.getInstance().putGroupStocks("全部", list);
                                    CommonEvent event = new CommonEvent(1029);
                                    RxBus.getInstance().post(event);
                                } catch (Exception ignored) {
                                    // a failed cache refresh does not stop the delete result below
                                }
                                // Bare 23 is the delete success signal, sent before StockEvent
                                // 8208 is posted.
                                quoteView.showHomeResult(23);
                                StockEvent event = new StockEvent(8208);
                                RxBus.getInstance().post(event);
                            } else {
                                String message = jsonObject.getString("message");
                                // On a non-zero code the server message is shown as a toast and
                                // logged, and the view gets no 23.
                                view.showToast(message);
                                Logger.debug(this, message);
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
     * Registers stock codes for monitoring on the data host, sending version, device id, appType
     * "1", the app name and, when logged in, the token. No view result id is used: success shows a
     * toast and failure only writes a debug log.
     */
    @Override
    public void showName(String stockCode) {
        Map<String,String> params = Maps.newHashMap();
        if (UserManager.getInstance().isLogin()) {
            params.put("token",UserManager.getInstance().getToken());
        }
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("device",DeviceUtils.getDeviceId(context));
        params.put("appType","1");
        params.put("appName",UrlConfig.getAppName());
        // Targets are sent lower-cased, but the local flag below is set for stockCode exactly as
        // passed in: "AB1" is sent as "ab1" but flagged as "AB1". A null stockCode throws here
        // before the request.
        params.put("targets",stockCode.toLowerCase());
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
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
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if(jsonObject.getInt("code") == 0){
                                SelfStockManager.getInstance().setMonitorForCodes(stockCode,true);
                                view.showToast("添加成功");
                            }else {
                                Logger.debug(this,jsonObject.getString("message"));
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
     * Logs the user into a live room on the live host, sending the token and url, and reports a
     * LiveInfoVo as id 26. Errors are only logged and other outcomes send nothing.
     */
    @Override
    public void showUrl(String url) {
        String token = UserManager.getInstance().getToken();
        new ApiFactory<LiveApi>().create(LiveApi.class,UrlConfig.getLiveHost())
                .loginLiveRoom(token,url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // This API signals success with 200. The code is read with getString
                            // and then parsed, so both a numeric and a numeric-string code work.
                            // Anything else throws NumberFormatException, which is caught, and
                            // nothing is reported.
                            int code = Integer.parseInt(object.getString("code"));
                            if (code == 200) {
                                JSONObject result = object.getJSONObject("result");
                                LiveInfoVo liveInfoVo = JsonUtils.toObject(result.toString(), LiveInfoVo.class);
                                quoteView.showHomeResult(26,liveInfoVo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"getRoomLogin onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up a live room by source id on the live host. On code 200 it builds a LiveVo by hand
     * and reports it as id 27.
     */
    @Override
    public void showCode(String groupId) {
        Map<String,String> params = new HashMap<>();
        params.put("sourceId",groupId);
        // The sign is computed before it is inserted, so it covers only sourceId. Adding
        // parameters before this line would change what is signed.
        params.put("sign",SignUtils.sign(UrlConfig.getSignKey(),params));
        new ApiFactory<LiveApi>().create(LiveApi.class,UrlConfig.getLiveHost())
                .getRoomBySource(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("result");
                                // The LiveVo is built and sent only for logged-out users; a
                                // logged-in user gets no callback from this method.
                                if (!UserManager.getInstance().isLogin()) {
                                    LiveVo liveVo = new LiveVo();
                                    liveVo.setName(jsonObject2.getString("name"));
                                    liveVo.setLiveName(jsonObject2.getString("description"));
                                    liveVo.setIndexImg(jsonObject2.getString("videoImg"));
                                    liveVo.setStatus(jsonObject2.getInt("columnStatus"));
                                    liveVo.setOnlineNum(jsonObject2.getInt("onlineCount"));
                                    // startTime and endTime get a colon after their second
                                    // character, so "0930" becomes "09:30". A value shorter than
                                    // two characters makes insert throw; the catch swallows it and
                                    // 27 is not sent.
                                    StringBuilder start1 = new StringBuilder(jsonObject2.getString("startTime"));
                                    start1.insert(2, ":");
                                    StringBuilder end1 = new StringBuilder(jsonObject2.getString("endTime"));
                                    end1.insert(2, ":");
                                    liveVo.setDayStart(start1.toString());
                                    liveVo.setDayEnd(end1.toString());
                                    quoteView.showHomeResult(27,liveVo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"getRoomBySource onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches getVideoLiveDetail from the main host through LiveApi and reports the result's
     * video_live object, decoded as BannerVo.LiveBean, as id 28. Non-zero codes and transport
     * errors both send a bare 28.
     */
    @Override
    public void onSelect() {
        new ApiFactory<LiveApi>().create(LiveApi.class,UrlConfig.getMainHost())
                .getVideoLiveDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // optInt returns 0 when code is missing or not numeric, so such a
                            // reply counts as success here.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject result = jsonObject.optJSONObject("result");
                                // A missing result or a missing video_live object gives null,
                                // which sends a bare 28 below.
                                JSONObject liveObj = result == null ? null : result.optJSONObject("video_live");
                                if (null != liveObj) {
                                    BannerVo.LiveBean liveBean = JsonUtils.toObject(liveObj.toString(), BannerVo.LiveBean.class);
                                    quoteView.showHomeResult(28,liveBean);
                                }else {
                                    quoteView.showHomeResult(28);
                                }
                            }else {
                                quoteView.showHomeResult(28);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"getVideoLiveDetail onError",e);
                        quoteView.showHomeResult(28);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches history data from the data host with a millisecond nonce and a digest, then reports
     * only result.profit.tranz, decoded as a TranzVo, as id 29. Errors are only logged.
     */
    @Override
    public void onRefresh() {
        long nonce = System.currentTimeMillis();
        // The variable named timestamp holds the MD5 of the nonce followed by a fixed suffix, the
        // same scheme loadPositions uses. The nonce and the digest come from one clock read and
        // must stay paired.
        String timestamp = Md5Utils.md5((nonce + "YGZT").getBytes());
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getDataHost())
                .getChaosHistory(nonce,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.getInt("code") == 0) {
                                // getJSONObject and getJSONArray throw when a key is missing, so
                                // result, list, profit and tranz must all exist for 29 to be sent.
                                // A reply with tranz but without list reports nothing.
                                JSONObject result = jsonObject.getJSONObject("result");
                                if (result != null) {
                                    JSONArray array = result.getJSONArray("list");
                                    array.toString();
                                    JSONObject jsonObject1 = result.getJSONObject("profit");
                                    if (jsonObject1 != null) {
                                        JSONObject object = jsonObject1.getJSONObject("tranz");
                                        if (object != null) {
                                            TranzVo tranzVo = JsonUtils.toObject(object.toString(), TranzVo.class);
                                            if (tranzVo != null) {
                                                quoteView.showHomeResult(29,tranzVo);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the diagnose banner from the main host with fixed literal arguments and passes the
     * whole DiagnoseBanner object to the view. Errors are only logged.
     */
    @Override
    public void onScroll() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getDiagnoseBanner("oppo","2.5.0",3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<DiagnoseBanner>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DiagnoseBanner diagnoseBanner) {
                        handleBanner(diagnoseBanner);

                    }

                    private void handleBanner(DiagnoseBanner diagnoseBanner) {
                        // No code or null check happens here; whatever the converter produced is
                        // sent as id 30.
                        quoteView.showHomeResult(30,diagnoseBanner);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of report predictions, passing page and size through unchanged, and reports
     * id 31. Errors are logged and hide the loading indicator.
     */
    @Override
    public void loadPredicates(int page, int size) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getDataHost())
                .getReportPredictions(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<PredicateVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<PredicateVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<PredicateVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<PredicateVo> predicateVos = resultVo.getResult();
                            // Code 0 with items sends the list, code 0 with a null or empty list
                            // sends a bare 31, and a non-zero code sends nothing.
                            if (predicateVos != null && predicateVos.size() > 0) {
                                quoteView.showHomeResult(31, predicateVos);
                            } else {
                                quoteView.showHomeResult(31);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads attention reports page by page and reports id 32 with the same three-way handling as
     * loadPredicates: list, bare on empty, nothing on a non-zero code.
     */
    @Override
    public void loadAttentions(int page, int size) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getDataHost())
                .getAttentionReports(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<AttentionVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<AttentionVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<AttentionVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<AttentionVo> attentionVos = resultVo.getResult();
                            if (attentionVos != null && attentionVos.size() > 0) {
                                quoteView.showHomeResult(32, attentionVos);
                            } else {
                                quoteView.showHomeResult(32);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads report lists page by page under id 33. showItem also fills id 33 with ReportVo lists,
     * so both arrive with the same element type and cannot be told apart by payload.
     */
    @Override
    public void loadReports(int page, int size) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getDataHost())
                .getReportList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ReportVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<ReportVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<ReportVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<ReportVo> reportVos = resultVo.getResult();
                            if (reportVos != null && reportVos.size() > 0) {
                                quoteView.showHomeResult(33, reportVos);
                            } else {
                                quoteView.showHomeResult(33);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads hot reports and reports id 34 with the list, or bare when it is null or empty. Unlike
     * the paged report loaders, errors only log and leave the loading indicator untouched.
     */
    @Override
    public void onResume() {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getDataHost())
                .getHotReports()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HotVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HotVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<HotVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<HotVo> hotRepLists = resultVo.getResult();
                            if (hotRepLists != null && hotRepLists.size() > 0) {
                                quoteView.showHomeResult(34,hotRepLists);
                            }else {
                                quoteView.showHomeResult(34);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Searches reports for the given stock codes and sends RepSearchVo lists under id 5. An empty
     * result sends a bare 5, which cannot be told apart from searchStock's or showCount's empty
     * case. Errors are only logged.
     */
    @Override
    public void showIcon(String stockCodes) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getDataHost())
                .searchReports(stockCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<RepSearchVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<RepSearchVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<RepSearchVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<RepSearchVo> repSearchVos = resultVo.getResult();
                            if (repSearchVos != null && repSearchVos.size() > 0) {
                                quoteView.showHomeResult(5,repSearchVos);
                            }else {
                                quoteView.showHomeResult(5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a single RepResultVo for targetId and flag and sends it under id 5. A null result
     * sends a bare 5, and a non-zero code sends nothing.
     */
    @Override
    public void showCount(String targetId, int flag) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getDataHost())
                .getStockReport(targetId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<RepResultVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<RepResultVo> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<RepResultVo> resultVo) {
                        if (resultVo.getCode() == 0) {
                            RepResultVo repResultVo = resultVo.getResult();
                            if (repResultVo != null) {
                                quoteView.showHomeResult(5,repResultVo);
                            }else {
                                quoteView.showHomeResult(5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads ReportVo lists for the given stock codes and detail flag under id 33, with the same
     * empty and failure handling as loadReports.
     */
    @Override
    public void showItem(String stockCodes, int detail) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getDataHost())
                .getStockReports(stockCodes,detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ReportVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<ReportVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<ReportVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<ReportVo> reportVos = resultVo.getResult();
                            if (reportVos != null && reportVos.size() > 0) {
                                quoteView.showHomeResult(33,reportVos);
                            }else {
                                quoteView.showHomeResult(33);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads page current of risk warnings through getRiskWarnings and reports them under id 31,
     * where loadPredicates sends PredicateVo lists. The per-stock call in loadStockRiskWarnings
     * uses id 40 instead.
     */
    @Override
    public void setPage(int current) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getDataHost())
                .getRiskWarnings(current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<RiskWarningVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<RiskWarningVo>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<RiskWarningVo>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            List<RiskWarningVo> riskWarningVos = resultVo.getResult();
                            if (riskWarningVos != null && riskWarningVos.size() > 0) {
                                quoteView.showHomeResult(31,riskWarningVos);
                            }else {
                                quoteView.showHomeResult(31);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG,"onError",e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Asks the main host through getDisclaimerAccepted and sends the RiskData as id 41 only when
     * code is 0 and the result is non-null. The token comes from getToken without a login check.
     */
    @Override
    public void onPause() {
        String token = UserManager.getInstance().getToken();
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getDisclaimerAccepted(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<RiskData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<RiskData> riskDataHttpResultVo) {
                        if (riskDataHttpResultVo.getCode() == 0) {
                            RiskData result = riskDataHttpResultVo.getResult();
                            if (result != null) {
                                quoteView.showHomeResult(41, result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts acceptDisclaimer with the current token. Nothing from the reply reaches the view;
     * completion and errors only hide the loading indicator.
     */
    @Override
    public void onStart() {
        String token = UserManager.getInstance().getToken();
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .acceptDisclaimer(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody body) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends one device event of type targetFlag to the main host. Along with it go the MAC
     * address, IMEI, Android id, uid, a uuid, the device brand, os "0" and an oaid value. The
     * reply is only written to the debug log and the view is never called.
     */
    @Override
    public void showValue(String targetFlag) {

        // A TreeMap keeps keys sorted, so the map iterates as androidid, brand, event_type, imei,
        // mac, oaid, os, uid, uuid regardless of insertion order. Any serialization that walks the
        // map sees that order.
        Map<String, String> actionMap = new TreeMap<>();
        actionMap.put("mac", MacAddressUtils.getMacAddress(context));
        actionMap.put("os", "0");
        actionMap.put("imei", DeviceUtils.getImei(context));
        actionMap.put("androidid", DeviceUtils.getAndroidId(context));
        actionMap.put("event_type", targetFlag);
        actionMap.put("uid", UserManager.getInstance().getUid());
        actionMap.put("uuid", DeviceUtils.getUuid());
        actionMap.put("brand", DeviceUtils.getBrand());
        // TextUtils.isEmpty is true for null as well as "", so a missing helper account value is
        // sent as an empty string rather than null.
        actionMap.put("oaid", !TextUtils.isEmpty(XiguaHelper.getXiguaAccount())
                ? XiguaHelper.getXiguaAccount() : "");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .registerToutiaoNotify(actionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            Logger.debug(this,"ToutiaoMessage："+jsonObject.toString());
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
     * Loads UrgooData for the given uid, view id, quad and app type from the data host via
     * ChatApi. No scheduler is set, and errors are only printed.
     */
    @Override
    public void showPanel(String uid, String mViewId, String mQuad, String appType, String title, boolean hasUp) {
        new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getDataHost())
                .getUrgooData(uid, mViewId, mQuad, appType)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<UrgooData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<UrgooData>> dataHttpResultVo) {
                        handleResult(dataHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<UrgooData>> resultVo) {
                        // Only a code-0 reply with a non-null list reaches the view, as id 46 with
                        // the caller's title and hasUp passed through untouched. Every other
                        // outcome sends nothing.
                        if (resultVo.getCode() == 0 && resultVo.getResult() != null) {
                            quoteView.showHomeResult(46, resultVo.getResult(), title, hasUp);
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
     * Shows the loading indicator on the calling thread, then loads stock transaction data and
     * sends the HotStockVo as id 47 on code 0. No scheduler is set.
     */
    @Override
    public void onStop() {
        view.showLoading("");
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getStockTransactions()
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<HotStockVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<HotStockVo> hotStockVoHttpResultVo) {
                        handleResult(hotStockVoHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<HotStockVo> hotStockVoHttpResultVo) {
                        // The indicator is hidden as soon as the reply arrives and again in
                        // onComplete. The try catches a null wrapper, so such a reply sends
                        // nothing.
                        view.hideLoading();
                        try {
                            if (hotStockVoHttpResultVo.getCode() == 0) {
                                HotStockVo hotStockVo = hotStockVoHttpResultVo.getResult();
                                quoteView.showHomeResult(47,hotStockVo);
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
     * Loads call-in and out figures and sends the first result element's callin, out and date
     * strings as id 48, with the requested radio type passed back unchanged. There is no code
     * check and no scheduler.
     */
    @Override
    public void setRadioType(HotStockInOutFragment.RadioType type) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getSinaCallInOut()
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            // optJSONArray returns null when result is absent or not an array. The
                            // following optJSONObject then throws a NullPointerException, which is
                            // caught, and nothing is sent. Missing callin, out or date values
                            // become empty strings through optString.
                            JSONArray jsonArray = jsonObject.optJSONArray("result");
                            JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                            String callIn = jsonObject1.optString("callin");
                            String out = jsonObject1.optString("out");
                            String date = jsonObject1.optString("date");
                            quoteView.showHomeResult(48,callIn, out, type, date);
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
     * Loads shortcut banners with the fixed arguments 1 and 4 and sends the BannerVo.Scenes list
     * as id 49 on code 0. Other codes only reach the debug log.
     */
    @Override
    public void onCreate() {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMainHost())
                .getShortcutBanners(1,4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<BannerVo.Scenes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<BannerVo.Scenes>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<BannerVo.Scenes>> resultVo) {
                        try {
                            if (resultVo.getCode() == 0){
                                quoteView.showHomeResult(49, resultVo.getResult());
                            } else {
                                Logger.debug(this, resultVo.getMessage());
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
     * Loads getDayGoldStock data as ThreeGoldStockData and sends id 50 with it on code 0, or a
     * bare 50 otherwise. Transport errors only hide the loading indicator.
     */
    @Override
    public void onDestroy() {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getDayGoldStock()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ThreeGoldStockData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ThreeGoldStockData> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<ThreeGoldStockData> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(50,resultVo.getResult());
                        }else {
                            quoteView.showHomeResult(50);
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
     * Loads history records as a HistoryStockData list and sends id 51 with it on code 0, or a
     * bare 51 otherwise.
     */
    @Override
    public void loadHistoryGoldStocks() {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getHistoryRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HistoryStockData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HistoryStockData>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<HistoryStockData>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(51, resultVo.getResult());
                        } else {
                            quoteView.showHomeResult(51);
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
     * Loads the index for one code from the main host and decodes the result into a LiangZiIndexVo
     * for id 52. Non-zero codes are only logged.
     */
    @Override
    public void showTag(String code) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
                .getQuantumIndex(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // In org.json, getString returns the JSON text when result is an
                                // object, so JsonUtils always receives a string. A missing result
                                // throws, and nothing is sent.
                                LiangZiIndexVo liangZiIndexVo = JsonUtils.toObject(jsonObject.getString("result"), LiangZiIndexVo.class);
                                quoteView.showHomeResult(52,liangZiIndexVo);
                            }else {
                                Logger.debug(this,jsonObject.getString("message"));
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
     * Requests getLzListByLimit with the string "3" and sends the QuantumStockData as id 53, or a
     * bare 53 on a non-zero code.
     */
    @Override
    public void onTap() {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
                .getLzListByLimit("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<QuantumStockData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<QuantumStockData> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<QuantumStockData> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(53, resultVo.getResult());
                        }else {
                            quoteView.showHomeResult(53);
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
     * Loads the stock pool list from the main host and sends the DiagnoseMasterListVo items as id
     * 55, or a bare 55 on a non-zero code.
     */
    @Override
    public void loadDiagnoseMasterList() {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMainHost())
                .getStockPoolList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<DiagnoseMasterListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<DiagnoseMasterListVo>> vo) {
                        handleResult(vo);
                    }

                    private void handleResult(HttpResultVo<List<DiagnoseMasterListVo>> vo) {
                        if (vo.getCode() == 0) {
                            quoteView.showHomeResult(55, vo.getResult());
                        }else {
                            quoteView.showHomeResult(55);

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
     * Loads one sector ranking from the quote host and sends its getData list as id 56 on code 0.
     * A non-zero code sends nothing.
     */
    @Override
    public void loadQuoteSectors(String sectorType, String sortType, String upDownType) {
        Map<String, Object> params = new HashMap<>();
        params.put("sectorType", sectorType);
        // Null sortType or upDownType leaves that key out of the request entirely instead of
        // sending an empty value. buildSectorParams, by contrast, always sets both.
        if (sortType != null) {
            params.put("sortType", sortType);
        }
        if (upDownType != null) {
            params.put("upDownType", upDownType);
        }
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getQuoteHost())
                .getQuoteSectors(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<QuoteFundsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<QuoteFundsBean>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<QuoteFundsBean>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(56, resultVo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads entries for one date string and sends id 61 on every outcome: the list on code 0, and
     * a bare 61 on a non-zero code or a transport error.
     */
    @Override
    public void loadDayGoldStocks(String date) {
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getDataHost())
                .getDayGoldStockByDate(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<DayGoldStockFragmentData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<DayGoldStockFragmentData>> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<List<DayGoldStockFragmentData>> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.showHomeResult(61, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
                            quoteView.showHomeResult(61);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        // This is one of the few loaders whose onError also signals the view, so a
                        // screen waiting on 61 is not left without a callback when the request
                        // fails.
                        quoteView.showHomeResult(61);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches the index for a market type from the main host and answers through the supplied
     * callback instead of the view. The callback runs on the main thread because of observeOn.
     */
    public void loadQuoteIndex(String marketType, ResultCallback<QuoteIndexVo> callBack) {

        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMainHost())
            .getQuotaIndex(marketType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody body) {
                    handleBody(body);
                }

                private void handleBody(ResponseBody body) {

                    try {
                        JSONObject jsonObject = new JSONObject(body.string());
                        if (jsonObject.getInt("code") == 0) {
                            QuoteIndexVo quoteIndexVo = JsonUtils.toObject(jsonObject.getString("result"), QuoteIndexVo.class);
                            callBack.onResult(quoteIndexVo);
                        }else {
                            Logger.debug(this,jsonObject.getString("message"));
                            // A non-zero code, a parse failure and a transport error all pass
                            // null, so callers must treat null as no data. Only code 0 delivers a
                            // decoded QuoteIndexVo.
                            callBack.onResult(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.onResult(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    callBack.onResult(null);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Loads one page of getAiChoiceTotalPage entries as a DiagnoseAiEnterStockVo list and sends id
     * 57, or a bare 57 on a non-zero code. The page number is passed through as a string
     * unchanged.
     */
    public void loadAiEnterStocks(String pageNum) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
            .getAiChoiceTotalPage(pageNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<List<DiagnoseAiEnterStockVo>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<List<DiagnoseAiEnterStockVo>> vo) {
                    handleResult(vo);
                }

                private void handleResult(HttpResultVo<List<DiagnoseAiEnterStockVo>> vo) {
                    if (vo.getCode() == 0) {
                        quoteView.showHomeResult(57, vo.getResult());
                    }else {
                        quoteView.showHomeResult(57);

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
     * Loads getAiChoiceDetail for one trade day as a ZWDataListResult and sends id 58, or a bare
     * 58 on a non-zero code.
     */
    public void loadZWDataList(String tradeDay) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
            .getAiChoiceDetail(tradeDay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<ZWDataListResult>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<ZWDataListResult> resultVo) {
                    handleResult(resultVo);
                }

                private void handleResult(HttpResultVo<ZWDataListResult> resultVo) {
                    if (resultVo.getCode() == 0) {
                        quoteView.showHomeResult(58, resultVo.getResult());
                    }else {
                        quoteView.showHomeResult(58);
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
     * Loads getAiChoiceDetailJc for one trade day as a JJDataListResult under id 58, shared with
     * loadZWDataList. Both send a bare 58 on failure, so a failure cannot be attributed to either
     * call by its payload.
     */
    public void loadJJDataList(String tradeDay) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
            .getAiChoiceDetailJc(tradeDay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<JJDataListResult>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<JJDataListResult> resultVo) {
                    handleResult(resultVo);
                }

                private void handleResult(HttpResultVo<JJDataListResult> resultVo) {
                    if (resultVo.getCode() == 0) {
                        quoteView.showHomeResult(58, resultVo.getResult());
                    }else {
                        quoteView.showHomeResult(58);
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
     * Loads getAiChoiceHistoryGoldStock pages as DiagnoseAiEnterStockVo lists, the same element
     * type loadAiEnterStocks uses, but reports them under id 59.
     */
    public void loadDiagnoseAiStocks(String pageNum) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
            .getAiChoiceHistoryGoldStock(pageNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<List<DiagnoseAiEnterStockVo>>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<List<DiagnoseAiEnterStockVo>> vo) {
                    handleResult(vo);
                }

                private void handleResult(HttpResultVo<List<DiagnoseAiEnterStockVo>> vo) {
                    if (vo.getCode() == 0) {
                        quoteView.showHomeResult(59, vo.getResult());
                    }else {
                        quoteView.showHomeResult(59);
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
     * Loads getAiChoiceWinRate data for one code as a DiagnoseAiWinRateVo and sends id 60, or a
     * bare 60 on a non-zero code.
     */
    public void loadAiWinRate(String code) {
        new ApiFactory<MarketApi>().create(MarketApi.class,UrlConfig.getDataHost())
            .getAiChoiceWinRate(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<DiagnoseAiWinRateVo>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<DiagnoseAiWinRateVo> vo) {
                    handleResult(vo);
                }

                private void handleResult(HttpResultVo<DiagnoseAiWinRateVo> vo) {
                    if (vo.getCode() == 0) {
                        quoteView.showHomeResult(60, vo.getResult());
                    }else {
                        quoteView.showHomeResult(60);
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
     * Posts an exchange id and an instrument id to the stock host with a caller-supplied token,
     * rather than one read from UserManager, and sends the department list as id 101.
     */
    public void loadDragonTigerDepartments(String token, String exchangeID, String instruID) {
        OnRequestDragonTigerTopDepartment requestBody = new OnRequestDragonTigerTopDepartment();
        requestBody.setExchangeID(exchangeID);
        requestBody.setInstrumentID(instruID);
        new ApiFactory<StockApi>().create(StockApi.class,UrlConfig.getStockHost())
            .getDragonTigerTopDepartments(token,requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpQuoteResultVo<List<DragonTigerTopDepartment>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpQuoteResultVo<List<DragonTigerTopDepartment>> vo) {
                    handleQuote(vo);
                }

                private void handleQuote(HttpQuoteResultVo<List<DragonTigerTopDepartment>> vo) {
                    // These endpoints return HttpQuoteResultVo, whose public Code and Data fields
                    // are read directly. Code 0 is success and any other value sends a bare 101.
                    if (vo.Code == 0) {
                        quoteView.showHomeResult(101, vo.Data);
                    }else {
                        quoteView.showHomeResult(101);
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
     * Uses the same exchange and instrument pair, but carries it in OnRequestDragonTigerTopData,
     * whose setters are named setExchID and setInstruID. The dates come back as id 102.
     */
    public void loadDragonTigerDates(String token, String exchangeID, String instruID) {
        OnRequestDragonTigerTopData requestBody = new OnRequestDragonTigerTopData();
        requestBody.setExchID(exchangeID);
        requestBody.setInstruID(instruID);
        new ApiFactory<StockApi>().create(StockApi.class,UrlConfig.getStockHost())
            .getDragonTigerTopDates(token,requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpQuoteResultVo<List<DragonTigerTopDate>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpQuoteResultVo<List<DragonTigerTopDate>> vo) {
                    handleQuote(vo);
                }

                private void handleQuote(HttpQuoteResultVo<List<DragonTigerTopDate>> vo) {
                    if (vo.Code == 0) {
                        quoteView.showHomeResult(102, vo.Data);
                    }else {
                        quoteView.showHomeResult(102);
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
     * Reuses the department request type and also sets tradeDay, so this call differs from
     * loadDragonTigerDepartments only by that field and the endpoint. The details arrive as id
     * 103.
     */
    public void loadDragonTigerStockDetails(String token, String exchangeID, String instruID, long tradeDay) {
        OnRequestDragonTigerTopDepartment requestBody = new OnRequestDragonTigerTopDepartment();
        requestBody.setExchangeID(exchangeID);
        requestBody.setInstrumentID(instruID);
        requestBody.setTradeDay(tradeDay);
        new ApiFactory<StockApi>().create(StockApi.class,UrlConfig.getStockHost())
            .getDragonTigerTopStockDetails(token, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpQuoteResultVo<List<DragonTigerTopStockDetails>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpQuoteResultVo<List<DragonTigerTopStockDetails>> vo) {
                    handleQuote(vo);
                }

                private void handleQuote(HttpQuoteResultVo<List<DragonTigerTopStockDetails>> vo) {
                    if (vo.Code == 0) {
                        quoteView.showHomeResult(103, vo.Data);
                    }else {
                        quoteView.showHomeResult(103);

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
     * Builds a DragonTigerTopDepartmentStockRq from boCode, trade day and page size, with no
     * exchange or instrument, and sends the returned list as id 104.
     */
    public void loadDragonTigerDepartmentStocks(String token, String boCode, long tradeDay, int pageSize) {
        DragonTigerTopDepartmentStockRq requestBody = new DragonTigerTopDepartmentStockRq();
        requestBody.setTradeDay(tradeDay);
        requestBody.setBoCode(boCode);
        requestBody.setPageSize(pageSize);
        new ApiFactory<StockApi>().create(StockApi.class,UrlConfig.getStockHost())
            .getDragonTigerSalesHistory(token, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpQuoteResultVo<List<DragonTigerTopDepartmentStock>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpQuoteResultVo<List<DragonTigerTopDepartmentStock>> vo) {
                    handleQuote(vo);
                }

                private void handleQuote(HttpQuoteResultVo<List<DragonTigerTopDepartmentStock>> vo) {
                    if (vo.Code == 0) {
                        quoteView.showHomeResult(104, vo.Data);
                    }else {
                        quoteView.showHomeResult(104);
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
     * Loads the stock picker list from the main host via ChatApi and sends it as id 111 on code 0.
     * Failures use a separate id: a non-zero code or a transport error sends a bare 112 rather
     * than a bare 111.
     */
    @Override
    public void clearAll() {
        new ApiFactory<ChatApi>().create(ChatApi.class,UrlConfig.getMainHost())
            .getStockPickerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view.bindLifecycle())
            .subscribe(new Observer<HttpResultVo<List<FCustomerStockPickerDetailBean>>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultVo<List<FCustomerStockPickerDetailBean>> vo) {
                    handleResult(vo);
                }

                private void handleResult(HttpResultVo<List<FCustomerStockPickerDetailBean>> vo) {
                    try {
                        if (vo.getCode() == 0) {
                            List<FCustomerStockPickerDetailBean> result = vo.getResult();
                            List<FCustomerStockPickerDetailBean> beanList = new ArrayList<>();
                            // The result list is forwarded as returned, null included. An
                            // exception thrown here or by the view's handler is caught below and
                            // sends neither 111 nor 112.
                            quoteView.showHomeResult(111,result);


                        }else {
                            quoteView.showHomeResult(112);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    quoteView.showHomeResult(112);

                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    public void showQuad(String relatedSub, String relatedMain, String fileToken, String mViewId) {

    }

}
