/*
 * Adds stocks to, and removes them from, the user's watchlist on the market server, and keeps
 * local caches in step. Contracts are first turned into strings: additions send dotted market.code
 * values, removals send undotted market+code keys. On a reply with code 0, the returned list
 * replaces SelfStockCache and the "全部" group of the xigua SelfStockManager, a CommonEvent built
 * with 1029 is posted on RxBus, and the callback is told of success. Any other outcome is only
 * logged or printed.
 */
package com.quavivia.yingstock.business.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.base.BaseView;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SelfStockManager {

    /**
     * Private constructor; every member is static.
     */
    private SelfStockManager() {

    }

    public static String toMarketCode(ContractVo code){
        // Joins market and code with a dot, so market "M" and code "123" give "M.123"; a null
        // contract gives an empty string.
        return code != null ? code.getMarket() + "." + code.getCode() : "";
    }

    public static String toMarketCodes(List<ContractVo> codes){
        // An empty list yields an empty string. Elements must be non-null, since each is
        // dereferenced without a check.
        if (ListUtils.isEmpty(codes)) return "";

        StringBuilder sb = new StringBuilder();

        ContractVo vo;
        for (int i = 0, size = codes.size(); i < size; i++) {
            vo = codes.get(i);
            // The comma goes before every element except the first, so contracts M/1 and N/2
            // produce "M.1,N.2" with no trailing comma.
            if (i != 0) {
                sb.append(",");
            }
            sb.append(vo.getMarket()).append(".").append(vo.getCode());
        }

        return sb.toString();
    }

    public static String toCodeKey(ContractVo code){
        // Concatenates without a separator, so market "M" and code "123" give "M123"; this is the
        // form the remove calls send.
        return code != null ? code.getMarket() + code.getCode() : "";
    }

    public static String toCodeKeys(List<ContractVo> codes){
        if (ListUtils.isEmpty(codes)) return "";

        StringBuilder sb = new StringBuilder();

        ContractVo vo;
        for (int i = 0, size = codes.size(); i < size; i++) {
            vo = codes.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(vo.getMarket()).append(vo.getCode());
        }

        return sb.toString();
    }

    public static void addSelfStock(ContractVo code, BaseView baseView, SelfStockCallback callback) {
        String code2 = toMarketCode(code);
        addSelfStockCodes(code2, baseView, callback);
    }

    public static void addSelfStocks(List<ContractVo> codes, BaseView baseView, SelfStockCallback callback){
        String code2 = toMarketCodes(codes);
        addSelfStockCodes(code2, baseView, callback);
    }

    /**
     * baseView must be non-null, because its bindLifecycle() is applied to the chain. callback
     * must be non-null too, though a null one only causes a caught exception after the caches are
     * updated.
     */
    public static void addSelfStockCodes(final String codes, BaseView baseView, final SelfStockCallback callback) {

        // 判断是否登录
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUserInfo().getToken();
        }
        String deviceId = AppInfoUtils.getDeviceId(AppApplication.getInstance());
        String deviceType = DeviceUtils.getDeviceType(AppApplication.getInstance());
        MarketApi api = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl());

        api.addCollectionWithMarket(token, deviceId, deviceType, "1", codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }

                    public void handleResponse(ResponseBody responseBody){
                        try {
                            JSONObject dataJson =
                                    new JSONObject(responseBody.string());
                            // getInt throws if "code" is missing or not a number, and the outer
                            // catch then only prints the stack trace.
                            if (dataJson.getInt("code") == 0) {

                                // 忽略异常
                                try {
                                    MasterFollowTracker.trackAddWatchlist(codes);
                                    String result = dataJson.get("result").toString();
                                    // The parsed list is stored with replaceAll and
                                    // putGroupStocks, so both caches end up holding exactly what
                                    // the server returned.
                                    List<SelfStockVo> datas = JsonUtils.fromJson(result,
                                            new TypeToken<List<SelfStockVo>>() {
                                            }.getType());
                                    SelfStockCache.getInstance().replaceAll(datas);
                                    // Fully qualified because that class shares this class's
                                    // simple name.
                                    com.quavivia.yingstock.xigua.quote.cache.SelfStockManager.getInstance().putGroupStocks("全部", datas);

                                    CommonEvent bean = new CommonEvent(1029);
                                    RxBus.getInstance().post(bean);

                                    // Prefers the resumed activity and falls back to the top of
                                    // the stack. If that activity is not an AppCompatActivity, the
                                    // cast throws ClassCastException, which the surrounding catch
                                    // swallows, and no dialog appears.
                                    AppCompatActivity topActivity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                    if (topActivity == null) {
                                        topActivity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                    }

                                    if(null != topActivity){
                                        new NoticeGuideDialog(topActivity,1)
                                                .buildGuide()
                                                .showGuide(topActivity.getSupportFragmentManager(),"yidong");
                                    }

                                } catch (Exception e) {

                                }

                                // onAddResult is only ever called with true; a non-zero code, a
                                // parse failure or onError leave the callback uncalled.
                                callback.onAddResult(true, codes);

                            } else {
                                Logger.debug(this, dataJson.getString("message"));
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

    public static void removeSelfStocks(List<ContractVo> codes, BaseView baseView, SelfStockCallback callback){
        // Removal sends undotted keys from toCodeKeys, unlike addition, which sends dotted market
        // codes.
        String keys = toCodeKeys(codes);
        removeSelfStockCodes(keys, baseView, callback);
    }

    public static void removeSelfStock(ContractVo code, BaseView baseView, SelfStockCallback callback){
        final String code2 = toCodeKey(code);
        removeSelfStockCodes(code2, baseView, callback);
    }

    /**
     * Same flow as addSelfStockCodes, with the same token, device and non-null baseView and
     * callback rules. It differs in that it logs the whole response, skips the MasterFollowTracker
     * call and the dialog, and calls refreshStocks after storing the new list.
     */
    public static void removeSelfStockCodes(final String codes, BaseView baseView, final SelfStockCallback callback) {
        // 判断是否登录
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUserInfo().getToken();
        }
        String deviceId = AppInfoUtils.getDeviceId(AppApplication.getInstance());
        String deviceType = DeviceUtils.getDeviceType(AppApplication.getInstance());
        MarketApi api = new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl());
        api.deleteCollection(token, deviceId, deviceType, "1", codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(baseView.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }

                    public void handleResponse(ResponseBody responseBody){
                        try {
                            JSONObject dataJson =
                                    new JSONObject(responseBody.string());
                            Logger.debug(this, "删除自选：" + dataJson.toString());
                            if (dataJson.getInt("code") == 0) {

                                // 忽略异常
                                try {
                                    String result = dataJson.get("result").toString();
                                    List<SelfStockVo> datas = JsonUtils.fromJson(result,
                                            new TypeToken<List<SelfStockVo>>() {
                                            }.getType());
                                    SelfStockCache.getInstance().replaceAll(datas);
                                    com.quavivia.yingstock.xigua.quote.cache.SelfStockManager.getInstance().putGroupStocks("全部", datas);
                                    com.quavivia.yingstock.xigua.quote.cache.SelfStockManager.getInstance().refreshStocks();

                                    CommonEvent bean = new CommonEvent(1029);
                                    RxBus.getInstance().post(bean);

                                } catch (Exception e) {

                                }

                                // As with adding, onRemoveResult is only called with true, even
                                // when the cache update above failed.
                                callback.onRemoveResult(true, codes);

                            } else {
                                Logger.debug(this, dataJson.getString("message"));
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
     * Abstract yet has no abstract methods, so it cannot be instantiated directly. Callers create
     * an anonymous subclass and override just the result they need; the other stays a no-op.
     */
    public static abstract class SelfStockCallback{

        public void onAddResult(boolean isSuc, String code){

        }

        public void onRemoveResult(boolean isSuc, String code){

        }
    }
}
