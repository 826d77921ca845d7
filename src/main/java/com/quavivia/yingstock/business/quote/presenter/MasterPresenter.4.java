package com.quavivia.yingstock.business.quote.presenter;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.chat.bean.GroupAnnouncementBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.mine.vo.UpgradeVo;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.appdownload.DownloadUtils;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils2;
import com.lib.mvvm.util.Logger;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Presenter that runs each request on the io scheduler and delivers results on the main thread,
 * bound to the view's lifecycle. Results reach the view through onQuoteEvent with an integer event
 * code. Most list loaders send either the result or an empty Object[], so the view must check the
 * payload's type.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG = MasterPresenter.class.getSimpleName();

    @Override
    public void loadMasterDynamics(String masterId,String page) {
        // Event 1001 carries the feed list only when the response is non-null and its code is 0. A
        // failed response or a network error sends 1001 with an empty Object[], so the view always
        // gets exactly one reply to end its loading state.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            view.onQuoteEvent(1001, listHttpResultVo.getResult());
                        } else {
                            // The empty array stands for "no data" and is not a List, unlike the
                            // success payload.
                            view.onQuoteEvent(1001,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onQuoteEvent(1001,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsByType(String masterId,String type) {
        // Same contract as loadMasterDynamics, but under event 100: the list on code 0, otherwise
        // an empty Object[].
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                            view.onQuoteEvent(100, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(100,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onQuoteEvent(100,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsOther(String userId,String otherUserId) {
        // Same contract under event 102: the list on code 0, an empty Object[] on a bad response
        // or error.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                            view.onQuoteEvent(102, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(102,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onQuoteEvent(102,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadMasterDynamicsFollowed(String userId, String page) {
        // Same contract under event 101: the list on code 0, an empty Object[] on a bad response
        // or error.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                            view.onQuoteEvent(101, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(101,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onQuoteEvent(101,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMasterDynamicsHot(String  masterId,String sort) {
        // Same contract under event 79. Here the check is inline in onNext instead of in a helper.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                        if (null != listHttpResultVo && 0 == listHttpResultVo.getCode()) {
                            view.onQuoteEvent(79, listHttpResultVo.getResult());
                        } else {
                            view.onQuoteEvent(79,  new Object[0]);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onQuoteEvent(79,  new Object[0]);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMasterDetail2(String masterId) {
        // Detail loader: event 1000 carries a MasterDetailHomeBean on code 0, otherwise an empty
        // Object[].
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                            view.onQuoteEvent(1000, resultVo.getResult());
                        } else {
                            view.onQuoteEvent(1000,  new Object[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQuoteEvent(1000,  new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void toggleSubscribe(final boolean subscribe, final int masterId) {

        // The server expects both values as strings, so the int id is concatenated with "".
        Map params = new HashMap();
        params.put("sub_type", subscribe ? "sub" : "cancel");
        params.put("master_id", masterId+"");

         new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
                .getMasterSubscriptions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer< HttpResultVo<SubMasterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown in onSubscribe so the loading text appears before the request
                        // starts. hideLoading can then run both from handleResult and from
                        // onComplete, so the view must accept repeated hide calls.
                        view.showLoading(subscribe ? "正在订阅..." : "正在取消订阅...");
                    }

                    @Override
                    public void onNext( HttpResultVo<SubMasterBean> response) {
                        handleResult(response);
                    }

                    private void handleResult(HttpResultVo<SubMasterBean> response) {
                        view.hideLoading();
                        if (null != response) {
                            // The server message is toasted whether the code is success or
                            // failure.
                            ToastUtils2.getInstance().showToast(context, response.getMessage());
                            // Event 18 fires for any non-null response, including failures. The
                            // view has to read the code from the response itself.
                            view.onQuoteEvent(18, response, masterId);
                            // Tracking also runs regardless of the code, so it can receive a null
                            // result.
                            MasterFollowTracker.trackFollowMasterById(response.getResult(),masterId+"");

                            // 发送订阅／取消订阅事件
                            if (0==response.getCode()) {// 成功
                                SubMasterBean data = response.getResult();
                                // The id passed in is stamped onto the result so that receivers of
                                // event 1025 know which master changed.
                                data.setMasterId(masterId +"");
                                // Only a successful toggle is broadcast on RxBus; failures reach
                                // the current view alone.
                                CommonEvent event = new CommonEvent(1025);
                                event.putExtra("extra_result", data);
                                RxBus.getDefault().post(event);
                            }

                            // The guide dialog is offered only after subscribing, never after
                            // cancelling. The cast throws if the activity is not an
                            // AppCompatActivity, and this catch keeps that from reaching the
                            // observer.
                            try {

                                if (subscribe) {
                                    // The resumed activity is preferred, and the top of the stack
                                    // is the fallback. With neither, no dialog is shown.
                                    AppCompatActivity activity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                    if (activity == null) {
                                        activity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                    }
                                    if (activity != null) {
                                        new NoticeGuideDialog(activity, 2).build()
                                                .show(activity.getSupportFragmentManager(), "kuaixun");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only hides the loading view, with no toast and no event.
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

        // Despite the method name, the request goes to the live-detail endpoint with only
        // master_id.
        Map params = Maps.newHashMap();
        params.put("master_id", id);

        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getMainHost())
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
                        // Code 0 sends event 10 with the result. Any other code, or an error, is
                        // only logged and the view gets nothing.
                        if (vo.getCode() == 0) {
                            view.onQuoteEvent(10, vo.getResult());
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

        // Both ids are sent as strings. last_id is the paging anchor taken from lastMesgId.
        Map params = new HashMap();
        params.put("group_id", groupchatId + "");
        params.put("last_id", lastMesgId + "");

        new ApiFactory<ChatApi>().create(ChatApi.class, HttpConfig2.getChatHost())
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
                            // This chat endpoint reports success with code 1, unlike the main-host
                            // endpoints that use 0.
                            if (vo.getCode() == 1) {
                                view.onQuoteEvent(31, vo.getResult());
                            } else {
                                // Falls back to a fixed message when the server sends an empty
                                // one.
                                String msg = TextUtils.isEmpty(vo.getMessage()) ? "获取失败" : vo.getMessage();
                                view.showToast(msg);
                            }
                        }
                    }

                    // A network error leaves the view without an event or a toast.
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

        // Order matters. The signature is computed over the params holding the token, before
        // appName is added, so appName is outside the signed set. Putting it earlier changes the
        // signed content.
        Map params = HttpParams.newParams();
        params.put("token", token);
        String sign = SignUtils.sign(HttpConfig2.getSignKey(), params);
        params.put("sign", sign);
        params.put("appName", HttpConfig2.getAppName());

        new ApiFactory<UserApi>().create(UserApi.class, HttpConfig2.getUserHost())
                .authToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Logs code and message only, not the token or the user.
                        Logger.debug(this, "校验token:" + response.getCode() + "/" + response.getMessage());


                        // The user is saved before UserEvent 4099 is posted, so subscribers that
                        // query UserManager already see the logged-in user. Push binding follows.
                        if (response.getCode() == 0) {//恢复用户登录状态,自动绑定push id
                            UserManager.getInstance().saveUser(response.getResult());

                            RxBus.getDefault().post(new UserEvent(4099));

                            PushManager.getInstance(context).bindPush(true);

                            PushManager.getInstance(context).bindDevice(true, false);
                        } else {
                            // Any non-zero code logs the user out locally, posts 4098 and unbinds
                            // push.
                            UserManager.getInstance().clearUser();

                            RxBus.getDefault().post(new UserEvent(4098));

                            PushManager.getInstance(context).bindPush(false);
                        }
                    }

                    // A network error changes nothing, so the current login state is kept when
                    // verification cannot reach the server.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 检查应用更新
     */
    @Override
    public void checkUpdate() {

        // device_type is a fixed "1" for every call.
        Map params = new HashMap();
        params.put("device_type", "1");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                        // The raw body is parsed by hand. ResponseBody.string() can be read only
                        // once, so the text must not be read again elsewhere.
                        handleBody(body);
                    }

                    private void handleBody(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            Logger.debug(this, "检查更新：" + json.toString());
                            // getInt throws when "code" is missing or not a number. The catch
                            // below swallows it, so malformed replies are silent.
                            if (json.getInt("code") == 0) {

                                // "result" is turned back into text so it can be parsed twice: as
                                // a JSONObject for need_update, and by JsonUtils into UpgradeVo.
                                String resultBody = json.get("result").toString();
                                JSONObject resultJson = new JSONObject(resultBody);

                                int needUpdate = resultJson.getInt("need_update");
                                // Only need_update values 1 and 2 lead to an upgrade. Any other
                                // value, such as 0, does nothing.
                                if (1 == needUpdate || 2 == needUpdate) {
                                    UpgradeVo upgrade = JsonUtils.fromJson(resultBody, UpgradeVo.class);
                                    if (null != upgrade) {
                                        // The download URL and formatted version are stored before
                                        // the download is prepared and before the view gets event
                                        // 1.
                                        SpManager.putString("DownloadUtilsDOWNLOAD_APP_URL",upgrade.getDownload_url());
                                        SpManager.putString("DownloadUtilsAPP_VERSION", DownloadUtils.formatVersion(upgrade.getVersion()));

                                        DownloadUtils.prepareDownload(context);

                                        view.onQuoteEvent(1, upgrade);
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

        // uid is an empty string for a logged-out user, never absent.
        Map params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : "");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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

                            // The whole response is logged before the code check. A null vo throws
                            // here and is caught below.
                            Logger.debug(this, "首页数据：" + JsonUtils.toJson(vo));

                            if (vo.getCode() == 0) {
                                view.onQuoteEvent(2, vo.getResult());
                            } else {
                                Logger.debug(this, vo.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This method never calls showLoading, yet it hides loading on error and
                        // on completion.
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

        // Loading is shown only on request, but hideLoading always runs on error or completion.
        if (showLoading) view.showLoading("");

        Map params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : "");
        // flag "1" is the only parameter that differs from the request in loadHomeBanners.
        params.put("flag", "1");

        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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
                            // A non-zero code is dropped silently, with no event, log or toast.
                            if (vo.getCode() == 0) {
                                view.onQuoteEvent(2, vo.getResult());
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

        // Every value is sent as a string. version is the app version name passed through
        // DeviceUtils.formatVersion.
        Map param = new HashMap();
        param.put("flag", "1");
        param.put("imei", DeviceUtils.getImei(context));
        param.put("video", "1");
        param.put("ukey", UserManager.getInstance().getUkey());
        param.put("version", DeviceUtils.formatVersion(AppContext.getInstance().getVersionName()));

        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getMainHost())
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

                            // The body is consumed once here. Any parse failure lands in the
                            // catch, and the popup is not shown.
                            JSONObject json = new JSONObject(body.string());

                            if (json.getInt("code") == 0) {

                                // "result" may be any JSON value. toString hands JsonUtils its
                                // text, and a null parse skips event 3.
                                Object popupObject = json.get("result");
                                String resultBody = popupObject.toString();

                                HomePopVo vo = JsonUtils.fromJson(resultBody, HomePopVo.class);
                                Logger.debug(this, "首页弹窗：" + JsonUtils.toJson(vo));
                                if (null != vo) {
                                    view.onQuoteEvent(3, vo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A network error is only printed and the view gets no event.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
