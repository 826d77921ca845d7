/*
 * Loads the home banner data for the article page and passes it to the view under `LOAD_BANNERS`.
 * The request is built with `ApiFactory` against the base URL, runs on the IO scheduler and
 * delivers its result on the main thread, bound to the view's lifecycle. The loading indicator
 * appears on subscribe and is hidden on error or completion.
 */
package com.quavivia.yingstock.business.home.article;

import android.content.Context;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ArticlePresenter extends BasePresenter<ArticleContract.ArticleContractView> implements ArticleContract.ArticleContractPresenter {

    public ArticlePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        Map<String, String> params = Maps.newHashMap();
        // A logged-out user is sent with an empty uid.
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserId() : "");
        params.put("flag", "1");
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomeBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> bannerVoHttpResultVo) {
                        handleResult(bannerVoHttpResultVo);
                    }

                    public void handleResult(HttpResultVo<BannerVo> result) {
                        try {
                            Logger.debug(this, "首页数据：" + JsonUtils.toJson(result));
                            // Only code 0 reaches the view; for any other code the message is just
                            // logged.
                            if (result.getCode() == 0) {
                                view.onDataResult(ArticleContract.LOAD_BANNERS, result.getResult());
                            } else {
                                Logger.debug(this, result.getMessage());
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
                        // Loading is hidden here whether or not the code was 0.
                        view.hideLoading();
                    }
                });
    }
}
