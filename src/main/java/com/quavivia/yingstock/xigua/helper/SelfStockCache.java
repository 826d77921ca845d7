/*
 * Keeps the current user's watchlist in memory as a map keyed by market plus code, and stores it
 * per user as JSON in SpCache. It also sends add and remove requests to the market API. The local
 * methods that change the list (addStock, replaceAll, removeKey, clearAll) first check login, then
 * change the map and write it back, so calls made while logged out do nothing and queries report
 * empty. The remote methods run the request on an IO thread. On a zero response code they replace
 * the whole local list with the server's result, update the SelfStockManager group, post bus
 * events and call back on the main thread. The stored list is only read into the singleton when
 * reset runs.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.StockEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 本地自选股缓存（按用户保存），并负责远程添加/删除自选
 */
public class SelfStockCache {

    /**
     * Suffix of the storage key; getCacheKey puts the user id in front of it so each account keeps
     * its own stored list.
     */
    private static final String CACHE_KEY = "self_local_cache_new";

    /**
     * Entries keyed by buildKey, e.g. market SH and code 000001 give SH000001; being a HashMap,
     * iteration order is not insertion order and access is not synchronized.
     */
    private Map<String, SelfStockVo> selfStocks;

    private static SelfStockCache instance;

    public static final String TAG = "com.quavivia.yingstock.xigua.d.y";

    private SelfStockCache() {
        selfStocks = new HashMap<>();
    }

    /**
     * Creates the single instance lazily with double-checked locking; its map starts empty until
     * reset loads it.
     */
    public static SelfStockCache getInstance() {
        if (instance == null) {
            synchronized (SelfStockCache.class) {
                if (instance == null) {
                    instance = new SelfStockCache();
                }
            }
        }
        return instance;
    }

    //初始化缓存
    public void reset() {
        // loadFromCache clears again and then fills the map from the current user's stored JSON;
        // when logged out the map stays empty.
        selfStocks.clear();
        loadFromCache();
    }

    //添加合约到自选
    public void addContract(ContractVo stock) {
        if (null == stock) {
            return;
        }
        // Converts the contract to a SelfStockVo and goes through addStock, so the same login and
        // duplicate checks apply.
        addStock(SelfStockVo.getSelfStockVo(stock));
    }

    //添加合约到自选
    public void addStock(SelfStockVo vo) {
        if (null == vo) {
            return;
        }
        String key = buildKey(vo);
        if (!isLoggedIn()) {
            // 未登录状态不可收藏
        } else {
            // containsKey also returns false when logged out; an existing key keeps its old entry
            // instead of being replaced, and nothing is written.
            if (!containsKey(key)) {
                selfStocks.put(key, vo);
                saveToCache();
            }
        }
    }

    /**
     * 全量更新自选股
     *
     * @param iList 自选表
     */
    public void replaceAll(List<SelfStockVo> iList) {
        // Replaces the map wholesale; a null or empty list clears it and stores an empty string.
        if (!isLoggedIn()) {
            // 未登录状态不可收藏
            return;
        }

        selfStocks.clear();
        if (!ListUtils.isEmpty(iList)) {
            for (SelfStockVo other : iList) {
                // Null entries are skipped; when two entries share a key, only the later one is
                // kept.
                if (other == null) {
                    continue;
                }
                String key = buildKey(other);
                selfStocks.put(key, other);
            }
        }
        saveToCache();
    }

    //根据key移除，只移除相同市场的合约，码相同不代表市场相同，如 000001.SH 和 000001.HK 不是同一合约
    public void removeKey(String marketCode) {
        if (!isLoggedIn()) {
            // 未登录状态不可收藏
            return;
        }

        // The key must be the market directly followed by the code, as buildKey produces; a key
        // that is not present leads to no write.
        if (selfStocks == null || selfStocks.size() <= 0) {
            return;
        }

        boolean contain = false;
        if (selfStocks.containsKey(marketCode)) {
            contain = true;
        }
        if (contain) {
            selfStocks.remove(marketCode);
            saveToCache();
        }
    }

    //移除合约
    public void removeContract(ContractVo stockVo) {
        if (stockVo == null) {
            return;
        }
        // Builds the key the same way buildKey does, from ContractVo's market and code.
        removeKey(stockVo.getMarket() + stockVo.getCode());
    }

    //移除
    public void removeStock(SelfStockVo vo) {
        if (vo == null) {
            return;
        }
        removeKey(vo.getStock_market() + vo.getStock_no());
    }

    //清空自选
    public void clearAll() {
        if (!isLoggedIn()) {
            // 未登录状态不可收藏
            return;
        }
        // An empty map makes saveToCache store an empty string rather than an empty JSON object.
        selfStocks.clear();
        saveToCache();
    }

    //判断key是否已经存在
    public boolean containsKey(String key) {
        if (!isLoggedIn()) {
            // 未登录状态不可收藏
            return false;
        }

        if (selfStocks == null || selfStocks.size() <= 0) {
            return false;
        }

        // The lookup is exact, so the same code under another market does not match.
        return selfStocks.containsKey(key);
    }

    //判断合约是否存在于自选中
    public boolean containsContract(ContractVo stockVo) {
        if (stockVo != null) {
            return containsKey(stockVo.getMarket() + stockVo.getCode());
        }
        return false;
    }

    //获得所有本地自选合约
    public List<SelfStockVo> getStocks() {
        // A new list is built on every call, so callers may change it without touching the map,
        // though the SelfStockVo objects are shared; order follows HashMap iteration.
        List<SelfStockVo> result = new ArrayList<>();
        if (selfStocks == null || selfStocks.isEmpty()) {
            return result;
        }

        try {
            for (Map.Entry<String, SelfStockVo> entry : selfStocks.entrySet()) {
                result.add(entry.getValue());
            }
        } catch (Exception e) {
        }
        return result;
    }

    //加载缓存内容
    private void loadFromCache() {
        // Clearing before the login check means a logged-out user sees no entries left over from a
        // previous account.
        selfStocks.clear();

        if (!isLoggedIn()) {
            // 未登录状态不可收藏
            return;
        }

        String cont = SpCache.getInstance().getString(getCacheKey());
        if (!TextUtils.isEmpty(cont)) {
            try {
                // A parse failure is swallowed and leaves the map empty instead of propagating.
                Map<String, SelfStockVo> infos = JsonUtils.fromJson(cont, new TypeToken<Map<String, SelfStockVo>>() {}.getType());
                if (infos != null && infos.size() > 0) {
                    selfStocks.putAll(infos);
                }
            } catch (Exception ex) {
            }
        }
    }

    //保存缓存内容
    private void saveToCache() {
        try {
            if (!isLoggedIn()) {
                // 未登录状态不可收藏
                return;
            }

            // Saving returns early when logged out, so the bare CACHE_KEY without a user id is
            // never written here.
            if (selfStocks == null || selfStocks.size() == 0) {
                SpCache.getInstance().commitString(getCacheKey(), "");
                return;
            }

            // The whole map is serialized, keys included, which matches the Map type that
            // loadFromCache parses back.
            String content = JsonUtils.toJson(selfStocks);
            if (!TextUtils.isEmpty(content)) {
                SpCache.getInstance().commitString(getCacheKey(), content);
            }
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
        }

    }

    private boolean isLoggedIn() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        return false;
    }

    /**
     * Returns an empty string for null; otherwise market and code are joined with no separator.
     */
    private String buildKey(SelfStockVo vo) {
        if (vo == null) {
            return "";
        }
        return vo.getStock_market() + vo.getStock_no();
    }

    private String getCacheKey() {
        if (isLoggedIn()) {
            // Example: user id 42 gives the storage key 42self_local_cache_new.
            return UserManager.getInstance().getUserId() + CACHE_KEY;
        }
        return CACHE_KEY;
    }

    /**
     * 自选交互
     *
     * @param stock    合约
     * @param activity activity
     * @param callback 回调
     */
    public void toggleSelfStock(ContractVo stock, AppCompatActivity activity, OnAddSelfCallback callback) {
        if (stock == null) {
            return;
        }
        // containsContract is false whenever the user is logged out, so a logged-out toggle always
        // takes the add branch; the add runs only after the login flow grants access, and a
        // declined login does nothing.
        boolean containsContract = getInstance().containsContract(stock);
        if (containsContract) {
            // 删除自选
            if (UserManager.getInstance().isLogin()) {
                removeSelfStockRemote(activity, stock.getMarket(), stock.getCode(), callback);
            } else {
                AppNavigator.login(activity, granted -> {
                    if (granted) {
                        removeSelfStockRemote(activity, stock.getMarket(), stock.getCode(), callback);
                    }
                });
            }
        } else {
            // 添加自选
            if (UserManager.getInstance().isLogin()) {
                addSelfStockRemote(activity, stock, callback);
            } else {
                AppNavigator.login(activity, granted -> {
                    if (granted) {
                        addSelfStockRemote(activity, stock, callback);
                    }
                });
            }

        }
    }

    /**
     * Receives true after a successful remote add and false after a successful remove; it is not
     * called when the request fails or the server code is non-zero.
     */
    public interface OnAddSelfCallback {
        void onAddSelf(boolean isAdd);
    }

    /**
     * 删除自选-远程
     *
     * @param owner    宿主活动
     * @param market   市场
     * @param code     合约码
     * @param callback 回调
     * @see com.quavivia.yingstock.common.api.MarketApi#deleteCollection(String, String, String, String, String)
     */
    public void removeSelfStockRemote(LifecycleOwner owner, String market, String code, OnAddSelfCallback callback) {
        // The token stays empty when logged out, yet the request is still sent.
        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUser().getToken();
        }
        String model = AppInfoUtils.getDeviceModel(AppApplication.getInstance());
        String guid = DeviceUtils.getGuid(AppApplication.getInstance());
        String type = "1";

        ApiFactory apiFactory = new ApiFactory();
        MarketApi api = (MarketApi) apiFactory.create(MarketApi.class, UrlConfig.getBaseUrl());
        // The remote key here is market plus code with no separator, unlike the dotted form used
        // when adding.
        Observable<ResponseBody> observer = api.deleteCollection(token, model, guid, type, market + code);

        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner
                        , Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // ignore
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    void handleResponse(ResponseBody response) {
                        try {
                            // The body is read once as a string; any parse error, including a
                            // missing code field, is printed and skips every update and the
                            // callback.
                            String resultStr = response.string();
                            JSONObject object = new JSONObject(resultStr);
                            int code = object.getInt("code");
                            if (code == 0) {
                                // 更新
                                try {
                                    // The server's result is taken as the full list after the
                                    // removal, so replaceAll overwrites the local map instead of
                                    // dropping a single entry.
                                    List<SelfStockVo> infos = JsonUtils.fromJson(object.get("result").toString(), new TypeToken<List<SelfStockVo>>() {}.getType());
                                    getInstance().replaceAll(infos);
                                    SelfStockManager.getInstance().putGroupStocks("全部", infos);
                                    CommonEvent commonEvent = new CommonEvent(CommonEvent.RESULT_CODE_1029);

                                    RxBus.getInstance().post(commonEvent);

                                } catch (Exception e) {
                                }
                                // Runs even when the inner try failed to parse the result, so the
                                // callback and event fire while the local cache may be unchanged.
                                callback.onAddSelf(false);
                                RxBus.getInstance().post(new StockEvent(8208));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 添加自选-远程
     *
     * @param owner    宿主活动
     * @param stock    合约
     * @param callback 回调
     * @see com.quavivia.yingstock.common.api.MarketApi#addCollectionWithMarket(String, String, String, String, String)
     */
    public void addSelfStockRemote(LifecycleOwner owner, ContractVo stock, OnAddSelfCallback callback) {
        if (stock == null) {
            return;
        }
        // Example: market SH and code 000001 give SH.000001 for the request and the tracking call,
        // while the local map key is SH000001.
        final String stock_code = stock.getMarket() + "." + stock.getCode();
        stock_code.contains(",");

        String token = "";
        if (UserManager.getInstance().isLogin()) {
            token = UserManager.getInstance().getUser().getToken();
        }
        String model = AppInfoUtils.getDeviceModel(AppApplication.getInstance());
        String guid = DeviceUtils.getGuid(AppApplication.getInstance());
        String type = "1";

        ApiFactory apiFactory = new ApiFactory();
        MarketApi api = (MarketApi) apiFactory.create(MarketApi.class, UrlConfig.getBaseUrl());
        Observable<ResponseBody> observer = api.addCollectionWithMarket(token, model, guid, type, stock_code);

        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner
                        , Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // ignore
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                    void handleResponse(ResponseBody response) {
                        try {
                            String resultStr = response.string();
                            JSONObject object = new JSONObject(resultStr);
                            int code = object.getInt("code");
                            if (code == 0) {
                                // 更新
                                try {
                                    // Tracking runs before the result is parsed, so it happens
                                    // even when the list cannot be read.
                                    MasterFollowTracker.trackAddWatchlist(stock_code);
                                    List<SelfStockVo> infos = JsonUtils.fromJson(object.get("result").toString(), new TypeToken<List<SelfStockVo>>() {}.getType());
                                    getInstance().replaceAll(infos);
                                    SelfStockManager.getInstance().putGroupStocks("全部", infos);
                                    CommonEvent commonEvent = new CommonEvent(CommonEvent.RESULT_CODE_1029);

                                    RxBus.getInstance().post(commonEvent);

                                } catch (Exception e) {
                                }
                                callback.onAddSelf(true);

                                RxBus.getInstance().post(new StockEvent(8215));
                                // The guide dialog goes on the resumed activity, or on the top
                                // activity when none is resumed; when neither exists, no dialog is
                                // shown.
                                AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                if (activity == null) {
                                    activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                }
                                if (activity != null) {
                                    new NoticeGuideDialog(activity, 1)
                                            .buildGuide()
                                            .showGuide(activity.getSupportFragmentManager(), "yidong");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
