/*
 * Keeps a persisted set of ad ids as a JSON array under one fixed shared-preference key, and
 * fetches ad lists from the server for a given ad type. Reading decodes the stored JSON into a
 * sorted set. A missing, empty or unparsable value gives a fresh empty set. Adding reads that set,
 * inserts the id and writes the whole set back. Fetching builds an API client per call, requests
 * on the io scheduler, delivers on the main thread and stops at the owner's ON_DESTROY; each
 * delivered outcome ends in one callback call with a list or null.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.lib.mvvm.cache.SpCache;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.utils.JsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeSet;

/**
 * 广告缓存器
 */
public class AdCache {

    private static AdCache instance;

    public static final int AD_TYPE_1 = 1;
    public static final int AD_TYPE_2 = 2;
    public static final int AD_TYPE_3 = 3;
    public static final int AD_TYPE_4 = 4;
    public static final int AD_TYPE_5 = 5;
    public static final int AD_TYPE_6 = 6;
    public static final int AD_TYPE_7 = 7;
    public static final int AD_TYPE_8 = 8;
    public static final int AD_TYPE_9 = 9;

    public static final int AD_POS_1 = 1;
    public static final int AD_POS_2 = 2;
    public static final int AD_POS_3 = 3;
    public static final int AD_POS_4 = 4;
    public static final int AD_POS_5 = 5;

    private AdCache() {
    }

    /**
     * Creates the single instance lazily on first call; the second null check inside the class
     * lock stops two threads that both passed the first check from each building an instance.
     */
    public static AdCache getInstance() {

        if (instance == null) {
            synchronized (AdCache.class) {

                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }

        return instance;
    }

    /**
     * Every read and write goes through this one key, so ids of all ad types share a single stored
     * set.
     */
    private String cacheKey() {
        return "feel_stream_ad_cache";
    }

    /**
     * Each call decodes a new set from storage, so edits to the returned set are not saved unless
     * written back as addCachedId does. Example: stored "[3,1]" comes back ordered as [1,3]; a
     * stored "[]", an empty value or any parse error yields a new empty set.
     */
    public TreeSet<Integer> getCachedIds() {
        try {
            String json = SpCache.getInstance().getString(cacheKey());

            if (!TextUtils.isEmpty(json)) {
                TreeSet<Integer> ids = JsonUtils.fromJson(json, new TypeToken<TreeSet<Integer>>() {
                }.getType());
                if (ids != null && !ids.isEmpty()) {
                    return ids;
                }
            }
        } catch (Exception e) {
            Logger.info(e.getMessage());
        }

        return new TreeSet<>();
    }

    /**
     * Read-modify-write of the whole set: a duplicate id leaves the set unchanged but it is still
     * serialized and committed again.
     */
    public void addCachedId(int adId) {
        TreeSet<Integer> ids = getCachedIds();
        ids.add(adId);

        SpCache.getInstance().commitString(cacheKey(), JsonUtils.toJson(ids));
    }


    public void clearCachedId(int adId) {
    }


    /**
     * The type is sent as its decimal string, so AD_TYPE_3 becomes "3". callback gets
     * result.getResult() only when the response code is 0; a nonzero code or a stream error
     * delivers null, so callers must handle null. callback is used without a null check and must
     * be non-null.
     */
    public void fetchAds(int type, LifecycleOwner owner, AdCallback callback) {
        YingStockApi api = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl());
        api.getAdvertisements("" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<HttpResultVo<List<AdBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<AdBean>> result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResultVo<List<AdBean>> result) {
                        if (result.getCode() == 0) {
                            callback.onAdsLoaded(result.getResult());
                        } else {
                            callback.onAdsLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onAdsLoaded(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Single result hook for fetchAds: list is null on any failure, otherwise whatever the server
     * put in result.
     */
    public interface AdCallback {
        void onAdsLoaded(List<AdBean> list);
    }
}
