package com.quavivia.yingstock.business.quote.presenter;

import com.google.common.collect.Maps;
import com.quavivia.yingstock.business.quote.QuoteContract.QuoteEventListener;
import com.quavivia.yingstock.business.quote.QuoteContract.QuoteView;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.bean.HomeRadioData;
import com.quavivia.yingstock.xigua.bean.LetterClickData;
import com.quavivia.yingstock.xigua.bean.LiveProgramData;
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage;
import com.quavivia.yingstock.xigua.bean.MasterOnlineVideoData;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.quavivia.yingstock.xigua.bean.NewPeopleCommentData;
import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.utils.JsonUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Loads live programs, radios, videos, chats and comments and hands the results to the view.
 * The first argument of {@code onResult} tells the view which request the data belongs to.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteEventListener> implements QuoteView {
    /**
     * The simple class name serves as the log tag in the error paths of sendComment and
     * likeComment.
     */
    public static final String TAG = MasterPresenter.class.getSimpleName();

    @Override
    public void loadLiveProgram() {
        // This chain sets no subscribeOn/observeOn, and neither do loadPagedData,
        // loadNewPeopleComments or loadNewPeopleLead. Their callbacks and the view calls inside
        // them run on whatever scheduler the returned observable emits on.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getLiveProgramIndex()
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast checks only HttpResultVo. The type argument is erased, so a
                        // result of another type passes through to the view unchecked.
                        handleResult((HttpResultVo<LiveProgramData>)o);
                    }

                    public void handleResult(HttpResultVo<LiveProgramData> resultVo) {
                        if (resultVo.getCode() == 0) {
                            // Only code 0 reaches the view. Any other code leaves the view
                            // untouched, and loading is hidden later by onComplete.
                            view.onResult(34, resultVo.getResult());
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
                        // This method never shows loading but still calls hideLoading, so the view
                        // has to accept a hide without a matching show.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadPagedData(final int pageNo, final int pageSize) {
        // Loading is shown before the request is built. It is hidden on success, on a failure
        // code, on error and on completion alike.
        view.showLoading("");
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                            // pageSize comes before pageNo here, the reverse of this method's
                            // parameter order, and a receiver must read them in that order.
                            // Example: loadPagedData(2, 20) reports onResult(35, result, 20, 2).
                            view.onResult(35, resultVo.getResult(),pageSize,pageNo);
                        }else{
                            resultVo.getMessage();
                        }
                        // hideLoading runs here and again in onComplete, so the view's hideLoading
                        // must tolerate repeated calls.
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        // A null result object or a non-zero code sends nothing to the view.
                        if (resultVo != null && resultVo.getCode() == 0) {
                            view.onResult(36,resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                            view.onResult(37,resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(38,resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(43, resultVo.getResult());
                        } else {
                            // A failure code is only logged at debug level. The view gets no
                            // onResult, and loading is hidden by onComplete.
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(42, resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getVideoRadio()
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(40, resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(41, resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        if (resultVo.getCode() == 0) {
                            view.onResult(46, resultVo.getResult());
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
        // Group chat messages come from the chat base URL, not the base URL used by every other
        // request in this class.
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getChatBaseUrl())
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
                        // This request counts 200 as success, unlike the 0 that every other
                        // handler in this class checks. A handler copied from a neighbouring
                        // method must not bring the 0 check with it.
                        if (resultVo.getCode() == 200) {
                            view.onResult(47, resultVo.getResult());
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
                .getHeadlineChannels(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // With isLoading false the request runs silently. No spinner is shown
                        // here, and handleResult and onError skip their hide.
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
                        if (isLoading) {
                            view.hideLoading();
                        }
                        // The whole response is serialized to JSON for the debug log on every
                        // call, before the code is checked.
                        Logger.debug(this, "头条tab数据：" + JsonUtils.toJson(resultVo));
                        if (resultVo.getCode() == 0) {
                            view.onResult(48, resultVo.getResult());
                        } else {
                            Logger.debug(this, resultVo.getMessage());
                            // On a failure code the view still receives 48, just without data, so
                            // it can leave its loading or empty state. onError below does the
                            // same.
                            view.onResult(48);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoading) {
                            view.hideLoading();
                        }
                        e.printStackTrace();
                        view.onResult(48);
                    }

                    @Override
                    public void onComplete() {
                        // This hide ignores isLoading, so hideLoading is called on completion even
                        // for a silent load.
                        view.hideLoading();
                    }
                });
    }

    /**
     * 头条点赞评论列表
     */
    @Override
    public void loadMicroComments(String topComment,String articleId,int pageNo, boolean isLoading) {
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig2.getBaseUrl())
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
                        // Unlike loadHeadlineTabs, a failure code or an error here sends no
                        // onResult. The view's only signal is the hidden spinner, and only when
                        // isLoading was true or onComplete runs.
                        if (resultVo.getCode() == 0) {
                            view.onResult(49, resultVo.getResult());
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
        // Every map value is a String, so origin_type is sent as text: an originType of 2 becomes
        // "2". topicId is accepted but is not put into the request.
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("content", content);
        requestMap.put("article_id",articleId);
        requestMap.put("origin_type",originType + "");

        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getBaseUrl())
                .postComment(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner appears on subscribe, before the request is sent, and is
                        // hidden by onError or onComplete.
                        view.showLoading("正在处理");
                    }

                    @Override
                    public void onNext(Object t) {
                        handleResult((HttpResultVo<Object>) t);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResult(HttpResultVo resultVo) {
                        Logger.debug(this, "发表评论：" + JsonUtils.toJson(resultVo));
                        if (resultVo.getCode() == 0) {
                            // Success reaches the view as 50 with no payload. A failure code is
                            // only logged, and the view receives no onResult.
                            view.onResult(50);
                        } else {
                            Logger.error(this, "" + resultVo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the logger under TAG with the throwable attached, not to
                        // printStackTrace.
                        Logger.exception(TAG, "sendLike onError", e);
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
        // The same three-key map shape as sendComment, with comment_id in place of content.
        // origin_type is sent as text here too.
        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("comment_id", commentId);
        requestMap.put("article_id",articleId);
        requestMap.put("origin_type",originType + "");

        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig2.getBaseUrl())
                .postCommentLike(requestMap)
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
                        // postCommentLike emits a raw ResponseBody, not an HttpResultVo, so the
                        // body is parsed by hand here. Casting it to HttpResultVo like the other
                        // handlers would throw ClassCastException.
                        ResponseBody body = (ResponseBody) t;
                        handleBody(body);
                    }

                    public void handleBody(ResponseBody body) {
                        try {
                            // body.string() consumes the stream, so the body can be read only
                            // once. Every field below has to come from this one JSONObject.
                            JSONObject object = new JSONObject(body.string());
                            Logger.debug(this, "评论点赞：" + object.toString());

                            // getString turns a numeric value into text, so both "code":0 and
                            // "code":"0" parse to 0. A missing or non-numeric code throws and ends
                            // in the catch below, and the view then hears nothing.
                            int code = Integer.parseInt(object.getString("code"));
                            // Only code 0 goes on. org.json's getJSONObject throws JSONException
                            // when "result" is absent, and the catch below absorbs that.
                            if (code == 0) {
                                // success
                                JSONObject result = object.getJSONObject("result");
                                if (result != null) {
                                    int count = result.getInt("count");
                                    // Example: {"code":0,"result":{"count":12}} gives onResult(51,
                                    // 12, position). The position is passed back untouched so the
                                    // view can update the row that was liked.
                                    view.onResult(51,count,position);
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON, I/O or number-format failure is only printed, and no
                            // onResult is sent. Loading is still hidden by onComplete or onError.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.exception(TAG, "sendLike onError", e);
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
