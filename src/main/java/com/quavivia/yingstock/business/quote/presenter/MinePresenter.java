/*
 * Handles account, login, messaging and watchlist requests for the view that owns this presenter.
 * Most methods build a parameter map, often starting from HttpParams.baseParams() and signed with
 * SignUtils, and create an API interface through ApiFactory. The request runs on the IO scheduler
 * and its result is delivered on the main thread. Each observer parses the response and, on a zero
 * code, updates shared state in UserManager, SelfStockCache, SelfStockManager or SpManager, and
 * announces the change on RxBus. Results reach the screen through numbered view.onShareEvent
 * calls, toasts and the loading indicator. Several methods read the current user from UserManager
 * and so expect a login to have happened first.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareView;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.business.mine.vo.MsgListVo;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.PushApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.jpush.PushManager;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.xigua.event.CommonEvent;
import com.quavivia.yingstock.xigua.dialog.NoticeGuideDialog;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BasePresenter;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.crypto.EncryptUtils;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.ImageUtils;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Every request chain in this class passes through view.bindLifecycle() before subscribing. Every
 * callback writes to the inherited view or context fields rather than to state of its own, and the
 * class declares no field besides TAG.
 */
public class MinePresenter extends BasePresenter<ShareListener> implements ShareView {

    /**
     * Log tag passed to Logger.info by the two one-tap authentication flows, aliAuthLogin and
     * aliAuthLoginByToken.
     */
    public static final String TAG = "MinePresenter";

    /**
     * Passes the context up to BasePresenter. The inherited context field is what PushManager,
     * ImageUtils, DeviceUtils and ToastUtils receive in the methods below that take no context
     * parameter of their own.
     */
    public MinePresenter(Context context) {
        super(context);
    }

    /**
     * Queries the current user's audit record. Unlike the form-style calls below, the signed map
     * is serialized with JsonUtils into a JSON request body. On code 0 the result is stored on the
     * cached user and sent to the view as event 32. Non-zero codes and stream errors reach the
     * view as nothing at all.
     */
    @Override
    public void fetchApprovalStatus() {
        Map<String, String> params = HttpParams.baseParams();
        // uid is added before signing, so the signature covers it along with the base parameters.
        params.put("uid", UserManager.getInstance().getUid());
        // The signature is computed over the map as it stands and only then stored under "sign",
        // so the signature never covers its own value.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        UserApi business = new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getBaseUrl());
        // subscribeOn(io) moves the request off the caller's thread, and observeOn(mainThread)
        // brings every callback back to the UI thread, which the view calls below need.
        // as(view.bindLifecycle()) hands the chain to the converter the view supplies before
        // subscribing. Every other request in this class repeats this same three-step chain.
        business.queryAuditRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The observer is raw, so onNext receives Object and casts it. Because of
                        // erasure the cast checks only that the object is an HttpResultVo; it
                        // happens outside handle's try block.
                        handle((HttpResultVo<UserVo.ApprovalStatusBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is only logged. The view gets no event, and the cached
                        // user keeps whatever approval status it had.
                        Logger.info("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handle(HttpResultVo<UserVo.ApprovalStatusBean> response) {
                        try {
                            // The user is updated before the view is told. If getUser() is null,
                            // the exception lands in the empty catch, so neither step happens.
                            if (response.getCode() == 0) {
                                UserManager.getInstance().getUser().setApprovalStatusBean(response.getResult());
                                view.onShareEvent(32, response.getResult());
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Fetches an image from the validateCode endpoint and decodes it into a Bitmap for the view.
     * The map is signed before appName is put. SignUtils.sign returns a string computed from the
     * entries present at that moment, so appName is outside the signature, and most signed calls
     * here follow the same order.
     */
    @Override
    public void loadImage() {
        Map<String, String> params = HttpParams.baseParams();
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .validateCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handle(ResponseBody body) {
                        try {
                            // The response stream is decoded directly without buffering into a
                            // byte array. When decoding yields null, no event 5 is sent, so the
                            // view only ever receives a non-null Bitmap.
                            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeStream(body.byteStream());
                            if (bm != null) {
                                view.onShareEvent(5, bm);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests an SMS verification code for mobile, tagged with the caller's source string. The
     * only feedback is a toast: a fixed confirmation text on code 0, otherwise the server's
     * message. No onShareEvent is raised.
     */
    @Override
    public void sendVerifyCode(String mobile, final String source) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("source", source);
        // appCate goes in before signing and is covered by the signature; appName, added after it,
        // is not.
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .getNewSecurityCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shown on subscribe is hidden in both onError and onComplete,
                        // because RxJava delivers exactly one of those two terminal signals.
                        // handle() catches its own exceptions, so a parse failure still ends in
                        // onComplete.
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            // body.string() reads the whole response into memory and can be called
                            // only once per body. org.json's getInt and getString throw when a key
                            // is absent, and the catch turns that into a printed stack trace with
                            // no toast.
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            // message is read before the code is tested, so even a code-0 response
                            // without a "message" key throws here and shows no confirmation.
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("验证码已发送");
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request shape as sendVerifyCode plus vcode, sent to getSecurityCode. The outcome is
     * also reported as event 17 with a boolean: true on code 0, and false on a non-zero code or a
     * stream error. A body that fails to parse yields neither value.
     */
    @Override
    public void loginWithVerifyCode(String mobile, String vcode, final String source) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        // The code travels under "vcode" here, while checkVerifyCode, register and the login calls
        // send "verCode".
        params.put("vcode", vcode);
        params.put("source", source);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .getSecurityCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The error path raises the same false event as a server rejection, after
                        // hiding loading, so the view handles both alike.
                        view.onShareEvent(17, false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("验证码已发送");
                                // The toast is shown before event 17 true, and on failure the
                                // event comes before the server's message.
                                view.onShareEvent(17, true);
                            } else {
                                view.onShareEvent(17, false);
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Validates an SMS code for mobile without logging in. On code 0 the view gets event 6 with no
     * payload; other codes toast the server message. A stream error only hides loading.
     */
    @Override
    public void checkVerifyCode(final String mobile, String code, final String source) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        // The caller's String code parameter is sent under "verCode". The sign computed next
        // covers mobile, verCode and source.
        params.put("verCode", code);
        params.put("source", source);
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .authVerCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            // This int code, local to handle, shadows the method's String code
                            // parameter inside the anonymous class, so the parameter is not
                            // reachable from here.
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.onShareEvent(6);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates an account from mobile, verification code and password, tagged with the referrer id
     * from AnalyticsBridge. The password is placed in the map unchanged and covered by the sign.
     * Code 0 raises event 7; nothing is written to UserManager on success.
     */
    @Override
    public void register(String mobile, String vcode, String pwd) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("verCode", vcode);
        params.put("password", pwd);
        params.put("appCate", UrlConfig.getAppCate());
        // The referrer id is read when the request is built, so it reflects whatever
        // AnalyticsBridge holds at that moment.
        params.put("refererSourceId", AnalyticsBridge.getInstance().getRefererId());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "用户注册：" + result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.onShareEvent(7);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Password login. On code 0 the result becomes a UserVo marked with login type 3. It is saved,
     * the custom user is cleared, UserEvent 4097 is posted and event 1 sent, and then a tracking
     * event is recorded.
     */
    @Override
    public void loginByPassword(final String userName, final String pwd) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("username", userName);
        // pwd.getBytes() uses the platform default charset, and EncryptUtils.encode runs before
        // signing, so the signature covers the encoded form. A null pwd throws here before any
        // request is made.
        params.put("password", EncryptUtils.encode(pwd.getBytes()));
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在登录");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        // A stream error surfaces to the user as a toast of the exception's own
                        // message.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            // optInt keeps this log line from throwing when "code" is absent,
                            // logging 0 instead; the getInt on the next line is what rejects such
                            // a response.
                            Logger.debug(this, "用户登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                // Login types set in this class: 1 for the open-id and third-party
                                // bind flows, 2 for SMS-code login, 3 for password login, 4 for
                                // the two one-tap flows.
                                userVo.setLoginType(3);
                                // saveUser runs before the RxBus post and the view event, so
                                // listeners reacting to UserEvent 4097 already see the new user.
                                // Every login success here clears the custom user between these
                                // two steps.
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                view.onShareEvent(1);
                                // 登录成功埋点
                                EventTracker.getInstance().event("AutoAppClick")
                                        .label("登录成功")
                                        .page("注册页面")
                                        .track();
                            } else {
                                // The message is read only on failure and toasted only when
                                // non-empty. An absent "message" key throws and is caught, giving
                                // the user no feedback.
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id, token and the new nickname; this map carries no "sign" entry. Code 0 toasts a
     * fixed success text and raises event 2. The cached UserVo's nickname is not changed here.
     */
    @Override
    public void updateNickName(String id, String token, String nickName) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("id", id);
        params.put("token", token);
        params.put("nickName", nickName);
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .updateNickName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only hides loading; no toast or event reaches the view.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            // The full response is logged at error level on every parse, success
                            // included.
                            Logger.error(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("修改成功");
                                view.onShareEvent(2);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uploads a compressed copy of the chosen image as the avatar, with each field wrapped as its
     * own RequestBody. id and token are read from UserManager.getUser(), so a logged-in user is
     * required. If getUser() is null, this throws before the request is built.
     */
    @Override
    public void uploadHeadImage(final String imagePath) {
        Map<String, RequestBody> params = new HashMap<>();
        UserVo userVo = UserManager.getInstance().getUser();
        params.put("id", HttpParams.encodeValue(userVo.getId()));
        params.put("token", HttpParams.encodeValue(userVo.getToken()));
        // ImageUtils.compress runs synchronously on the calling thread, before the chain is
        // subscribed. Its output path is captured so that handle can delete it later.
        final String saveImgPath = ImageUtils.compress(context, imagePath, true);
        // The map key embeds quote characters and a filename after the field name headImg, so the
        // part carries the name user_header.jpg whatever the compressed file is called.
        params.put("headImg\";filename=\"user_header.jpg", HttpParams.fileBody(saveImgPath));
        params.put("appName", HttpParams.encodeValue(UrlConfig.getAppName()));
        // The channel id is read from the UMENG_CHANNEL meta-data entry of the app's manifest.
        params.put("channelId", HttpParams.encodeValue(AppInfoUtils.getMetaData(context, "UMENG_CHANNEL")));

        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .uploadHeadImage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在上传");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // A stream error raises event 4, separate from the success event 3, and
                        // leaves the compressed copy on disk.
                        view.onShareEvent(4);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("修改成功");
                                view.onShareEvent(3);
                                // The compressed copy is deleted only after a code-0 response.
                                // Server rejections, parse failures and stream errors all leave it
                                // in place.
                                ImageUtils.delete(saveImgPath);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Changes the password using the current user's id and token; both getUser() calls need a
     * logged-in user. oldPsd and newPsd are sent as given, and the map carries no "sign" entry.
     * Code 0 toasts success and raises event 8.
     */
    @Override
    public void changePassword(String oldPwd, String newPwd) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("id", UserManager.getInstance().getUser().getId());
        params.put("token", UserManager.getInstance().getUser().getToken());
        params.put("oldPsd", oldPwd);
        params.put("newPsd", newPwd);
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .updatePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("修改成功");
                                view.onShareEvent(8);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resets the password for a mobile number using a verification code, with "type" fixed to "0".
     * The map carries no "sign" entry. Code 0 raises event 9; other codes toast the server
     * message.
     */
    @Override
    public void resetPassword(String mobile, String vcode, final String pwd) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("verCode", vcode);
        params.put("type", "0");
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());

        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .resetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.onShareEvent(9);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds a mobile number to the logged-in user's token. On code 0 it toasts, posts UserEvent
     * 4101 and then raises event 10. The cached user's mobile is not rewritten here, unlike in
     * bindWeChatMobile.
     */
    @Override
    public void bindMobile(String mobile, String verCode) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("token", UserManager.getInstance().getUser().getToken());
        params.put("mobile", mobile);
        params.put("verCode", verCode);
        params.put("appName", UrlConfig.getAppName());

        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .bindMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, result.toString());
                            int code = result.getInt("code");
                            String msg = result.getString("message");
                            if (code == 0) {
                                view.showToast("修改成功");
                                RxBus.getInstance().post(new UserEvent(4101));
                                view.onShareEvent(10);
                            } else {
                                view.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检查第三方账号是否已关联手机号
     * loginInfo[6] 为登录渠道
     */
    @Override
    public void checkThirdLoginMobile(final String[] loginInfo) {
        // loginInfo must have at least seven entries. The id comes from index 0 when the channel
        // is "3" and from index 1 otherwise, and unionid comes from index 2 only for channel "2",
        // being null for any other channel. Example: channel "2" sends id=loginInfo[1] and
        // unionid=loginInfo[2]; channel "3" sends id=loginInfo[0] with a null unionid.
        String id = "3".equals(loginInfo[6]) ? loginInfo[0] : loginInfo[1];
        String unionId = "2".equals(loginInfo[6]) ? loginInfo[2] : null;
        String channel = loginInfo[6];
        Map<String, String> params = HttpParams.baseParams();
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("channel", channel);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .queryThirdLoginMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在检测...");
                    }

                    @Override
                    public void onNext(HttpResultVo<Boolean> response) {
                        handle(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error shows the same fixed timeout text, whatever the actual
                        // cause.
                        view.hideLoading();
                        view.showToast("请求超时");
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(HttpResultVo<Boolean> response) {
                        // Only code 0 reaches the view, as event 11 with the boolean and the
                        // original loginInfo array. getResult() is unboxed, so a code-0 response
                        // with a null result throws here. A non-zero code gives no feedback beyond
                        // hiding loading on completion.
                        if (response.getCode() == 0) {
                            boolean hasMobile = response.getResult();
                            view.onShareEvent(11, hasMobile, loginInfo);
                        }
                    }
                });
    }

    /**
     * Requests a bind code for a third-party account identified by openid, unionid and channel. On
     * code 0 it toasts the fixed sent text and raises event 12 with the unboxed result; otherwise
     * it toasts the server message.
     */
    @Override
    public void sendThirdPartyBindCode(String mobile, String openId, String unionId, String channel, String vcode) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("openid", openId);
        params.put("unionid", unionId);
        params.put("channel", channel);
        params.put("appCate", UrlConfig.getAppCate());
        // vcode is left out only when it is null; an empty string is still sent as an empty field.
        if (vcode != null) {
            params.put("vcode", vcode);
        }
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .getThirdLoginVerCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<Boolean> response) {
                        handle(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(HttpResultVo<Boolean> response) {
                        if (response.getCode() == 0) {
                            boolean success = response.getResult();
                            view.showToast("验证码已发送");
                            view.onShareEvent(12, success);
                        } else {
                            view.showToast(response.getMessage());
                        }
                    }
                });
    }

    // 校验token
    @Override
    public void verifyToken(String token) {
        Map<String, String> params = HttpParams.baseParams();
        // The token is signed, and appName is appended after the sign, as in the other signed
        // calls.
        params.put("token", token);
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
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
                        handle(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Success saves the returned user, posts UserEvent 4099 and rebinds push and
                    // device through PushManager. Any non-zero code logs the user out, posts 4098
                    // and unbinds push. Stream errors do nothing, so a network failure leaves the
                    // current login untouched.
                    private void handle(HttpResultVo<UserVo> response) {
                        Logger.debug(this, "校验token:" + response.getCode() + "/" + response.getMessage());
                        if (response.getCode() == 0) {
                            UserManager.getInstance().saveUser(response.getResult());
                            RxBus.getInstance().post(new UserEvent(4099));
                            //bind(device)
                            PushManager.getInstance(context).bindPush(true);
                            PushManager.getInstance(context).bindDevice(true, false);
                        } else {
                            UserManager.getInstance().logout();
                            RxBus.getInstance().post(new UserEvent(4098));
                            //解绑
                            PushManager.getInstance(context).bindPush(false);
                        }
                    }
                });
    }

    //验证用户手机号
    @Override
    public void checkMobile(String mobile) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .isMobileBound(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "校验手机：" + result.toString());
                            int code = result.getInt("code");
                            // Codes 0, -10 and -11 are all handed to the view as event 14 with the
                            // code itself, so the view learns which of the three came back. Any
                            // other code shows the server message instead.
                            if(code == 0 || code == -10 || code == -11) {
                                view.onShareEvent(14, code);
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds a stock code to the watchlist through MarketApi, passing token, app version, device id
     * and appCate as separate arguments rather than a map. On code 0 the returned list replaces
     * the cached watchlist, and the view gets event 16 with the code. CommonEvent 1029 is then
     * posted and a guide dialog is shown on the current activity.
     */
    @Override
    public void addSelfStock(final String code) {
        // isLogin() is checked first so getUser() is only dereferenced for a logged-in user;
        // guests send an empty token.
        String token = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUser().getToken() : "";
        String version = AppInfoUtils.getVersionName(AppApplication.getInstance());
        // appCate is fixed to "1" for this market call rather than taken from
        // UrlConfig.getAppCate().
        String appCate = "1";
        // Version and device id come from the application instance rather than the presenter's
        // context field.
        String deviceId = DeviceUtils.getDeviceId(AppApplication.getInstance());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketUrl())
                .addCollectionWithMarket(token, version, deviceId, appCate, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "增加自选：" + result.toString());
                            if (result.getInt("code") == 0) {
                                //更新自选缓存
                                try {
                                    //西瓜-添加自选
                                    MasterFollowTracker.trackAddWatchlist(code);

                                    // The returned list is treated as the complete watchlist:
                                    // SelfStockCache.replaceAll swaps in the whole list, and the
                                    // same list is stored under the group name "全部". A failure
                                    // anywhere in this inner try skips the remaining cache steps,
                                    // but not the event, bus post and dialog below it.
                                    Object json = result.get("result");
                                    List<SelfStockVo> groupReults = (List<SelfStockVo>) JsonUtils.fromJson(json.toString(), new TypeToken<List<SelfStockVo>>() {
                                    }.getType());
                                    SelfStockCache.getInstance().replaceAll(groupReults);
                                    //同步更新数据
                                    SelfStockManager.getInstance().putGroupStocks("全部", groupReults);
                                } catch (Exception e) {
                                }

                                // On success event 16 carries the code; on failure it is raised
                                // with no payload, which is how the view tells the two cases
                                // apart.
                                view.onShareEvent(16, code);
                                //自选更新
                                CommonEvent updateEvent = new CommonEvent(1029);
                                RxBus.getInstance().post(updateEvent);
                                //默认弹出引导
                                AppCompatActivity topActivity = (AppCompatActivity) ActivityStackManager.getInstance().getResumedActivity();
                                if (topActivity == null) {
                                    topActivity = (AppCompatActivity) ActivityStackManager.getInstance().getTopActivity();
                                }
                                if (null != topActivity) {
                                    // The dialog appears on each successful add for which an
                                    // activity was found. The argument 1 and the fragment tag
                                    // "yidong" are fixed values.
                                    final NoticeGuideDialog guideDialog = new NoticeGuideDialog(topActivity, 1);
                                    guideDialog.buildGuide()
                                            .showGuide(topActivity.getSupportFragmentManager(), "yidong");
                                }
                            } else {
                                // A rejected add touches neither cache and posts no CommonEvent.
                                // The server message is only logged, and the user sees a fixed
                                // failure text.
                                view.onShareEvent(16);
                                Logger.debug(this, result.getString("message"));
                                view.showToast("自选添加失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a plain map holding only uid, with no base parameters, sign or appName, and queries
     * PushApi at the push base URL. Code 0 parses "result" into a list of MsgTypeVo and raises
     * event 18. Other codes and failures raise no event.
     */
    @Override
    public void loadMessageTypes() {
        Map<String, String> params = Maps.newHashMap();
        params.put("uid", UserManager.getInstance().getUid());

        new ApiFactory<PushApi>().create(PushApi.class, UrlConfig.getPushUrl())
                .getPushMessageType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "消息中心：" + result.toString());
                            int code = result.getInt("code");
                            if (code == 0) {
                                Object json = result.get("result");
                                // The anonymous TypeToken subclass carries the List<MsgTypeVo>
                                // type that erasure would otherwise drop, letting Gson build typed
                                // elements. The cast then only restores the static type.
                                List<MsgTypeVo> typeVos = (List<MsgTypeVo>) JsonUtils.fromJson(json.toString(),
                                        new TypeToken<List<MsgTypeVo>>() {
                                        }.getType());
                                view.onShareEvent(18, typeVos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of messages of a given type, with pageSize fixed at 10. Both ints are sent
     * as decimal strings; for example, pageNum 2 and msgType 3 become "2" and "3". Like
     * loadMessageTypes, the map holds no base parameters or sign.
     */
    @Override
    public void loadMessageList(int pageNum, int msgType) {
        Map<String, String> params = Maps.newHashMap();
        params.put("currentPage", pageNum + "");
        params.put("pageSize", "10");
        params.put("uid", UserManager.getInstance().getUid());
        params.put("msgType", msgType + "");
        new ApiFactory<PushApi>().create(PushApi.class, UrlConfig.getPushUrl())
                .queryPushMessages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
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

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "消息列表：" + result.toString());
                            int code = result.getInt("code");
                            if (code == 0) {
                                Object json = result.get("result");
                                MsgListVo msgListVo = JsonUtils.fromJson(json.toString(), MsgListVo.class);
                                // Event 19 is raised only when "result" parses to a non-null
                                // MsgListVo; otherwise the view hears nothing.
                                if (msgListVo != null) {
                                    view.onShareEvent(19, msgListVo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * One-tap login with a phone number and accessCode. On code 0 the user is saved with login
     * type 4, the custom user is cleared, UserEvent 4097 is posted and event 1 raised. Each
     * failure path here (non-zero code, unparsable body, stream error) hides loading and raises
     * event 22.
     */
    @Override
    public void aliAuthLogin(String phone, int service, final String accessCode,
                             final String outId) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("phoneNumber", phone);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("accessCode", accessCode);
        // The sign covers phoneNumber, appCate and accessCode along with the base parameters.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .aliyunAuthentication(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Logger.info(TAG, "aliAuthLogin onNext");
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "aliAuthLogin onError");
                        e.printStackTrace();
                        view.hideLoading();
                        view.onShareEvent(22);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "一键登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(4);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                // Loading is hidden inside handle before event 1, so the indicator
                                // is gone when the view reacts; onComplete hides it again
                                // afterwards.
                                view.hideLoading();
                                view.onShareEvent(1);
                            } else {
                                view.hideLoading();
                                view.onShareEvent(22);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.hideLoading();
                            view.onShareEvent(22);
                        }
                    }
                });
    }

    /**
     * Subscribes the given targets for monitoring through MarketApi's addLz with a map that
     * carries no base parameters or sign. Code 0 sets the monitor flag in SelfStockManager and
     * raises event 23 with true. A non-zero code or a stream error raises event 23 with false.
     */
    @Override
    public void subscribeTargets(final String targets) {
        Map<String, String> params = Maps.newHashMap();
        if (UserManager.getInstance().isLogin()) {
            // The token key is present only for a logged-in user; guests send no token key at all,
            // whereas addSelfStock sends an empty one.
            params.put("token", UserManager.getInstance().getToken());
        }
        params.put("version", DeviceUtils.getAppVersion(context));
        params.put("device", DeviceUtils.getDeviceId(context));
        params.put("appType", "1");
        params.put("appName", UrlConfig.getAppName());
        // targets is lowercased with the default locale before sending, so "ABC" becomes "abc". A
        // null targets throws here before any request is made.
        params.put("targets", targets.toLowerCase());
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getMarketUrl())
                .addLz(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onShareEvent(23, false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            int code = result.getInt("code");
                            if (code == 0) {
                                //更新自选缓存
                                SelfStockManager.getInstance().setMonitorForCodes(targets, true);
                                view.onShareEvent(23, true);
                            } else {
                                Logger.debug(this, result.getString("message"));
                                view.onShareEvent(23, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 第三方登录
     */
    public void loginWithThirdParty(Context context, String id, String unionId, String channel, String nickName, String headImgUrl, String mobile, String password, String verCode) {
        // The method's own context is used only for UMUtils.getChannel; the callbacks below use
        // the view. The map carries no "sign" entry. Example: a channel of "abc" gives
        // refererSourceId "app-android-abc".
        Map<String, String> map = HttpParams.baseParams();
        map.put("id", id);
        map.put("unionid", unionId);
        map.put("channel", channel);
        map.put("nickName", nickName);
        map.put("appType", "1");
        map.put("headImgUrl", headImgUrl);
        map.put("refererSourceId", "app-android-" + UMUtils.getChannel(context));
        // mobile, password and verCode are optional. TextUtils.isEmpty treats null and "" alike,
        // so either leaves the key out of the map.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(verCode)) {
            map.put("verCode", verCode);
        }
        map.put("appCate", UrlConfig.getAppCate());
        map.put("appName", UrlConfig.getAppName());

        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .thirdLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            // Success mirrors the other logins, with login type 1. Failures toast
                            // the server message, and stream errors only hide loading, which this
                            // method never showed.
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                view.onShareEvent(1);
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks whether the open id, under channel "2", already has a mobile bound, then branches. If
     * it does, the user is logged in straight away through loginByOpenId with no mobile, password
     * or code. If not, the profile is handed to the view as event 24.
     */
    @Override
    public void checkThirdPartyBinding(final Context context, final String openId,final  String unionId, final String nickName, final String headUrl) {
        Map<String, String> map = HttpParams.baseParams();
        map.put("id", openId);
        map.put("unionid", unionId);
        map.put("channel", "2");
        map.put("appCate", UrlConfig.getAppCate());
        map.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>().create(UserApi.class, UrlConfig.getBaseUrl())
                .queryThirdLoginMobile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<Boolean> response) {
                        handle(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handle(HttpResultVo<Boolean> response) {
                        if (response.getCode() == 0) {
                            // getResult() is unboxed, so a code-0 response with a null result
                            // throws here. There is no try block in this handle.
                            if (response.getResult()) {
                                //手机号已注册过登录
                                loginByOpenId(openId, unionId, "2", nickName, headUrl, null, null, null);
                            } else {
                                //未注册
                                HashMap<String, String> userInfo = new HashMap<>();
                                // The map uses the key "openId" where the request used "id", plus
                                // unionid, channel, nickName and headUrl; these keys are what the
                                // view receives with event 24.
                                userInfo.put("openId", openId);
                                userInfo.put("unionid", unionId);
                                userInfo.put("channel", "2");
                                userInfo.put("nickName", nickName);
                                userInfo.put("headUrl", headUrl);

                                view.onShareEvent(24, userInfo);
                            }
                        }

                    }
                });
    }


    /**
     * 短信验证码的登录
     */
    @Override
    public void loginByMobileCode(String mobile, String vcode) {
        // Logs in or registers through safeRegisterByMessage with mobile and SMS code, tagging the
        // referrer from AnalyticsBridge. Success saves the user with login type 2, raises event 1
        // and then notifies PendingCallbackQueue. Queued callbacks therefore run with the new user
        // already in UserManager and after UserEvent 4097 has been posted.
        Map<String, String> params = HttpParams.baseParams();
        params.put("mobile", mobile);
        params.put("verCode", vcode);
        params.put("refererSourceId", AnalyticsBridge.getInstance().getRefererId());
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .safeRegisterByMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在登录");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        // As in loginByPassword, a stream error is shown as a toast of the
                        // exception's message.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "验证码登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(2);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                view.onShareEvent(1);
                                //业务类，待登录成功后继续操作
                                PendingCallbackQueue.getInstance().notifyCallbacks();
                                // 登录成功埋点
                                EventTracker.getInstance().event("AutoAppClick")
                                        .label("登录成功")
                                        .page("注册页面")
                                        .track();
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds a mobile to an existing uid and openid. On code 0 the "result" value is taken as the
     * new mobile and written into the saved user when non-empty. The custom user is cleared either
     * way, then UserEvent 4102 is posted and event 13 raised.
     */
    @Override
    public void bindWeChatMobile(String uid, String openid, String phone, String vcode) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("uid", uid);
        params.put("openid", openid);
        params.put("mobile", phone);
        params.put("verCode", vcode);
        params.put("appCate", UrlConfig.getAppCate());
        // uid, openid, mobile, verCode and appCate are all signed here.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .bindMobileByWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "微信绑定手机号：" + result.toString());
                            int code = result.getInt("code");
                            if (code == 0) {
                                Object mobileResult = result.get("result");
                                String newMobile = mobileResult.toString();
                                if(!TextUtils.isEmpty(newMobile)) {
                                    // The cached user is changed in place and saved back, so a
                                    // logged-in user is required; a null getUser() throws and is
                                    // caught before the bus post.
                                    UserVo userVo = UserManager.getInstance().getUser();
                                    userVo.setMobile(newMobile);
                                    UserManager.getInstance().saveUser(userVo);
                                }
                                UserManager.getInstance().setCustomUser(null);
                                //通知
                                RxBus.getInstance().post(new UserEvent(4102));
                                view.onShareEvent(13);
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sets an initial password for a token through initPassword. On code 0 the saved user is
     * flagged with hasPasswd and saved again, UserEvent 4099 is posted and event 15 raised.
     * verifyToken posts the same 4099 after refreshing the user.
     */
    @Override
    public void setPassword(String token, String newPwd) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("token", token);
        params.put("newPsd", newPwd);
        params.put("appCate", UrlConfig.getAppCate());
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .initPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "设置密码：" + result.toString());
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = UserManager.getInstance().getUser();
                                // Only the flag is changed locally; the password itself is never
                                // stored on the UserVo.
                                userVo.setHasPasswd(true);
                                UserManager.getInstance().saveUser(userVo);
                                RxBus.getInstance().post(new UserEvent(4099));
                                view.onShareEvent(15);
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 调用第三方关联统一登录接口，并在本地保存第三方账号信息
     */
    @Override
    public void loginByOpenId(String openid, String unionid, String channel, String nickName,
                              String headImgUrl, String mobile, String password, String verCode) {
        // These four SharedPreferences writes happen before the request and whatever its outcome,
        // so the stored open id and profile always reflect the latest attempt, even a failed one.
        SpManager.putString("wx_open_id", openid);
        SpManager.putString("unionid", unionid);
        SpManager.putString("nickName", nickName);
        SpManager.putString("headUrl", headImgUrl);

        // Same map as loginWithThirdParty without refererSourceId, sent to newThirdLogin; it
        // carries no "sign" entry. checkThirdPartyBinding calls this with mobile, password and
        // verCode all null, so the three optional keys are left out.
        Map<String, String> map = HttpParams.baseParams();
        map.put("id", openid);
        map.put("unionid", unionid);
        map.put("channel", channel);
        map.put("nickName", nickName);
        map.put("appType", "1");
        map.put("headImgUrl", headImgUrl);

        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(verCode)) {
            map.put("verCode", verCode);
        }
        map.put("appCate", UrlConfig.getAppCate());
        map.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .newThirdLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                view.onShareEvent(1);
                            } else {
                                String message = result.getString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    view.showToast(message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定微信账号
     */
    @Override
    public void bindLiveAccount(String mUnionId, String mOpenId, String nickName) {
        // Uses the live service base URL and passes the access token and ids as separate
        // arguments, with the channel argument fixed to "2". handle hides loading itself, because
        // onComplete here does nothing.
        String accessToken = UserManager.getInstance().getToken();
        new ApiFactory<LiveApi>()
                .create(LiveApi.class, UrlConfig.getLiveUrl())
                .bindWxOpenId(accessToken, mUnionId, "2", mOpenId, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在绑定...");
                    }

                    @Override
                    public void onNext(HttpResultVo value) {
                        handle(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Errors in this flow use ToastUtils.showError with the presenter's
                        // context rather than view.showToast.
                        ToastUtils.getInstance().showError(context, "绑定出错,请稍后再试...");
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handle(HttpResultVo result) {
                        view.hideLoading();
                        // Three outcomes follow. Code 0 forwards the result as event 26. Code -1,
                        // and likewise any other code, shows an error toast that prefers the
                        // server message and falls back to a fixed text. A null result does
                        // nothing beyond hiding loading.
                        if (result != null && result.getCode() == 0) {
                            //bind successful
                            view.onShareEvent(26, result.getResult());
                        } else if (result != null && result.getCode() == -1) {
                            //bind ed
                            ToastUtils.getInstance().showError(context, TextUtils.isEmpty(result.getMessage())
                                    ? "您已经绑定过微信!" : result.getMessage());
                        } else if (result != null) {
                            ToastUtils.getInstance().showError(context, TextUtils.isEmpty(result.getMessage())
                                    ? "绑定失败" : result.getMessage());
                        }
                    }
                });
    }

    /**
     * Token-based variant of aliAuthLogin that posts accessToken to aliyunLogin instead of a phone
     * number and accessCode. Success saves the user with login type 4 and raises event 1; each
     * failure path raises event 22.
     */
    @Override
    public void aliAuthLoginByToken(String accessToken) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("appCate", UrlConfig.getAppCate());
        params.put("accessToken", accessToken);
        // The sign covers appCate and accessToken; appName follows it, as elsewhere.
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .aliyunLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        Logger.info(TAG, "aliAuthLogin onNext");
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "aliAuthLogin onError");
                        e.printStackTrace();
                        view.hideLoading();
                        view.onShareEvent(22);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "一键登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(4);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                view.hideLoading();
                                view.onShareEvent(1);
                            } else {
                                view.hideLoading();
                                view.onShareEvent(22);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.hideLoading();
                            view.onShareEvent(22);
                        }
                    }
                });
    }

    /**
     * Binds a third-party identity while logging in, through the same bindMobileByWx endpoint as
     * bindWeChatMobile but with a signed profile map. Code 0 saves the user with login type 1 and
     * raises event 30. Code -12 raises event 31 with the parsed MergeData and the unionId, and -13
     * and all other codes toast the server message.
     */
    @Override
    public void bindThirdParty(Context context, String id, final String unionId, String channel, String nickName, String headImgUrl, String mobile, String password, String verCode) {
        Map<String, String> map = HttpParams.baseParams();
        map.put("id", id);
        map.put("unionid", unionId);
        map.put("nickName", nickName);
        map.put("appType", "1");
        map.put("headImgUrl", headImgUrl);
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        if (!TextUtils.isEmpty(verCode)) {
            map.put("verCode", verCode);
        }
        map.put("appCate", UrlConfig.getAppCate());
        // The sign is computed after the optional entries, so the signature covers mobile,
        // password and verCode only when they were present.
        map.put("sign", SignUtils.sign(UrlConfig.getSignKey(), map));
        map.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .bindMobileByWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                // MinePresenter.this.context is spelled out because a plain
                                // context here would capture the method's own context parameter
                                // instead of the presenter's field.
                                ToastUtils.getInstance().show(MinePresenter.this.context, "绑定成功");
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                //业务类，待登录成功后继续操作
                                PendingCallbackQueue.getInstance().notifyCallbacks();

                                view.onShareEvent(30); // 直接绑定 （登录成功）
                            } else if (code == -12) {
                                // MergeData is parsed from the whole response, not just "result".
                                // A null result list, or one whose size is not exactly two, leaves
                                // the view without any event.
                                MergeData data = JsonUtils.fromJson(result.toString(), MergeData.class);
                                if(data.getResult() != null && data.getResult().size() == 2) {
                                    view.onShareEvent(31, data, unionId);
                                }
                            }else if (code == -13) {
                                // The -13 branch and the final branch behave the same. result.get
                                // throws when "message" is absent, so no toast appears then.
                                String message = result.get("message").toString();
                                ToastUtils.getInstance().show(MinePresenter.this.context, message);
                            } else {
                                String message = result.get("message").toString();
                                ToastUtils.getInstance().show(MinePresenter.this.context, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to merge two accounts, keeping sid and discarding did. Code 0 raises event
     * 27 with a success toast. A non-zero code and a stream error both raise event 28 with the
     * same failure toast, while an unparsable body raises neither.
     */
    @Override
    public void mergeAccounts(Context context, String token, String sid, String did) {
        Map<String, String> params = HttpParams.baseParams();
        params.put("keepUid", sid);
        params.put("discardUid", did);
        // The token is added only when non-empty, and because it goes in before signing it is then
        // covered by the sign.
        if(!TextUtils.isEmpty(token)){
            params.put("token", token);
        }
        params.put("sign", SignUtils.sign(UrlConfig.getSignKey(), params));
        params.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .mergeAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // error
                        view.onShareEvent(28);
                        view.showToast("合并账户失败");
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + result.toString());
                            int code = result.getInt("code");
                            // 成功
                            if (code == 0) {
                                view.showToast("合并账户成功");
                                view.onShareEvent(27);
                            } else {
                                // error
                                view.onShareEvent(28);
                                view.showToast("合并账户失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds a third-party identity to the account behind token through bindWx. Handling mirrors
     * bindThirdParty, except that success raises event 1 and a -12 conflict raises event 29 with
     * only the MergeData.
     */
    @Override
    public void bindThirdPartyUser(Context context, String token, String id, String unionId, String channel, String nickName, String headImgUrl) {
        Map<String, String> map = HttpParams.baseParams();
        map.put("token", token);
        map.put("id", id);
        map.put("unionid", unionId);
        map.put("nickName", nickName);
        map.put("appType", "1");
        map.put("headImgUrl", headImgUrl);
        map.put("appCate", UrlConfig.getAppCate());
        // The sign covers token, id, unionid, nickName, appType, headImgUrl and appCate.
        map.put("sign", SignUtils.sign(UrlConfig.getSignKey(), map));
        map.put("appName", UrlConfig.getAppName());
        new ApiFactory<UserApi>()
                .create(UserApi.class, UrlConfig.getBaseUrl())
                .bindWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handle(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    private void handle(ResponseBody body) {
                        try {
                            JSONObject result = new JSONObject(body.string());
                            Logger.debug(this, "第三方登录：" + result.optInt("code"));
                            int code = result.getInt("code");
                            if (code == 0) {
                                ToastUtils.getInstance().show(MinePresenter.this.context, "绑定成功");
                                UserVo userVo = JsonUtils.fromJson(result.get("result").toString(), UserVo.class);
                                userVo.setLoginType(1);
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().setCustomUser(null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                //业务类，待登录成功后继续操作
                                PendingCallbackQueue.getInstance().notifyCallbacks();

                                view.onShareEvent(1);
                            } else if (code == -12) {
                                // As in bindThirdParty, a -12 reaches the view only when the
                                // parsed result list has exactly two entries.
                                MergeData data = JsonUtils.fromJson(result.toString(), MergeData.class);
                                if(data.getResult() != null && data.getResult().size() == 2) {
                                    view.onShareEvent(29, data);
                                }
                            } else if (code == -13) {
                                String message = result.get("message").toString();
                                ToastUtils.getInstance().show(MinePresenter.this.context, message);
                            } else {
                                String message = result.get("message").toString();
                                ToastUtils.getInstance().show(MinePresenter.this.context, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
