/*
 * Sends the live room's login check, quiz, card, wallet, withdrawal and room requests, and reports
 * each outcome to the bound view. Each public method builds its request arguments, most often a
 * TreeMap signed over the fields already put. It then creates an API through ApiFactory for a host
 * from LiveConfig or UrlConfig, runs it, and subscribes an anonymous Observer whose private
 * handler checks the response and calls the view. The inherited view and context are shared by all
 * handlers: the view gets loading, toast and onEvent calls, and the context is used for ToastUtils
 * and PushManager. authToken also updates UserManager, posts a UserEvent on RxBus and changes push
 * binding.
 */
package com.quavivia.yingstock.live.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.live.BaseLivePresenter;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.live.bean.CardInfo;
import com.quavivia.yingstock.live.bean.CashRecordBean;
import com.quavivia.yingstock.live.bean.LiveActivityCodeBean;
import com.quavivia.yingstock.live.bean.LiveActivityInfo;
import com.quavivia.yingstock.live.bean.LiveRankBean;
import com.quavivia.yingstock.live.bean.LiveSendAnswerResultBean;
import com.quavivia.yingstock.live.bean.LiveStatusBean;
import com.quavivia.yingstock.live.bean.LiveSubscribeStatus;
import com.quavivia.yingstock.live.bean.RegisterUserInfo;
import com.quavivia.yingstock.live.bean.WalletInfo;
import com.quavivia.yingstock.live.callback.LiveActionCallback;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.libs.core.business.AppConfig;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Presenter that turns LiveActionCallback.ActionListener callbacks into HTTP requests for the live
 * room. Each method is named after the request it sends. Results
 * reach the view through view.onEvent with a numeric event id per request. Every request runs on
 * the io scheduler and is observed on the Android main thread, so view calls happen on the UI
 * thread. The success code differs by endpoint: 0, 1 or 200, as each handler checks.
 */
public class LiveActionPresenter extends BaseLivePresenter<LiveCallbacks.LiveEventListener> implements LiveActionCallback.ActionListener {

    /**
     * Hands the context to BaseLivePresenter; the inherited context field is what the ToastUtils
     * and PushManager calls below use.
     */
    public LiveActionPresenter(Context context) {
        super(context);
    }

    /**
     * 校验token
     */
    @Override
    public void authToken(String token) {
        // Starts from the common parameters rather than an empty TreeMap, then adds the token. The
        // sign is computed over the map as it stands, so appName, put afterwards, is sent but is
        // not in the map passed to SignUtils.sign. Moving the appName put above the sign line
        // would add it to the signed input.
        Map<String, String> params = HttpParams.getCommonParams();
        params.put("token", token);
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        // Uses the user API on the user host, not the live, process, resurrection or room hosts
        // used by the other methods.
        new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getUserHost())
                .authToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<UserVo>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<UserVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<UserVo> o) {
                        handleResult(o);
                    }

                    // Network or parse failures are dropped here, so the stored user, the bus and
                    // the push binding are left as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<UserVo> resultVo) {
                        // Logs the code and message before branching, so both outcomes are traced.
                        Logger.debug(this, "校验token:" + resultVo.getCode() + "/" + resultVo.getMessage());
                        // Code 0 is success for this endpoint. The returned user is saved before
                        // UserEvent 4099 is posted, so bus subscribers that read UserManager see
                        // the new user; push binding and device binding follow.
                        if (resultVo.getCode() == 0) {
                            UserManager.getInstance().saveUser(resultVo.getResult());
                            RxBus.getInstance().post(new UserEvent(4099));
                            PushManager.getInstance(context).bindPush(true);
                            PushManager.getInstance(context).bindDevice(true, false);
                        } else {
                            // Any non-zero code, for example 1, logs the user out locally, posts
                            // UserEvent 4098 and unbinds push, so a rejected token ends the
                            // session on this device.
                            UserManager.getInstance().logout();
                            RxBus.getInstance().post(new UserEvent(4098));
                            PushManager.getInstance(context).bindPush(false);
                        }
                    }
                });
    }

    /**
     * 开宝箱
     */
    @Override
    public void receiveBonus(String activityId, final boolean showProgress) {
        // Signed with LiveConfig.getAppSecret, like commitAnswer, while the later activity, card
        // and wallet requests use getAppKey. Because the map is a TreeMap, iterating it yields the
        // keys in sorted order (activityId, channelType, userId) whatever order they were put in.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("activityId", activityId);
        map.put("channelType", LiveConfig.getLiveType());
        // The sign is put last and is computed over the three fields already present, so it never
        // covers itself.
        map.put("sign", SignUtils.sign(LiveConfig.getAppSecret(), map));
        // Sent to the process host, which commitAnswer, getActivityInfo, getRankList,
        // getWalletInfo, getWithdrawList and withdraw also use; the card requests and
        // getPromoteCode go to the resurrection host.
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .receiveBonus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<String>>() {
                    // The loading message appears only when showProgress is true, and each later
                    // path that ends the request checks the same flag before hiding it, so a call
                    // with showProgress false never touches the loading view.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (showProgress) {
                            view.showLoading("正在领取,请稍后...");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<String> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With progress shown, a failure hides the loading and shows an error
                        // toast; with showProgress false the failure is silent.
                        if (showProgress) {
                            view.hideLoading();
                            ToastUtils.getInstance().showErrorToast(context, "宝箱开启失败,请稍后再试...");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<String> resultVo) {
                        if (showProgress) {
                            view.hideLoading();
                        }
                        // Code 1 is success here, and the result string is forwarded as event
                        // 1025. A null response or any other code only produces a plain toast, and
                        // only when progress was requested.
                        if (resultVo != null && resultVo.getCode() == 1) {//获取成功
                            view.onEvent(1025, resultVo.getResult());
                        } else {
                            if (showProgress) {
                                ToastUtils.getInstance().showToast(context, "宝箱开启失败,请稍后再试...");
                            }
                        }
                    }
                });
    }

    /**
     * 提交答案
     */
    @Override
    public void commitAnswer(final String activityId, final String questionNo, final String questionId, String answer) {
        // In sorted key order the signed fields are activityId, answer, channelId, questionId,
        // questionNo, userId.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("activityId", activityId);
        map.put("questionNo", questionNo);
        map.put("questionId", questionId);
        map.put("userId", userId);
        // The live type is sent here under the key channelId, while receiveBonus sends it under
        // channelType. The key name is part of the signed map, so renaming it changes the sign
        // value.
        map.put("channelId", LiveConfig.getLiveType());
        map.put("answer", answer);
        map.put("sign", SignUtils.sign(LiveConfig.getAppSecret(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .commitAnswer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<LiveSendAnswerResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<LiveSendAnswerResultBean> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure still sends event 1024, but with only the three ids
                        // and no result. For activity "a1", question "3" and id "q9", failure
                        // sends (1024, "a1", "3", "q9") while success sends (1024, result, "a1",
                        // "3", "q9"), so a listener tells the two apart by the arguments.
                        view.onEvent(1024, activityId, questionNo, questionId);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<LiveSendAnswerResultBean> resultVo) {
                        // A null response or a code other than 1 sends no event at all, unlike
                        // onError. A toast with the server message appears only when
                        // AppConfig.DEBUG is true, with a fixed text when the response is null.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(1024, resultVo.getResult(),
                                    activityId, questionNo, questionId);
                        } else if (AppConfig.DEBUG) {
                            ToastUtils.getInstance().showErrorToast(context,
                                    resultVo == null ? "结果解析失败" : resultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询用户状态
     */
    @Override
    public void getUserStatus(String activityId) {
        // Authenticates with the stored token passed as a request argument next to the activity
        // id, instead of a signed map, and goes to the live host.
        String token = UserManager.getInstance().getToken();
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getLiveHost())
                .getUserStatus(token, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<LiveSubscribeStatus>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<LiveSubscribeStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<LiveSubscribeStatus> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<LiveSubscribeStatus> resultVo) {
                        // Code 0 is success here. The integer status from the result is forwarded
                        // as event 10006; other codes and errors produce nothing.
                        if (resultVo.getCode() == 0) {
                            int number = resultVo.getResult().getStatus();
                            view.onEvent(10006, number);
                        }
                    }
                });
    }

    /**
     * 预约
     */
    @Override
    public void subscribeActivity(String activityId, String time) {
        // Loading is shown before the request is built and hidden in onError or onComplete, so it
        // closes on every terminal path, including a response with a failing code.
        view.showLoading("");
        String token = UserManager.getInstance().getToken();
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getLiveHost())
                .subscribeActivity(token, activityId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo>bindLifecycle())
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
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // Code 0 forwards the untyped result as event 10007; other codes show the
                        // server message through the view's own showToast rather than ToastUtils.
                        if (resultVo.getCode() == 0) {
                            view.onEvent(10007, resultVo.getResult());
                        } else {
                            view.showToast(resultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取活动信息
     *
     * @param code 活动code
     */
    @Override
    public void getActivityInfo(String code) {
        Map<String, String> map = new TreeMap<>();
        map.put("activityCode", "" + code);
        // The channel type is fixed to "3" here and in the other getAppKey-signed requests below.
        // Unlike receiveBonus, it does not come from LiveConfig.getLiveType().
        map.put("channelType", "3");
        // Signed with getAppKey rather than the getAppSecret used by receiveBonus and
        // commitAnswer. Only activityCode and channelType are signed, and no user id or token is
        // sent.
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .getActivityInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<LiveActivityInfo>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<LiveActivityInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<LiveActivityInfo> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<LiveActivityInfo> resultVo) {
                        // Success code is 1; for a null response, any other code or an error the
                        // view receives no event.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10000, resultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 复活卡信息
     */
    @Override
    public void getCardInfo() {
        // Unlike bindCard and getCard on the same resurrection host, this endpoint's success code
        // is 0; the signed fields are channelType and userId.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getResurrectionHost())
                .getCardInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<CardInfo>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<CardInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<CardInfo> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<CardInfo> resultVo) {
                        if (resultVo != null && resultVo.getCode() == 0) {
                            view.onEvent(10001, resultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 绑卡
     *
     * @param cardCode 卡code
     */
    @Override
    public void bindCard(String cardCode) {
        // Signed key order is cardCode, channelType, userId.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("cardCode", cardCode);
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getResurrectionHost())
                .bindCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo>bindLifecycle())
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

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // On code 1 the fixed toast is shown before event 10002 is sent; any other
                        // code shows the server message through the view.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.showToast("领取成功");
                            view.onEvent(10002, resultVo.getResult());
                        } else {
                            view.showToast(resultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取卡片
     */
    @Override
    public void getCard() {
        // cardType is fixed to "2" and is signed with the rest; the sorted order is cardType,
        // channelType, userId.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("cardType", "2");
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getResurrectionHost())
                .getCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo>bindLifecycle())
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

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // Code 1 forwards the untyped result as event 10003; any other code shows
                        // the server message, and errors are silent.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10003, resultVo.getResult());
                        } else {
                            view.showToast(resultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 排行榜数据
     */
    @Override
    public void getRankList() {
        // Sends no user id or token, only the fixed channel type and its sign, to the process
        // host.
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .getRankList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<List<LiveRankBean>>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<LiveRankBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<LiveRankBean>> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<List<LiveRankBean>> resultVo) {
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10004, resultVo.getResult());
                        } else {
                            view.showToast(resultVo.getMessage());
                        }
                    }
                });
    }

    /**
     * 绑定微信
     */
    @Override
    public void bindWxOpenId(String openId, String headImgUrl, String nickName) {
        // This request authenticates with the user token and is not signed. The fixed "2" argument
        // goes to bindWxOpenId along with openId, headImgUrl and nickName.
        String token = UserManager.getInstance().getToken();
        // Goes to the WeChat host rather than the live or process hosts.
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getWeChatHost())
                .bindWxOpenId(token, openId, "2", headImgUrl, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo>bindLifecycle())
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

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // Code 0 forwards the result as event 10005. Code -1 and every other code
                        // show an error toast, each with its own fallback text used only when the
                        // server message is empty; a null response does nothing.
                        if (resultVo != null && resultVo.getCode() == 0) {
                            view.onEvent(10005, resultVo.getResult());
                        } else if (resultVo != null && resultVo.getCode() == -1) {
                            ToastUtils.getInstance().showErrorToast(context,
                                    TextUtils.isEmpty(resultVo.getMessage()) ? "您已经绑定过微信!" : resultVo.getMessage());
                        } else if (resultVo != null) {
                            ToastUtils.getInstance().showErrorToast(context,
                                    TextUtils.isEmpty(resultVo.getMessage()) ? "绑定失败" : resultVo.getMessage());
                        }
                    }
                });

    }

    /**
     * 钱包信息
     */
    @Override
    public void getWalletInfo() {
        // Same signed fields as getCardInfo, but sent to the process host, where success is code
        // 1.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .getWalletInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<WalletInfo>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<WalletInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<WalletInfo> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<WalletInfo> resultVo) {
                        // Failures and errors send no event and show nothing, so the view only
                        // hears about a successful wallet load.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10008, resultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 提现记录
     *
     * @param current 页码
     */
    @Override
    public void getWithdrawList(int current) {
        // The page number becomes a string through the empty-string prefix, so current 2 becomes
        // "2". pageSize is fixed at "10", and both are signed with the rest in the order
        // channelType, current, pageSize, userId.
        String userId = UserManager.getInstance().getUserId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("current", "" + current);
        map.put("pageSize", "10");
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .getWithdrawList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<CashRecordBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<CashRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<CashRecordBean> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading view when the request ends by error or completion;
                        // this method does not show it itself.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo<CashRecordBean> resultVo) {
                        // Code 1 forwards the CashRecordBean as event 10009; other codes are
                        // silent.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10009, resultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 当前答题信息
     */
    @Override
    public void getCurrentAnswer() {
        // Takes no parameters, token or sign, and calls the live host directly.
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getLiveHost())
                .getCurrentAnswer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<LiveActivityCodeBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<LiveActivityCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<LiveActivityCodeBean> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(HttpResultVo<LiveActivityCodeBean> resultVo) {
                        // No response code is checked here: any response with a result is
                        // accepted. The view gets the result's id and end time as event 10010
                        // rather than the bean itself.
                        if (resultVo != null && resultVo.getResult() != null) {
                            LiveActivityCodeBean result = resultVo.getResult();
                            view.onEvent(10010, result.getId(), result.getEndtime());
                        }
                    }
                });
    }

    /**
     * 提交用户昵称和头像
     */
    @Override
    public void getPromoteCode() {
        // Reads the nickname and avatar from the stored UserVo at call time, so they reflect the
        // user last saved, for example by a successful authToken.
        String userId = UserManager.getInstance().getUserId();
        String userName = UserManager.getInstance().getUserVo().getNickName();
        String avatarUrl = UserManager.getInstance().getUserVo().getHeadImgUrl();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("avatarUrl", avatarUrl);
        // Signed key order is avatarUrl, channelType, userId, userName.
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getResurrectionHost())
                .getPromoteCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<String>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<String> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // Code 1 forwards the result unchanged as event 10011; other outcomes and
                        // errors are silent.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10011, resultVo.getResult());
                        }
                    }
                });
    }

    /**
     * 提现
     *
     * @param activityCode 活动code
     */
    @Override
    public void withdraw(String activityCode) {
        // Loading is shown before the parameters are read and hidden in onError or onComplete, so
        // it closes on every terminal path.
        view.showLoading("");
        String userId = UserManager.getInstance().getUserId();
        // The open id comes from getPbOpenId on the stored user and is sent and signed under the
        // lowercase key openid; the sorted signed order is activityCode, channelType, openid,
        // userId.
        String openId = UserManager.getInstance().getUserVo().getPbOpenId();
        Map<String, String> map = new TreeMap<>();
        map.put("channelType", "3");
        map.put("userId", userId);
        map.put("openid", openId);
        // As in getActivityInfo, the empty-string prefix turns a null activityCode into "null".
        map.put("activityCode", "" + activityCode);
        map.put("sign", SignUtils.sign(LiveConfig.getAppKey(), map));
        new ApiFactory<LiveApi>().create(LiveApi.class, LiveConfig.getProcessHost())
                .withdraw(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo>bindLifecycle())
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
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo resultVo) {
                        // Code 1 forwards the result as event 10012; any other code shows the
                        // server message, and a null response shows a fixed failure text.
                        if (resultVo != null && resultVo.getCode() == 1) {
                            view.onEvent(10012, resultVo.getResult());
                        } else {
                            view.showToast(resultVo == null ? "提现失败" : resultVo.getMessage());
                        }
                    }
                });

    }

    /**
     * 登录直播间
     */
    @Override
    public void loginLiveRoom(String columnCode) {
        view.showLoading("");
        String token = UserManager.getInstance().getToken();
        // Uses the LiveApi from the common api package, not the live-package one used elsewhere,
        // and receives the raw ResponseBody instead of an HttpResultVo, so handleBody parses it by
        // hand.
        new ApiFactory<com.quavivia.yingstock.common.api.LiveApi>().create(com.quavivia.yingstock.common.api.LiveApi.class, UrlConfig.getRoomHost())
                .loginLiveRoom(token, columnCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody o) {
                        handleBody(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The only handler that logs its error, using the presenter's tag.
                        Logger.error(tag, "getRoomLogin onError", e);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleBody(ResponseBody body) {
                        // The body is read once with string(), and the code field is read through
                        // getString and Integer.parseInt. An unparseable code, a missing result
                        // object or malformed JSON throws into the catch, where the trace is
                        // printed and no event is sent.
                        try {
                            JSONObject object = new JSONObject(body.string());
                            Logger.debug(this, "getRoomLogin：" + object.toString());
                            if (Integer.parseInt(object.getString("code")) == 200) {
                                // Only the inner result object is turned back into text and mapped
                                // to LiveInfoVo by JsonUtils, so fields outside result are not
                                // kept.
                                object = object.getJSONObject("result");
                                LiveInfoVo liveInfoVo = JsonUtils.fromJson(object.toString(), LiveInfoVo.class);
                                view.onEvent(10013, liveInfoVo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取栏目状态
     */
    @Override
    public void getRoomBySource(String source) {
        // The response type is LiveStatusBean rather than HttpResultVo, with success code 200 like
        // loginLiveRoom; the request takes only the source, with no token or sign.
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getRoomHost())
                .getRoomBySource(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<LiveStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveStatusBean o) {
                        handleStatus(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleStatus(LiveStatusBean statusBean) {
                        // Only the column status from the result is forwarded, as event 10014;
                        // other codes and errors produce nothing.
                        if (statusBean.getCode() == 200) {
                            view.onEvent(10014, statusBean.getResult().getColumnStatus());
                        }
                    }
                });
    }

    /**
     * 获取用户注册信息
     */
    @Override
    public void getUserInfo() {
        // Token-authenticated call to the live host; it hides any loading view when the request
        // ends but does not show one itself.
        String token = UserManager.getInstance().getToken();
        new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getLiveHost())
                .getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<HttpResultVo<RegisterUserInfo>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<RegisterUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<RegisterUserInfo> o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handleResult(HttpResultVo<RegisterUserInfo> userInfoResult) {
                        // Code 0 forwards the RegisterUserInfo as event 10015; other codes show
                        // the server message through the view.
                        if (userInfoResult.getCode() == 0) {
                            view.onEvent(10015, userInfoResult.getResult());
                        } else {
                            view.showToast(userInfoResult.getMessage());
                        }
                    }
                });
    }

}
