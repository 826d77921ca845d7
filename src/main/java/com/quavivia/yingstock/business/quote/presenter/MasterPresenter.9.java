package com.quavivia.yingstock.business.quote.presenter;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.business.mine.newlogin.MergeData;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.vo.SelfSearchVo;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.live.bean.HistoryChatData;
import com.quavivia.yingstock.xigua.bean.AbTestData;
import com.quavivia.yingstock.xigua.bean.MicroDetailData;
import com.quavivia.yingstock.xigua.bean.VideoDetailComment;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentAd;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentData;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.helper.PendingCallbackQueue;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public class MasterPresenter extends QuoteDataPresenter<QuoteConstants.QuoteEventListener> implements QuoteConstants.QuoteView {

    public static final String TAG;


    /**
     * 给微观点点赞
     * @param ukey 用户key
     * @param articleId 文章ID
     */
    @Override
    public void likeMicroPoint(String ukey, String articleId) {
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("ukey", ukey);
        requestMap.put("article_id", articleId);
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getYingStockUrl())
                .likeArticle(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown when the request is subscribed and hidden on both error
                        // and completion, so the indicator is cleared on every outcome.
                        view2.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleLikeResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable(TAG, "sendLike onError", e);
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleLikeResponse(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            Logger.debug(this, "微观点点赞：" + json.toString());
                            // "code" is read as a string and then parsed, so it may arrive as a
                            // JSON number or as a numeric string. A non-numeric value throws and
                            // is swallowed below.
                            if (Integer.parseInt(json.getString("code")) == 0) {
                                JSONObject resultObj = json.getJSONObject("result");
                                // getJSONObject throws when "result" is missing, and so does
                                // getInt when "count" is missing. In either case the catch below
                                // means no event 52 is sent.
                                if (resultObj != null){
                                    int count = resultObj.getInt("count");
                                    view2.onQuoteEvent(52, count);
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getMicroDetail(microId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        // hideLoading runs on both error and completion even though this method
                        // never shows loading itself.
                        view2.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleMicroDetail(HttpResultVo<MicroDetailData> microDetailDataHttpResultVo) {
                        Logger.debug(this, "微观点数据：" + JsonUtils.toJson(microDetailDataHttpResultVo));
                        // Only code 0 forwards the result as event 53. Other codes are just
                        // logged, and the listener gets no event.
                        if (microDetailDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(53, microDetailDataHttpResultVo.getResult());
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

        // paramsJson is sent as the raw JSON body. It must already be valid JSON, and a null value
        // throws here before any request is made.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsJson.toString());
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getAlarmUrl())
                .searchSysAlarm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        // Event 54 is sent with no payload on transport errors and on non-zero
                        // codes. This way the listener gets event 54 for every request, whether or
                        // not it carries data.
                        view2.onQuoteEvent(54);
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleStockTransactions(HttpResultVo<List<SelfStockTransactionData>> selfStockTransactionDataHttpResultVo) {
                        if (selfStockTransactionDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(54,selfStockTransactionDataHttpResultVo.getData());
                        }else{
                            view2.onQuoteEvent(54);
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
        // The indicator is shown only when isShowProgress is set, but hideLoading runs on
        // completion either way.
        if (isShowProgress){
            view2.showLoading("");
        }

        String ukey=  UserManager.getInstance().getUkey();
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getVersionDetail(ukey,"2.41.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        view2.hideLoading();
                    }

                    private void handleAbTest(HttpResultVo<AbTestData> abTestDataHttpResultVo) {
                        // A non-zero code is only logged, so no event 55 is sent for it.
                        if (abTestDataHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(55,abTestDataHttpResultVo.getResult());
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
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getChatUrl())
                .queryHistoryMsg(roomId,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        // Only code 200 produces event 56. Any other code and any error end
                        // without an event, so the listener gets no failure signal.
                        if (listHttpResultVo.getCode() == 200) {
                            view2.onQuoteEvent(56, listHttpResultVo.getResult());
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
        // This is the same request as loadHistoryChat except for the base URL and the result
        // event, 83 instead of 56.
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getLiveChatUrl())
                .queryHistoryMsg(roomId,50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        if (listHttpResultVo.getCode() == 200) {
                            view2.onQuoteEvent(83, listHttpResultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getVerticalVideoItems(ukey, vid, channelId, queryName, listNum, actType, columnId, stockId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        view2.hideLoading();
                        // Event 62 is sent both on transport error and on a non-zero code, so the
                        // listener handles both failures on one path.
                        view2.onQuoteEvent(62);
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleVerticalDetail(HttpResultVo<List<VideoVerticalDetailData>> listHttpResultVo) {
                        if (listHttpResultVo.getCode() == 0) {
                            // isReload and actType are not part of the response. They are echoed
                            // from the call's own arguments along with the result.
                            view2.onQuoteEvent(57, listHttpResultVo.getResult(), isReload, actType);
                        } else {
                            view2.onQuoteEvent(62);
                        }
                    }
                });
    }


    /**
     * The request used here is likeVideo with the given page. pageSize is never sent to the
     * server; it comes back only in event 58 together with page and videoId.
     */
    @Override
    public void loadCommentPage(String videoId, int page, int pageSize) {
        String ukey = UserManager.getInstance().getUkey();
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .likeVideo(ukey, videoId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo httpResultVo) {
                        handleLikeVideo(httpResultVo);
                    }

                    private void handleLikeVideo(HttpResultVo httpResultVo) {
                        // On success no response data is forwarded, only the caller's own
                        // arguments. On failure the server message is shown as a toast.
                        if (httpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(58,page, pageSize, videoId);
                        } else {
                            view2.showToast(httpResultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getVideoComments(ukey,vid,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleVideoComments(HttpResultVo<VideoDetailComment> videoDetailCommentHttpResultVo) {
                        // A non-zero code shows the server message as a toast and sends no event,
                        // so the listener sees only successful pages.
                        if (videoDetailCommentHttpResultVo.getCode() == 0) {
                            view2.onQuoteEvent(59, videoDetailCommentHttpResultVo.getResult());
                        } else {
                            view2.showToast(videoDetailCommentHttpResultVo.getMessage());
                        }
                    }
                });
    }


    public void loadVideoDetailComment(String vid, String version){

        // When no user is logged in, this returns without any request or view event, and the
        // loading state is left as it is.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        String ukey = UserManager.getInstance().getUkey();

        // This always asks for comment page 1, together with the detail for the same vid. Each
        // request is set to subscribe on io, so both run at the same time.
        Observable<HttpResultVo<VideoDetailComment>> getVideoComments = new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getVideoComments(ukey, vid, 1).subscribeOn(Schedulers.io());

        Observable<HttpResultVo<VideoDetailCommentAd>> getVideoAd = new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getYingStockUrl())
                .getVideoDetail(vid,"2.41.0").subscribeOn(Schedulers.io());

        // zip waits until both requests have answered, then emits a single combined object. If
        // either request fails, the whole stream errors and no partial data reaches the view. A
        // null getResult() from either side is stored as it is.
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

        newZipObservable.as(view2.bindLifecycle())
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
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleVideoDetailComment(VideoDetailCommentData videoDetailCommentHttpResultVo) {

                        // This guards the combined object, not its parts. The comment or ad result
                        // inside it may still be null when event 72 is sent.
                        if (videoDetailCommentHttpResultVo !=null ) {
                            view2.onQuoteEvent(72, videoDetailCommentHttpResultVo);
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
        Map<String, String> param = Maps.newHashMap();
        param.put("ukey",UserManager.getInstance().getUkey());
        param.put("vid",vid);
        param.put("content",content);

        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getYingStockUrl())
                .postVideoComment(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
                .subscribe(new Observer<HttpResultVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The "正在处理" loading is shown when the request is subscribed. It is hidden
                        // on error and on completion, and both a transport error and a non-zero
                        // code show the same failure toast.
                        view2.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(HttpResultVo httpResultVo) {
                        handleSendComment(httpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable(TAG, "sendLike onError", e);
                        view2.hideLoading();
                        view2.showToast("发送评论失败");
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleSendComment(HttpResultVo httpResultVo) {
                        Logger.debug(this, "发表评论：" + JsonUtils.toJson(httpResultVo));
                        if (httpResultVo.getCode() == 0) {
                            // Event 61 carries no payload. The listener has to reload comments
                            // itself if it wants the new one shown.
                            view2.onQuoteEvent(61);
                        } else {
                            Logger.error(this, "" + httpResultVo.getMessage());
                            view2.showToast("发送评论失败");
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
        // The params start from HttpParams.newParams(), so whatever entries it supplies are
        // included in the signature below. appType is fixed to "1".
        Map<String, String> params = HttpParams.newParams();
        params.put("token", token);
        params.put("id", id);
        params.put("unionid", unionId);
        params.put("nickName", name);
        params.put("appType", "1");
        params.put("headImgUrl", profileImageUrl);
        params.put("appCate", HttpConfig2.getAppCate());
        // The signature covers only the entries added above this line. "sign" and "appName" are
        // added afterwards, so appName is sent but not signed. Any parameter put before this line
        // changes the signature; moving a put across this line changes what the server must
        // verify.
        String sign = SignUtils.sign(HttpConfig2.getSignKey(), params);
        params.put("sign", sign);
        params.put("appName", HttpConfig2.getAppName());

        new ApiFactory<UserApi>().create(UserApi.class, HttpConfig2.getUserUrl())
                .bindWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view2.bindLifecycle())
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
                        view2.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view2.hideLoading();
                    }

                    private void handleBindResponse(ResponseBody responseBody) {
                        // responseBody.string() consumes the body, so it can be read only once.
                        // Any parse or missing-field exception is caught and printed, and the user
                        // sees nothing.
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            Logger.debug(this, "第三方登录：" + json.toString());
                            int code = json.getInt("code");
                            if (code == 0) {//成功
                                // The success toast uses mContext, not the context argument passed
                                // to this method.
                                ToastUtils2.getInstance().show(mContext, "绑定成功");
                                String result = json.get("result").toString();
                                UserVo userVo = JsonUtils.fromJson(result, UserVo.class);
                                // Accounts bound through this path are marked with login type 1
                                // before they are saved.
                                userVo.setLoginType(1);
                                // Order matters here: the user is saved and the custom user is
                                // cleared before the UserEvent is posted and pending callbacks
                                // run, so anything they trigger reads the newly bound account.
                                UserManager.getInstance().saveUser(userVo);
                                UserManager.getInstance().saveCustomUser((CustomUserVo) null);
                                RxBus.getInstance().post(new UserEvent(4097));
                                PendingCallbackQueue.getInstance().notifyCallbacks();
                            }  else if (code == -12) {
                                MergeData mergeData = JsonUtils.fromJson(json.toString(), MergeData.class);
                                if (mergeData.getResult() != null && mergeData.getResult().size() == 2){
                                    view2.onQuoteEvent(71, mergeData);
                                }
                            } else if (code == -13) {
                                String message = json.get("message").toString();
                                ToastUtils2.getInstance().show(mContext, message);
                            } else {
                                String message = json.get("message").toString();
                                ToastUtils2.getInstance().show(mContext, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }




    @Override
    public void loadSelfSearchList() {
        new ApiFactory<MarketApi>().create(MarketApi.class, HttpConfig2.getMarketUrl())
            .getLongDiagnosis()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(view2.bindLifecycle())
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
                    view2.hideLoading();
                }

                @Override
                public void onComplete() {
                    view2.hideLoading();
                }

                private void handleSelfSearch(ResponseBody responseBody) {
                    try {
                        JSONObject json = new JSONObject(responseBody.string());
                        int code = json.getInt("code");
                        if (code == 0) {
                            String value = json.get("result").toString();
                            // "result" is re-serialised and parsed as a list of SelfSearchVo.
                            // Malformed data throws and is swallowed by the catch below.
                            List<SelfSearchVo>  mList = JsonUtils.fromJson(value, new TypeToken<List<SelfSearchVo>>() {}.getType());
                            // A null or empty list sends event 73 with no payload, so the listener
                            // can tell "nothing found" apart from data. A non-zero code sends no
                            // event at all.
                            if (mList !=null && !mList.isEmpty()){
                                view2.onQuoteEvent(73,mList);
                            }else {
                                view2.onQuoteEvent(73);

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
}
