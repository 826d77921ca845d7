/*
 * Fetches one page of master articles and reports the outcome to the view as event 18.
 * requestMasters builds an API client for the base URL, runs the call on an IO thread, delivers on
 * the main thread, and passes the chain through the view's bindLifecycle before subscribing.
 * Outcomes go through quoteView, while loading is hidden through view; both fields come from
 * QuoteDataPresenter. Success and failure share one event id and differ only in whether an
 * argument is attached.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.content.Context;

import com.quavivia.yingstock.business.quote.presenter.QuoteDataPresenter;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.utils.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 *     desc   : 大咖列表 model
 */
public class MasterListModel extends QuoteDataPresenter<MasterArticleContract.MasterView>
        implements MasterArticleContract.MasterPresenter{

    public MasterListModel(Context context) {
        super(context);
    }

    @Override
    public void requestMasters(int flag,String category_id, String cursor) {
        // A new factory and API client are created on each call, using the base URL as read at
        // that moment.
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());

        api.getMasterArticles(flag,category_id, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterVo>>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterVo>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterVo>> result) {
                        Logger.debug(this, "大咖资讯列表：" + JsonUtils.toJson(result));

                        // Code 0 means success, and the list is sent as the only event argument,
                        // as in onEvent(18, list).
                        if (result.getCode() == 0) {
                            //请求成功
                            quoteView.onEvent(18, result.getResult());
                        } else {
                            // Failure sends the same event id with an empty varargs array, so a
                            // view must check obj.length to tell failure from data.
                            quoteView.onEvent(18);
                            Logger.debug(this, result.getMessage());
                        }
                    }

                    // On a network error the view gets event 18 with no arguments, then hideLoading.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        quoteView.onEvent(18);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Only completion and error hide loading; onNext itself leaves it showing.
                        view.hideLoading();
                    }
                });
    }
}
