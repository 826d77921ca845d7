/*
 * Issues the network requests behind a live-room and quote screen and turns each reply into a
 * numbered status event on the inherited quoteView. Most request methods follow one path: build a
 * parameter map from their arguments and the UserManager session, create an API proxy through
 * ApiFactory for the chat, general API, stock or live base URL, run the call on the io scheduler,
 * observe on the Android main thread, pass it through view.bindLifecycle(), and handle the reply
 * in an anonymous Observer. Replies arrive either as typed HttpResultVo objects or as raw
 * ResponseBody text parsed with org.json, and each endpoint family checks its own success code: 0,
 * 1 or 200. The class adds no fields beyond its log tag, so each request stands alone and the
 * methods can be called in any order.
 */
package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.CommVo;
import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.business.home.vo.LiveInfoVo;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.quavivia.yingstock.business.home.vo.MasterClassVo;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.mine.vo.VTeacherVo;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.common.utils.MacAddressUtils;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.xigua.media.MasterFollowTracker;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed on StatusConstants.StatusEventListener and implementing StatusConstants.StatusView, this
 * presenter relies on context, view and quoteView inherited from QuoteDataPresenter: view shows
 * and hides loading indicators and supplies bindLifecycle(), while quoteView receives every result
 * as an onStatusEvent call whose first argument is the event number and whose remaining arguments,
 * when present, carry the payload.
 */
public class LiveRoomPresenter extends QuoteDataPresenter<StatusConstants.StatusEventListener>
        implements StatusConstants.StatusView{
    /**
     * Tag passed to the Logger.info calls below; the Logger.debug and Logger.error calls pass the
     * observer instance instead.
     */
    public static final String TAG = "b";

    /**
     * The context goes to QuoteDataPresenter; joinChatGroup later uses it for toasts and the
     * device event report uses it to read device identifiers.
     */
    public LiveRoomPresenter(Context context) {
        super(context);
    }

    /**
     * 申请权限
     */
    @Override
    public void requestPermission(String vid){
        // Sends zb_id with the session ukey to the chat service. The reply is only parsed and
        // logged, and no status event reaches quoteView, so the caller gets no success or failure
        // signal from this request.
        Map<String, String> options = Maps.newHashMap();
        options.put("zb_id", vid);
        options.put("ukey", UserManager.getInstance().getUkey());

        // A fresh proxy is built on every call against the chat base URL, the same base
        // joinChatGroup uses.
        ChatApi api = new ApiFactory< ChatApi>().create(ChatApi.class, UrlConfig.getChatUrl());

        api.applyZhibiao(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>(){

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body in one pass; a body that
                            // is not a JSON object throws JSONException, which the catch prints
                            // and swallows.
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "申请权限：" + entity.toString());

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
                        // Hides whatever loading indicator the caller put up; this request shows
                        // none of its own.
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * The live, room and comment action callbacks from StatusView have empty bodies in this
     * presenter, so calling any of them has no effect.
     */
    @Override
    public void onLiveAction(String action, String VLection, String type, int page, String s1, String s2, String cmd) {

    }

    @Override
    public void onRoomAction(String action, String VLection, String type, String pid) {

    }

    @Override
    public void onCommentAction(String action, String VLection, String page, int type) {

    }

    @Override
    public void loadHomeBanners() {
        // A logged-out user sends an empty uid instead of omitting the key, so the uid parameter
        // is present in both cases.
        Map<String, String> options = Maps.newHashMap();
        UserManager um = UserManager.getInstance();
        options.put("uid", um.isLoggedIn() ? um.getUid() : "");

        YingStockApi api = new ApiFactory< YingStockApi>().create(YingStockApi.class, UrlConfig.getApiUrl());
        api.getHomeBanners(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<BannerVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<BannerVo> result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo<BannerVo> result) {
                        // The try block covers the debug serialisation and the view callback; an
                        // exception there is printed and onNext returns normally, so the stream
                        // still reaches onComplete and hides the loading indicator.
                        try {
                            Logger.debug(this, "首页数据："+ JsonUtils.toJson(result));
                            // Only code 0 forwards the banner payload as event 7; any other code
                            // is logged and the view receives no event.
                            if (result.getCode() == 0) {
                                quoteView.onStatusEvent(7, result.getResult());
                            }else{
                                Logger.debug(this, result.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the loading indicator too, so a failed request does not
                        // leave it on screen.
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
    public void loadTeacherList() {
        // Takes no parameters; the body is parsed by hand because the result holds two arrays, rec
        // and list, that are merged into one list before reaching the view.
        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.getMasterLiveIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "V咖推荐和v咖专区："+ entity.toString());
                            // code is read as text and parsed with Integer.parseInt; a missing key
                            // or a value that does not parse throws, lands in the catch, and no
                            // event is sent.
                            int code = Integer.parseInt(entity.getString("code"));
                            // The message is read and discarded, yet getString still throws when
                            // the key is absent, which ends handling in the catch before the code
                            // check.
                            entity.getString("message");
                            if (code == 0) {
                                // Both rec and list must exist as arrays; if either is missing
                                // getJSONArray throws and nothing is emitted.
                                JSONObject retObj = entity.getJSONObject("result");
                                String listStr = retObj.getJSONArray("list").toString();
                                String recStr = retObj.getJSONArray("rec").toString();

                                // Order matters here: rec entries go first, then list entries.
                                // With 2 rec and 3 list items the view gets 5 teachers, the 2 rec
                                // ones at indexes 0 and 1. Null or empty parses are skipped, so an
                                // empty reply still emits event 4 with an empty list.
                                List<VTeacherVo> vTeachers = new ArrayList<>();
                                List<VTeacherVo> recVos = JsonUtils.fromJson(recStr, new TypeToken<List<VTeacherVo>>(){}.getType());
                                if (recVos != null && !recVos.isEmpty()){
                                    vTeachers.addAll(recVos);
                                }

                                List<VTeacherVo> listVos = JsonUtils.fromJson(listStr, new TypeToken<List<VTeacherVo>>(){}.getType());
                                if (listVos != null && !listVos.isEmpty()){
                                    vTeachers.addAll(listVos);
                                }

                                quoteView.onStatusEvent(4, vTeachers);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e.toString());
                        // A transport failure sends event 4 with no payload, so the view can tell
                        // a failed load from an empty list.
                        quoteView.onStatusEvent(4);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadVideoLiveDetail() {
        // Unlike loadTeacherList, this handler uses opt accessors, so missing keys lead to the
        // no-payload branch or to no event rather than to an exception.
        LiveApi api = new ApiFactory<LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.getVideoLiveDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        Logger.info(TAG, "getVideoLiveDetail success");

                        try {
                            String json = responseBody.string();
                            JSONObject entity = new JSONObject(json);
                            // optInt returns 0 when code is absent or not numeric, so such replies
                            // also take the success branch.
                            int code = entity.optInt("code");
                            if (code == 0) {
                                JSONObject result = entity.optJSONObject("result");
                                // A missing result or video_live object gives event 8 with no
                                // payload; present data is converted to BannerVo.LiveBean through
                                // JsonUtils and sent as event 8.
                                JSONObject jObject = result != null ? result.optJSONObject("video_live") : null;
                                if (jObject != null){
                                    BannerVo.LiveBean liveBean = JsonUtils.fromJson(jObject.toString(), BannerVo.LiveBean.class);
                                    quoteView.onStatusEvent(8, liveBean);
                                }else{
                                    quoteView.onStatusEvent(8);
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
                        // Failures are only logged; the view receives no event 8 in that case.
                        Logger.info(TAG, "getVideoLiveDetail onError", e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadVideoCategories() {
        YingStockApi api = new ApiFactory< YingStockApi>().create(YingStockApi.class, UrlConfig.getApiUrl());
        // No subscribeOn or observeOn is applied to this call, so the observer runs on whatever
        // thread the API observable emits on.
        api.getVideoCategories()
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<CategoryVo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultVo<List<CategoryVo>> result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo<List<CategoryVo>> result) {
                        Logger.debug(this, "视频类型："+ JsonUtils.toJson(result));

                        // Code 0 sends the category list as event 9; other codes are only logged.
                        if (result.getCode() == 0) {
                            quoteView.onStatusEvent(9, result.getResult());
                        }else {
                            Logger.debug(this, result.getMessage());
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
    public void loadMasterLiveDetail(String master_id) {
        // master_id is passed through as given. On code 0 the MasterListVo goes out as event 10;
        // other codes and errors are only logged, and no loading indicator is touched here.
        Map<String, String> options = Maps.newHashMap();
        options.put("master_id", master_id);

        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.getMasterLiveDetail(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterListVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<MasterListVo> result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo<MasterListVo> result) {
                        Logger.debug(this, "大咖直播详情："+ JsonUtils.toJson(result));

                        if (result.getCode() == 0) {
                            quoteView.onStatusEvent(10, result.getResult());
                        }else {
                            // Concatenating with "" turns a null message into the text null, so
                            // Logger.error always gets a string.
                            Logger.error(this, "" + result.getMessage());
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
    public void loadMasterClasses(String master_id, int page) {
        // page is sent as decimal text, so 2 becomes "2", and the same fixed version value goes
        // with every request.
        Map<String, String> options = Maps.newHashMap();
        options.put("master_id", master_id);
        options.put("page", page + "");
        options.put("version", "2.41.0");

        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.getMasterLiveList(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<MasterClassVo>>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<List<MasterClassVo>> result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo<List<MasterClassVo>> result) {
                        Logger.debug(this, "大咖微课："+ JsonUtils.toJson(result));

                        if (result.getCode() == 0) {
                            // Code 0 sends the list of MasterClassVo as event 11; other codes are
                            // logged and the loading indicator is still hidden in onComplete.
                            quoteView.onStatusEvent(11, result.getResult());
                        }else {
                            Logger.error(this, "" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadComments(String vid, String hexin_v, int package_type, int only_personal, int page) {
        // vid is sent as article_id and package_type as origin_type; only_personal is sent as text
        // and also picks whether paging applies.
        Map<String, String> options = Maps.newHashMap();
        options.put("article_id", vid);
        options.put("origin_type", package_type + "");
        options.put("only_personal", only_personal + "");
        // The page is sent only when only_personal is 0. For any other value the request carries
        // no page key, so all page arguments give the same request.
        if (only_personal == 0){
            options.put("page", page + "");
        }

        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.getPersonalComments(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<CommVo>>(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<CommVo> result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo<CommVo> result) {
                        Logger.debug(this, "评论列表："+ JsonUtils.toJson(result));

                        if (result.getCode() == 0) {
                            // only_personal is echoed back as the third argument of event 12, so
                            // the view gets the mode alongside the CommVo it answers.
                            quoteView.onStatusEvent(12, result.getResult(), only_personal);
                        }else {
                            Logger.error(this, "" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void postComment(String vid, String content, String hexin_v, int package_type) {
        // The map carries the content, hexin_v as article_id and package_type as origin_type.
        Map<String, String> options = Maps.newHashMap();
        options.put("content", content);
        options.put("article_id", hexin_v);
        options.put("origin_type", package_type + "");

        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.postComment(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator appears as soon as the subscription starts and is
                        // hidden in both onError and onComplete.
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(HttpResultVo result) {
                        handleResult(result);
                    }

                    private void handleResult(HttpResultVo result) {
                        Logger.debug(this, "发表评论："+ JsonUtils.toJson(result));

                        if (result.getCode() == 0) {
                            // Success emits event 13 with no payload; other codes are only logged.
                            quoteView.onStatusEvent(13);
                        }else {
                            Logger.error(this, "" + result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void likeComment(String vid, String comment_id, String hexin_v, int package_type) {
        // Same map shape as postComment, with comment_id in place of content.
        Map<String, String> options = Maps.newHashMap();
        options.put("comment_id", comment_id);
        options.put("article_id", hexin_v);
        options.put("origin_type", package_type + "");

        LiveApi api = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getApiUrl());
        api.likeComment(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "评论点赞：" + entity.toString());
                            // A reply whose code parses to 0 emits event 14; a missing or
                            // unparsable code throws into the catch and any other code emits
                            // nothing.
                            int code = Integer.parseInt(entity.getString("code"));
                            if (code == 0){
                                quoteView.onStatusEvent(14);
                            }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadStocksByPlateId(String plateId) {
        // Uses the stock API base URL, and the plate id goes directly as the call argument rather
        // than through a map.
        YingStockApi api = new ApiFactory< YingStockApi>().create(YingStockApi.class, UrlConfig.getStockApiUrl());
        api.getStocksByPlate(plateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "入选理由：" + entity.toString());
                            int code = Integer.parseInt(entity.getString("code"));
                            // This endpoint treats code 1 as success, unlike the 0 used by the
                            // banner and comment calls; any other code emits nothing.
                            if (code == 1){
                                JSONObject retObj = entity.getJSONObject("result");
                                String str = retObj.getJSONArray("list").toString();
                                // The list array is turned back into JSON text and parsed into
                                // StockVo objects, which go out as event 15.
                                List<StockVo> stocks = JsonUtils.fromJson(str, new TypeToken<List<StockVo>>() {
                                }.getType());

                                quoteView.onStatusEvent(15, stocks);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no event 15 is sent.
                        Logger.info(TAG, "getStocklistWithPlateId onError", e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginRoom(String roomId) {
        // The session ukey and the room id go as separate call arguments to the live base URL.
        String vuKey = UserManager.getInstance().getUkey();
        LiveApi liveApi = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getLiveUrl());
        liveApi.loginLiveRoom(vuKey, roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomLogin：" + entity.toString());

                            int code = Integer.parseInt(entity.getString("code"));
                            // The live service signals success with code 200; the whole result
                            // object is converted to LiveInfoVo and sent as event 16.
                            if (code == 200) {
                                JSONObject retObj = entity.getJSONObject("result");

                                LiveInfoVo liveInfo = JsonUtils.fromJson(retObj.toString(), LiveInfoVo.class);
                                quoteView.onStatusEvent(16, liveInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "getRoomLogin onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendLiveMessage(String roomId, String msg) {
        // The third call argument is always an empty string. The reply is parsed only to be
        // logged, so the view receives no event for a sent message.
        LiveApi liveApi = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getLiveUrl());
        liveApi.sendLiveMessage(roomId, msg, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "sendLiveMessage：" + entity.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "sendLiveMessage onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadRoomBySource(String sourceId) {
        // The signature is computed while the map holds only sourceId and is then added under
        // sign; adding sign first would put it into its own signed content.
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        String sign = SignUtils.sign(UrlConfig.getSignKey(), map);
        map.put("sign", sign);

        LiveApi liveApi = new ApiFactory< LiveApi>().create(LiveApi.class, UrlConfig.getLiveUrl());
        liveApi.getRoomBySource(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject entity = new JSONObject(responseBody.string());
                            Logger.debug(this, "getRoomBySource：" + entity.toString());

                            // getInt requires code to be present and numeric; otherwise
                            // JSONException ends handling in the catch.
                            int code = entity.getInt("code");
                            if (code == 200) {
                                JSONObject result = entity.getJSONObject("result");
                                // Only logged-out users get event 17; for a logged-in user a
                                // successful reply is parsed and logged but produces no event.
                                if (!UserManager.getInstance().isLoggedIn()) {
                                    LiveVo vItem = new LiveVo();
                                    // getString and getInt throw when any of these keys is absent
                                    // or of the wrong type, in which case the catch prints the
                                    // error and no LiveVo is sent.
                                    vItem.setName(result.getString("name"));
                                    vItem.setLiveName(result.getString("description"));
                                    vItem.setIndexImg(result.getString("videoImg"));
                                    vItem.setStatus(result.getInt("columnStatus"));
                                    vItem.setOnlineNum(result.getInt("onlineCount"));
                                    // Times arrive as text and get a colon inserted after the
                                    // second character, so "0930" becomes "09:30". A value shorter
                                    // than two characters makes insert throw
                                    // StringIndexOutOfBoundsException, which the catch swallows,
                                    // so no event follows.
                                    StringBuilder start = new StringBuilder(result.getString("startTime"));
                                    start.insert(2,":");
                                    StringBuilder end = new StringBuilder(result.getString("endTime"));
                                    end.insert(2,":");
                                    vItem.setDayStart(start.toString());
                                    vItem.setDayEnd(end.toString());
                                    quoteView.onStatusEvent(17, vItem);
                                }
                            }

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
    public void subscribeMaster(boolean isSubscribe, int masterId) {
        // isSubscribe selects sub or cancel for sub_type, and the int masterId is sent as its
        // decimal text, so 42 becomes "42".
        final Map<String, String> params = new HashMap<>();
        params.put("sub_type", isSubscribe ? "sub" : "cancel");
        params.put("master_id", masterId + "");

        YingStockApi api = new ApiFactory<YingStockApi>().
                create(YingStockApi.class, UrlConfig.getApiUrl());

        api.subscribeLiveMaster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<SubMasterBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading text follows the same flag, showing which of the two actions
                        // is running.
                        view.showLoading(isSubscribe ? "正在订阅..." : "正在取消订阅...");
                    }

                    @Override
                    public void onNext(HttpResultVo<SubMasterBean> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<SubMasterBean> resultVo) {
                        // Any non-null reply is forwarded as event 18 whatever its code, then its
                        // result is handed to MasterFollowTracker together with the master id as
                        // text.
                        if (resultVo != null){
                            quoteView.onStatusEvent(18, resultVo);

                            MasterFollowTracker.trackFollowMasterById(resultVo.getResult(), masterId + "");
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

    public void joinChatGroup(String code, String chatRoomId) {
        // Joins the group chatRoomId with the session ukey through the chat base URL.
        final Map<String, String> params = new HashMap<>();
        params.put("ukey", UserManager.getInstance().getUkey());
        params.put("group_id", chatRoomId);

        ChatApi api = new ApiFactory< ChatApi>().create(ChatApi.class, UrlConfig.getChatUrl());

        api.joinGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading("正在加群...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // view is checked for null here because doFinally can run on disposal,
                        // when the view may already be gone.
                        if(view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<JoinGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("正在加群...");
                    }

                    @Override
                    public void onNext(HttpResultVo<JoinGroupBean> resultVo) {
                        handleResult(resultVo);
                    }

                    private void handleResult(HttpResultVo<JoinGroupBean> resultVo) {
                        if (resultVo != null){
                            // Code 1 means joined and emits event 24 with the room id; any other
                            // code shows the server message as a toast and emits nothing.
                            if (resultVo.getCode() == 1){
                                quoteView.onStatusEvent(24, chatRoomId);
                            } else {
                                String msg = resultVo.getMessage();
                                ToastUtils.getInstance().showToast(context, msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable falls back to a fixed failure text before logging.
                        String message = e == null ? "加入聊天群失败" :e.getMessage();
                        Logger.error(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    public void reportToutiaoEvent(String event) {
        // A TreeMap keeps the parameters ordered by key, so they iterate as androidid, brand,
        // event_type, imei, mac, oaid, os, uid, uuid.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mac", MacAddressUtils.getMacAddress(context));
        // os is always sent as 0, and event carries the caller's event type unchanged.
        params.put("os", "0");
        params.put("imei", DeviceUtils.getImei(context));
        params.put("androidid", DeviceUtils.getAndroidId(context));
        params.put("event_type", event);
        params.put("uid", UserManager.getInstance().getUid());
        params.put("uuid", DeviceUtils.getUuid());
        params.put("brand", DeviceUtils.getBrand());
        // TextUtils.isEmpty treats null and "" alike, so a missing account id becomes an empty
        // string and oaid is always present in the map.
        String aid = !TextUtils.isEmpty(XiguaHelper.getXiguaAccount())
                ? XiguaHelper.getXiguaAccount() : "";
        params.put("oaid", aid);

        YingStockApi api = new ApiFactory< YingStockApi>().create(YingStockApi.class, UrlConfig.getApiUrl());
        api.registerToutiaoNotify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleBody(responseBody);
                    }

                    // The reply is parsed only to log it; no status event or loading change
                    // follows, and failures are only printed.
                    private void handleBody(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            Logger.debug(this, "ToutiaoMessage：" + object.toString());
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

}
