/*
 * Issues the content page's network requests and turns each response into numbered view events.
 * Every request method creates a YingStockApi through ApiFactory, against UrlConfig's base URL or,
 * for the two report loaders, its stock URL, subscribes on the io scheduler, observes on the
 * Android main thread and converts the chain with view.bindLifecycle(). Results reach the view
 * through view.onEvent, carrying the result when the response code is 0 and, in several methods,
 * as a bare event id on failure; view and tag come from BaseLivePresenter. The requests are
 * independent of one another, except that switchToTab zips two of them into one result. Only
 * loadHomeBanners and setFollowState can open the loading indicator, while most callbacks close
 * it.
 */
package com.quavivia.yingstock.xigua.presenter;

import android.content.Context;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.live.BaseLivePresenter;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.ChoiceReportData;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.bean.HeadlineMessage;
import com.quavivia.yingstock.xigua.bean.RecommendArticleBannerData;
import com.quavivia.yingstock.xigua.bean.SpecialDetailData;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.contract.ContentPageContract;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class XiguaHomePresenter extends BaseLivePresenter<LiveCallbacks.LiveEventListener> implements ContentPageContract.ContentPageView {

    /**
     * Hands the context to BaseLivePresenter; this class sets up no state of its own.
     */
    public XiguaHomePresenter(Context context) {
        super(context);

    }

    @Override
    public void loadHomeBanners() {
        // A new HashMap per call; a logged-out user sends uid as an empty string rather than
        // leaving the key out, and flag is the literal "1".
        Map<String, String> params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : "");
        params.put("flag", "1");
        // A new ApiFactory is created on each call; this presenter keeps no API instance between
        // requests.
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // Network work runs on the io scheduler and the observer runs on the main thread, so the
        // view calls below happen on the UI thread.
        api.getHomeBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading opens as soon as the request is subscribed; onError and
                        // onComplete both close it, so each way this request can end calls
                        // hideLoading.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> httpResultVo) {
                        handleHomeData(httpResultVo);
                    }

                    private void handleHomeData(HttpResultVo<BannerVo> httpResultVo) {
                        // The try covers both the JSON logging and the view call, so an exception
                        // from either is printed and swallowed, and the stream still reaches
                        // onComplete.
                        try {
                            Logger.debug(this, "首页数据：" + JsonUtils.toJson(httpResultVo));
                            if (httpResultVo.getCode() == 0) {
                                // Code 0 passes the banner result as event 10001; any other code
                                // is only logged, so the view gets no event for it.
                                view.onEvent(10001, httpResultVo.getResult());
                            } else {
                                Logger.debug(this, httpResultVo.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // An error skips onComplete, so this call is what closes the indicator
                        // opened in onSubscribe on the failure path.
                        view.hideLoading();
                        error.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void showToast(String expressId) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // onSubscribe, onError and onComplete are empty here, so no loading indicator is involved
        // and a failed request produces no event at all.
        api.checkExpressUpdated(expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Boolean> httpResultVo) {
                        handleCheckResult(httpResultVo);
                    }

                    private void handleCheckResult(HttpResultVo<Boolean> httpResultVo) {
                        // The only handler here that checks for a null response; only code 0
                        // reaches the view, as event 10011 carrying the Boolean result.
                        if (httpResultVo != null && httpResultVo.getCode() == 0) {
                            view.onEvent(10011, httpResultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showDialog(int classificationId, String lastId, String followModeString) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // classificationId, lastId and followModeString are passed to the request as given.
        api.getMasterArticles(classificationId, lastId, followModeString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterVo>> result) {
                        handleMasterArticles(result);
                    }

                    private void handleMasterArticles(HttpResultVo<List<MasterVo>> result) {
                        Logger.debug(this, "大咖资讯列表：" + JsonUtils.toJson(result));
                        // Event 18 carries the list on code 0; any other code still sends a bare
                        // 18, so the view learns the load ended with no data.
                        if (result.getCode() == 0) {
                            view.onEvent(18, result.getResult());
                        } else {
                            view.onEvent(18);
                            Logger.debug(this, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error sends no event 18, unlike a non-zero code; it only
                        // closes loading, which this method never opens.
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
    public void setFollowState(String expressId, boolean followState, boolean showLoading) {
        // showLoading gates opening the indicator here and closing it in the handler and in
        // onError, but onComplete below closes it regardless of the flag.
        if (showLoading) view.showLoading("");
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // followState is sent as an int: true becomes 1 and false becomes 0.
        api.getExpressList(expressId, followState ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<HeadlineMessage>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResultVo<HeadlineMessage> result) {
                        handleFollowState(result);
                    }

                    private void handleFollowState(HttpResultVo<HeadlineMessage> result) {
                        if (showLoading) view.hideLoading();
                        try {
                            // Only code 0 sends 10002 with the result; a non-zero code sends
                            // nothing, while a transport error in onError sends a bare 10002.
                            if (result.getCode() == 0) {
                                view.onEvent(10002, result.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) view.hideLoading();
                        e.printStackTrace();
                        view.onEvent(10002);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    // 专题详情页面数据
    @Override
    public void showMessage(String specialId) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // Loads the detail for specialId; as in loadHomeBanners, failures are only logged.
        api.getSpecialDetail(specialId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SpecialDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<SpecialDetailData> specialDetailDataHttpResultVo) {
                        handleSpecialDetail(specialDetailDataHttpResultVo);
                    }

                    private void handleSpecialDetail(HttpResultVo<SpecialDetailData> specialDetailDataHttpResultVo) {
                        Logger.debug(this, "专题详情页数据：" + JsonUtils.toJson(specialDetailDataHttpResultVo));

                        // Code 0 sends 10004 with the detail; any other code is only logged and,
                        // like a transport error, leaves the view without a 10004 event.
                        if (specialDetailDataHttpResultVo.getCode() == 0) {
                            view.onEvent(10004, specialDetailDataHttpResultVo.getResult());
                        } else {
                            Logger.debug(this, specialDetailDataHttpResultVo.getMessage());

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

    @Override
    public void updateCount(String beanId, int sort) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // beanId and sort go to the headline article request unchanged.
        api.getHeadlineArticles(beanId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HArticleData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HArticleData>> listHttpResultVo) {
                        handleHeadlineArticles(listHttpResultVo);
                    }

                    private void handleHeadlineArticles(HttpResultVo<List<HArticleData>> listHttpResultVo) {
                        Logger.debug(this, "二级栏目文章：" + JsonUtils.toJson(listHttpResultVo));
                        // Event 10005 carries the list on code 0; a non-zero code here or a
                        // transport error in onError sends a bare 10005 instead.
                        if (listHttpResultVo.getCode() == 0) {
                            view.onEvent(10005, listHttpResultVo.getResult());
                        } else {
                            String message = listHttpResultVo.getMessage();
                            view.onEvent(10005);
                            Logger.debug(this, message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onEvent(10005);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void updateBadge(String beanId, int sort) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // Mirrors updateCount for headline videos, reporting under event 10006.
        api.getHeadlineVideos(beanId, sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HVideoData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HVideoData>> listHttpResultVo) {
                        handleHeadlineVideos(listHttpResultVo);
                    }

                    private void handleHeadlineVideos(HttpResultVo<List<HVideoData>> listHttpResultVo) {
                        Logger.debug(this, "头条-视频：" + JsonUtils.toJson(listHttpResultVo));
                        // Code 0 sends 10006 with the video list; a non-zero code, like a
                        // transport error, sends a bare 10006.
                        if (listHttpResultVo.getCode() == 0) {
                            view.onEvent(10006, listHttpResultVo.getResult());
                        } else {
                            String message = listHttpResultVo.getMessage();
                            view.onEvent(10006);
                            Logger.debug(this, message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onEvent(10006);
                        view.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    // 获取专题list
    @Override
    public void openPage(String id, String sort, int filterType) {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        // id, sort and filterType are passed to the special list request unchanged.
        api.getSpecialList(id, sort, filterType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SpecialListData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SpecialListData>> listHttpResultVo) {
                        handleSpecialList(listHttpResultVo);
                    }

                    private void handleSpecialList(HttpResultVo<List<SpecialListData>> listHttpResultVo) {
                        Logger.debug(this, "专题列表：" + JsonUtils.toJson(listHttpResultVo));
                        // Code 0 sends 10007 with the list; a non-zero code or a transport error
                        // sends a bare 10007.
                        if (listHttpResultVo.getCode() == 0) {
                            view.onEvent(10007, listHttpResultVo.getResult());
                        } else {
                            view.onEvent(10007);
                            Logger.debug(this, listHttpResultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onEvent(10007);
                        view.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    // 推荐 - banner
    @Override
    public void loadHeadlineBanners() {
        // uid is read without the login check used in loadHomeBanners. Banners reach the view as
        // 10009 only on code 0; other codes are only logged, and transport errors only close
        // loading.
        String uid = UserManager.getInstance().getUid();
        // The channel is read through the AppApplication instance rather than the presenter's
        // context.
        String apChannel = AppInfoUtils.getAppChannel(AppApplication.getInstance());
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getBaseUrl());
        api.getHeadlineBanners(uid, apChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<BannerVo.Banner>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<BannerVo.Banner>> bannerResult) {
                        handleBanners(bannerResult);
                    }

                    private void handleBanners(HttpResultVo<List<BannerVo.Banner>> bannerResult) {
                        Logger.debug(this, "推荐-banner：" + JsonUtils.toJson(bannerResult));

                        if (bannerResult.getCode() == 0) {
                            view.onEvent(10009, bannerResult.getResult());
                        } else {
                            Logger.debug(this, bannerResult.getMessage());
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

    @Override
    public void switchToTab(int filterType) {
        // uid and channel are read the same way as in loadHeadlineBanners, and the second source
        // below calls the same getHeadlineBanners request.
        String uid = UserManager.getInstance().getUid();
        String apChannel = AppInfoUtils.getAppChannel(AppApplication.getInstance());
        ApiFactory<YingStockApi> factory1 = new ApiFactory<YingStockApi>();
        // Each source gets its own ApiFactory; filterType affects only the article request.
        Observable<HttpResultVo<List<HArticleData>>> havingAnny = factory1.create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getRecommendArticles(filterType);
        ApiFactory<YingStockApi> factory2 = new ApiFactory<YingStockApi>();
        Observable<HttpResultVo<List<BannerVo.Banner>>> havingAnny2 = factory2.create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHeadlineBanners(uid, apChannel);
        // Combines the recommended articles and the banners into one result
        Observable.zip(havingAnny, havingAnny2, new BiFunction<HttpResultVo<List<HArticleData>>, HttpResultVo<List<BannerVo.Banner>>, RecommendArticleBannerData>() {
            @Override
            public RecommendArticleBannerData apply(HttpResultVo<List<HArticleData>> listHttpResultVo, HttpResultVo<List<BannerVo.Banner>> bannerResult) throws Exception {
                // Throwing here turns a non-zero article code into an error on the zipped stream,
                // so it reaches onError instead of onNext.
                if (listHttpResultVo.getCode() != 0) {
                    throw new Exception(listHttpResultVo.getMessage());
                }
                RecommendArticleBannerData recommendArticleBannerData = new RecommendArticleBannerData();
                recommendArticleBannerData.sethArticleDataList(listHttpResultVo.getResult());
                // A failed banner request leaves the articles to show without banners.
                recommendArticleBannerData.setBannerList(bannerResult.getCode() == 0 ? bannerResult.getResult() : null);
                return recommendArticleBannerData;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new DisposableObserver<RecommendArticleBannerData>() {
                    @Override
                    public void onNext(RecommendArticleBannerData recommendArticleBannerData) {
                        handleRecommendArticles(recommendArticleBannerData);
                    }

                    private void handleRecommendArticles(RecommendArticleBannerData recommendArticleBannerData) {
                        List<HArticleData> listHttpResultVo;
                        List<BannerVo.Banner> bannerResult;
                        // An exception from the getters or the view call is caught and turned into
                        // a bare 10008, so the view still gets that event.
                        try {
                            listHttpResultVo = recommendArticleBannerData.gethArticleDataList();
                            bannerResult = recommendArticleBannerData.getBannerList();
                            // Event 10008 carries two values, the article list and then the banner
                            // list, the banner list being null when its code was non-zero.
                            view.onEvent(10008, listHttpResultVo, bannerResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.onEvent(10008);
                        }

                    }

                    // Either request failing, or a non-zero article code, lands here, and a bare 10008
                    // tells the view that neither list arrived. A DisposableObserver gets no onSubscribe
                    // callback here, so this call never opens the loading indicator; it only
                    // closes it.
                    @Override
                    public void onError(Throwable e) {
                        view.onEvent(10008);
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
     * Reads from UrlConfig.getStockUrl(), not the base URL that every other request here uses.
     * positionOffset is passed straight to the request, followed by 10.
     */
    @Override
    public void selectTab(int positionOffset) {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().getUserInfo().getToken();
        }
        // Channel and device id are read through AppApplication and sent beside a fixed first
        // argument and the string "1".
        String apChannel = AppInfoUtils.getAppChannel(AppApplication.getInstance());
        String device = DeviceUtils.getDeviceId(AppApplication.getInstance());
        ApiFactory<YingStockApi> factory = new ApiFactory<YingStockApi>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getStockUrl());
        api.getStockCollectionReports("QXp3SnM5dzZNTnhuNzg1czkrZVR1WEp2K25IcWFwL0w4aVY0anhrY25qdFZCdW5Sc1FCZTFtYUV2TytMTGVhYQ%3D%3D", apChannel, device, "1", positionOffset, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ChoiceReportData>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<ChoiceReportData>> httpResult) {
                        handleChoiceReports(httpResult);
                    }

                    private void handleChoiceReports(HttpResultVo<List<ChoiceReportData>> httpResult) {
                        // A non-zero code sends nothing. With code 0, a list of one or more
                        // reports goes out as 10010; a null or empty list, for example size 0,
                        // sends a bare 10010.
                        if (httpResult.getCode() == 0) {
                            List<ChoiceReportData> choiceReports = httpResult.getResult();
                            if (choiceReports != null && choiceReports.size() > 0) {
                                // loadChoiceArticles also reports under 10010, but with ReportVo
                                // lists, while this sends ChoiceReportData lists under the same
                                // id.
                                view.onEvent(10010, choiceReports);
                            } else {
                                view.onEvent(10010);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors are logged under the inherited tag and only close loading; unlike
                        // loadChoiceArticles, no 10010 is sent.
                        Logger.error(tag, "onError", error);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads page {@code page} of reports as event 10010. Code 0 sends the list as it came (null or
     * empty included); any other code, or a transport error, sends 10010 alone.
     */
    public void loadChoiceArticles(int page, String pageSize, String stockCode) {
        ApiFactory<YingStockApi> factory = new ApiFactory<YingStockApi>();
        // page, pageSize and stockCode are passed unchanged to the request on the stock URL.
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getStockUrl());
        api.getChoiceReports(page, pageSize, stockCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ReportVo>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<ReportVo>> httpResult) {
                        // Unlike selectTab, the list is not checked for null or emptiness before
                        // it is sent.
                        if (httpResult.getCode() == 0) {
                            view.onEvent(10010, httpResult.getResult());
                        } else {
                            view.onEvent(10010);
                            Logger.debug(this, httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.error(tag, "onError", error);
                        view.onEvent(10010);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Part of the contract; does nothing here, so calling it leaves the loading indicator as it
     * is.
     */
    @Override
    public void hideLoading2() {
    }
}
