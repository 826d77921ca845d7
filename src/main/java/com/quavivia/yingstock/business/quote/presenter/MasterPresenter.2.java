package com.quavivia.yingstock.business.quote.presenter;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.xigua.bean.MasterLiveDetailBean;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.params.CommonParams;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.lib.mvvm.util.Logger;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONObject;

// This part of the presenter covers its group, tab-header, stock and live-message requests.
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    /**
     * Tag used by Logger.error in the live-message handlers.
     */
    public static final String TAG = MasterPresenter.class.getSimpleName();

    /**
     * 获取分组列表排序
     *
     * @param groups 分组名称集合
     */
    @Override
    public void loadGroupOrder(String groups) {

        Map<String, String> map = CommonParams.buildCommonParams();
        // The groups string goes through as given, added on top of the common parameters.
        map.put("groups", groups);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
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
                        // Code 0 is success. Only then is the returned order cached and sent with
                        // event 2005. A non-zero code and onError both send 2005 without a list.
                        if (listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            view.onQuoteEvent(2005, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(2005);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(2005);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadTabHeaders() {
        // Every request here is bound to the view lifecycle and observed on the main thread, so
        // the handlers can touch the view directly.
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getYingStockBaseUrl())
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
                        if (httpResultVo.getCode() == 0) {
                            // Only the user's added headers are cached here. Failure and transport
                            // errors both send a bare 2006.
                            SelfStockManager.getInstance().setAddedTabHeaders(httpResultVo.getResult());
                            view.onQuoteEvent(2006, httpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(2006);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(2006);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onDismiss() {
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getYingStockBaseUrl())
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
                        if (httpResultVo.getCode() == 0) {
                            // The full header set is cached separately from the added headers and
                            // reported as event 2004. A failure sends 2004 without a list.
                            SelfStockManager.getInstance().setAllTabHeaders(httpResultVo.getResult());
                            view.onQuoteEvent(2004, httpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(2004);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(2004);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void renameGroup(String oldGroup, String newGroup) {
        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("oldGroup", oldGroup);
        map.put("newGroup", newGroup);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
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
                        // The server message wins when it is non-empty. Otherwise a fixed text is
                        // chosen by the result code. A toast appears on success and failure alike.
                        ToastUtil.showShort(TextUtils.isEmpty(listHttpResultVo.getMessage()) ?
                                listHttpResultVo.getCode() == 0 ?
                                        "创建成功" : "创建失败" : listHttpResultVo.getMessage());
                        if (listHttpResultVo.getCode() == 0) {
                            // setGroups stores the returned list before refreshGroups, so the
                            // refresh works from the server's new grouping.
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            view.onQuoteEvent(2003, listHttpResultVo.getResult());
                            // After caching and refreshing, -2010 is broadcast on RxBus so other
                            // screens pick up the change. createGroup posts -2002 instead.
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

        Map<String, String> map = CommonParams.buildCommonParams();
        map.put("group", group);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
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
                        ToastUtil.showShort(TextUtils.isEmpty(listHttpResultVo.getMessage()) ? listHttpResultVo.getCode() == 0 ? "创建成功" : "创建失败" : listHttpResultVo.getMessage());
                        if (listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(listHttpResultVo.getResult());
                            SelfStockManager.getInstance().refreshGroups();
                            view.onQuoteEvent(2002, listHttpResultVo.getResult());
                            // Same order as the rename: cache the returned groups, refresh them,
                            // notify this view with 2002, then broadcast -2002.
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
        // The display name "全部" is sent as an empty group value. The cache key and the 2001 event
        // still use the original name, so lookups by "全部" match.
        map.put("group", TextUtils.equals(group, "全部") ? "" : group);
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .listStocksInGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<SelfStockVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription and is cleared in both handleResult and
                        // onError, so either way the request ends the spinner is hidden.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<List<SelfStockVo>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    public void handleResult(HttpResultVo<List<SelfStockVo>> listHttpResultVo) {
                        view.hideLoading();
                        // A null reply or a non-zero code sends 2001 without a group or list, so
                        // the view must not expect those arguments on failure.
                        if (listHttpResultVo != null && listHttpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().putGroupStocks(group, listHttpResultVo.getResult());
                            view.onQuoteEvent(2001, group, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(2001);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onQuoteEvent(2001);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadGroups() {
        Map<String, String> map = CommonParams.buildCommonParams();

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .getGroupsList(map)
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
                        if (httpResultVo != null && httpResultVo.getCode() == 0) {
                            SelfStockManager.getInstance().setGroups(httpResultVo.getResult());
                            view.onQuoteEvent(2000, httpResultVo.getResult());
                        } else {
                            // A failed reply clears the cached groups instead of keeping the old
                            // ones. A transport error goes to onError, which only prints the trace
                            // and leaves the cache as it was.
                            SelfStockManager.getInstance().setGroups((List<SelfManagerGroupBean>) null);
                            view.onQuoteEvent(2000);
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
        new ApiFactory<YingStockApi>()
                .create(YingStockApi.class, HttpConfig2.getYingStockBaseUrl())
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
                        // The flag only controls hiding. Showing the loading state is left to the
                        // caller, so it should pass true only when it has shown one.
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (null != bean && bean.getCode() == 0) {
                            view.onQuoteEvent(1014, bean.getResult());
                        } else {
                            view.onQuoteEvent(1014);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.onQuoteEvent(1014);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendLiveMessage(String roomId, String message) {
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, HttpConfig2.getLiveBaseUrl())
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
                            // ResponseBody.string() reads and closes the body, so it can be read
                            // only once. The reply is only logged. A body that is not JSON is
                            // caught and printed.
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
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, HttpConfig2.getLiveChatBaseUrl())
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
        // Logged-out users send an empty token. The app version and device id are sent with every
        // watchlist request, together with the same fixed "1" argument.
        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";
        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());

        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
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
                            if (jsonObject.getInt("code") == 0) {
                                try {
                                    // Tracking runs first, so if it throws, the local cache, the
                                    // 1029 post and the dialog are all skipped, yet event 4 is
                                    // still sent.
                                    MasterFollowTracker.trackAddWatchlist(code);
                                    //更新本地数据
                                    List<SelfStockVo> vos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // "result" is treated as the whole watchlist: the cache is
                                    // replaced outright rather than having one code appended. It
                                    // is updated before the "全部" group and the 1029 post so
                                    // listeners read the new list.
                                    SelfStockCache.getInstance().replaceAll(vos);
                                    //自选管理，需更新全部分组
                                    SelfStockManager.getInstance().putGroupStocks("全部", vos);
                                    //通知行情页
                                    CommonEvent event = new CommonEvent(1029);
                                    RxBus.getInstance().post(event);

                                    // Prefers the resumed activity and falls back to the top of
                                    // the stack. If neither exists, no guide is shown. An activity
                                    // that is not an AppCompatActivity makes the cast throw, and
                                    // the inner catch absorbs that.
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

                                // This runs whenever the server reports code 0, even if tracking,
                                // the cache update or the guide dialog above threw, because the
                                // inner catch swallows those errors. A body that is not JSON, or a
                                // non-zero code, skips it.
                                view.onQuoteEvent(4, code);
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
    public void deleteSelfStock(String code) {

        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";

        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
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
                            if (jsonObject.getInt("code") == 0) {
                                try {
                                    //更新本地数据
                                    List<SelfStockVo> vos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    // Deleting also calls refreshStocks after the cache and the
                                    // "全部" group are replaced, which adding does not.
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
                                // As with adding, event 5 fires on code 0 even if the local
                                // refresh above failed. Unlike event 4, it carries no code.
                                view.onQuoteEvent(5);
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
        String token = UserManager.getInstance().isLoggedIn()
                ? UserManager.getInstance().getUserInfo().getToken() : "";

        String version = AppInfoUtils.getAppVersion(AppApplication.getInstance());
        String brand = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>()
                .create(MarketApi.class, HttpConfig2.getMarketBaseUrl())
                .getSelfStocks(token, version, brand, "1")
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
                            // Unlike add and delete, there is no inner try here. A "result" that
                            // fails to parse skips both the 1028 post and event 3, and the view
                            // gets no event for that call.
                            JSONObject jsonObject = new JSONObject(vos.string());
                            if (jsonObject.getInt("code") == 0) {
                                List<SelfStockVo> selfStockVos = JsonUtils.fromJson(jsonObject.get("result").toString(), new TypeToken<List<SelfStockVo>>() {
                                }.getType());
                                SelfStockCache.getInstance().replaceAll(selfStockVos);
                                //自选管理，需更新全部分组
                                SelfStockManager.getInstance().putGroupStocks("全部", selfStockVos);
                                // A full reload posts 1028, while add and delete post 1029.
                                // Listeners that react to only one of them depend on this split.
                                CommonEvent event = new CommonEvent(1028);
                                RxBus.getInstance().post(event);
                                // Success sends the list with event 3. The non-zero branch sends
                                // event 3 alone, so the view tells the outcomes apart by whether a
                                // payload is present.
                                view.onQuoteEvent(3, selfStockVos);
                            } else {
                                view.onQuoteEvent(3);
                                Logger.debug(this, jsonObject.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading is cleared both here and in onComplete because only one of the
                        // two terminal signals is delivered. This method never shows loading
                        // itself.
                        view.hideLoading();
                        view.onQuoteEvent(3);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
