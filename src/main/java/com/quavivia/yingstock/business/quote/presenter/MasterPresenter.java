/*
 * Sends the app's quote, watchlist, master-feed, radio, video, live-room, chat-group and account
 * requests, and turns each reply into a call to quoteView.onQuoteEvent carrying an integer code
 * and a payload. Most watchlist changes first write the server's returned list into the
 * SelfStockManager or SelfStockCache singletons, and many then post a CommonEvent on RxBus so
 * other subscribers can refresh. Replies come in three shapes: typed HttpResultVo objects, raw
 * ResponseBody text parsed with org.json, and Observable<Object> emissions cast to HttpResultVo.
 * Lifecycle binding and loading indicators go through either view or quoteView, both inherited
 * from QuoteDataPresenter. Several codes are shared by unrelated methods (3, 4, 5, 18, 23, 73, 84,
 * 85, 1001, 2006), so what a code means to the listener depends on which method its screen called.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.FormatParser;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.lib.mvvm.base.MvvmConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.AppUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.UserConfigManager;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.quavivia.yingstock.business.chat.bean.GroupAnnouncementBean;
import com.quavivia.yingstock.business.chat.bean.MessageSettingBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderListVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterVideoBean;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.business.home.vo.RadioTeacherBean;
import com.quavivia.yingstock.business.home.vo.RadioTitle;
import com.quavivia.yingstock.business.home.vo.SearchPageVo;
import com.quavivia.yingstock.business.home.vo.SplashVo;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.mine.vo.UpgradeVo;
import com.quavivia.yingstock.business.mine.vo.VerifyLogoutAccountBean;
import com.quavivia.yingstock.business.quote.kline.KLineManager;
import com.quavivia.yingstock.business.quote.vo.BkNewsData;
import com.quavivia.yingstock.business.quote.vo.BkNewsRequestData;
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData;
import com.quavivia.yingstock.business.quote.vo.InstrumentResultData;
import com.quavivia.yingstock.business.quote.vo.KIndexConfigVo;
import com.quavivia.yingstock.business.quote.vo.KIndexVo;
import com.quavivia.yingstock.business.quote.vo.NewTodayRiseFallData;
import com.quavivia.yingstock.business.quote.vo.PlateOrderData;
import com.quavivia.yingstock.business.quote.vo.QuoteDataMapData;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallAllData;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData;
import com.quavivia.yingstock.common.api.BannerApi;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.PushApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.appdownload.DownloadUtils;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.ScreenUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.live.bean.HistoryChatData;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.quavivia.yingstock.xigua.bean.AbTestData;
import com.quavivia.yingstock.xigua.bean.AttentionRedPointData;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.bean.HomeRadioData;
import com.quavivia.yingstock.xigua.bean.LetterClickData;
import com.quavivia.yingstock.xigua.bean.LiveProgramData;
import com.quavivia.yingstock.xigua.bean.LongHuBangAdvisoryBean;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.bean.MasterLiveDetailBean;
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage;
import com.quavivia.yingstock.xigua.bean.MasterOnlineVideoData;
import com.quavivia.yingstock.xigua.bean.MasterVideoItemData;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.quavivia.yingstock.xigua.bean.MicroDetailData;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.quavivia.yingstock.xigua.bean.NewPeopleCommentData;
import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.bean.ReportVideoPlayCountBean;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.bean.VideoDetailComment;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentAd;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentData;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.diagnose.bean.PlateUpDownBalBean;
import com.quavivia.yingstock.xigua.diagnose.bean.PopularTuyereDetailBean;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.params.CommonParams;
import com.quavivia.yingstock.xigua.quote.cache.QuoteCache;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.select.FCustomerStockPickerDetailBean;
import com.quavivia.yingstock.xigua.select.StockPickerApi;
import com.quavivia.yingstock.xigua.stockcloud.StockCloudOrderDirection;
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the quote, watchlist, master, video, radio, live and chat-group screens. Each call
 * builds its own API client, runs the request on the io scheduler, binds it to the view's lifecycle
 * and reports back on the main thread through onQuoteEvent with a numeric event code. Listeners
 * branch on those codes, so the codes and their payload shapes must stay stable. Several loaders
 * send an empty Object[] under the same code when the request fails, so a listener for those codes
 * must check the payload's type before casting it. The success code depends on the backend: the
 * common-URL chat endpoints use 1, the YingStock endpoints and account cancellation use 0, and the
 * group-messages endpoint uses 200.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    /**
     * Log tag that several error handlers below pass to Logger.
     */
    public static final String TAG = MasterPresenter.class.getSimpleName();


    /**
     * The context field that later calls hand to DeviceUtils, ToastUtils and PushManager is
     * inherited, and this constructor fills it through the superclass.
     */
    public MasterPresenter(Context context) {
        super(context);
    }

    /**
     * All three flags start as true, and each setter returns this so the calls can be chained
     * right after construction.
     */
    private boolean showLoading = true;
    private boolean showError = true;
    private boolean showEmpty = true;

    /**
     * Whether the view should show a loading, error or empty state for this presenter's loads
     * (HomeFragment: no loading state, error and empty states on).
     */
    public MasterPresenter setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * Chains the same way as setShowLoading and only overwrites the stored flag.
     */
    public MasterPresenter setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    /**
     * Chains the same way as setShowLoading and only overwrites the stored flag.
     */
    public MasterPresenter setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        return this;
    }

    /**
     * 龙虎榜游资解读
     */
    @Override
    public void loadLongHuBangAdvisory(boolean inDialog) {

            // This chain has no subscribeOn, so the request runs wherever the client's Observable
            // runs by default; only delivery is moved to the main thread. The inDialog argument
            // does not change the request or the event.
            new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getStockBaseUrl())
                    .getLongHuBangAdvisory()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindLifecycle())
                    .subscribe(new Observer<HttpResultVo<LongHuBangAdvisoryBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultVo<LongHuBangAdvisoryBean> result) {
                            // Every reply, of any code, goes through handleResult, which alone
                            // decides whether the listener hears anything.
                            handleResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        public void handleResult(HttpResultVo<LongHuBangAdvisoryBean> result) {
                            // The listener gets event 3002 only for a non-null reply with code 0.
                            // Other codes and transport errors send nothing, so the screen sees no
                            // failure event.
                            if (result != null && result.getCode() == 0) {
                                quoteView.onQuoteEvent(3002, result.getResult());
                            }
                        }
                    });

    }

    @Override
    public void loadPopularTuyere() {

            // Built the same way as loadLongHuBangAdvisory: no subscribeOn, main-thread delivery,
            // and a lifecycle binding so the reply is dropped once the view's lifecycle ends.
            new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getStockBaseUrl())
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
                            // Code 0 sends event 3000 with the article bean. A non-zero code, a
                            // null reply or an error leaves the listener untouched.
                            if (result != null && result.getCode() == 0) {
                                quoteView.onQuoteEvent(3000, result.getResult());
                            }
                        }
                    });
    }

    /**
     * 板块涨跌分布
     */
    @Override
    public void loadPlateUpDownBal() {

        // Queries the market base URL rather than the stock base URL used by the two loaders
        // above, again with no subscribeOn.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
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
                        if (result != null && result.getCode() == 0) {
                            // Event 3001 carries the balance bean. As in the neighbouring loaders,
                            // nothing is sent on failure.
                            quoteView.onQuoteEvent(3001, result.getResult());
                        }
                    }
                });
    }

    /**
     * @param target 股票target
     */
    @Override
    public void addStockToGroup(final String group, String target) {
        // CommonParams.buildCommonParams supplies the shared request fields, and group and target
        // are layered on top, so a caller's value replaces any shared entry with the same key.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("target", target);
        // The endpoint called is setGroupTop, not a plain add. The reply's result is the stock
        // list the server now holds for the group.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .setGroupTop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator opened here is closed either in handleResult or in
                        // onError. onComplete does nothing, so both exits must keep their
                        // hideLoading call.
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
                        // On code 0 the returned list replaces the cached stocks for group in
                        // SelfStockManager before event 2014 hands the same list to the listener.
                        // A non-zero code closes the indicator and sends nothing.
                        if (result.getCode() == 0) {
                            //添加成功
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            quoteView.onQuoteEvent(2014, result.getResult());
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
        // Only target is added to the shared params. The group is implied by the endpoint, and the
        // reply's result is the list stored below under "全部".
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("target", target);
        // Calls setCollectionTop, so the reply is treated as the list of the "全部" group rather
        // than of a named group.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .setCollectionTop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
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
                            // "全部" is the same key that loadSelfStocks, moveStocks and
                            // deleteSelfStock write the whole self-stock list under, so this
                            // overwrite keeps all four in step.
                            SelfStockManager.getInstance().putGroupStocks("全部", result.getResult());
                            quoteView.onQuoteEvent(2013, result.getResult());
                        }
                    }
                });
    }

    @Override
    public void deleteStocks(String targets) {
        // targets goes to the server as a single string, so the caller decides how several codes
        // are joined into it.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("targets", targets);
        // modifyCollectionWithMarket returns the collection as it stands after the change, and on
        // success that list becomes the "全部" group below.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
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
                        // Errors and non-zero codes both send 2012 with no payload, while success
                        // sends 2012 with the list, so the listener tells them apart by whether a
                        // payload is present.
                        quoteView.onQuoteEvent(2012);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // The cache is written before the event so a listener that reads
                            // SelfStockManager during onQuoteEvent already sees the shortened
                            // list.
                            SelfStockManager.getInstance().putGroupStocks("全部", result.getResult());
                            quoteView.onQuoteEvent(2012, result.getResult());
                        } else {
                            quoteView.onQuoteEvent(2012);
                        }
                    }
                });
    }

    @Override
    public void loadTabHeaders(String header){
        // Sends the header configuration with the stored token, or an empty string when none is
        // stored, to the stock base URL. The no-argument loadTabHeaders reads headers from the
        // YingStock base URL instead.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getStockBaseUrl())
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
                        // Event 2011 always carries a boolean here: false for a transport error,
                        // and for a reply true only when the code is 0.
                        quoteView.onQuoteEvent(2011, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockListTabHeaderBean> > result) {
                        // No cache is touched on success. The caller decides whether to reload the
                        // headers afterwards.
                        if(result.getCode() == 0){
                            quoteView.onQuoteEvent(2011, true);
                        }else{
                            quoteView.onQuoteEvent(2011, false);
                        }
                    }
                });
    }

    @Override
    public void deleteGroup(final String group) {
        // Deletes the whole group by name. The reply's result is the list of groups that remain.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .deleteGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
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
                        // On success the remaining groups replace SelfStockManager's list,
                        // refreshGroups runs, event 2010 reaches this screen, and CommonEvent
                        // -2004 on RxBus reaches other subscribers. A non-zero code only shows a
                        // failure toast and sends no event.
                        if (result.getCode() == 0) {
                            ToastUtil.showShort("删除成功");
                            SelfStockManager.getInstance().setGroups(result.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            quoteView.onQuoteEvent(2010, result.getResult());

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
        // targetsStr holds one or more stock codes in the server's expected form and is sent
        // unchanged under targets.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targetsStr);
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .addStockToGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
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
                        // Code 0 stores the group's new list, sends event 2015, and posts
                        // CommonEvent -2007 with the group name under extra_result so other
                        // screens know which group changed. A non-zero code shows only the failure
                        // toast.
                        if (result.getCode() == 0) {
                            ToastUtil.showShort("添加成功");
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            quoteView.onQuoteEvent(2015, result.getResult());

                            CommonEvent commonEvent = new CommonEvent(-2007);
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
        // Same request shape as addStocksToGroup, with group and targets added to the shared
        // params.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targets);
        // deleteStockFromGroup answers with the group's remaining stocks.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .deleteStockFromGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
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
                        // The server message is shown for success and failure alike. A single
                        // space stands in when it is empty, so the toast call always gets a
                        // non-empty text.
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMessage()) ? " " : result.getMessage());
                        // On code 0 the group's cache is replaced and refreshStocks runs before
                        // event 2009, then CommonEvent -2001 names the group. A non-zero code
                        // shows only the toast.
                        if (result.getCode() == 0) {

                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            SelfStockManager.getInstance().refreshStocks();

                            quoteView.onQuoteEvent(2009, result.getResult());

                            CommonEvent commonEvent = new CommonEvent(-2001);
                            commonEvent.putExtra("extra_result", group);
                            RxBus.getInstance().post(commonEvent);
                        }
                    }
                });
    }

    @Override
    public void moveStocksToGroup(final String oldGroup, final String dstGroup, String targets) {
        // The server expects oldGroup and newGroup, so dstGroup is sent under the newGroup key.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("oldGroup", oldGroup);
        params.put("newGroup", dstGroup);
        params.put("targets", targets);
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .moveStockInGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the other watchlist calls, this indicator shows "正在修改..." rather
                        // than an empty message.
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
                        // The toast picks its text from the code alone and ignores the server
                        // message.
                        ToastUtil.showShort(result.getCode() == 0 ? "修改分组成功" : "修改分组失败");
                        if (result.getCode() == 0) {
                            // Only oldGroup's cache entry is replaced with the returned list, and
                            // the destination group's entry is not written here. Receivers of
                            // CommonEvent -2000 get both names, the source under extra_result and
                            // the destination under extra_result2.
                            SelfStockManager.getInstance().putGroupStocks(oldGroup, result.getResult());
                            SelfStockManager.getInstance().refreshStocks();
                            quoteView.onQuoteEvent(2008, result.getResult());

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
        // Same request shape as removeStocksFromGroup: group plus a targets string.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("group", group);
        params.put("targets", targets);
        // Calls sortStockInGroup with group and targets, and the reply is the group's stock list
        // as the server then holds it.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .sortStockInGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failures and non-zero codes both send 2007 with no payload, and success
                        // sends 2007 with the list.
                        quoteView.onQuoteEvent(2007);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> result) {
                        view.hideLoading();
                        if (result.getCode() == 0) {
                            // The group's cache is replaced before the event, with no
                            // refreshStocks call, unlike removeStocksFromGroup.
                            SelfStockManager.getInstance().putGroupStocks(group, result.getResult());
                            quoteView.onQuoteEvent(2007, result.getResult());
                        } else {
                            quoteView.onQuoteEvent(2007);
                        }

                    }
                });
    }

    @Override
    public void setStockFlag(final String stockCode) {
        // Builds its params by hand instead of with CommonParams: token only when logged in, then
        // version, device id, a fixed appType "1", the app name and the code.
        Map<String, String> params = Maps.newHashMap();
        if(UserManager.getInstance().isLogin()){
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("device", DeviceUtils.getDeviceId(context));
        params.put("appType", "1");
        params.put("appName", UrlConfig.getAppName());
        // The code is lowercased before sending, while SelfStockManager below is updated with
        // stockCode as the caller passed it.
        params.put("targets", stockCode.toLowerCase());

        // addLz returns a raw body, so the code field is read by hand in handleResult.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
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
                        // A transport error sends event 23 with false, the same payload as a
                        // non-zero code.
                        quoteView.onQuoteEvent(23, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it can be read only once, and this
                            // line is the only read.
                            JSONObject body = new JSONObject(responseBody.string());
                            String messsage = body.optString("message");
                            // getInt throws when code is missing or not numeric. The catch below
                            // then prints the trace, and no event 23 is sent for that reply.
                            int code = body.getInt("code");
                            if (code == 0) {
                                // setMonitorForCodes(stockCode, true) marks the code locally
                                // before the listener hears event 23 with true.
                                SelfStockManager.getInstance().setMonitorForCodes(stockCode, true);
                                quoteView.onQuoteEvent(23, true);
                            } else {
                                Logger.debug(this,messsage);
                                quoteView.onQuoteEvent(23, false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void updateStockStatus(final String stockCode) {
        // Uses the shared params plus targets, with no manual token or version fields, unlike
        // setStockFlag.
        final Map<String, String> params = CommonParams.buildCommonParams();
        params.put("targets", stockCode);
        // deleteLz is the counterpart of the addLz call in setStockFlag.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketBaseUrl())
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
                        // Event 2006 here carries stockCode followed by a success flag. The
                        // no-argument loadTabHeaders also uses 2006, but with a header list.
                        quoteView.onQuoteEvent(2006, stockCode, false);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<Object> result) {
                        // The fallback text 成功 or 失败 is chosen from the code and used only when
                        // the server message is empty.
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMessage()) ? (result.getCode() == 0 ? "成功" : "失败") : result.getMessage());
                        if (result.getCode() == 0) {
                            // Clears the monitor mark that setStockFlag sets, then reports
                            // stockCode with true.
                            SelfStockManager.getInstance().setMonitorForCodes(stockCode, false);

                            quoteView.onQuoteEvent(2006, stockCode, true);
                        } else {
                            quoteView.onQuoteEvent(2006, stockCode, false);
                        }

                    }
                });
    }

    /**
     * 获取分组列表排序
     *
     * @param groups 分组名称集合
     */
    @Override
    public void loadGroupOrder(String groups) {

        // groups is forwarded unchanged to sortGroups, so its format and order are whatever the
        // caller built.
        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("groups", groups);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .sortGroups(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {

                        handleResult(listHttpResultVo);

                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {
                        // A successful reply replaces SelfStockManager's groups and sends 2005
                        // with them. A non-zero code or a transport error sends 2005 with no
                        // payload and leaves the cache alone.
                        if (listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            quoteView.onQuoteEvent(2005, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(2005);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(2005);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadTabHeaders() {
        // Keyed by user id, with an empty string when no user id is stored, against the YingStock
        // base URL.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getYingStockBaseUrl())
                .getMySelfStockTabHeaders(TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? "" : UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockListTabHeaderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockListTabHeaderBean>> httpResultVo) {
                        handleResult(httpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfStockListTabHeaderBean>> httpResultVo) {
                        // On code 0 the list is stored as the user's added tab headers and sent as
                        // 2006. Otherwise 2006 goes out with no payload, and the listener must
                        // tell this apart from updateStockStatus's 2006.
                        if (httpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setAddedTabHeaders(httpResultVo.getResult());
                            quoteView.onQuoteEvent(2006, httpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(2006);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(2006);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDismiss() {
        // This dismiss callback still makes a network call. It fetches every available tab header
        // and stores them with setAllTabHeaders, next to the added headers kept by
        // loadTabHeaders().
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getYingStockBaseUrl())
                .getAllSelfStockTabHeaders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockListTabHeaderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockListTabHeaderBean>> httpResultVo) {
                        handleResult(httpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfStockListTabHeaderBean>> httpResultVo) {
                        // Success sends 2004 with the full header list. Any failure sends 2004
                        // with no payload and keeps the previous cache.
                        if (httpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setAllTabHeaders(httpResultVo.getResult());
                            quoteView.onQuoteEvent(2004, httpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(2004);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(2004);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void renameGroup(String oldGroup, String newGroup) {
        // The server matches the group by oldGroup and renames it to newGroup.
        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("oldGroup", oldGroup);
        map.put("newGroup", newGroup);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .editGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {
                        // The nested ternary reads: server message if present, otherwise 修改成功 for
                        // code 0 and 修改失败 for any other code.
                        ToastUtil.showShort(TextUtils.isEmpty(listHttpResultVo.getMessage()) ?
                                listHttpResultVo.getCode() == 0 ?
                                        "修改成功" : "修改失败" : listHttpResultVo.getMessage());
                        // On success the group list is replaced, refreshGroups runs, event 2003
                        // fires, and CommonEvent -2010 is posted with no extras. Transport errors
                        // are swallowed with no toast and no event.
                        if (listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            quoteView.onQuoteEvent(2003, listHttpResultVo.getResult());
                            RxBus.getInstance().post(new CommonEvent(-2010));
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

    @Override
    public void createGroup(String group) {

        // Only group is added, and the server answers with the full group list including the new
        // one.
        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("group", group);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .addGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> listHttpResultVo) {
                        // Same nested fallback as renameGroup: server message first, then 创建成功 or
                        // 创建失败 by code.
                        ToastUtil.showShort(TextUtils.isEmpty(listHttpResultVo.getMessage()) ? listHttpResultVo.getCode() == 0 ? "创建成功" : "创建失败" : listHttpResultVo.getMessage());
                        // Success refreshes SelfStockManager's groups, sends 2002 and posts
                        // CommonEvent -2002. Errors are dropped without feedback.
                        if (listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            quoteView.onQuoteEvent(2002, listHttpResultVo.getResult());
                            RxBus.getInstance().post(new CommonEvent(-2002));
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

    @Override
    public void loadGroupStocks(final String group) {
        Map<String, String> map = CommonParams.buildCommonParams();
        // The "全部" group is sent as an empty group parameter. Any other name is sent unchanged.
        map.put("group", TextUtils.equals(group, "全部") ? "" : group);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .listStocksInGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opens the indicator that handleResult or onError closes.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> listHttpResultVo) {
                        view.hideLoading();
                        // Success caches the list under the name the caller passed, including
                        // "全部", and event 2001 carries that name with the list, so a listener can
                        // match the reply to the group it asked for.
                        if (listHttpResultVo != null && listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().putGroupStocks(group, listHttpResultVo.getResult());
                            quoteView.onQuoteEvent(2001, group, listHttpResultVo.getResult());
                        } else {
                            // A failure sends 2001 with no group name, so the listener cannot tell
                            // which group's load failed.
                            quoteView.onQuoteEvent(2001);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        quoteView.onQuoteEvent(2001);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadGroups() {
        // Needs nothing beyond the shared params. The user is identified by whatever
        // buildCommonParams includes.
        Map<String, String> map = CommonParams.buildCommonParams();

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .listGroups(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfManagerGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfManagerGroupBean>> httpResultVo) {
                        handleResult(httpResultVo);

                    }

                    public void handleResult(HttpResultVo<List<SelfManagerGroupBean>> httpResultVo) {
                        // A failed reply clears the cached groups by passing null, then sends 2000
                        // with no payload. A transport error only prints the trace and leaves both
                        // the cache and the screen as they were.
                        if (httpResultVo != null && httpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(httpResultVo.getResult());
                            quoteView.onQuoteEvent(2000, httpResultVo.getResult());
                        } else {
                            SelfStockManager.getInstance().setGroups((List<SelfManagerGroupBean>) null);
                            quoteView.onQuoteEvent(2000);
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
    public void loadMasterLive(String liveId, final boolean showLoading) {
        // Fetches the programme detail from the YingStock base URL. This method never shows the
        // indicator itself, so when showLoading is true the caller must already have opened it.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getYingStockBaseUrl())
                .getLiveProgramDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterLiveDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterLiveDetailBean> bean) {

                        handleResult(bean);

                    }

                    public void handleResult(HttpResultVo<MasterLiveDetailBean> bean) {
                        // showLoading here is the final method parameter, which shadows the field
                        // of the same name. The field set by setShowLoading has no effect on this
                        // method.
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // Code 0 sends 1014 with the detail bean, and any other outcome sends 1014
                        // with no payload.
                        if (null != bean && bean.getCode() == 0) {
                            quoteView.onQuoteEvent(1014, bean.getResult());
                        } else {
                            quoteView.onQuoteEvent(1014);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // Errors end in the same payload-less 1014 as a failed reply, after the
                        // same conditional hide.
                        quoteView.onQuoteEvent(1014);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendLiveMessage(String roomId, String message) {
        // Uses the live module's LiveApi, named in full because the common LiveApi is also
        // imported, against the live base URL. The third sendMessage argument is always an empty
        // string.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>()
                .create(com.quavivia.yingstock.live.api.LiveApi.class, UrlConfig.getLiveBaseUrl())
                .sendMessage(roomId, message, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        handleResult(body);
                    }

                    public void handleResult(ResponseBody body) {
                        try {
                            // The reply is only parsed and logged, and the listener hears nothing
                            // on success or failure.
                            JSONObject jsonObject = new JSONObject(body.string());
                            Logger.debug(this, "sendLiveMessage：" + jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.error(TAG, "sendLiveMessage onError", e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void sendLiveNotice(String roomId, String notice) {
        // Same call as sendLiveMessage but against the live chat base URL, with the notice passed
        // as the message text.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>()
                .create(com.quavivia.yingstock.live.api.LiveApi.class, UrlConfig.getLiveChatBaseUrl())
                .sendMessage(roomId, notice, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        handleResult(body);
                    }

                    public void handleResult(ResponseBody body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body.string());
                            // Logs under the same "sendLiveMessage" prefix as sendLiveMessage, so
                            // the two calls cannot be told apart in the log.
                            Logger.debug(this, "sendLiveMessage：" + jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.error(TAG, "sendLiveMessage onError", e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void moveStocks(final String code) {
        // getUserInfo().getToken() is read only when isLoggedIn is true, so a guest sends an empty
        // token instead of failing.
        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";
        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        // The variable named brand holds the device id, not a device brand.
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());

        // addCollectionWithMarket takes token, version, device id, a fixed "1" and the code. Its
        // result list replaces all of SelfStockCache on success.
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .addCollectionWithMarket(token, version, brand, "1", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody httpResultVoResult) {
                        handleResult(httpResultVoResult);
                    }

                    public void handleResult(ResponseBody httpResultVoResult) {
                        try {
                            JSONObject jsonObject = new JSONObject(httpResultVoResult.string());
                            // Inside the success branch, the inner try isolates the tracking,
                            // cache, bus and dialog work. If any of it throws, the exception is
                            // swallowed and event 4 with the code is still sent.
                            if (jsonObject.getInt("code") == 0) {
                                try {
                                    MasterFollowTracker.trackAddWatchlist(code);
                                    //更新本地数据
                                    List<SelfStockVo> vos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // replaceAll uses the server list as the whole watchlist, so
                                    // it must be the complete collection and not just the stock
                                    // that was added.
                                    SelfStockCache.getInstance().replaceAll(vos);
                                    //自选管理，需更新全部分组
                                    SelfStockManager.getInstance().putGroupStocks("全部", vos);
                                    //通知行情页
                                    CommonEvent event = new CommonEvent(1029);
                                    // The bus event is posted before the guide dialog opens, so
                                    // subscribers update even when no activity can host the
                                    // dialog.
                                    RxBus.getInstance().post(event);

                                    // The guide dialog needs an AppCompatActivity's fragment
                                    // manager. It prefers the resumed activity, falls back to the
                                    // top of the stack, and shows nothing when neither exists. A
                                    // cast failure is swallowed by the inner catch.
                                    AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                    if (activity == null) {
                                        activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                    }
                                    if (activity != null) {
                                        NoticeGuideDialog dialog = new NoticeGuideDialog(activity, 1);
                                        dialog.buildGuide().showGuide(activity.getSupportFragmentManager(), "yidong");
                                    }
                                } catch (Exception e) {
                                }

                                // Event 4 carries the code that was added, not the new list.
                                // Listeners read the list from the caches updated above.
                                quoteView.onQuoteEvent(4, code);
                            } else {
                                // A non-zero code is only logged, and the screen gets no failure
                                // event.
                                Logger.debug(this, jsonObject.getString("message"));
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

    @Override
    public void deleteSelfStock(String code) {

        // Same token rule as moveStocks: the token from getUserInfo when logged in, otherwise an
        // empty string.
        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";

        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());
        // deleteCollection takes the same positional arguments as addCollectionWithMarket, and its
        // reply also carries the remaining collection.
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .deleteCollection(token, version, brand, "1", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody httpResultVoResult) {
                        handleResult(httpResultVoResult);
                    }

                    public void handleResult(ResponseBody httpResultVoResult) {
                        try {
                            JSONObject jsonObject = new JSONObject(httpResultVoResult.string());
                            Logger.debug(this, "删除自选：" + jsonObject.toString());
                            // Like moveStocks, the cache updates run in an inner try whose errors
                            // are swallowed, so event 5 is sent even if they fail.
                            if (jsonObject.getInt("code") == 0) {
                                try {
                                    //更新本地数据
                                    List<SelfStockVo> vos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // Unlike moveStocks, this path also calls refreshStocks after
                                    // the "全部" group is replaced, and it shows no guide dialog.
                                    SelfStockCache.getInstance().replaceAll(vos);
                                    //自选管理，需更新全部分组
                                    SelfStockManager.getInstance().putGroupStocks("全部", vos);
                                    //自选tab页面刷新
                                    SelfStockManager.getInstance().refreshStocks();
                                    //自选管理以及行情页通知更新
                                    CommonEvent event = new CommonEvent(1029);
                                    RxBus.getInstance().post(event);
                                } catch (Exception e) {
                                }
                                // Event 5 carries no payload. Listeners read the updated watchlist
                                // from SelfStockCache or SelfStockManager.
                                quoteView.onQuoteEvent(5);
                            } else {
                                Logger.debug(this, jsonObject.getString("message"));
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

    @Override
    public void loadSelfStocks() {
        // Same token, version and device-id triple as moveStocks and deleteSelfStock, without the
        // code.
        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";

        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, UrlConfig.getMarketBaseUrl())
                .getCollection(token, version, brand, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody vos) {
                        handleResult(vos);
                    }

                    public void handleResult(ResponseBody vos) {
                        try {
                            JSONObject jsonObject = new JSONObject(vos.string());
                            // On code 0 the list replaces SelfStockCache and the "全部" group, then
                            // CommonEvent 1028 is posted (not the 1029 used after add or delete),
                            // and event 3 carries the list.
                            if (jsonObject.getInt("code") == 0) {
                                List<SelfStockVo> selfStockVos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                }.getType());
                                SelfStockCache.getInstance().replaceAll(selfStockVos);
                                //自选管理，需更新全部分组
                                SelfStockManager.getInstance().putGroupStocks("全部", selfStockVos);
                                CommonEvent event = new CommonEvent(1028);
                                RxBus.getInstance().post(event);
                                quoteView.onQuoteEvent(3, selfStockVos);
                            } else {
                                // A non-zero code sends 3 with no payload before logging. A parse
                                // exception in this block sends no event 3 at all.
                                quoteView.onQuoteEvent(3);
                                Logger.debug(this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The indicator is closed on error and on completion although this method
                        // never opens it, so it closes any indicator the caller opened.
                        view.hideLoading();
                        quoteView.onQuoteEvent(3);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void loadMasterDetail( String masterId) {
        // Uses the master host and getMasterDetail. The reply is a MasterDetailIntroductionBean,
        // not the bean loadMasterIntroduction returns.
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMasterHost()).getMasterDetail(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterDetailIntroductionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterDetailIntroductionBean> t) {
                        handleResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(1004, new  Object[]{});

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterDetailIntroductionBean> data) {
                        // A null reply and a non-zero code take the same path as a transport
                        // error: event 1004 with an empty Object[].
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1004, new  Object[]{});
                            return;
                        }
                        MasterDetailIntroductionBean result = data.getResult();
                        quoteView.onQuoteEvent(1004, result);
                    }
                });
    }

    @Override
    public void loadMasterIntroduction(String masterId) {
        // Same host as loadMasterDetail but getMasterIntroduction. Failures and errors are dropped
        // with no event.
        new ApiFactory<YingStockApi>().create(YingStockApi.class,UrlConfig.getMasterHost()).getMasterIntroduction(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterIntroductionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterIntroductionBean> t) {
                        handleResult(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterIntroductionBean> indroductionBeanHttpResultVo){
                        // Only a non-null reply with code 0 sends event 1003.
                        if (indroductionBeanHttpResultVo != null && indroductionBeanHttpResultVo.getCode() == 0){
                            quoteView.onQuoteEvent(1003,indroductionBeanHttpResultVo.getResult());
                        }
                    }
                });

    }

    @Override
    public void loadColumnVideos(String masterId, String topicId) {
        // Lists videos for one topic of one master. The master id comes first in the call, then
        // the topic id.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterColumnVideos(masterId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterColumnVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Always shows the indicator, and onError or onComplete hides it, while
                        // handleResult leaves it alone.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterColumnVideoBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        quoteView.onQuoteEvent(1002, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo<MasterColumnVideoBean> data) {
                        // Failed replies send 1002 with an empty Object[], the same payload used
                        // for transport errors.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1002, new  Object[]{});
                            return;
                        }
                        MasterColumnVideoBean result = data.getResult();
                        quoteView.onQuoteEvent(1002, result);
                    }
                });
    }

    @Override
    public void loadMasterDynamic(String masterId, int pageNum) {
        // Page numbers below 1 are clamped, so 0 and -3 both request page 1, while 2 is sent
        // unchanged.
        if (pageNum <= 0) pageNum = 1;
        // The feed comes from getMasterHomeStream. Event 1001 is shared with loadMasterDynamics,
        // which sends the same list type from the main host.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterHomeStream(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(1001, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        // A failure sends 1001 with an empty Object[], so a listener must check
                        // the payload before treating it as a List<MasterDynamicBean>.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1001, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        quoteView.onQuoteEvent(1001, result);
                    }
                });
    }

    @Override
    public void loadMasterDynamicList(String masterId, int pageNum) {
        // No page clamp here, unlike loadMasterDynamic, so pageNum goes to getTopicDynamics as
        // given, including zero or negatives.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getTopicDynamics(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(1011, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        // Event 1011 carries the dynamics list, or an empty Object[] for a failed
                        // reply or error.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1011, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        quoteView.onQuoteEvent(1011, result);
                    }
                });
    }

    @Override
    public void loadRadioList(int columnId, boolean isShowLoading) {
        // isShowLoading is read inside the anonymous Observer. That compiles only because the
        // parameter is never reassigned, so it stays effectively final.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterRadios(columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeRadioBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is shown only on request and hidden under the same
                        // condition in handleResult or onError.
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeRadioBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1005, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeRadioBean>> data) {
                        // The indicator is hidden before the code is checked, so both the success
                        // and failure branches leave it closed.
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1005 carries the radio list on success and an empty Object[]
                        // otherwise.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1005, new  Object[]{});
                            return;
                        }
                        List<MasterHomeRadioBean> result = data.getResult();
                        quoteView.onQuoteEvent(1005, result);
                    }
                });
    }

    @Override
    public void loadMasterList(boolean isShowLoading) {
        // Loads the master index with the same optional-indicator pattern as loadRadioList. The
        // int overload further down uses a different API and host.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterListBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1006, new Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterListBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1006 carries a MasterListBean on success and an empty Object[] on
                        // failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1006, new Object[]{});
                            return;
                        }
                        MasterListBean result = data.getResult();
                        quoteView.onQuoteEvent(1006, result);
                    }
                });

    }

    @Override
    public void loadDynamicFeed(String lastFeedId, int lastScrollPosition, boolean isShowLoading) {
        // An empty or null lastFeedId becomes "0", and the page size is fixed at 20. For example,
        // a first load with no id at position 0 asks getMasterPoints("0", 0, 20), and a later load
        // passes the last seen id and position.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost())
                .getMasterPoints(TextUtils.isEmpty(lastFeedId) ? "0" : lastFeedId, lastScrollPosition, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1007, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1007 carries the next slice of dynamics, or an empty Object[] when
                        // the reply failed.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1007, new  Object[]{});
                            return;
                        }
                        List<MasterDynamicBean> result = data.getResult();
                        quoteView.onQuoteEvent(1007, result);
                    }
                });
    }

    @Override
    public void loadHomeVideo(boolean isShowLoading) {
        // Loads the master home videos, showing the indicator only when asked.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterVideos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterHomeVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterHomeVideoBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1008, new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterHomeVideoBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1008 carries a MasterHomeVideoBean on success and an empty
                        // Object[] on failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1008, new  Object[]{});
                            return;

                        }
                        MasterHomeVideoBean result = data.getResult();
                        quoteView.onQuoteEvent(1008, result);
                    }
                });
    }

    @Override
    public void reportVideoPlayCount(int videoId) {
        // The call is made only for its side effect on the server. The reply is passed to a
        // handleResult with an empty body, and errors are ignored.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).reportVideoPlay(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ReportVideoPlayCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ReportVideoPlayCountBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<ReportVideoPlayCountBean> data) {

                    }
                });
    }

    @Override
    public void loadRadioInfoList(String columnId, int pageIndex, boolean isShowLoading) {
        // columnId is a String here, while loadRadioList takes an int column id. pageIndex goes
        // through unchanged.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getLeaderRadios(columnId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1013,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1013 carries the radio items, or an empty Object[] on failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1013,new  Object[]{});
                            return;

                        }
                        List<MasterHomeRadioBean.RadioInfoBean> result = data.getResult();
                        quoteView.onQuoteEvent(1013,result);
                    }
                });
    }

    @Override
    public void loadDynamicPage(String masterId, int pageNum, boolean isShowLoading) {
        // getLeaderVideos answers with MasterDynamicBean items, so this page uses the dynamics
        // item type even though it lists videos.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getLeaderVideos(masterId, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1012,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1012 carries the list, or an empty Object[] on failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1012,new  Object[]{});
                            return;

                        }
                        List<MasterDynamicBean> result = data.getResult();
                        quoteView.onQuoteEvent(1012,result);
                    }
                });
    }

    @Override
    public void loadHomeTopic(String masterId, boolean isShowLoading) {
        // Takes a master id and fetches its topic detail, the single-object counterpart of
        // loadTopicList.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getTopicDetail(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterHomeTopicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterHomeTopicBean> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1010,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<MasterHomeTopicBean> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1010 carries one MasterHomeTopicBean, or an empty Object[] on
                        // failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1010,new  Object[]{});
                            return;

                        }
                        MasterHomeTopicBean result = data.getResult();
                        quoteView.onQuoteEvent(1010,result);
                    }
                });
    }

    @Override
    public void loadTopicList(int topicId, boolean isShowLoading) {
        // Takes a numeric topic id and returns a list of topics.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMasterHost()).getMasterTopics(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterHomeTopicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isShowLoading){
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterHomeTopicBean>> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(1009,new  Object[]{});
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<MasterHomeTopicBean>> data) {
                        if (isShowLoading){
                            view.hideLoading();
                        }
                        // Event 1009 carries the topic list, or an empty Object[] on failure.
                        if (data == null || data.getCode() != 0) {
                            quoteView.onQuoteEvent(1009,new  Object[]{});
                            return;

                        }
                        List<MasterHomeTopicBean> result = data.getResult();
                        quoteView.onQuoteEvent(1009,result);
                    }
                });
    }


    @Override
    public void bindWechat(String openId, String nick_name, String head_image_url) {
        // The user id comes from getLoginId, not getUserId as in most other calls here.
        String userId = UserManager.getInstance().getLoginId();
        // Uses the live module's LiveApi against the bind host. The fixed "2" is sent between
        // openId and the nickname.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>().create(com.quavivia.yingstock.live.api.LiveApi.class, UrlConfig.getBindHost()).bindWxOpenId(userId,openId,"2",nick_name,head_image_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is closed in handleResult or onError. onComplete does
                        // nothing, so those two exits must keep their hideLoading call.
                        view.showLoading("正在绑定...");
                    }

                    @Override
                    public void onNext(HttpResultVo data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ToastUtils.getInstance().show(context,"绑定出错,请稍后再试...");
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo data) {
                        view.hideLoading();
                        // There are three outcomes. Code 0 sends event 10005 with the result. Code
                        // -1 toasts the server message or a default already-bound text. Any other
                        // code toasts the message or 绑定失败. A null reply only closes the indicator.
                        if (data != null && data.getCode() == 0) {
                            quoteView.onQuoteEvent(10005,data.getResult());
                        } else if (data != null && data.getCode() == -1) {
                            ToastUtils.getInstance().show(context, TextUtils.isEmpty(data.getMessage()) ? "您已经绑定过微信!" : data.getMessage());
                        } else if (data != null) {
                            ToastUtils.getInstance().show(context, TextUtils.isEmpty(data.getMessage()) ? "绑定失败" : data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadLiveCard(int masterId) {
        //渠道类型，用户ID，卡片类型，签名
        TreeMap<String, String> map = new TreeMap<>();
        // A TreeMap iterates its keys in sorted order, so SignUtils.sign always sees channelType,
        // cardType and userId in the same sequence.
        map.put("channelType", LiveConfig.getLiveType());
        map.put("userId", UserManager.getInstance().getUserId());
        // cardType holds the masterId argument as text, for example 12 becomes "12".
        map.put("cardType", "" + masterId);

        // The sign is computed over the three entries before it is added, so it does not sign
        // itself, and it uses the live app key rather than the URL sign key.
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        // The request goes to the live config's resurrection host through getCard.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>().create(com.quavivia.yingstock.live.api.LiveApi.class, LiveConfig.getResurrectionHost()).getCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and replies are only logged with a fixed text, and the listener
                        // gets no event from this method.
                        Logger.error("sss");
                    }

                    @Override
                    public void onComplete() {

                    }


                    private void handleResult(HttpResultVo vo) {
                        Logger.error("sss");

                    }
                });


    }

    @Override
    public void loadMasterDynamics(String masterId,String page) {
        // Unlike loadMasterDynamic, this reads from the main host, takes page as a String, and
        // does not clamp it. It still reports through event 1001.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getMasterHomeFeed(masterId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                       handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        // A null reply or a non-zero code sends 1001 with an empty Object[], the
                        // same as a transport error.
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            quoteView.onQuoteEvent(1001, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(1001,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(1001,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsByType(String masterId,String type) {
        // type is forwarded to getUserFeedHistory unchanged, so the caller owns its allowed
        // values.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getUserFeedHistory(masterId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            // Event 100 carries the list, or an empty Object[] on failure.
                            quoteView.onQuoteEvent(100, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(100,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(100,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsOther(String userId,String otherUserId) {
        // Passes the viewer's id first and the other user's id second to getUserFeedComments.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getUserFeedComments(userId,otherUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            // Event 102 carries the list, or an empty Object[] on failure.
                            quoteView.onQuoteEvent(102, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(102,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(102,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsFollowed(String userId, String page) {
        // page is a String and goes through unchanged, with no clamping.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getUserFeedLikes(userId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            // Event 101 carries the list, or an empty Object[] on failure.
                            quoteView.onQuoteEvent(101, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(101,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(101,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMasterDynamicsHot(String  masterId,String sort) {
        // sort is forwarded to getUserFeed unchanged.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getUserFeed(masterId,sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterDynamicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterDynamicBean>> listHttpResultVo) {
                        // This loader handles the reply directly in onNext with no helper method.
                        // Event 79 carries the list, or an empty Object[] on failure.
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            quoteView.onQuoteEvent(79, listHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(79,  new Object[0]);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(79,  new Object[0]);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMasterDetail2(String masterId) {
        // Reads the master home from the main host. The master-host getMasterDetail above returns
        // a different bean under event 1004.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getMasterHome(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterDetailHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterDetailHomeBean> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<MasterDetailHomeBean> resultVo) {
                        if (null != resultVo && 0 == resultVo.getCode()) {
                            // Event 1000 carries the MasterDetailHomeBean, or an empty Object[]
                            // for a null reply, a non-zero code or an error.
                            quoteView.onQuoteEvent(1000, resultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(1000,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.onQuoteEvent(1000,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void toggleSubscribe(final boolean subscribe, final int masterId) {

        Map<String, String> params = new HashMap<>();
        // sub_type is "sub" when subscribing and "cancel" otherwise. The int masterId is sent as
        // text, for example 7 becomes "7".
        params.put("sub_type", subscribe ? "sub" : "cancel");
        params.put("master_id", masterId+"");

         // Uses a plain HashMap rather than CommonParams, so none of the shared fields are added
         // to this request.
         new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .subscribeLiveMaster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer< HttpResultVo<SubMasterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator text follows the direction of the toggle.
                        view.showLoading(subscribe ? "正在订阅..." : "正在取消订阅...");
                    }

                    @Override
                    public void onNext( HttpResultVo<SubMasterBean> response) {
                        handleResult(response);
                    }

                    private void handleResult(HttpResultVo<SubMasterBean> response) {
                        // The indicator is hidden here and again in onComplete, so on success
                        // hideLoading runs twice.
                        view.hideLoading();
                        if (null != response) {
                            // Event 18 gets the whole response plus masterId for any non-null
                            // reply, success or failure, so the listener must check the code
                            // itself. loadUserRadioTitles also uses event 18.
                            ToastUtils.getInstance().showToast(context, response.getMessage());
                            quoteView.onQuoteEvent(18, response, masterId);
                            // Tracking runs before the code check and receives getResult()
                            // whatever the code.
                            MasterFollowTracker.trackFollowMasterById(response.getResult(),masterId+"");

                            // 发送订阅／取消订阅事件
                            if (0==response.getCode()) {// 成功
                                // On code 0 the result bean gets the master id stamped in, then is
                                // posted as CommonEvent 1025 through RxBus.getDefault(), while
                                // most posts in this class use RxBus.getInstance().
                                SubMasterBean data = response.getResult();
                                data.setMasterId(masterId +"");
                                CommonEvent event = new CommonEvent(1025);
                                event.putExtra("extra_result", data);
                                RxBus.getDefault().post(event);
                            }

                            try {

                                // The guide dialog is tied only to subscribe and the reply being
                                // non-null. It also appears when the server reports failure, and
                                // its errors are caught and printed.
                                if (subscribe) {
                                    AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                    if (activity == null) {
                                        activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                    }
                                    if (activity != null) {
                                        new NoticeGuideDialog(activity, 2).buildGuide()
                                                .showGuide(activity.getSupportFragmentManager(), "kuaixun");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void sendLike(String id) {

        // Sends master_id only, with no shared params.
        Map<String, String> params = Maps.newHashMap();
        params.put("master_id", id);

        // This method calls getMasterLiveDetail with master_id on the main host and sends event 10
        // with the MasterListVo result. No like is posted.
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getMainHost())
                .getMasterLiveDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterListVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterListVo> vo) {
                        // A non-zero code is only logged, and errors are logged at info level, so
                        // the listener sees no failure.
                        if (vo.getCode() == 0) {
                            quoteView.onQuoteEvent(10, vo.getResult());
                        } else {
                            Logger.error(this,vo.getMessage()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLike onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void loadGroupAnnouncements(int groupchatId, int lastMesgId) {

        // Both ids are sent as text. last_id lets the server return announcements after that
        // message id.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupchatId + "");
        params.put("last_id", lastMesgId + "");

        // Uses the chat host rather than the common URL, but this endpoint also signals success
        // with code 1.
        new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getChatHost())
                .getGroupAnnouncements(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<GroupAnnouncementBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<GroupAnnouncementBean>> vo) {
                        if (vo != null) {
                            // Code 1 sends event 31 with the announcements. Other codes toast the
                            // server message or 获取失败, and a null reply or an error is silent.
                            if (vo.getCode() == 1) {
                                quoteView.onQuoteEvent(31, vo.getResult());
                            } else {
                                String msg = TextUtils.isEmpty(vo.getMessage()) ? "获取失败" : vo.getMessage();
                                view.showToast(msg);
                            }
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
     * 校验token
     */
    @Override
    public void verifyToken(String token) {
        // authToken already sets subscribeOn and observeOn, so this chain only adds the lifecycle
        // binding.
        authToken(token)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<UserVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<UserVo> response) {
                        handleResult(response);
                    }

                    private void handleResult(HttpResultVo<UserVo> response) {
                        // Logs the code and message before branching, so the outcome shows in the
                        // log either way.
                        Logger.debug(this, "校验token:" + response.getCode() + "/" + response.getMessage());


                        if (response.getCode() == 0) {//恢复用户登录状态,自动绑定push id
                            // The user is saved before UserEvent 4099 is posted and push is bound,
                            // so anything those steps read from UserManager already sees the
                            // restored user.
                            UserManager.getInstance().saveUser(response.getResult());

                            RxBus.getDefault().post(new UserEvent(4099));

                            PushManager.getInstance(context).bindPush(true);

                            PushManager.getInstance(context).bindDevice(true, false);
                        } else {
                            // Any non-zero code clears the stored user, posts UserEvent 4098 and
                            // unbinds push. A transport error changes nothing, so a network
                            // failure never logs the user out.
                            UserManager.getInstance().clearUser();

                            RxBus.getDefault().post(new UserEvent(4098));

                            PushManager.getInstance(context).bindPush(false);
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
     * The signed token check that verifyToken and requestUserInfo both send.
     */
    private Observable<HttpResultVo<UserVo>> authToken(String token) {
        // HttpParams.create supplies the base map. token is added, the sign is computed over
        // everything so far, and appName is added afterwards, so appName is not covered by the
        // sign.
        Map<String, String> params = HttpParams.create();
        params.put("token", token);
        String sign = SignUtils.sign(UrlConfig.getSignKey(), params);
        params.put("sign", sign);
        params.put("appName", UrlConfig.getAppName());

        // Scheduling is set here once, so both callers get io-thread requests and main-thread
        // delivery.
        return new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getUserHost())
                .authToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 刷新用户信息: after a profile change (UserEvent 4101) the stored user is read again through
     * the token check; the reply replaces the stored user only while userId is still the one
     * logged in.
     */
    public void requestUserInfo(final String userId) {
        // Verifies the currently stored token, whatever userId the caller passed. userId is used
        // only to decide whether to keep the reply.
        authToken(UserManager.getInstance().getToken())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<UserVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<UserVo> response) {
                        // If the user logged out or switched accounts while the request was in
                        // flight, getUserId no longer matches and the reply is dropped.
                        if (response.getCode() == 0 && response.getResult() != null
                                && TextUtils.equals(userId, UserManager.getInstance().getUserId())) {
                            UserManager.getInstance().saveUser(response.getResult());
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
     * 更新红点状态: type 1 is the 关注 page, whose red point the server reports for dynamics newer
     * than APP_BACKGROUND_TIME; clearing it marks the page seen now, as opening its tab does.
     */
    public void updateRedPointState(int type, boolean updated) {
        // Only type 1 with updated false writes anything. For example, (1, false) stores the
        // current time, while (1, true) and (2, false) do nothing.
        if (type == 1 && !updated) {
            SpManager.putLong("APP_BACKGROUND_TIME", System.currentTimeMillis());
        }
    }

    /**
     * 检查应用更新
     */
    @Override
    public void checkUpdate() {

        // device_type "1" is the only parameter, and there are no shared or user fields.
        Map<String, String> params = new HashMap<>();
        params.put("device_type", "1");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .checkAppUpdate(params)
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
                            // The body is parsed by hand, so an unparseable reply ends in the
                            // catch with no event and no download.
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "检查更新：" + json.toString());
                            if (json.getInt("code") == 0) {

                                // result is turned back into text so it can be read twice: once as
                                // a JSONObject for need_update, and once by JsonUtils into
                                // UpgradeVo.
                                String resultBody = json.get("result").toString();
                                JSONObject resultJson = new JSONObject(resultBody);

                                int needUpdate = resultJson.getInt("need_update");
                                // need_update values 1 and 2 both start the background download
                                // and send event 1. Any other value does nothing, and a missing
                                // key makes getInt throw into the catch.
                                if (1 == needUpdate || 2 == needUpdate) {
                                    UpgradeVo upgrade = JsonUtils.fromJson(resultBody, UpgradeVo.class);
                                    if (null != upgrade) {
                                        // The download URL and a version name passed through
                                        // DownloadUtils.toSafeName are stored before
                                        // downloadInBackground runs.
                                        SpManager.putString("DownloadUtilsDOWNLOAD_APP_URL",upgrade.getDownload_url());
                                        SpManager.putString("DownloadUtilsAPP_VERSION", DownloadUtils.toSafeName(upgrade.getVersion()));

                                        DownloadUtils.downloadInBackground(context);

                                        // Event 1 carries the UpgradeVo, and the listener decides
                                        // how to present it.
                                        quoteView.onQuoteEvent(1, upgrade);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 轮播图
     */
    @Override
    @Deprecated
    public void loadHomeBanners() {

        // uid is the user's uid when logged in and an empty string otherwise.
        Map<String, String> params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : "");

        // Posts the same request as loadBanners but without flag "1", and it never opens the
        // indicator that its error and complete handlers close.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getHomeBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> vo) {
                        handleResult(vo);
                    }

                    private void handleResult(HttpResultVo<BannerVo> vo) {
                        try {

                            // Serialises the whole reply for the log before the code is read.
                            Logger.debug(this, "首页数据：" + JsonUtils.toJson(vo));

                            if (vo.getCode() == 0) {
                                // Event 2 carries the BannerVo, and a non-zero code is only
                                // logged.
                                quoteView.onQuoteEvent(2, vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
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



    @Override
    public void loadBanners(boolean showLoading) {

        // When showLoading is true the indicator is opened here, on the caller's thread, before
        // the request is built. onError or onComplete closes it.
        if (showLoading) view.showLoading("");

        Map<String, String> params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : "");
        // flag "1" is the only difference from the deprecated loadHomeBanners request.
        params.put("flag", "1");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getHomeBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> vo) {
                        handleResult(vo);
                    }

                    private void handleResult(HttpResultVo<BannerVo> vo) {
                        try {
                            // A non-zero code is silent, so event 2 arrives only on success.
                            if (vo.getCode() == 0) {
                                quoteView.onQuoteEvent(2, vo.getResult());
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
     * 首页弹窗
     */
    @Override
    public void loadHomePopup() {

        // All values are sent as text, including a formatted app version. ukey comes from
        // UserManager and may be whatever value it holds for a guest.
        Map<String, String> param = new HashMap<>();
        param.put("flag", "1");
        param.put("imei", DeviceUtils.getImei(context));
        param.put("video", "1");
        param.put("ukey", UserManager.getInstance().getUkey());
        param.put("version", DeviceUtils.formatVersion(AppContext.getInstance().getVersionName()));

        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getMainHost())
                .getHomePopup(param)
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

                            JSONObject json = new JSONObject(body.string());

                            // On code 0, result is re-serialised and parsed into HomePopVo, and
                            // event 3 is sent only when that parse gives a non-null object.
                            // loadSelfStocks also uses event 3.
                            if (json.getInt("code") == 0) {

                                Object popupObject = json.get("result");
                                String resultBody = popupObject.toString();

                                HomePopVo vo = JsonUtils.fromJson(resultBody, HomePopVo.class);
                                Logger.debug(this, "首页弹窗：" + JsonUtils.toJson(vo));
                                if (null != vo) {
                                    quoteView.onQuoteEvent(3, vo);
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

    @Override
    public void loadStartupImage() {
        // Screen height and width are sent as strings. The call passes width before height.
        String h = String.valueOf(ScreenUtils.getScreenHeight());
        String w = String.valueOf(ScreenUtils.getScreenWidth());
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getYingStockUrl());
        // Device id is read from the application context, so it does not depend on the activity's
        // lifetime.
        api.getSplashPic(DeviceUtils.getDeviceId(context.getApplicationContext()), w, h)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SplashVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<SplashVo> splashVoHttpResultVo) {
                        handleStartupImage(splashVoHttpResultVo);
                    }

                    private void handleStartupImage(HttpResultVo<SplashVo> splashVoHttpResultVo) {
                        Logger.debug(this, "启动图片：" + JsonUtils.toJson(splashVoHttpResultVo));
                        // Success needs code 0 and a non-null result. The listener gets event 4
                        // first, then the result is cached under startup_image. Any other outcome,
                        // including a transport error, sends event 5.
                        if (splashVoHttpResultVo.getCode() == 0 && splashVoHttpResultVo.getResult() != null) {
                            quoteView.onQuoteEvent(4, splashVoHttpResultVo.getResult());
                            SpManager.putObject("startup_image", splashVoHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(5);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applyLiveRoomPermission(String intent) {

        // intent is sent as zb_id, and ukey carries the stored token.
        Map<String, String> params = Maps.newHashMap();
        params.put("zb_id", intent);
        params.put("ukey", UserManager.getInstance().getToken());

        ApiFactory<ChatApi> factory = new ApiFactory();
        // The request goes to the chat URL through applyZhibiao.
        ChatApi api = factory.create(ChatApi.class, UrlConfig.getChatUrl());
        api.applyZhibiao(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleLiveRoomPermission(responseBody);
                    }

                    private void handleLiveRoomPermission(ResponseBody responseBody) {

                        try {
                            // The reply is only logged, and the listener gets no event. onComplete
                            // closes an indicator this method never opens.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "申请权限：" + jsonObject.toString());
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
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void uploadEventLog(String event_type) {

        // A TreeMap keeps the keys sorted, and every value is replaced by an empty string when its
        // source is empty, so no null is ever put in the map.
        Map<String, String> params = new TreeMap<>();

        // Each device getter is called twice, once for the check and once for the value, so a
        // getter that changes between calls could send a different value than it checked.
        params.put("mac", TextUtils.isEmpty(MacAddressUtils.getMacAddress(context)) ? "" : MacAddressUtils.getMacAddress(context));
        params.put("os", "0");
        params.put("imei", TextUtils.isEmpty(DeviceUtils.getImei(context)) ? "" : DeviceUtils.getImei(context));
        params.put("androidid", TextUtils.isEmpty(DeviceUtils.getAndroidId(context)) ? "" : DeviceUtils.getAndroidId(context));
        params.put("event_type", TextUtils.isEmpty(event_type) ? "" : event_type);
        params.put("uid", TextUtils.isEmpty(UserManager.getInstance().getUid()) ? "" : UserManager.getInstance().getUid());
        params.put("uuid", TextUtils.isEmpty(DeviceUtils.getUuid()) ? "" : DeviceUtils.getUuid());
        params.put("brand", TextUtils.isEmpty(DeviceUtils.getBrand()) ? "" : DeviceUtils.getBrand());
        // The oaid entry is filled from XiguaHelper.getXiguaAccount().
        params.put("oaid", TextUtils.isEmpty(XiguaHelper.getXiguaAccount()) ? "" : XiguaHelper.getXiguaAccount());

        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getYingStockUrl());
        // The reply is only logged. JSON and IO failures are caught separately but handled the
        // same way.
        api.registerToutiaoNotify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody o) {
                        handleToutiaoMessage(o);
                    }

                    private void handleToutiaoMessage(ResponseBody o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.string());
                            Logger.debug(this, "ToutiaoMessage：" + jsonObject.toString());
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
    public void loadDiagnosisCount(String code) {

        // The device id is always sent, the token only when logged in, and stockid carries the
        // code argument.
        Map<String, String> params = Maps.newHashMap();
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        if (UserManager.getInstance().isLogin()) {
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("stockid", code);
        params.put("version", DeviceUtils.getVersionName(context));
        params.put("appType", "1");

        ApiFactory<MarketApi> factory = new ApiFactory<>();
        MarketApi api = factory.create(MarketApi.class, UrlConfig.getMarketUrl());
        // getSearchIndex answers with a raw body, read by hand below.
        api.getSearchIndex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleDiagnosisCount(responseBody);
                    }

                    private void handleDiagnosisCount(ResponseBody responseBody) {

                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "诊股次数：" + jsonObject.toString());
                            // message is read with getString before the code is checked, so a
                            // reply without message throws into the catch, and event 6 is skipped
                            // even when the code is 0.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("message");
                            Logger.debug(this, msg);
                            if (code == 0) {
                                String result = jsonObject.get("result").toString();
                                SearchPageVo vo = JsonUtils.fromJson(result, SearchPageVo.class);
                                // Event 6 carries the parsed SearchPageVo, which may be null if
                                // JsonUtils could not map the result.
                                quoteView.onQuoteEvent(6, vo);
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

    @Override
    public void loadMessageCenter() {
        final Map<String, String> params = Maps.newHashMap();
        // Only uid is sent, taken from UserManager without an empty check.
        params.put("uid", UserManager.getInstance().getUid());

        ApiFactory<PushApi> factory = new ApiFactory<>();
        PushApi api = factory.create(PushApi.class, UrlConfig.getPushUrl());
        // Reads message types from the push URL.
        api.getPushMessageType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleMessageCenter(responseBody);
                    }

                    private void handleMessageCenter(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "消息中心：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            // Code 0 sends event 7 with the parsed list. Other codes, parse
                            // failures and errors send nothing.
                            if (code == 0) {
                                String result = jsonObject.get("result").toString();
                                List<MsgTypeVo> list = (List<MsgTypeVo>) JsonUtils.fromJson(result, new TypeToken<List<MsgTypeVo>>() {
                                }.getType());
                                quoteView.onQuoteEvent(7, list);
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
    public void loadXiguaStocks() {

        ApiFactory<MarketApi> factory = new ApiFactory<>();
        MarketApi api = factory.create(MarketApi.class, UrlConfig.getMarketUrl());
        // getHotStars takes the stored token directly, with no other parameters.
        api.getHotStars(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleXiguaStocks(responseBody);
                    }

                    private void handleXiguaStocks(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "西瓜金股：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String result = jsonObject.get("result").toString();
                                List<StockVo> list = (List<StockVo>) JsonUtils.fromJson(result, new TypeToken<List<StockVo>>() {
                                }.getType());
                                // A null or empty list sends nothing, and no failure event exists,
                                // so the screen keeps whatever it showed before.
                                if (list != null && !list.isEmpty()) {
                                    quoteView.onQuoteEvent(9, list);
                                }
                            } else {
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getStockNewsList onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 获取指标参数
     */
    @Override
    public void loadIndexParams() {
        // Needs a stored user: without one it returns before any request, so guests never load the
        // index config.
        UserVo userVo = UserManager.getInstance().getUser();
        if (userVo == null) {
            return;
        }
        Map<String, String> requestParams = new HashMap<>();
        // The numeric user id is sent as text under uid.
        requestParams.put("uid", String.valueOf(userVo.getId()));

        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getYingStockUrl());
        api.getStockIndex(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        handleIndexParams(responseBody);
                    }

                    private void handleIndexParams(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "指标参数：" + jsonObject.toString());
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The config sits under result.json and is turned back into text
                                // before being parsed into KIndexConfigVo. A missing result or
                                // json key throws into the catch.
                                String result = jsonObject.getJSONObject("result").get("json").toString();
                                KIndexConfigVo indexConfigVo = JsonUtils.fromJson(result, KIndexConfigVo.class);
                                if (indexConfigVo != null) {
                                    // The list is scanned for type 35. If it is present and
                                    // non-empty but has no type 35, a default ENE entry is
                                    // inserted at index 0. A null or empty list is left as it is,
                                    // so no ENE entry is added then.
                                    boolean hasEne = false;

                                    if (!ListUtils.isEmpty(indexConfigVo.getViceIndexList())) {
                                        for (KIndexVo indexVo : indexConfigVo.getViceIndexList()) {
                                            if (indexVo.getType() == 35) {
                                                hasEne = true;
                                                break;
                                            }
                                        }
                                        if (!hasEne) {
                                            // 追加 ENE 线
                                            KIndexVo indexVo = new KIndexVo();
                                            indexVo.setType(35);
                                            indexVo.setName("ENE");
                                            indexVo.setClassName("FSKlineIndicator_ENE");
                                            // 11, 10 and 9 are both the current and the default
                                            // parameters, and each may be set from 2 to 120.
                                            indexVo.setParam(new int[]{11, 10, 9});
                                            indexVo.setDefParam(new int[]{11, 10, 9});
                                            indexVo.setParamMinVal(new int[]{2, 2, 2});
                                            indexVo.setParamMaxVal(new int[]{120, 120, 120});


                                            indexConfigVo.getViceIndexList().add(0, indexVo);
                                        }
                                    }

                                    // The config, with the ENE entry if one was added, is cached
                                    // as JSON under cache_k_index_config_new.
                                    SpManager.putString("cache_k_index_config_new", JsonUtils.toJson(indexConfigVo));
                                }
                                // KLineManager is updated only when it already holds a config.
                                // This check sits outside the null check above, so a failed parse
                                // passes null to setIndexConfig.
                                if (KLineManager.getInstance().getIndexConfig() != null) {
                                    KLineManager.getInstance().setIndexConfig(indexConfigVo);
                                }
                            } else {
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取用户配置
     */
    @Override
    public void loadUserConfig() {
        ApiFactory<YingStockApi> factory = new ApiFactory<>();
        YingStockApi api = factory.create(YingStockApi.class, UrlConfig.getYingStockUrl());
        // getMiniProgramShare answers with the name and path stored below.
        api.getMiniProgramShare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        handleUserConfig(responseBody);
                    }

                    private void handleUserConfig(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());

                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // optString returns an empty string for a missing key, so an
                                // absent name or path overwrites the stored value with "".
                                JSONObject resultObject = jsonObject.getJSONObject("result");
                                UserConfigManager.getInstance().setName(resultObject.optString("name"));
                                UserConfigManager.getInstance().setPath(resultObject.optString("path"));
                            } else {
                                String msg = jsonObject.getString("message");
                                Logger.debug(this, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginLiveRoom(String liveInfo) {
        // The stored token is sent as is, so a guest sends whatever getToken returns.
        String token = UserManager.getInstance().getToken();

        ApiFactory<LiveApi> factory = new ApiFactory<>();
        LiveApi api = factory.create(LiveApi.class, UrlConfig.getLiveUrl());
        // Same call as loginLiveRoomFallback, but against the primary live URL, and it reports
        // with events 11 and 70.
        api.loginLiveRoom(token, liveInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleRoomLogin(responseBody);
                    }

                    private void handleRoomLogin(ResponseBody responseBody) {
                        // The indicator is closed before parsing, so every outcome of the reply
                        // leaves it closed. This method never opens it.
                        view.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + jsonObject.toString());
                            // code is read as a string and parsed, so both "200" and 200 in the
                            // JSON work. A non-numeric code throws NumberFormatException, which
                            // the catch turns into event 70.
                            int statusCode = Integer.parseInt(jsonObject.getString("code"));
                            if (statusCode == 200) { //状态码="200"
                                JSONObject object = jsonObject.getJSONObject("result");
                                // The result object is serialised again and mapped into
                                // LiveInfoVo, sent as event 11.
                                LiveInfoVo liveInfoVo = JsonUtils.fromJson(object.toString(), LiveInfoVo.class);

                                quoteView.onQuoteEvent(11, liveInfoVo);
                            } else {
                                quoteView.onQuoteEvent(70);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 开启直播间失败
                            quoteView.onQuoteEvent(70);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getRoomLogin onError", e);
                        // 开启直播间失败
                        quoteView.onQuoteEvent(70);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginLiveRoomFallback(String liveInfo) {
        String token = UserManager.getInstance().getToken();

        ApiFactory<LiveApi> factory = new ApiFactory<>();
        // Identical to loginLiveRoom except for the fallback URL and its own codes: 80 for success
        // and 81 for any failure.
        LiveApi api = factory.create(LiveApi.class, UrlConfig.getLiveFallbackUrl());
        api.loginLiveRoom(token, liveInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleRoomLoginFallback(responseBody);
                    }

                    private void handleRoomLoginFallback(ResponseBody responseBody) {
                        view.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + jsonObject.toString());
                            // Same code parsing as loginLiveRoom, so a non-numeric code lands in
                            // the catch as event 81.
                            int statusCode = Integer.parseInt(jsonObject.getString("code"));
                            if (statusCode == 200) { //状态码="200"
                                JSONObject object = jsonObject.getJSONObject("result");
                                LiveInfoVo liveInfoVo = JsonUtils.fromJson(object.toString(), LiveInfoVo.class);

                                quoteView.onQuoteEvent(80, liveInfoVo);
                            } else {
                                quoteView.onQuoteEvent(81);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // fallback 开启直播间失败
                            quoteView.onQuoteEvent(81);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "getRoomLogin onError", e);
                        // fallback 开启直播间失败
                        quoteView.onQuoteEvent(81);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadVideoLiveDetail() {
        // Uses the plain base URL and casts view to QuoteEventListener only to reach
        // bindLifecycle.
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getBaseUrl())
                .getVideoLiveDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The indicator is closed on the reply, on error and on completion. This
                        // method never opens it.
                        view.hideLoading();
                        Logger.info(TAG, "getVideoLiveDetail success");
                        try {
                            String jsonData = body.string();
                            Logger.info("直播情况", jsonData);
                            JSONObject jsonObject = new JSONObject(jsonData);
                            // optInt gives 0 when code is missing, so a reply without a code field
                            // is treated as success.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject resultJson = jsonObject.optJSONObject("result");
                                // A missing result or video_live object sends event 12 with no
                                // payload. A non-zero code sends nothing.
                                JSONObject liveJson = resultJson != null ? resultJson.optJSONObject("video_live") : null;
                                if (liveJson != null) {
                                    BannerVo.LiveBean liveVo = JsonUtils.fromJson(liveJson.toString(),
                                            BannerVo.LiveBean.class);
                                    quoteView.onQuoteEvent(12, liveVo);
                                } else {
                                    quoteView.onQuoteEvent(12);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        Logger.info(TAG, "getVideoLiveDetail onError", e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadLiveRoomBySource(final String sourceId) {

        // Signs only sourceId with the URL sign key, then adds the sign to the same map.
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        String sign = SignUtils.sign(UrlConfig.getSignKey(), map);
        map.put("sign", sign);

        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getLiveRoomUrl())
                .getRoomBySource(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) this.view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "getRoomBySource：" + result.toString());
                            // Success is code 200, and any other code is silent.
                            if (result.getInt("code") == 200) {
                                JSONObject data = result.getJSONObject("result");
                                // Guests get no event at all, even on success.
                                if (!UserManager.getInstance().isGuest()) {
                                    LiveVo liveVo = new LiveVo();

                                    liveVo.setName(data.getString("name"));
                                    liveVo.setLiveName(data.getString("description"));
                                    liveVo.setIndexImg(data.getString("videoImg"));
                                    liveVo.setStatus(data.getInt("columnStatus"));
                                    liveVo.setOnlineNum(data.getInt("onlineCount"));

                                    // startTime and endTime get a colon after their second
                                    // character: "0930" becomes "09:30". A two-character value
                                    // such as "09" becomes "09:", and shorter strings are left as
                                    // they are.
                                    StringBuilder startBuilder = new StringBuilder(data.getString("startTime"));
                                    if (startBuilder.length() >= 2) {
                                        startBuilder.insert(2, ":");
                                    }

                                    StringBuilder endBuilder = new StringBuilder(data.getString("endTime"));
                                    if (endBuilder.length() >= 2) {
                                        endBuilder.insert(2, ":");
                                    }

                                    liveVo.setDayStart(startBuilder.toString());
                                    liveVo.setDayEnd(endBuilder.toString());

                                    liveVo.setId(data.getString("iMRoomId"));

                                    // Only a video object that is present and not JSON null
                                    // supplies the pull URL. Otherwise the field is left unset.
                                    if (!data.isNull("video")) {
                                        JSONObject videoJson = data.getJSONObject("video");
                                        if (videoJson != null) {

                                            liveVo.setTxyPullUrl(videoJson.getString("txyPullUrl"));
                                        }
                                    }
                                    // Event 13 carries the built LiveVo and the sourceId, so the
                                    // listener can match the reply to its request.
                                    quoteView.onQuoteEvent(13, liveVo, sourceId);
                                }
                            }// end code 200
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadLiveRoomBySourceAlt(final String sourceId) {

        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        String sign = SignUtils.sign(UrlConfig.getSignKey(), map);
        // Same signing as loadLiveRoomBySource, but the request goes to the alternate live room
        // URL.
        map.put("sign", sign);

        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getLiveRoomAltUrl())
                .getRoomBySource(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) this.view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "getRoomBySource：" + result.toString());
                            if (result.getInt("code") == 200) {
                                JSONObject data = result.getJSONObject("result");
                                // Guests again get no event. The LiveVo below is built exactly as
                                // in loadLiveRoomBySource.
                                if (!UserManager.getInstance().isGuest()) {
                                    LiveVo liveVo = new LiveVo();

                                    liveVo.setName(data.getString("name"));
                                    liveVo.setLiveName(data.getString("description"));
                                    liveVo.setIndexImg(data.getString("videoImg"));
                                    liveVo.setStatus(data.getInt("columnStatus"));
                                    liveVo.setOnlineNum(data.getInt("onlineCount"));

                                    // Same colon insertion as the primary loader: "1530" becomes
                                    // "15:30".
                                    StringBuilder startBuilder = new StringBuilder(data.getString("startTime"));
                                    if (startBuilder.length() >= 2) {
                                        startBuilder.insert(2, ":");
                                    }

                                    StringBuilder endBuilder = new StringBuilder(data.getString("endTime"));
                                    if (endBuilder.length() >= 2) {
                                        endBuilder.insert(2, ":");
                                    }

                                    liveVo.setDayStart(startBuilder.toString());
                                    liveVo.setDayEnd(endBuilder.toString());

                                    liveVo.setId(data.getString("iMRoomId"));

                                    if (!data.isNull("video")) {
                                        JSONObject videoJson = data.getJSONObject("video");
                                        if (videoJson != null) {

                                            liveVo.setTxyPullUrl(videoJson.getString("txyPullUrl"));
                                        }
                                    }
                                    // Reports through event 82 instead of 13, which is how the
                                    // listener tells the alternate source's reply apart.
                                    quoteView.onQuoteEvent(82, liveVo, sourceId);
                                }
                            }// end code 200
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadRadioTitles() {
        // The app's version code is sent as text, read from the application context.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getRadioStations(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTitle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTitle radio) {
                        handleRadioTitle(radio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleRadioTitle(RadioTitle radio) {
                        // Event 14 is sent only for code 0 with a non-empty list. All other
                        // outcomes are silent.
                        if (radio.getCode() == 0) {
                            List<RadioTitle.ResultBean> result = radio.getResult();
                            if (result != null && result.size() > 0) {
                                quoteView.onQuoteEvent(14, result);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadRadioList(int offset, int channel) {
        // Page size is fixed at 10, and offset and channel go through as given.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getRadioSeries(offset, channel, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<RadioListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<RadioListBean>> result) {
                        handleRadioList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                        quoteView.onQuoteEvent(15);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleRadioList(HttpResultVo<List<RadioListBean>> result) {
                        if (result.getCode() == 0) {
                            List<RadioListBean> date = result.getResult();
                            // Both branches send the list, so an empty or null list still arrives
                            // under 15. Only a non-zero code or an error sends 15 with no payload.
                            if (date != null && date.size() > 0) {
                                quoteView.onQuoteEvent(15, date);
                            } else {
                                quoteView.onQuoteEvent(15, date);
                            }
                        } else {
                            quoteView.onQuoteEvent(15);
                        }
                    }
                });
    }

    @Override
    public void loadRadioTeacher(int teacherId) {
        // The version code comes first and teacherId second.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getRadioDetail(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "", teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTeacherBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTeacherBean teacher) {
                        handleTeacher(teacher);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handleTeacher(RadioTeacherBean teacher) {
                        // Event 16 carries the teacher's result bean, sent only when it is
                        // non-null and the code is 0.
                        if (teacher.getCode() == 0) {
                            RadioTeacherBean.ResultBean result = teacher.getResult();
                            if (result != null) {
                                quoteView.onQuoteEvent(16, result);
                            }
                        }
                    }
                });
    }

    @Override
    public void reportRadioPlay(int radioId, int sid) {
        String uid = UserManager.getInstance().getUserId();
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .reportRadioPlay(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                                .getApplicationContext()) + "",
                        radioId, sid, uid, DeviceUtils.getImei(AppApplication.getInstance().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ReportRadioPlayCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ReportRadioPlayCountBean> value) {
                        handlePlayCount(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    protected void handlePlayCount(HttpResultVo<ReportRadioPlayCountBean> vo) {
                        // The returned count bean is stamped with radioId and sid, then posted as
                        // CommonEvent 1026. countBean and vo.getResult() are the same object, so
                        // the posted extra carries the stamped ids.
                        if (vo != null && vo.getCode() == 0) {
                            if (vo.getResult() != null) {
                                CommonEvent event = new CommonEvent(1026);
                                ReportRadioPlayCountBean countBean = vo.getResult();
                                countBean.setRadioId(radioId);
                                countBean.setSid(sid);
                                event.putExtra("extra_result", vo.getResult());
                                RxBus.getInstance().post(event);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMasterList(int real) {
        // Uses BannerApi with the user id and real, through the plain base URL.
        new ApiFactory<BannerApi>()
                .create(BannerApi.class, UrlConfig.getBaseUrl())
                .getMasterLive(UserManager.getInstance().getUserId(), real)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Logger.info(TAG, "getMasterList onSuccess");
                        // The indicator is closed on any reply before parsing, and errors leave it
                        // as it was.
                        view.hideLoading();
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.info(TAG, "getMasterList result: " + result.toString());
                            if (result.getInt("code") == 0) {
                                JSONObject data = result.getJSONObject("result");
                                List<MasterListVo> mData = new ArrayList<>();
                                List<MasterListVo> hotList = JsonUtils.fromJson(data.get("hot_list").toString(),
                                        new TypeToken<List<MasterListVo>>() {
                                        }.getType());
                                // Event 17 receives hotList before its first item's type is set to
                                // 1. The same list object is passed, so only reads made after this
                                // point see that change.
                                if (hotList != null && !hotList.isEmpty()) {
                                    quoteView.onQuoteEvent(17, hotList);
                                    hotList.get(0).setType(1);
                                    mData.addAll(hotList);
                                }

                                // data.get throws when list is missing, which ends in the catch
                                // after event 17 has already gone out.
                                List<MasterListVo> list = JsonUtils.fromJson(data.get("list").toString(),
                                        new TypeToken<List<MasterListVo>>() {
                                        }.getType());
                                if (list != null && !list.isEmpty()) {
                                    list.get(0).setType(2);
                                    mData.addAll(list);
                                }
                            } else {
                                Logger.debug(this, result.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUserRadioTitles() {
        // Same request as loadRadioTitles plus the user id, and it reports through event 18 rather
        // than 14.
        String uid = UserManager.getInstance().getUserId();
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getRadioIndex(AppInfoUtils.getVersionCode(AppApplication.getInstance()
                        .getApplicationContext()) + "", uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<RadioTitle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadioTitle radio) {
                        handleRadioTitle(radio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getIndexParam onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    protected void handleRadioTitle(RadioTitle radio) {
                        // The indicator is closed in handleRadioTitle, on error and on completion.
                        // This method never opens it.
                        view.hideLoading();
                        if (radio.getCode() == 0) {
                            List<RadioTitle.ResultBean> result = radio.getResult();
                            if (result != null && result.size() > 0) {
                                quoteView.onQuoteEvent(18, result);
                            }
                        }
                    }
                });
    }


    @Override
    public void reportPrivacyConsent() {
        // An Object-valued map, because agent is sent as the integer 1 while every other value is
        // a string.
        Map<String, Object> param = new HashMap<>();
        param.put("appName", UrlConfig.getAppName());
        param.put("appCate", UrlConfig.getAppCate());
        param.put("uid", TextUtils.isEmpty(UserManager.getInstance().getUid()) ?
                "" : UserManager.getInstance().getUid());
        param.put("device", TextUtils.isEmpty(DeviceUtils.getDeviceId(context)) ?
                "" : DeviceUtils.getDeviceId(context));
        param.put("mobile", TextUtils.isEmpty(UserManager.getInstance().getMobile()) ?
                "" : UserManager.getInstance().getMobile());
        param.put("agent", 1);
        // Reads a channel id from the app's manifest meta-data, and a missing value falls back to
        // a fixed default.
        String channelId = AppUtils.getMetaData(AppContext.getInstance().getContext(), "UMENG_CHANNEL");
        param.put("channelId", TextUtils.isEmpty(channelId) ? "raltarel" : channelId);
        param.put("version", TextUtils.isEmpty(AppUtils.getVersionName(context)) ?
                "" : AppUtils.getVersionName(context));

        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getUserBaseUrl())
                .privacyAgreement(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(((QuoteConstants.QuoteEventListener) view).bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            if (responseBody != null) {
                                JSONObject json = new JSONObject(responseBody.string());
                                int code = json.getInt("code");
                                // Only code 0 sets key_privacy_report to true. Other codes and
                                // errors leave the flag unchanged.
                                if (code == 0) {
                                    SpManager.putBoolean("key_privacy_report",
                                            true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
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

    @Override
    public void getChatGroups(String ukey) {
        // The common-URL chat calls all take ukey from their caller rather than reading
        // UserManager.
        Map<String, String> params = new HashMap<>();
        params.put("ukey", ukey);
        ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
        ChatApi chatApi = apiFactory.create(ChatApi.class, HttpConfig.getCommonUrl());
        chatApi.getGroupList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(view.bindLifecycle()).subscribe(new Observer<HttpResultVo<List<ChatGroupBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResultVo<List<ChatGroupBean>> listHttpResultVo) {
                handleResult(listHttpResultVo);
            }

            void handleResult(HttpResultVo<List<ChatGroupBean>> vo) {
                if(vo != null) {
                    int code = vo.getCode();
                    // Event 22 carries the group list only for code 1. Other codes and errors are
                    // silent.
                    if(code == 1) {
                        List<ChatGroupBean> groups = vo.getResult();
                        quoteView.onQuoteEvent(22, groups);
                    }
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

    @Override
    public void joinGroup(String ukey, final String groupId) {
        // group_id is sent as given, and the same id is echoed back in the success event.
        Map<String, String> params = new HashMap<>();
        params.put("ukey", ukey);
        params.put("group_id", groupId);
        ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
        ChatApi chatApi = apiFactory.create(ChatApi.class, HttpConfig.getCommonUrl());
        chatApi.joinGroup(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(view.bindLifecycle()).subscribe(new Observer<HttpResultVo<JoinGroupBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("正在加群...");
            }

            @Override
            public void onNext(HttpResultVo<JoinGroupBean> joinGroupBeanHttpResultVo) {
                handleResult(joinGroupBeanHttpResultVo);
            }

            void handleResult(HttpResultVo<JoinGroupBean> vo) {
                if(vo != null) {
                    // Code 1 with non-null content sends event 24 carrying the groupId argument,
                    // not the server content. Other codes toast the server message.
                    if(vo.getCode() == 1) {
                        JoinGroupBean content = vo.getResult();
                        if(content != null) {
                            quoteView.onQuoteEvent(24, groupId);
                        }
                    }else {
                        String msg = vo.getMessage();
                        ToastUtils.getInstance().show(context, msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e == null ? "加入聊天群失败" : e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void quitGroup(String ukey, String groupId) {
        // Same params as joinGroup, but the reply is a raw body parsed by hand.
        Map<String, String> params = new HashMap<>();
        params.put("ukey", ukey);
        params.put("group_id", groupId);
        ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
        ChatApi chatApi = apiFactory.create(ChatApi.class, HttpConfig.getCommonUrl());
        chatApi.quitGroup(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(view.bindLifecycle()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("正在退群...");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                handleResponse(responseBody);
            }

            void handleResponse(ResponseBody body) {
                if(body != null) {
                    try {
                        String respons = body.string();
                        JSONObject jsonObj = new JSONObject(respons);
                        int code = jsonObj.getInt("code");
                        // Code 1 sends event 27 with true, and other codes toast the server
                        // message. A null body or a parse failure sends nothing.
                        if(code == 1) {
                            quoteView.onQuoteEvent(27,true);
                        }else {
                            String msg = jsonObj.getString("message");
                            ToastUtils.getInstance().show(context, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e == null ? "退出群聊失败" : e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getGroupDetail(String groupId) {
        ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
        ChatApi chatApi = apiFactory.create(ChatApi.class, HttpConfig.getCommonUrl());
        String token = UserManager.getInstance().getToken();
        // groupId and the stored token are passed positionally, not in a map.
        chatApi.getGroupDetail(groupId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(view.bindLifecycle()).subscribe(new Observer<HttpResultVo<ChatGroupBean>>(){
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("");
            }

            @Override
            public void onNext(HttpResultVo<ChatGroupBean> chatGroupBeanHttpResultVo) {
                handleResult(chatGroupBeanHttpResultVo);
            }

            void handleResult(HttpResultVo<ChatGroupBean> vo) {
                if(vo != null) {
                    // Code 1 sends event 26 with the group bean. Other codes and errors are silent
                    // apart from closing the indicator.
                    if(vo.getCode() == 1) {
                        ChatGroupBean group = vo.getResult();
                        quoteView.onQuoteEvent(26, group);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void setMessageMute(String ukey, String groupId, int status) {
        Map<String, String> params = new HashMap<>();
        params.put("ukey", ukey);
        params.put("group_id", groupId);
        // status is sent as text under receive_status, for example 0 becomes "0".
        params.put("receive_status", ""+status);
        ApiFactory<ChatApi> apiFactory = new ApiFactory<>();
        ChatApi chatApi = apiFactory.create(ChatApi.class, HttpConfig.getCommonUrl());
        chatApi.modifyPushStatus(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(view.bindLifecycle()).subscribe(new Observer<HttpResultVo<MessageSettingBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("");
            }

            @Override
            public void onNext(HttpResultVo<MessageSettingBean> messageSettingBeanHttpResultVo) {
                handleResult(messageSettingBeanHttpResultVo);
            }

            void handleResult(HttpResultVo<MessageSettingBean> vo) {
                if(vo != null) {
                    // Code 1 sends event 28 with the updated settings bean.
                    if(vo.getCode() == 1) {
                        MessageSettingBean content = vo.getResult();
                        quoteView.onQuoteEvent(28, content);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e == null ? "消息免打扰设置失败" : e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getMasterVideos() {
        ApiFactory<YingStockApi> apiFactory2 = new ApiFactory<>();
        // Uses HttpConfig's YingStock URL rather than UrlConfig's.
        YingStockApi api = apiFactory2
                .create(YingStockApi.class, HttpConfig.getYingStockUrl());
        api.getMasterHomeIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterVideoBean> httpResultVo) {
                        handleResult(httpResultVo);
                    }

                    private void handleResult(HttpResultVo<MasterVideoBean> result) {
                        if (result != null) {
                            int code = result.getCode();
                            // Event 29 requires code 0 and non-null content. Everything else,
                            // errors included, is silent.
                            if (code == 0) {
                                MasterVideoBean content = result.getResult();
                                if(null != content) {
                                    quoteView.onQuoteEvent(29, content);
                                }
                            }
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

    @Override
    public void getLogoutStatus() {
        Map<String,String> params = new HashMap<>();
        params.put("ukey",UserManager.getInstance().getToken());
        params.put("userId",UserManager.getInstance().getUserId());
        // from is fixed to "7", next to the token and user id.
        params.put("from","7");
        new ApiFactory<ChatApi>().create(ChatApi.class, HttpConfig.getCommonUrl())
                .getLogoutStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<VerifyLogoutAccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<VerifyLogoutAccountBean> verifyLogoutAccountBeanHttpResultVo) {
                        handleResult(verifyLogoutAccountBeanHttpResultVo);
                    }

                    void handleResult(HttpResultVo<VerifyLogoutAccountBean> vo) {
                        // Code 1 sends event 21 with the verification bean. Any other code, a null
                        // reply or an error sends 21 with no payload.
                        if(vo != null && vo.getCode() == 1) {

                            quoteView.onQuoteEvent(21,vo.getResult());
                        } else {

                            quoteView.onQuoteEvent(21);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.error(TAG, e == null ? "查看用户注销状态异常" : e.getMessage());
                        quoteView.onQuoteEvent(21);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logoutAccount() {
        // token is added only when non-empty, so the sign covers it only then. appCate is signed,
        // and appName is added after signing.
        Map<String,String> params = HttpParams.create();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())){
            params.put("token",UserManager.getInstance().getToken());
        }

        params.put("appCate", HttpConfig.getAppCate());
        // Uses HttpConfig's sign key and app values, where the other signed calls here use
        // UrlConfig's.
        String sign = SignUtils.sign(HttpConfig.getSignKey(), params);
        params.put("sign", sign);
        params.put("appName", HttpConfig.getAppName());
        new ApiFactory<UserApi>().create(UserApi.class, HttpConfig.getUserUrl())
                .cancelAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is closed in onError or onComplete.
                        view.showLoading("请稍等...");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    // Every path except code 0 falls through to event 20 with false: a null body,
                    // a non-zero code or a parse error. The early return stops the success path
                    // from also sending false.
                    public void handleResponse(ResponseBody body){
                        try {
                            if (body != null) {
                                JSONObject obj = new JSONObject(body.string());
                                int code = obj.getInt("code");
                                if (code == 0) {

                                    quoteView.onQuoteEvent(20,true);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        quoteView.onQuoteEvent(20,false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        quoteView.onQuoteEvent(20,false);
                        Logger.error(TAG, e == null ? "注销账户失败 " : e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadMasterData(int id, final boolean showLoading) {
        // This chain sets no schedulers, so both the request and the callbacks run wherever the
        // client's Observable emits.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getMasterList(id)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is opened only when showLoading is true, and closed under
                        // the same condition on reply or error.
                        if (showLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterData> masterDataHttpResultVo) {
                        handleResult(masterDataHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<MasterData> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // Event 33 carries MasterData on code 0. Other codes send nothing.
                        if (null != result && result.getCode() == 0) {
                            quoteView.onQuoteEvent(33, result.getResult());
                        } else {
                            String msg = result.getMessage();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (showLoading) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadExpress(String id, final boolean showLoading) {
        // When showLoading is true the indicator is opened here and again in onSubscribe.
        // onSubscribe opens it and onComplete closes it whatever the flag is.
        if (showLoading) {
            view.showLoading("");
        }
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getExpressDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ExpressVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<ExpressVo> expressVoHttpResultVo) {
                        handleResult(expressVoHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<ExpressVo> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // Event 30 carries the ExpressVo on code 0. Other codes and errors send
                        // nothing.
                        if (result != null && result.getCode() == 0) {
                            quoteView.onQuoteEvent(30, result.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void vote(final int expressId, int type, final boolean showLoading) {
        // Opened here on request and closed in handleResult or onError under the same condition.
        if (showLoading) {
            view.showLoading("");
        }
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .voteExpress(expressId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ExpressVo.KanDuoOrKanKongBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ExpressVo.KanDuoOrKanKongBean> kanDuoOrKanKongBeanHttpResultVo) {
                        handleResult(kanDuoOrKanKongBeanHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<ExpressVo.KanDuoOrKanKongBean> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // Event 4000 carries expressId, the raw code and the result whatever the
                        // code, so the listener judges success itself. A non-empty server message
                        // is also toasted.
                        quoteView.onQuoteEvent(4000, expressId, result.getCode(), result.getResult());
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            view.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // A transport error toasts a fixed retry message and sends no event.
                        String msg = "投票失败,请稍后再试...";
                        view.showToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMessages(String userId, String groupId, final boolean showLoading) {
        // Uses the common LiveApi against HttpConfig's YingStock URL, with the user id first.
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig.getYingStockUrl())
                .getChatGroupMessages(userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ChatGroupMessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator is opened only on request and closed on error or
                        // completion under the same condition.
                        if (showLoading) {
                            view.showLoading("请稍后...");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<ChatGroupMessageBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<ChatGroupMessageBean>> result) {
                        // A non-200 code sends event 25 with no payload, the same as a transport
                        // error.
                        if (result != null && result.getCode() == 200) {
                            quoteView.onQuoteEvent(25, result.getResult());
                        } else {

                            quoteView.onQuoteEvent(25);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e == null ? "获取消息错误 " : e.getMessage());
                        if (showLoading) {
                            view.hideLoading();
                        }
                        quoteView.onQuoteEvent(25);
                    }

                    @Override
                    public void onComplete() {
                        if (showLoading) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * 获取推荐聊天群
     */
    @Override
    public void getRecommendGroups() {
        // Takes no parameters, and the server decides which groups to recommend.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getRecommendedGroupChats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ChatGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<ChatGroupBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    void handleResult(HttpResultVo<List<ChatGroupBean>> vo) {
                        // Event 23 carries the list on code 0. setStockFlag also uses event 23,
                        // with a boolean.
                        if (vo != null && vo.getCode() == 0) {
                            quoteView.onQuoteEvent(23, vo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e == null ? "获取推荐列表错误 " : e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取群聊Banner
     */
    @Override
    public void getGroupBanners() {
        // Sends the user id and app version with no empty checks.
        String userId = UserManager.getInstance().getUserId();
        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getGroupChatBanners(userId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<GroupChatHeaderListVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<GroupChatHeaderListVo>> httpResultVo) {
                        handleResult(httpResultVo);
                    }

                    void handleResult(HttpResultVo<List<GroupChatHeaderListVo>> result){
                        // Logs the result through android.util.Log at error level before checking
                        // the code.
                        Log.e("devuser", "group banner result : "+result.getResult());
                        if (result.getCode() == 0){
                            List<GroupChatHeaderListVo> list = result.getResult();
                            // Both branches send the list, so an empty or null list arrives under
                            // 32 as well. Only a non-zero code sends 32 with no payload.
                            if (list != null && list.size()>0){
                                quoteView.onQuoteEvent(32, list);
                            } else {

                                quoteView.onQuoteEvent(32, list);
                            }
                        } else {

                            quoteView.onQuoteEvent(32);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.debug(TAG,"getGroupChatBannerList onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadLiveProgram() {
        // No schedulers are set. Each emission is typed Object and cast to
        // HttpResultVo<LiveProgramData>, and that cast checks only the HttpResultVo class, since
        // the generic argument is erased.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getLiveProgramIndex()
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<LiveProgramData>)o);
                    }

                    public void handleResult(HttpResultVo<LiveProgramData> resultVo) {
                        // Event 34 carries the programme data on code 0. Otherwise getMessage is
                        // read and discarded.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(34, resultVo.getResult());
                        }else{
                            resultVo.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadPagedData(final int pageNo, final int pageSize) {
        // The indicator is opened before the request starts, and closed in handleResult, onError
        // and onComplete.
        view.showLoading("");
        // No schedulers are set. pageNo and pageSize are passed in that order.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .subscribeLiveProgram(pageNo,pageSize)
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<String>) o);
                    }

                    public void handleResult(HttpResultVo<String> resultVo) {
                        if (resultVo.getCode() == 0) {
                            // Event 35 carries the result, then pageSize, then pageNo, so the size
                            // comes before the number.
                            quoteView.onQuoteEvent(35, resultVo.getResult(),pageSize,pageNo);
                        }else{
                            resultVo.getMessage();
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadNewPeopleComments() {
        // No schedulers are set, and the Object emission is cast to the comment list type.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getNewPeopleComments()
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<List<NewPeopleCommentData>>)o);
                    }

                    public void handleResult(HttpResultVo<List<NewPeopleCommentData>> resultVo) {
                        // This handler is the only one among these Object-typed loaders that
                        // checks the reply for null first. Event 36 carries the comments.
                        if (resultVo != null && resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(36,resultVo.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadNewPeopleLead() {
        // No schedulers are set. Event 37 carries the lead data on code 0.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getNewPeopleLead()
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<NewPeopleLeadData>)o);
                    }

                    public void handleResult(HttpResultVo<NewPeopleLeadData> resultVo) {
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(37,resultVo.getResult());
                        }else{
                            resultVo.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadLetterClick(int xh,int type) {
        // xh and type are passed unchanged to postTrainingStep.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .postTrainingStep(xh,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<LetterClickData>)o);
                    }

                    public void handleResult(HttpResultVo<LetterClickData> resultVo) {
                        // Event 38 carries the LetterClickData on code 0, and other codes are
                        // ignored.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(38,resultVo.getResult());
                        }else{
                            resultVo.getMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadHomeRadio() {
        // Object-typed chain cast to HttpResultVo<HomeRadioData>. Success sends event 43.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomeRadios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<HomeRadioData>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<HomeRadioData> resultVo) {
                        // Non-zero codes are only logged, and onError and onComplete just close
                        // the indicator.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(43, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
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
    public void loadVideoRadioList() {
        // Object-typed chain cast to a list of VideoRadioData.VideosBean.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomeVideos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<List<VideoRadioData.VideosBean>>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<List<VideoRadioData.VideosBean>> resultVo) {
                        // Event 42 carries the list on code 0.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(42, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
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
    public void loadVideoRadio() {
        // Object-typed chain cast to a single VideoRadioData.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHomeVideoRadio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<VideoRadioData>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<VideoRadioData> resultVo) {
                        // Event 40 carries the bean on code 0.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(40, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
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
    public void loadNewLiveList() {
        // Object-typed chain cast to a list of NewLiveData.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getLiveProgramHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<List<NewLiveData>>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<List<NewLiveData>> resultVo) {
                        // Event 41 carries the list on code 0.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(41, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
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
    public void loadMasterOnlineVideo() {
        // Object-typed chain cast to MasterOnlineVideoData.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getStockVideos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<MasterOnlineVideoData>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<MasterOnlineVideoData> resultVo) {
                        // Event 46 carries the data on code 0.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(46, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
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
    public void loadMasterOnlineChat(int groupType,String groupId,String userName) {
        // Uses the chat base URL. groupType, groupId and userName go through in that order.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getChatBaseUrl())
                .getGroupChatMessages(groupType,groupId,userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<List<MasterOnlineChatMessage>>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<List<MasterOnlineChatMessage>> resultVo) {
                        // This chat endpoint signals success with 200. Event 47 carries the
                        // messages, and other codes only log a fixed text.
                        if (resultVo.getCode() == 200) {
                            quoteView.onQuoteEvent(47, resultVo.getResult());
                        } else {
                            Logger.debug(this, "错误");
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
    public void loadHeadlineTabs(boolean isLoading, int pageNo) {
        // pageNo is the only request parameter, and isLoading only controls the indicator.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getHeadlineChannels(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<List<HeadlineTabData>>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<List<HeadlineTabData>> resultVo) {
                        // Closed here when requested, and onComplete closes it again whatever
                        // isLoading is.
                        if (isLoading) {
                            view.hideLoading();
                        }
                        Logger.debug(this, "头条tab数据：" + JsonUtils.toJson(resultVo));
                        // Event 48 carries the tabs on code 0. A non-zero code or an error sends
                        // 48 with no payload.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(48, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
                            quoteView.onQuoteEvent(48);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoading) {
                            view.hideLoading();
                        }
                        e.printStackTrace();
                        quoteView.onQuoteEvent(48);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 头条点赞评论列表
     */
    @Override
    public void loadMicroComments(String topComment,String articleId,int pageNo, boolean isLoading) {
        // topComment, articleId and pageNo go through in that order.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getArticleComments(topComment,articleId,pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<MicroCommentData>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo<MicroCommentData> resultVo) {
                        if (isLoading) {
                            view.hideLoading();
                        }
                        Logger.debug(this, "头条tab数据：" + JsonUtils.toJson(resultVo));
                        // Event 49 carries the comment data on code 0. Failures are only logged.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(49, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoading) {
                            view.hideLoading();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void sendComment(String topicId, String content,String articleId,int originType) {
        // The request map holds content, article_id and origin_type, with originType turned into
        // text.
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("content", content);
        requestMap.put("article_id",articleId);
        requestMap.put("origin_type",originType + "");

        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getBaseUrl())
                .postComment(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opened here and closed in onError or onComplete.
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<Object>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo resultVo) {
                        Logger.debug(this, "发表评论：" + JsonUtils.toJson(resultVo));
                        // Event 50 has no payload, so the listener reloads comments itself if it
                        // needs the new one.
                        if (resultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(50);
                        } else {
                            Logger.error(this, "" + resultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void likeComment(String topicId, String commentId,String articleId,int originType,int position) {
        // comment_id, article_id and origin_type make up the whole request.
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("comment_id", commentId);
        requestMap.put("article_id",articleId);
        requestMap.put("origin_type",originType + "");

        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getBaseUrl())
                .likeComment(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(Object t) {
                        // Although the chain is typed Object, each emission is cast to
                        // ResponseBody and parsed by hand.
                        ResponseBody body = (ResponseBody) t;
                        handleBody(body);
                    }

                    public void handleBody(ResponseBody body) {
                        try {
                            JSONObject object = new JSONObject(body.string());
                            Logger.debug(this, "评论点赞：" + object.toString());

                            // code is read as a string and parsed, so a non-numeric code throws
                            // into the catch and no event is sent.
                            int code = Integer.parseInt(object.getString("code"));
                            if (code == 0) {
                                // success
                                JSONObject result = object.getJSONObject("result");
                                if (result != null) {
                                    // Event 51 carries the new like count and the list position
                                    // the caller passed, so the row can be updated in place.
                                    int count = result.getInt("count");
                                    quoteView.onQuoteEvent(51,count,position);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }


    /**
     * 给微观点点赞
     * @param ukey 用户key
     * @param articleId 文章ID
     */
    @Override
    public void likeMicroPoint(String ukey, String articleId) {
        // ukey and article_id are the whole request, with no shared params.
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("ukey", ukey);
        requestMap.put("article_id", articleId);
        // Binds and shows the indicator through quoteView instead of view.
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getYingStockUrl())
                .likeArticle(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        quoteView.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleLikeResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "sendLike onError", e);
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleLikeResponse(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            Logger.debug(this, "微观点点赞：" + json.toString());
                            // Same string-to-int code parsing as likeComment. Event 52 carries the
                            // new count.
                            if (Integer.parseInt(json.getString("code")) == 0) {
                                JSONObject resultObj = json.getJSONObject("result");
                                if (resultObj != null){
                                    int count = resultObj.getInt("count");
                                    quoteView.onQuoteEvent(52, count);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取微观点
     * @param microId 微观点ID
     */
    @Override
    public void getMicroDetail(String microId) {
        // Fetches the article detail by microId from the YingStock URL.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getMicroArticleDetail(microId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MicroDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MicroDetailData> microDetailDataHttpResultVo) {
                        handleMicroDetail(microDetailDataHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleMicroDetail(HttpResultVo<MicroDetailData> microDetailDataHttpResultVo) {
                        Logger.debug(this, "微观点数据：" + JsonUtils.toJson(microDetailDataHttpResultVo));
                        // Event 53 carries MicroDetailData on code 0, and other codes are only
                        // logged.
                        if (microDetailDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(53, microDetailDataHttpResultVo.getResult());
                        } else {
                            Logger.debug(this, microDetailDataHttpResultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 自选 股 预警数据
     */
    @Override
    public void getSelfStockTransactions(String paramsJson) {

        // paramsJson is already JSON text and is posted unchanged as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsJson.toString());
        // Sent to the alarm URL's searchSysAlarm endpoint.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getAlarmUrl())
                .searchSysAlarm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockTransactionData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockTransactionData>> selfStockTransactionDataHttpResultVo) {
                        handleStockTransactions(selfStockTransactionDataHttpResultVo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(54);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleStockTransactions(HttpResultVo<List<SelfStockTransactionData>> selfStockTransactionDataHttpResultVo) {
                        // Unlike most handlers here, this reads getData() rather than getResult().
                        // A non-zero code or an error sends event 54 with no payload.
                        if (selfStockTransactionDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(54,selfStockTransactionDataHttpResultVo.getData());
                        }else{
                            quoteView.onQuoteEvent(54);
                        }

                    }
                });
    }


    /**
     * 获取A/B 方案
     * @param isShowProgress
     */
    @Override
    public void loadAbTest(boolean isShowProgress){
        // The indicator is opened only when asked. Only onComplete closes it.
        if (isShowProgress){
            quoteView.showLoading("");
        }

        String ukey=  UserManager.getInstance().getUkey();
        // Sends the ukey with a fixed version string.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getVersionDetail(ukey,"2.41.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<AbTestData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<AbTestData> abTestDataHttpResultVo) {
                        handleAbTest(abTestDataHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleAbTest(HttpResultVo<AbTestData> abTestDataHttpResultVo) {
                        // Event 55 carries the AbTestData on code 0.
                        if (abTestDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(55,abTestDataHttpResultVo.getResult());
                        }else{
                            Logger.debug(this, abTestDataHttpResultVo.getMessage());
                        }



                    }
                });
    }

    /**
     * 获取历史聊天记录
     * @param roomId
     */
    @Override
    public void loadHistoryChat(String roomId){
        // Asks the chat URL for the room's history with a fixed limit of 50 messages.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>().create(com.quavivia.yingstock.live.api.LiveApi.class, UrlConfig.getChatUrl())
                .queryHistoryMsg(roomId,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HistoryChatData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HistoryChatData>> listHttpResultVo) {
                        handleHistoryChat(listHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("sss");
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleHistoryChat(HttpResultVo<List<HistoryChatData>> listHttpResultVo) {
                        Logger.error("sss");
                        // Success is code 200. Event 56 carries the history, and other codes are
                        // silent.
                        if (listHttpResultVo.getCode() == 200) {
                            quoteView.onQuoteEvent(56, listHttpResultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 获取直播间聊天记录
     * @param roomId
     */
    @Override
    public void loadLiveChatHistory(String roomId) {
        // Same query as loadHistoryChat, but against the live chat URL, reporting through event
        // 83.
        new ApiFactory<com.quavivia.yingstock.live.api.LiveApi>().create(com.quavivia.yingstock.live.api.LiveApi.class, UrlConfig.getLiveChatUrl())
                .queryHistoryMsg(roomId,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<HistoryChatData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<HistoryChatData>> listHttpResultVo) {
                        handleHistoryChat(listHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("sss");
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleHistoryChat(HttpResultVo<List<HistoryChatData>> listHttpResultVo) {
                        Logger.error("sss");
                        // Code 200 sends event 83 with the history.
                        if (listHttpResultVo.getCode() == 200) {
                            quoteView.onQuoteEvent(83, listHttpResultVo.getResult());
                        }
                    }
                });
    }


    /**
     * 获取竖视频详情
     * @param ukey
     * @param vid
     */
    @Override
    public void loadVideoVerticalDetail(String ukey, String vid, String channelId, String queryName, int listNum, String actType, String columnId, boolean isReload, String stockId, int pageSize) {
        // isReload is not part of the request. It is carried through to the event together with
        // actType.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getVerticalVideoItems(ukey, vid, channelId, queryName, listNum, actType, columnId, stockId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<VideoVerticalDetailData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<VideoVerticalDetailData>> listHttpResultVo) {
                        handleVerticalDetail(listHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        quoteView.onQuoteEvent(62);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleVerticalDetail(HttpResultVo<List<VideoVerticalDetailData>> listHttpResultVo) {
                        // Event 57 carries the list, then isReload, then actType. A non-zero code
                        // or an error sends event 62 instead.
                        if (listHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(57, listHttpResultVo.getResult(), isReload, actType);
                        } else {
                            quoteView.onQuoteEvent(62);
                        }
                    }
                });
    }


    @Override
    public void loadCommentPage(String videoId, int page, int pageSize) {
        String ukey = UserManager.getInstance().getUkey();
        // Calls likeVideo with ukey, videoId and page. pageSize is not sent.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .likeVideo(ukey, videoId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo httpResultVo) {
                        handleLikeVideo(httpResultVo);
                    }

                    private void handleLikeVideo(HttpResultVo httpResultVo) {
                        if (httpResultVo.getCode() == 0) {
                            // Event 58 echoes page, pageSize and videoId so the caller can reload
                            // the comment page. Other codes toast the server message.
                            quoteView.onQuoteEvent(58,page, pageSize, videoId);
                        } else {
                            quoteView.showToast(httpResultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }


    /**
     * 欧视频视频评论
     * @param vid
     * @param page
     */
    @Override
    public void loadVideoComments(String vid, int page) {
        String ukey = UserManager.getInstance().getUkey();
        // Loads comments for vid and page with the stored ukey.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getVideoComments(ukey,vid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<VideoDetailComment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<VideoDetailComment> videoDetailCommentHttpResultVo) {
                        handleVideoComments(videoDetailCommentHttpResultVo);
                    }


                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleVideoComments(HttpResultVo<VideoDetailComment> videoDetailCommentHttpResultVo) {
                        // Event 59 carries the VideoDetailComment on code 0, and other codes toast
                        // the server message.
                        if (videoDetailCommentHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(59, videoDetailCommentHttpResultVo.getResult());
                        } else {
                            quoteView.showToast(videoDetailCommentHttpResultVo.getMessage());
                        }
                    }
                });
    }


    public void loadVideoDetailComment(String vid, String version){

        // Returns without any request when not logged in, so guests never get event 72.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        String ukey = UserManager.getInstance().getUkey();

        // Always requests comment page 1, and each half of the zip is subscribed on io.
        Observable<HttpResultVo<VideoDetailComment>> getVideoComments = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getVideoComments(ukey, vid, 1).subscribeOn(Schedulers.io());

        // The video detail is requested with a fixed version string, not the version argument.
        Observable<HttpResultVo<VideoDetailCommentAd>> getVideoAd = new ApiFactory<YingStockApi>().create(YingStockApi.class, UrlConfig.getYingStockUrl())
                .getVideoDetail(vid,"2.41.0").subscribeOn(Schedulers.io());

        // zip waits for both replies and pairs them one to one. If either request errors, the
        // zipped stream errors and onError only closes the indicator. Both results are taken
        // without checking their codes.
        Observable<VideoDetailCommentData> newZipObservable = Observable.zip(getVideoComments, getVideoAd, new BiFunction<HttpResultVo<VideoDetailComment>, HttpResultVo<VideoDetailCommentAd>, VideoDetailCommentData>() {
            @Override
            public VideoDetailCommentData apply(HttpResultVo<VideoDetailComment> videoDetailCommentHttpResultVo, HttpResultVo<VideoDetailCommentAd> videoDetailCommentAdHttpResultVo) throws Exception {
                VideoDetailCommentData videoDetailCommentData = new VideoDetailCommentData();
                videoDetailCommentData.setVideoDetailComment(videoDetailCommentHttpResultVo.getResult());
                videoDetailCommentData.setVideoDetailCommentAd(videoDetailCommentAdHttpResultVo.getResult());
                return videoDetailCommentData;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        newZipObservable.as(quoteView.bindLifecycle())
                .subscribe(new Observer<VideoDetailCommentData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoDetailCommentData videoDetailCommentData) {
                        handleVideoDetailComment(videoDetailCommentData);
                    }


                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleVideoDetailComment(VideoDetailCommentData videoDetailCommentHttpResultVo) {

                        // Event 72 carries the combined VideoDetailCommentData, and apply always
                        // builds one, so the null check never filters it.
                        if (videoDetailCommentHttpResultVo !=null ) {
                            quoteView.onQuoteEvent(72, videoDetailCommentHttpResultVo);
                        }

                    }

                });


    }


    /**
     * 发表评论
     * @param vid
     * @param content
     */
    @Override
    public void sendComment(String vid, String content) {
        // ukey, vid and content make up the request, with no shared params.
        Map<String, String> param = Maps.newHashMap();
        param.put("ukey",UserManager.getInstance().getUkey());
        param.put("vid",vid);
        param.put("content",content);

        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getYingStockUrl())
                .postVideoComment(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Opened here and closed on error or completion.
                        quoteView.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(HttpResultVo httpResultVo) {
                        handleSendComment(httpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "sendLike onError", e);
                        quoteView.hideLoading();
                        quoteView.showToast("发送评论失败");
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleSendComment(HttpResultVo httpResultVo) {
                        Logger.debug(this, "发表评论：" + JsonUtils.toJson(httpResultVo));
                        // Event 61 has no payload. A failure toasts 发送评论失败, the same text as a
                        // transport error.
                        if (httpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(61);
                        } else {
                            Logger.error(this, "" + httpResultVo.getMessage());
                            quoteView.showToast("发送评论失败");
                        }
                    }
                });
    }




    /**
     * 第三方授权登录
     * @param context
     * @param token
     * @param id
     * @param unionId
     * @param ext
     * @param name
     * @param profileImageUrl
     */
    @Override
    public void bindThirdPartyAccount(Context context, String token, String id, String unionId, String ext, String name, String profileImageUrl) {
        // The params start from HttpParams.create(), so whatever entries it supplies are
        // included in the signature below. appType is fixed to "1".
        Map<String, String> params = HttpParams.create();
        params.put("token", token);
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("nickName", name);
        params.put("appType", "1");
        params.put("headImgUrl", profileImageUrl);
        params.put("appCate", UrlConfig.getAppCate());
        // The sign is computed before appName is added, so appName is left out of the signature,
        // the same as in authToken and logoutAccount.
        String sign = SignUtils.sign(UrlConfig.getSignKey(), params);
        params.put("sign", sign);
        params.put("appName", UrlConfig.getAppName());

        // Posted to the user URL's bindWx. The raw reply is parsed below because the code decides
        // among several outcomes.
        new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getUserUrl())
                .bindWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBindResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }

                    private void handleBindResponse(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            Logger.debug(this, "第三方登录：" + json.toString());
                            int code = json.getInt("code");
                            // On code 0 the user is parsed and marked loginType 1 before saving,
                            // so the saved user carries it. The custom user is then cleared,
                            // UserEvent 4097 is posted, and any callbacks queued in
                            // PendingCallbackQueue run last.
                            if (code == 0) {//成功
                                ToastUtils.getInstance().show(context, "绑定成功");
                                String result = json.get("result").toString();
                                UserVo userVo = JsonUtils.fromJson(result, UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                PendingCallbackQueue.getInstance().notifyCallbacks();
                            }  else if (code == -12) {
                                MergeData mergeData = JsonUtils.fromJson(json.toString(), MergeData.class);
                                if (mergeData.getResult() != null && mergeData.getResult().size() == 2){
                                    quoteView.onQuoteEvent(71, mergeData);
                                }
                            } else if (code == -13) {
                                String message = json.get("message").toString();
                                ToastUtils.getInstance().show(context, message);
                            } else {
                                String message = json.get("message").toString();
                                ToastUtils.getInstance().show(context, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    @Override
    public void loadSelfSearchList() {
        // getLongDiagnosis takes no parameters, and the reply is parsed by hand.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketUrl())
            .getLongDiagnosis()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(quoteView.bindLifecycle())
            .subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    handleSelfSearch(responseBody);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    quoteView.hideLoading();
                }

                @Override
                public void onComplete() {
                    quoteView.hideLoading();
                }

                private void handleSelfSearch(ResponseBody responseBody) {
                    try {
                        JSONObject json = new JSONObject(responseBody.string());
                        int code = json.getInt("code");
                        if (code == 0) {
                            String value = json.get("result").toString();
                            List<SelfSearchVo>  mList = JsonUtils.fromJson(value, new TypeToken<List<SelfSearchVo>>() {}.getType());
                            // Code 0 sends event 73 with the list when it is non-empty, and with
                            // no payload otherwise. loadColumnArticles also sends 73, with an
                            // article list.
                            if (mList !=null && !mList.isEmpty()){
                                quoteView.onQuoteEvent(73,mList);
                            }else {
                                quoteView.onQuoteEvent(73);

                            }

                        } else {
                            Logger.debug(this, json.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * 加载二级栏目文章
     */
    public void loadColumnArticles(String pid, int sid) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, UrlConfig.getApiHost())
                .getHeadlineArticles(pid, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The Object emission is cast to HttpResultVo, and only the class is
                        // checked, not the list's element type.
                        handleResult((HttpResultVo<List<HArticleData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<HArticleData>> response) {
                        Logger.debug(this, "二级栏目文章：" + JsonUtils.toJson(response));
                        // Event 73 carries the articles on code 0, the same code
                        // loadSelfSearchList uses.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(73, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 加载关键字
     */
    @Override
    public void loadKeywords() {
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getStockHost())
                .getGoldStockDateArray()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The result is typed as a String array.
                        handleResult((HttpResultVo<String[]>) object);
                    }

                    public void handleResult(HttpResultVo<String[]> response) {
                        // Event 74 carries the array on code 0. Failures and errors send an empty
                        // Object[], so a listener must check the payload before casting it to
                        // String[].
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(74, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            quoteView.onQuoteEvent(74, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(74, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 加载每日金股列表数据
     */
    @Override
    public void loadDayGoldStocks(String date) {
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getStockHost())
                .getDayGoldStockByDate(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // pid and sid do not appear here; the date argument alone selects the
                        // day's list.
                        handleResult((HttpResultVo<List<DayGoldStockFragmentData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<DayGoldStockFragmentData>> response) {
                        // Event 75 carries the list on code 0, or an empty Object[] on failure or
                        // error.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(75, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            quoteView.onQuoteEvent(75, new Object[0]);

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(75, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 关注红点事件
     */
    @Override
    public void loadAttentionRedPoint(String token, long updateTime) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, UrlConfig.getApiHost())
                .getAttentionInfo(token, updateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // token and updateTime are passed unchanged to getAttentionInfo.
                        handleResult((HttpResultVo<AttentionRedPointData>) object);
                    }

                    public void handleResult(HttpResultVo<AttentionRedPointData> response) {
                        // Event 78 carries the red-point data on code 0, and anything else is
                        // silent.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(78, response.getResult());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 加载任务
     */
    public void loadMasterActivityTask(int priodId) {
        // The group id comes from UserManager, and priodId goes through unchanged.
        final String groupId = UserManager.getInstance().getGroupId();

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getApiHost())
                .getActivityTask(groupId, priodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<MasterActivityTaskBean>) object);
                    }

                    public void handleResult(HttpResultVo<MasterActivityTaskBean> response) {
                        // Event 4 carries the task bean on success, or an empty Object[] on
                        // failure. moveStocks and loadStartupImage also use event 4.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(4, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                            quoteView.onQuoteEvent(4, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(4, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 提交任务
     *
     * @param taskId 任务id
     */
    public void submitMasterTask(int taskId) {
        // Same group id source as loadMasterActivityTask, with the task id passed to
        // drawActivityLottery.
        final String groupId = UserManager.getInstance().getGroupId();

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getApiHost())
                .drawActivityLottery(groupId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((HttpResultVo<Object>) object);
                    }

                    public void handleResult(HttpResultVo<Object> response) {
                        // Success sends event 5 with the string "1", and failure sends 5 with an
                        // empty Object[].
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(5, "1");
                        } else {
                            Logger.debug(this, response.getMessage());
                            quoteView.onQuoteEvent(5, new Object[0]);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(5, new Object[0]);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求仪表
     */
    @Override
    public void loadInstrumentQuote(String InstCodes) {
        JSONObject params = new JSONObject();

        try {
            // The request JSON is ReqID 1, Market AHZSECTOR, Inst set to the codes, ServiceType
            // INSTRUMENTS, and empty Period and SortField.
            params.put("ReqID", 1);
            params.put("Market", "AHZSECTOR");
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            params.put("Period", "");
            params.put("SortField", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // params is always a JSONObject here, so the body text always comes from the
        // instrumentation helper's toString.
        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString(params)
        );

        // The MvvmConfig tag is sent with the body as the user tag.
        String userTag = MvvmConfig.getInstance().getTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .postBusinessData(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            // This quote service signals success with the string "0000" in Code,
                            // not the numeric code used elsewhere. optString gives "" when Code is
                            // missing, which counts as failure.
                            if (responseObj.optString("Code").equals("0000")) {
                                InstrumentResultData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());
                                // Event 84 carries the parsed InstrumentResultData, or an empty
                                // Object[] when parsing gave null. loadPlateDetails also uses 84.
                                if(data != null){
                                    quoteView.onQuoteEvent(84, data);
                                }else{
                                    quoteView.onQuoteEvent(84, new Object[0]);
                                }
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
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
     * 请求仪表数据
     */
    @Override
    public void loadQuoteDataMap(String InstParam) {
        // The indicator is opened before the body is built, and closed when the reply arrives or
        // on error.
        quoteView.showLoading("");
        JSONObject params = new JSONObject();

        try {
            // Same request shape as loadInstrumentQuote, but with InstParam and ServiceType DYNA
            // and no Market.
            params.put("ReqID", 1);
            params.put("InstParam", InstParam);
            params.put("ServiceType", "DYNA");
            params.put("Period", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString(params)
        );

        String userTag = MvvmConfig.getInstance().getTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .postBatchBusiness(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        quoteView.hideLoading();
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            // On "0000" the QuoteDataMap object is parsed into a map keyed by
                            // string and sent as event 87. A null map sends nothing.
                            if (responseObj.optString("Code").equals("0000")) {
                                Map<String, QuoteDataMapData> data = JsonUtils.fromJson(responseObj.get("QuoteDataMap").toString(), new TypeToken<Map<String, QuoteDataMapData>>() {
                                }.getType());
                                if(data != null){
                                    quoteView.onQuoteEvent(87, data);
                                }
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载板块详情
     */
    @Override
    public void loadPlateDetails(String sectorType, String orderField, String orderType) {
        // sortType and upDownType are added only when the caller passes them. A null value leaves
        // the key out of the map entirely.
        Map<String, Object> param = new HashMap<>();
        param.put("sectorType", sectorType);

        if (orderField != null) {
            param.put("sortType", orderField);
        }

        if (orderType != null) {
            param.put("upDownType", orderType);
        }

        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getPlateHost())
                .getQuoteSectorDetails(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {

                        HttpResultVo<List<QuotePlateDetailBean>> response =
                                (HttpResultVo<List<QuotePlateDetailBean>>) object;

                        // Event 84 carries getData() on code 0, the same code loadInstrumentQuote
                        // sends with a different type.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(84,
                                    response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 请求板块排序仪表
     */
    @Override
    public void loadPlateOrderInstruments(String InstCodes, String field, int OrderType) {

        JSONObject params = new JSONObject();

        try {
            // Same fields as loadInstrumentQuote, with the caller's sort field in place of the
            // empty one.
            params.put("ReqID", 1);
            params.put("Market", "AHZSECTOR");
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            params.put("Period", "");
            params.put("SortField", field);
            // SortType is omitted when OrderType is 3: 1 or 2 is sent as given, and 3 leaves the
            // key out.
            if (OrderType != 3) {
                params.put("SortType", OrderType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString(params)
        );

        String userTag = MvvmConfig.getInstance().getTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .postBusinessPayload(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            // On "0000" the QuoteData is parsed into PlateOrderData. Event 86
                            // carries its instrument list only when the list is non-empty.
                            if (responseObj.optString("Code").equals("0000")) {
                                PlateOrderData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<PlateOrderData>() {
                                }.getType());
                                if (data != null && data.getInstrumentData() != null && data.getInstrumentData().size() > 0) {
                                    quoteView.onQuoteEvent(86, data.getInstrumentData());
                                }
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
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
     * 加载视频数据
     */
    @Override
    public void loadMasterVideos(int currentPage, int pageNum) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, UrlConfig.getApiHost())
                .getArticleItems(currentPage, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The Object emission is cast to a list of MasterVideoItemData.
                        handleResult((HttpResultVo<List<MasterVideoItemData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<MasterVideoItemData>> response) {
                        // Event 85 carries the videos on code 0. Other codes toast the server
                        // message. loadVideoArticles also uses 85.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(85, response.getResult());
                        } else {
                            quoteView.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 加载头条视频
     *
     * @param channelId 栏目id
     * @param page      页码
     */
    @Override
    public void loadVideoArticles(String channelId, int page) {
        (new ApiFactory<YingStockApi>())
                .create(YingStockApi.class, UrlConfig.getApiHost())
                .getHeadlineVideos(channelId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The Object emission is cast to a list of HVideoData.
                        handleResult((HttpResultVo<List<HVideoData>>) object);
                    }

                    public void handleResult(HttpResultVo<List<HVideoData>> response) {
                        Logger.debug(this, "头条-视频：" + JsonUtils.toJson(response));
                        // Event 85 carries the videos on code 0, and failures are only logged.
                        if (response.getCode() == 0) {
                            quoteView.onQuoteEvent(85, response.getResult());
                        } else {
                            Logger.debug(this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        quoteView.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        quoteView.hideLoading();
                    }
                });
    }

    /**
     * 请求仪表，按排序字段缓存结果
     */
    @Override
    public void loadOwnSortInstruments(String InstCodes, String field, int OrderType) {
        JSONObject params = new JSONObject();

        try {
            // Same request shape as loadPlateOrderInstruments, but the Market is OWNSORTMARKET.
            params.put("ReqID", 1);
            params.put("Market", "OWNSORTMARKET");
            params.put("Inst", InstCodes);
            params.put("ServiceType", "INSTRUMENTS");
            params.put("Period", "");
            params.put("SortField", field);
            // SortType is again omitted when OrderType is 3.
            if (OrderType != 3) {
                params.put("SortType", OrderType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody postBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                !(params instanceof JSONObject) ? params.toString()
                        : NBSJSONObjectInstrumentation.toString(params)
        );

        String userTag = MvvmConfig.getInstance().getTag();
        (new ApiFactory<MarketApi>())
                .create(MarketApi.class, UrlConfig.getQuoteHost())
                .postBusinessPayload(userTag, postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseBody responseBody = (ResponseBody) object;
                        handleBody(responseBody);
                    }

                    public void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject responseObj = new JSONObject(responseBody.string());
                            if (responseObj.optString("Code").equals("0000")) {
                                InstrumentResultData data = JsonUtils.fromJson(responseObj.get("QuoteData").toString(), new TypeToken<InstrumentResultData>() {
                                }.getType());

                                // Results sorted by NETBIGIN or UPDOWNSPEED are cached in
                                // QuoteCache under their own keys, and other fields are not
                                // cached. A null field throws into the catch before any event.
                                if (field.equals("NETBIGIN")) {
                                    QuoteCache.getInstance().putInstrument(data, "science_zhu_li_jing_liu_ru_data");
                                } else if (field.equals("UPDOWNSPEED")) {
                                    QuoteCache.getInstance().putInstrument(data, "science_zhang_su_data");
                                }

                                // Event 88 is sent whenever the code is "0000", even when parsing
                                // gave null data.
                                quoteView.onQuoteEvent(88, data);
                            } else {
                                Logger.debug(this, responseObj.getString("message"));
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
     * http接口，获取资讯
     *
     * @param tp      分组
     * @param extBean 板块
     * @param pageId  页码
     */
    @Override
    public void loadBkNews(int tp, List<ContractVo> extBean, int pageId) {
        // Each ContractVo becomes an ExtBean with its market as exch and its code as inst. For
        // example, two contracts give ext with two entries in the same order. An empty list gives
        // an empty ext.
        BkNewsRequestData bkNewsRequestData = new BkNewsRequestData();
        List<BkNewsRequestData.ExtBean> list = new ArrayList<>();
        for (ContractVo contractVo : extBean){
            BkNewsRequestData.ExtBean extBean1 = new BkNewsRequestData.ExtBean();
            extBean1.setExch(contractVo.getMarket());
            extBean1.setInst(contractVo.getCode());
            list.add(extBean1);
        }
        bkNewsRequestData.setExt(list);

        // The single tp goes into a one-element list, so tp 3 is sent as [3].
        List<Integer> tps = new ArrayList<>();
        tps.add(tp);
        bkNewsRequestData.setTp(tps);
        bkNewsRequestData.setPageID(pageId);
        // Page size is fixed at 20, and pageId goes through unchanged.
        bkNewsRequestData.setPageSize(20);

        String json = JsonUtils.toJson(bkNewsRequestData);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Posted to the news host as JSON with the MvvmConfig tag.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getNewsHost()).postNewsOption(MvvmConfig.getInstance().getTag(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<BkNewsData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<BkNewsData>> bkNewsDataHttpResultVo) {
                        // Event 89 carries the news list on code 0. A non-zero code or an error
                        // sends 89 with no payload.
                        if (bkNewsDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(89, bkNewsDataHttpResultVo.getResult());
                        } else {
                            quoteView.onQuoteEvent(89);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(89);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 读取股票云数据
     *
     * @param SelectorType     选股类型
     * @param code             代码
     * @param DateRange        时间区间
     * @param MarketValueRange 市值区间
     * @param OrderField       排序字段
     * @param OrderDirection   排序方向
     * @param filterType       随结果一起回传给界面的筛选类型
     */
    public void loadStockCloud(int SelectorType, String code, int DateRange, int MarketValueRange, int OrderField, int OrderDirection,StockCloudOrderDirection filterType) {
        JSONObject paramObject = new JSONObject();
        try {
            // The six selector arguments map one to one onto the JSON fields of the same names.
            paramObject.put("SelectorType", SelectorType);
            paramObject.put("Code", code);
            paramObject.put("DateRange", DateRange);
            paramObject.put("MarketValueRange", MarketValueRange);
            paramObject.put("OrderField", OrderField);
            paramObject.put("OrderDirection", OrderDirection);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getNewsHost()).postSectorsList(MvvmConfig.getInstance().getTag(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // optInt("Code") is 0 when Code is missing, so a reply without Code is
                            // treated as success. The Data object is parsed into StockCloudBean.
                            if (jsonObject.optInt("Code") == 0) {
                                StockCloudBean stockCloudBean = (StockCloudBean) JsonUtils.fromJson(jsonObject.get("Data").toString(), new TypeToken<StockCloudBean>() {
                                }.getType());

                                // Event 90 carries the bean followed by the filterType argument,
                                // which the server never sees.
                                quoteView.onQuoteEvent(90,stockCloudBean,filterType);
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

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    public void loadTodayRiseFall() {
        // The outer try only catches errors thrown while building the chain. Failures of the
        // requests themselves reach onError.
        try {
            // zip runs the UP and DOWN requests in parallel on io and emits once both have
            // replied. If either fails, the whole chain fails.
            Observable.zip(
                    new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketHost())
                            .getHardenTrackDay("UP")
                            .subscribeOn(Schedulers.io()),
                    new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketHost())
                            .getHardenTrackDay("DOWN")
                            .subscribeOn(Schedulers.io()),
                    new BiFunction<HttpResultVo<TodayRiseFallData>, HttpResultVo<TodayRiseFallData>, TodayRiseFallAllData>() {
                        @Override
                        public TodayRiseFallAllData apply(HttpResultVo<TodayRiseFallData> riseData, HttpResultVo<TodayRiseFallData> fallData) throws Exception {
                            TodayRiseFallAllData todayRiseFallAllData = new TodayRiseFallAllData();
                            // Only the results are kept, and neither reply's code is checked
                            // before use.
                            todayRiseFallAllData.setData1(riseData.getResult());
                            todayRiseFallAllData.setData2(fallData.getResult());
                            return todayRiseFallAllData;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(quoteView.bindLifecycle())
                    .subscribe(new Observer<TodayRiseFallAllData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TodayRiseFallAllData todayRiseFallAllData) {
                            showRiseFall(todayRiseFallAllData);
                        }

                        private void showRiseFall(TodayRiseFallAllData data) {
                            if (data != null) {
                                List<NewTodayRiseFallData> newTodayRiseFallDataList = new ArrayList<>();
                                // The UP block is added only when the first result's type is "UP".
                                // It builds three cards in display order: board count, seal rate,
                                // then open count.
                                if (data.getData1().getType().equals("UP")) {
                                    NewTodayRiseFallData newTodayRiseFallData = new NewTodayRiseFallData();
                                    List<NewTodayRiseFallData.TodayRiseFallItemData> todayRiseFallItemDataList = new ArrayList<>();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallNewItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallLittleItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallOpenData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    // 涨停板
                                    todayRiseFallNewItemData.setRvType("zhang_ting_ban");
                                    todayRiseFallNewItemData.setToday(
                                            data.getData1().getInfo().getBoardToday().toString());
                                    todayRiseFallNewItemData.setYesterday(
                                            data.getData1().getInfo().getBoardYesterday().toString());
                                    todayRiseFallNewItemData.setTopTitle("涨停板");
                                    // 涨停打开
                                    todayRiseFallOpenData.setRvType("zhang_ting_da_kai");
                                    todayRiseFallOpenData.setToday(
                                            data.getData1().getInfo().getOpenToday().toString());
                                    todayRiseFallOpenData.setYesterday(
                                            data.getData1().getInfo().getOpenYesterday().toString());
                                    todayRiseFallOpenData.setTopTitle("涨停打开");
                                    //涨停封板率
                                    todayRiseFallLittleItemData.setRvType("zhang_ting_ban_feng_lu");
                                    // The seal rate is board / (board + open) × 100, with the
                                    // denominator boxed as a Double so the division is not integer
                                    // division. For example, 45 and 15 give 45 / 60 × 100 = 75,
                                    // while a zero total gives "0%" without dividing.
                                    todayRiseFallLittleItemData.setToday(
                                            (data.getData1().getInfo().getBoardToday() + data.getData1().getInfo().getOpenToday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(data.getData1().getInfo().getBoardToday() / Double.valueOf(data.getData1().getInfo().getBoardToday() + data.getData1().getInfo().getOpenToday()) * 100, 0, false));
                                    // Yesterday's rate uses the same formula on yesterday's
                                    // counts. For example, 30 and 10 give 30 / 40 × 100 = 75.
                                    todayRiseFallLittleItemData.setYesterday(
                                            (data.getData1().getInfo().getBoardYesterday() + data.getData1().getInfo().getOpenYesterday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(data.getData1().getInfo().getBoardYesterday() / Double.valueOf(data.getData1().getInfo().getBoardYesterday() + data.getData1().getInfo().getOpenYesterday()) * 100, 0, false));
                                    todayRiseFallLittleItemData.setTopTitle("涨停封板率");
                                    todayRiseFallItemDataList.add(todayRiseFallNewItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallLittleItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallOpenData);
                                    newTodayRiseFallData.setTodayRiseFallItemDataList(todayRiseFallItemDataList);
                                    newTodayRiseFallDataList.add(newTodayRiseFallData);
                                }
                                // The DOWN block is added only when the second result's type is
                                // "DOWN", with the same three cards in the same order.
                                if (data.getData2().getType().equals("DOWN")) {
                                    NewTodayRiseFallData newTodayRiseFallData = new NewTodayRiseFallData();
                                    List<NewTodayRiseFallData.TodayRiseFallItemData> todayRiseFallItemDataList = new ArrayList<>();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallNewItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallLittleItemData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    NewTodayRiseFallData.TodayRiseFallItemData todayRiseFallOpenData = new NewTodayRiseFallData.TodayRiseFallItemData();
                                    // 跌停板
                                    todayRiseFallNewItemData.setRvType("die_ting_ban");
                                    todayRiseFallNewItemData.setToday(
                                            data.getData2().getInfo().getBoardToday().toString());
                                    todayRiseFallNewItemData.setYesterday(
                                            data.getData2().getInfo().getBoardYesterday().toString());
                                    todayRiseFallNewItemData.setTopTitle("跌停板");
                                    // 跌停打开
                                    todayRiseFallOpenData.setRvType("die_ting_da_kai");
                                    todayRiseFallOpenData.setToday(
                                            data.getData2().getInfo().getOpenToday().toString());
                                    todayRiseFallOpenData.setYesterday(
                                            data.getData2().getInfo().getOpenYesterday().toString());
                                    todayRiseFallOpenData.setTopTitle("跌停打开");
                                    // 跌停封板率
                                    todayRiseFallLittleItemData.setRvType("die_ting_ban_feng_lu");
                                    // The down seal rate uses the same formula, with the numerator
                                    // boxed as a Double as well. For example, 8 and 2 give 8 / 10
                                    // × 100 = 80.
                                    todayRiseFallLittleItemData.setToday(
                                            (data.getData2().getInfo().getBoardToday() + data.getData2().getInfo().getOpenToday()) == 0 ? "0%" : FormatParser.parse2StringWithPercent(Double.valueOf(data.getData2().getInfo().getBoardToday()) / Double.valueOf(data.getData2().getInfo().getBoardToday() + data.getData2().getInfo().getOpenToday()) * 100, 0, false));
                                    // Here the zero test is written as != 0 with the branches
                                    // swapped, and the result matches the other three rates.
                                    todayRiseFallLittleItemData.setYesterday(
                                            (data.getData2().getInfo().getBoardYesterday() + data.getData2().getInfo().getOpenYesterday()) != 0 ? FormatParser.parse2StringWithPercent(Double.valueOf(data.getData2().getInfo().getBoardYesterday()) / Double.valueOf(data.getData2().getInfo().getBoardYesterday() + data.getData2().getInfo().getOpenYesterday()) * 100, 0, false) : "0%");
                                    todayRiseFallLittleItemData.setTopTitle("跌停封板率");

                                    todayRiseFallItemDataList.add(todayRiseFallNewItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallLittleItemData);
                                    todayRiseFallItemDataList.add(todayRiseFallOpenData);
                                    newTodayRiseFallData.setTodayRiseFallItemDataList(todayRiseFallItemDataList);
                                    newTodayRiseFallDataList.add(newTodayRiseFallData);
                                }
                                // Event 91 carries zero, one or two card groups, depending on
                                // which type checks passed.
                                quoteView.onQuoteEvent(91, newTodayRiseFallDataList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            quoteView.hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            quoteView.hideLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 今日涨停板详情接口
     */
    public void loadRiseFallUp(String zType) {
        // The type string is passed straight through to getHardenTrackDay.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketHost()).getHardenTrackDay(zType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // Event 92 carries the UP-style detail on code 0. Errors are only printed.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(92, todayRiseFallDataHttpResultVo.getResult());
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
     * 今日跌停板详情接口
     */
    public void loadRiseFallDown(String zType) {
        // The type string is passed straight through to getHardenTrackOpen.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketHost()).getHardenTrackOpen(zType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // Event 93 carries the open detail on code 0.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(93, todayRiseFallDataHttpResultVo.getResult());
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
     * 连板数详情接口
     */
    public void loadRiseFallRank(String zType) {
        // The type string is passed straight through to getHardenTrackContinue.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketHost()).getHardenTrackContinue(zType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<TodayRiseFallData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<TodayRiseFallData> todayRiseFallDataHttpResultVo) {
                        // Event 94 carries the consecutive-board detail on code 0.
                        if (todayRiseFallDataHttpResultVo != null && todayRiseFallDataHttpResultVo.getCode() == 0) {
                            quoteView.onQuoteEvent(94, todayRiseFallDataHttpResultVo.getResult());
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
     *  获取自选股tab
     */
    public void loadStockPickerDetails() {
        // Reads the stock tool index from the stock tool host.
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getStockToolHost()).getStockToolIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<FCustomerStockPickerDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<FCustomerStockPickerDetailBean>> listHttpResultVo) {
                        // Event 95 carries the list on code 0, and other codes and errors are
                        // silent.
                        if (listHttpResultVo.getCode() == 0){
                            quoteView.onQuoteEvent(95,listHttpResultVo.getResult());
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
     * 自选股tab
     */
    public void loadStockPicker(Map<String, String> daleteIds) {
        // The map is sent unchanged to updateStockToolFields.
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getStockToolHost()).updateStockToolFields(daleteIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Object> objectHttpResultVo) {
                        // Code 0 sends event 96 with the result, and a non-zero code or an error
                        // sends 97.
                        if (objectHttpResultVo.getCode() == 0){
                            quoteView.onQuoteEvent(96,objectHttpResultVo.getResult());
                        }else{
                            quoteView.onQuoteEvent(97);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(97);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查看自选股
     */
    public void loadStockPickerDetail(String id) {
        // The request sent is deleteStockTool with id.
        new ApiFactory<StockPickerApi>().create(StockPickerApi.class, UrlConfig.getStockToolHost()).deleteStockTool(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(quoteView.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Object> objectHttpResultVo) {
                        // Code 0 sends event 98 with the result, and a non-zero code or an error
                        // sends 99.
                        if (objectHttpResultVo.getCode() == 0){
                            quoteView.onQuoteEvent(98,objectHttpResultVo.getResult());
                        }else{
                            quoteView.onQuoteEvent(99);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        quoteView.onQuoteEvent(99);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadData(String first, String second, String third, String fourth) {
        // Not handled by this presenter.
    }
}
