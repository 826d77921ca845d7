package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.LongHuBangAdvisoryBean;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.diagnose.bean.PlateUpDownBalBean;
import com.quavivia.yingstock.xigua.diagnose.bean.PopularTuyereDetailBean;
import com.quavivia.yingstock.xigua.params.CommonParams;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Presenter for quote and watchlist screens. Each call builds its own API client, binds the
 * request to the view's lifecycle and reports back through view.onQuoteEvent with a numeric event
 * code. Listeners branch on those codes, so the codes and their payload shapes must stay stable.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG = "a";

    public MasterPresenter(Context context) {
        super(context);
    }

    /**
     * 龙虎榜游资解读
     */
    @Override
    public void loadLongHuBangAdvisory(boolean inDialog) {

            new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getStockBaseUrl())
                    .getLongHuBangAdvisory()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle())
                    .subscribe(new Observer<HttpResultVo<LongHuBangAdvisoryBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultVo<LongHuBangAdvisoryBean> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResult(HttpResultVo<LongHuBangAdvisoryBean> result) {
                            // Only code 0 produces event 3002. A null result, another code or a
                            // transport error sends nothing, so the view keeps whatever it showed
                            // before.
                            if (result != null && result.getCode() == 0) {
                                view.onQuoteEvent(3002, result.getResult());
                            }
                        }
                    });

    }

    @Override
    public void loadPopularTuyere() {

            new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getStockBaseUrl())
                    .getHotTuyereArticles()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle())
                    .subscribe(new Observer<HttpResultVo<PopularTuyereDetailBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultVo<PopularTuyereDetailBean> result) {
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResult(HttpResultVo<PopularTuyereDetailBean> result) {
                            // Same rule as above for event 3000: nothing is emitted on failure.
                            if (result != null && result.getCode() == 0) {
                                view.onQuoteEvent(3000, result.getResult());
                            }
                        }
                    });
    }

    /**
     * 板块涨跌分布
     */
    @Override
    public void loadPlateUpDownBal() {

        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .getPlateUpDownBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<PlateUpDownBalBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<PlateUpDownBalBean> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<PlateUpDownBalBean> result) {
                        // Same rule for event 3001: errors and non-zero codes are dropped
                        // silently.
                        if (result != null && result.getCode() == 0) {
                            view.onQuoteEvent(3001, result.getResult());
                        }
                    }
                });
    }

    /**
     * @param target 股票target
     */
    @Override
    public void addStockToGroup(final String group, String target) {
        final Map<String, String> params = CommonParams.buildCommonParams();
        // group and target are put after the common parameters, so they replace any common entry
        // with the same key.
        params.put("group", group);
        params.put("target", target);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .setGroupTop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is cleared in onError or in handleResult, never in
                        // onComplete. A stream that completes without onNext would leave it
                        // showing.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        // The indicator is hidden before the code check, so it clears on both
                        // success and failure codes.
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            //添加成功
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            view.onQuoteEvent(2014, result.getResult());
                        }
                    }
                });
    }

    /**
     * 置顶
     *
     * @param target 股票target
     */
    @Override
    public void queryStockGroups(String target) {
        // Only target is added to the common parameters.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("target", target);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .setCollectionTop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // The server answers with the whole collection, so it is stored under
                            // the "全部" key rather than under a named group.
                            SelfStockManager.getInstance().putGroupStocks("全部", result.getResult());
                            view.onQuoteEvent(2013, result.getResult());
                        }
                    }
                });
    }

    @Override
    public void deleteStocks(String targets) {
        // targets is passed through unchanged as a single string. Any joining of several codes
        // happens in the caller.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("targets", targets);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .modifyCollectionWithMarket(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failure emits 2012 with no payload, while success emits it with the
                        // stock list. Listeners must handle both forms.
                        view.onQuoteEvent(2012);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // The returned list replaces the "全部" entry in the cache before the
                            // view is notified.
                            SelfStockManager.getInstance().putGroupStocks("全部", result.getResult());
                            view.onQuoteEvent(2012, result.getResult());
                        } else {
                            // A non-zero code is reported the same way as a transport error, as
                            // 2012 without a list.
                            view.onQuoteEvent(2012);
                        }
                    }
                });
    }

    @Override
    public void loadTabHeaders(String header){
        // An empty string is sent when there is no token, so the request also goes out for a
        // logged-out user.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getStockBaseUrl())
                .modifySelfStockTabHeaders(TextUtils.isEmpty(UserManager.getInstance().getToken()) ? "" : UserManager.getInstance().getToken(), header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockListTabHeaderBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockListTabHeaderBean> > result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Event 2011 carries only a success flag. The returned header list is
                        // never passed on.
                        view.onQuoteEvent(2011, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockListTabHeaderBean> > result) {
                        if(result.getCode() == 0){
                            // The response body is ignored. Only code 0 counts as success.
                            view.onQuoteEvent(2011, true);
                        }else{
                            view.onQuoteEvent(2011, false);
                        }
                    }
                });
    }

    @Override
    public void deleteGroup(final String group) {
        // Only the group name is added to the common parameters.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .deleteGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            ToastUtil.showShort("删除成功");
                            // The groups are replaced in the cache before refreshGroups runs and
                            // before the view and bus listeners are told. Anything they read from
                            // SelfStockManager then already reflects the deletion.
                            SelfStockManager.getInstance().setGroups(result.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            view.onQuoteEvent(2010, result.getResult());

                            // Bus event -2004 carries no extras. It reaches subscribers outside
                            // this view, which only gets 2010.
                            CommonEvent commonEvent = new CommonEvent(-2004);
                            RxBus.getInstance().post(commonEvent);
                        } else {
                            ToastUtil.showShort("删除失败");
                        }
                    }
                });
    }

    @Override
    public void addStocksToGroup(final String group, String targetsStr) {
        // targetsStr is sent unchanged under the key "targets".
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targetsStr);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .addStockToGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // On success the cache for this group is replaced before the view
                            // event 2015 and the bus event are sent.
                            ToastUtil.showShort("添加成功");
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            view.onQuoteEvent(2015, result.getResult());

                            // Bus event -2007 carries the group name in extra_result.
                            CommonEvent commonEvent = new CommonEvent(-2007);
                            // extra_result holds the group name, letting bus subscribers refresh
                            // only that group.
                            commonEvent.putExtra("extra_result", group);
                            RxBus.getInstance().post(commonEvent);

                        } else {
                            ToastUtil.showShort("添加失败");
                        }
                    }
                });
    }

    @Override
    public void removeStocksFromGroup(final String group, String targets) {
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targets);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .deleteStockFromGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        // The server message is toasted before the code is checked, so it shows
                        // for both outcomes. An empty message becomes a single space.
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMessage()) ? " " : result.getMessage());
                        if (result.getCode() == 0) {

                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            // refreshStocks runs only after the group's list has been replaced.
                            SelfStockManager.getInstance().refreshStocks();

                            view.onQuoteEvent(2009, result.getResult());

                            // Bus event -2001 carries the affected group in extra_result.
                            CommonEvent commonEvent = new CommonEvent(-2001);
                            commonEvent.putExtra("extra_result", group);
                            RxBus.getInstance().post(commonEvent);
                        }
                    }
                });
    }

    @Override
    public void moveStocksToGroup(final String oldGroup, final String dstGroup, String targets) {
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("oldGroup", oldGroup);
        params.put("newGroup", dstGroup);
        params.put("targets", targets);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .moveStockInGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This is the only call here that shows a message while loading; the
                        // others pass an empty string.
                        view.showLoading("正在修改...");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        // The toast text depends only on the code, not on the server message.
                        ToastUtil.showShort(result.getCode() == 0 ? "修改分组成功" : "修改分组失败");
                        if (result.getCode() == 0) {
                            // The returned list is stored under the source group, oldGroup, not
                            // under dstGroup.
                            SelfStockManager.getInstance().putGroupStocks(oldGroup, result.getResult());
                            SelfStockManager.getInstance().refreshStocks();
                            view.onQuoteEvent(2008, result.getResult());

                            // Bus event -2000 carries the source group in extra_result and the
                            // destination group in extra_result2.
                            CommonEvent commonEvent = new CommonEvent(-2000);
                            commonEvent.putExtra("extra_result", oldGroup);
                            commonEvent.putExtra("extra_result2", dstGroup);
                            RxBus.getInstance().post(commonEvent);
                        }

                    }
                });
    }

    @Override
    public void unlinkStocksFromGroup(final String group, String targets) {
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targets);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .sortStockInGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Transport failure emits 2007 without a list; success emits it with one.
                        // Listeners must accept both.
                        view.onQuoteEvent(2007);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            view.onQuoteEvent(2007, result.getResult());
                        } else {
                            // A non-zero code leaves the cache untouched and reports 2007 without
                            // a list.
                            view.onQuoteEvent(2007);
                        }

                    }
                });
    }

    @Override
    public void setStockFlag(final String stockCode) {
        // Builds its own parameter map instead of the common one. The token is added only for a
        // logged-in user, so a logged-out request simply lacks that key.
        Map<String, Object> params = Maps.newHashMap();
        if(UserManager.getInstance().isLogin()){
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("device", DeviceUtils.getDeviceId(context));
        params.put("appType", "1");
        params.put("appName", HttpConfig2.getAppName());
        // A null stockCode throws here, on the caller's thread, before any request is made.
        params.put("targets", stockCode.toLowerCase());

        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .addLz(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResult(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failure reports event 23 with false. A parse failure in
                        // handleResult reports nothing.
                        view.onQuoteEvent(23, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(ResponseBody responseBody) {
                        // Unlike the other calls, this one receives a raw body rather than
                        // HttpResultVo, so success is decided by parsing the JSON "code" field
                        // here.
                        try {
                            // string() drains the OkHttp body, so it can be read only once.
                            // optString yields an empty string when "message" is absent. getInt
                            // throws when "code" is missing or not numeric; the catch below then
                            // swallows it and no event 23 is sent at all.
                            JSONObject body = new JSONObject(responseBody.string());
                            String messsage = body.optString("message");
                            int code = body.getInt("code");
                            if (code == 0) {
                                // The cache is updated with stockCode exactly as the caller passed
                                // it, while the request sent the lower-cased form.
                                SelfStockManager.getInstance().setMonitorForCodes(stockCode, true);
                                view.onQuoteEvent(23, true);
                            } else {
                                Logger.debug(this,messsage);
                                view.onQuoteEvent(23, false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void updateStockStatus(final String stockCode) {
        // targets holds the single stockCode exactly as given, without the lower-casing done in
        // setStockFlag.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("targets", stockCode);
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .deleteLz(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Object> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Event 2006 always carries the stock code and a success flag, so a
                        // listener can tell which row failed.
                        view.onQuoteEvent(2006, stockCode, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<Object> result) {
                        // When the server message is empty, the toast falls back to a fixed
                        // success or failure text chosen by the code.
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMessage()) ? (result.getCode() == 0 ? "成功" : "失败") : result.getMessage());
                        if (result.getCode() == 0) {
                            // Clears the monitor flag in the cache only on code 0, so a failed
                            // request leaves the flag as it was.
                            SelfStockManager.getInstance().setMonitorForCodes(stockCode, false);

                            view.onQuoteEvent(2006, stockCode, true);
                        } else {
                            view.onQuoteEvent(2006, stockCode, false);
                        }

                    }
                });
    }
}
