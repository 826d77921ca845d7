/*
 * Loads live-program data over HTTP and reports each outcome to the attached view through
 * view.onEvent, as a numeric event code plus a payload. Every request takes the same path: build
 * the API interface with ApiFactory against a base URL, run it on the io scheduler, deliver on the
 * Android main thread, pass it through view.bindLifecycle(), then handle the emitted item in an
 * anonymous Observer. The list and appointment calls read a typed HttpResultVo and treat code 0 as
 * success. The four room calls parse a raw ResponseBody as JSON and treat code 200 as success.
 * Live and replay variants differ only in base URL and event code; member variants send the uid,
 * guest variants send a signed parameter map.
 */
package com.quavivia.yingstock.xigua.live;

import android.content.Context;

import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.live.BaseLivePresenter;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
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
 * The view and tag fields used below are not declared here, so they come from BaseLivePresenter. A
 * view must be attached before any load method runs, because each chain calls view.bindLifecycle()
 * while it is being built.
 */
public class LiveRoomPresenter extends BaseLivePresenter<LiveCallbacks.LiveEventListener> implements LiveContract.Presenter {
    public LiveRoomPresenter(Context context) {
        super(context);
    }

    /**
     * Requests the program list from the main base URL. Code 0 sends the list to the view as event
     * 10000; any other code only logs the server message, so the view gets no event for it.
     */
    @Override
    public void loadLives() {
        // 获取新版直播间列表
        ApiFactory<YingStockApi> yingStockApiFactory = new ApiFactory<>();
        yingStockApiFactory.create(YingStockApi.class, UrlConfig.getBaseUrl())
                .getLiveProgramList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Casts the untyped item to the list wrapper before its code is checked.
                        handleResult((HttpResultVo<List<NewLiveData>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // hideLoading runs on both error and completion, so loading ends whichever
                        // way the stream finishes; the error itself is only printed.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    public void handleResult(HttpResultVo<List<NewLiveData>> result) {
                        if (result.getCode() == 0) {
                            view.onEvent(10000, result.getResult());
                        } else {
                            Logger.debug(this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the schedule id and action unchanged to subscribeLiveProgram. Code 0 forwards the
     * returned string as event 10001, and any other code is only logged.
     */
    @Override
    public void setAppoint(int scheduleid, int action) {
        ApiFactory<YingStockApi> yingStockApiFactory = new ApiFactory<>();
        yingStockApiFactory.create(YingStockApi.class, UrlConfig.getBaseUrl())
                .subscribeLiveProgram(scheduleid, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResultVo<String>) o);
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

                    public void handleResult(HttpResultVo<String> result) {
                        if (result.getCode() == 0) {
                            view.onEvent(10001, result.getResult());
                        } else {
                            Logger.debug(this, result.getMessage());
                        }
                    }
                });
    }

    /**
     * Logs the current user into a room by uid and room id against the live base URL. The response
     * is read as raw JSON rather than a typed wrapper, and code 200 turns its result object into a
     * LiveInfoVo sent as event 10002.
     */
    @Override
    public void loadLiveForMember(String liveId) {
        // The uid is read when the call starts, so it belongs to whoever is logged in at that
        // moment.
        String uid = UserManager.getInstance().getUid();
        ApiFactory<LiveApi> liveApiFactory = new ApiFactory<>();
        liveApiFactory.create(LiveApi.class, UrlConfig.getLiveUrl())
                .loginLiveRoom(uid, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBody((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(tag, "getRoomLogin onError", e);
                        view.hideLoading();
                    }

                    // Loading is hidden in handleBody instead, as soon as the body arrives.
                    @Override
                    public void onComplete() {

                    }

                    public void handleBody(ResponseBody responseBody){
                        // Loading is hidden before parsing, so it ends even when the JSON is
                        // malformed or carries a code other than 200.
                        view.hideLoading();
                        try {
                            // string() reads the whole body into memory and consumes it, so the
                            // body can be read only once.
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + object.toString());
                            // The code is fetched as text and then parsed. Text that is not an
                            // integer throws NumberFormatException, which the catch below turns
                            // into a printed stack trace with no event.
                            if (Integer.parseInt(object.getString("code")) == 200) {
                                JSONObject obj = object.getJSONObject("result");
                                // The result object is serialised back to text and mapped onto
                                // LiveInfoVo by JsonUtils.
                                LiveInfoVo vo = JsonUtils.fromJson(obj.toString(), LiveInfoVo.class);
                                view.onEvent(10002, vo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as loadLiveForMember, but against the replay base URL, and the LiveInfoVo goes out
     * as event 10004 so the view can tell the two results apart.
     */
    @Override
    public void loadReplayForMember(String liveId) {
        String uid = UserManager.getInstance().getUid();
        ApiFactory<LiveApi> liveApiFactory = new ApiFactory<>();
        liveApiFactory.create(LiveApi.class, UrlConfig.getReplayUrl())
                .loginLiveRoom(uid, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBody((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(tag, "getRoomLogin onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleBody(ResponseBody responseBody){
                        view.hideLoading();
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + object.toString());
                            if (Integer.parseInt(object.getString("code")) == 200) {
                                JSONObject obj = object.getJSONObject("result");
                                LiveInfoVo vo = JsonUtils.fromJson(obj.toString(), LiveInfoVo.class);
                                view.onEvent(10004, vo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches a room by source id with no uid. The map holding sourceId is signed with the
     * configured key, and the signature is added as the sign entry. The signature is computed
     * before it is put, so it covers only sourceId; any parameter added after the sign entry would
     * be left out of the signature.
     */
    @Override
    public void loadLiveForGuest(String liveId) {
        Map<String,String> data = new HashMap<>();
        data.put("sourceId", liveId);
        data.put("sign",SignUtils.sign(UrlConfig.getSignKey(),data));
        ApiFactory<LiveApi> apiFactory = new ApiFactory<>();
        apiFactory.create(LiveApi.class, UrlConfig.getLiveUrl())
                .getRoomBySource(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBody((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; no view callback runs on this path.
                        Logger.error(tag, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleBody(ResponseBody responseBody){
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomBySource：" + object.toString());
                            // The code is read with getInt here, where the member calls parse it
                            // from a string.
                            if (object.getInt("code") == 200) {
                                JSONObject result = object.getJSONObject("result");
                                // If a user is logged in by the time the response arrives, the
                                // result is dropped and no event is sent, so only a guest session
                                // builds the LiveVo.
                                if (UserManager.getInstance().isLogin())
                                    return;
                                LiveVo liveVo = new LiveVo();
                                // The keys name, description and videoImg fill the name, live name
                                // and index image; columnStatus and onlineCount are read as ints.
                                // Any missing key throws JSONException, and handling then ends in
                                // the catch with no event.
                                liveVo.setName(result.getString("name"));
                                liveVo.setLiveName(result.getString("description"));
                                String img = result.getString("videoImg");
                                liveVo.setIndexImg(img);
                                liveVo.setStatus(result.getInt("columnStatus"));
                                liveVo.setOnlineNum(result.getInt("onlineCount"));
                                StringBuilder dayStart = new StringBuilder(result.getString("startTime"));
                                // Puts a colon after the first two characters, so a startTime of
                                // "0930" becomes "09:30". A value shorter than two characters
                                // makes insert throw, which the catch absorbs with no event.
                                dayStart.insert(2, ":");
                                StringBuilder dayEnd = new StringBuilder(result.getString("endTime"));
                                dayEnd.insert(2, ":");
                                liveVo.setDayStart(dayStart.toString());
                                liveVo.setDayEnd(dayEnd.toString());
                                // The room id is passed along with the LiveVo as event 10003.
                                view.onEvent(10003, liveVo, liveId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Same as loadLiveForGuest and signed the same way, but against the replay base URL, and the
     * result is reported as event 10005.
     */
    @Override
    public void loadReplayForGuest(String liveId) {
        Map<String,String> data = new HashMap<>();
        data.put("sourceId", liveId);
        data.put("sign",SignUtils.sign(UrlConfig.getSignKey(),data));
        ApiFactory<LiveApi> apiFactory = new ApiFactory<>();
        apiFactory.create(LiveApi.class, UrlConfig.getReplayUrl())
                .getRoomBySource(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBody((ResponseBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(tag, "getRoomBySource onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleBody(ResponseBody responseBody){
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomBySource：" + object.toString());
                            if (object.getInt("code") == 200) {
                                JSONObject result = object.getJSONObject("result");
                                // Same logged-in check as the live path: a logged-in user gets no
                                // event.
                                if (UserManager.getInstance().isLogin())
                                    return;
                                LiveVo liveVo = new LiveVo();
                                liveVo.setName(result.getString("name"));
                                liveVo.setLiveName(result.getString("description"));
                                String img = result.getString("videoImg");
                                liveVo.setIndexImg(img);
                                liveVo.setStatus(result.getInt("columnStatus"));
                                liveVo.setOnlineNum(result.getInt("onlineCount"));
                                StringBuilder dayStart = new StringBuilder(result.getString("startTime"));
                                dayStart.insert(2, ":");
                                StringBuilder dayEnd = new StringBuilder(result.getString("endTime"));
                                dayEnd.insert(2, ":");
                                liveVo.setDayStart(dayStart.toString());
                                liveVo.setDayEnd(dayEnd.toString());
                                view.onEvent(10005, liveVo, liveId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
