package com.quavivia.yingstock.business.quote.presenter;
import android.text.TextUtils;
import android.util.Log;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.quavivia.yingstock.business.chat.bean.MessageSettingBean;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderListVo;
import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.business.home.vo.MasterVideoBean;
import com.quavivia.yingstock.business.mine.vo.VerifyLogoutAccountBean;
import com.quavivia.yingstock.business.quote.QuoteContract;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.api.LiveApi;
import com.quavivia.yingstock.common.api.UserApi;
import com.quavivia.yingstock.common.api.YingStockApi;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.HttpParams;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;
import com.libs.core.common.utils.AppInfoUtils;
import com.libs.core.common.utils.ToastUtils2;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that sends quote and chat-group requests and reports each outcome to the view through
 * onQuoteEvent with a numeric event id. The success code depends on the backend: the common-URL
 * chat endpoints use 1, the YingStock endpoints and account cancellation use 0, and the
 * group-messages endpoint uses 200. Most requests subscribe on the io scheduler and observe on the
 * main thread, so the view callbacks run on the main thread.
 */
public class MasterPresenter extends QuoteDataPresenter<QuoteContract.QuoteEventListener> implements QuoteContract.QuoteView {

    /**
     * Tag passed to Logger for the logout-status, account-cancellation and banner messages.
     */
    public static final String TAG = MasterPresenter.class.getSimpleName();

    @Override
    public void getChatGroups(String ukey) {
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

            // Only code 1 sends event 22, and the list may be null. Errors are ignored and no
            // loading indicator is shown for this request.
            void handleResult(HttpResultVo<List<ChatGroupBean>> vo) {
                if(vo != null) {
                    int code = vo.getCode();
                    if(code == 1) {
                        List<ChatGroupBean> groups = vo.getResult();
                        view.onQuoteEvent(22, groups);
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

            // Event 24 carries the requested groupId, not the returned bean, and fires only when
            // the bean is non-null. Any code other than 1 shows the server message as a toast.
            void handleResult(HttpResultVo<JoinGroupBean> vo) {
                if(vo != null) {
                    if(vo.getCode() == 1) {
                        JoinGroupBean content = vo.getResult();
                        if(content != null) {
                            view.onQuoteEvent(24, groupId);
                        }
                    }else {
                        String msg = vo.getMessage();
                        ToastUtils2.getInstance().show(context, msg);
                    }
                }
            }

            // The loading indicator is hidden in both onError and onComplete because an Observer
            // receives one terminal callback or the other, never both.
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

            // This response is raw JSON rather than HttpResultVo, so code and message are read by
            // hand. A missing field or an unreadable body is only printed and sends no event. The
            // loading indicator is still hidden in onComplete.
            void handleResponse(ResponseBody body) {
                if(body != null) {
                    try {
                        String respons = body.string();
                        JSONObject jsonObj = new JSONObject(respons);
                        int code = jsonObj.getInt("code");
                        if(code == 1) {
                            // Event 27 carries only true; there is no event for a refused quit,
                            // only the server's message as a toast.
                            view.onQuoteEvent(27,true);
                        }else {
                            String msg = jsonObj.getString("message");
                            ToastUtils2.getInstance().show(context, msg);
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
        // Group detail is requested with the stored user token rather than a ukey argument like
        // the other chat calls.
        String token = UserManager.getInstance().getToken();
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

            // Code 1 sends event 26 with the result even when it is null. Other codes send
            // nothing, but the loading indicator is still hidden in onComplete.
            void handleResult(HttpResultVo<ChatGroupBean> vo) {
                if(vo != null) {
                    if(vo.getCode() == 1) {
                        ChatGroupBean group = vo.getResult();
                        view.onQuoteEvent(26, group);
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
        // The mute status is sent as a decimal string, so 1 becomes "1".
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

            // Code 1 sends event 28 with the returned settings, which may be null. Failures send
            // no event and only hide the loading indicator.
            void handleResult(HttpResultVo<MessageSettingBean> vo) {
                if(vo != null) {
                    if(vo.getCode() == 1) {
                        MessageSettingBean content = vo.getResult();
                        view.onQuoteEvent(28, content);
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

                    // Only code 0 with non-null content sends event 29. Every other outcome,
                    // including errors, is silent.
                    private void handleResult(HttpResultVo<MasterVideoBean> result) {
                        if (result != null) {
                            int code = result.getCode();
                            if (code == 0) {
                                MasterVideoBean content = result.getResult();
                                if(null != content) {
                                    view.onQuoteEvent(29, content);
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

                    // Only code 1 sends a payload. Any other code or a null response sends event
                    // 21 with no payload, the same as onError, so the view always gets exactly one
                    // event 21.
                    void handleResult(HttpResultVo<VerifyLogoutAccountBean> vo) {
                        if(vo != null && vo.getCode() == 1) {

                            view.onQuoteEvent(21,vo.getResult());
                        } else {

                            view.onQuoteEvent(21);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.error(TAG, e == null ? "查看用户注销状态异常" : e.getMessage());
                        view.onQuoteEvent(21);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void logoutAccount() {
        Map<String,String> params = HttpParams.create();
        // When the token is empty the key is left out altogether rather than sent blank, so it is
        // also absent from the signature.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())){
            params.put("token",UserManager.getInstance().getToken());
        }

        params.put("appCate", HttpConfig.getAppCate());
        // The signature covers the token (only when it is non-empty), appCate and whatever
        // HttpParams.create() put in the map. appName is added after signing, so it is sent but
        // not signed. Moving it above this line changes the signed set.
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
                        view.showLoading("请稍等...");
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    // Only code 0 counts as success. A null body, a non-zero code, a missing code
                    // field, bad JSON or a read failure all fall through to event 20 with false.
                    // body.string() consumes the stream, so the body can be read only once.
                    public void handleResponse(ResponseBody body){
                        try {
                            if (body != null) {
                                JSONObject obj = new JSONObject(body.string());
                                int code = obj.getInt("code");
                                if (code == 0) {

                                    view.onQuoteEvent(20,true);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        view.onQuoteEvent(20,false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request also reports event 20 with false, the same event as a
                        // rejected response, so the view handles both outcomes in one place.
                        view.onQuoteEvent(20,false);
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
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getMasterList(id)
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<MasterData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (showLoading) {
                            view.showLoading("");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<MasterData> masterDataHttpResultVo) {
                        handleResult(masterDataHttpResultVo);
                    }

                    // The loading indicator is hidden first, so it closes whatever the code. Only
                    // a non-null result with code 0 sends event 33.
                    private void handleResult(HttpResultVo<MasterData> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (null != result && result.getCode() == 0) {
                            view.onQuoteEvent(33, result.getResult());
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
        if (showLoading) {
            view.showLoading("");
        }
        new ApiFactory<YingStockApi>().create(YingStockApi.class, HttpConfig.getYingStockUrl())
                .getExpressDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ExpressVo>>() {
                    // This shows the loading indicator whatever showLoading is, and onComplete
                    // always hides it. With showLoading true the indicator is therefore shown
                    // twice, once before subscribing and once here.
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("");
                    }

                    @Override
                    public void onNext(HttpResultVo<ExpressVo> expressVoHttpResultVo) {
                        handleResult(expressVoHttpResultVo);
                    }

                    // The loading indicator is hidden before the code is checked, so it closes
                    // even when the code is not 0. Only code 0 sends event 30.
                    private void handleResult(HttpResultVo<ExpressVo> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        if (result != null && result.getCode() == 0) {
                            view.onQuoteEvent(30, result.getResult());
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
        // The loading indicator is shown before subscribing. It is hidden in handleResult or
        // onError, not in onComplete.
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

                    // The code and result are forwarded whatever the code is, so the view decides
                    // what counts as success. expressId is the captured argument, so the view can
                    // tell which item the vote belongs to. Any non-empty server message is shown
                    // as a toast, whether the vote succeeded or not.
                    private void handleResult(HttpResultVo<ExpressVo.KanDuoOrKanKongBean> result) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.onQuoteEvent(4000, expressId, result.getCode(), result.getResult());
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            view.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            view.hideLoading();
                        }
                        // On a failure the view gets only a toast, with no event 4000, so any vote
                        // state it holds is left unchanged.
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
        // LiveApi is created against the YingStock base URL, the same host as the other YingStock
        // calls.
        new ApiFactory<LiveApi>().create(LiveApi.class, HttpConfig.getYingStockUrl())
                .getChatGroupMessages(userId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindLifecycle())
                .subscribe(new Observer<HttpResultVo<List<ChatGroupMessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (showLoading) {
                            view.showLoading("请稍后...");
                        }
                    }

                    @Override
                    public void onNext(HttpResultVo<List<ChatGroupMessageBean>> listHttpResultVo) {
                        handleResult(listHttpResultVo);
                    }

                    private void handleResult(HttpResultVo<List<ChatGroupMessageBean>> result) {
                        // The group-messages endpoint uses 200 for success. Any other code or a
                        // null response sends event 25 without a payload, as onError does, so the
                        // view gets event 25 on every outcome.
                        if (result != null && result.getCode() == 200) {
                            view.onQuoteEvent(25, result.getResult());
                        } else {

                            view.onQuoteEvent(25);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e == null ? "获取消息错误 " : e.getMessage());
                        if (showLoading) {
                            view.hideLoading();
                        }
                        view.onQuoteEvent(25);
                    }

                    // The loading indicator is hidden here and in onError, never in handleResult,
                    // because only one of the two terminal callbacks runs.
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
                        // Only code 0 sends event 23. Other codes and errors send nothing, so the
                        // view keeps whatever it already shows.
                        if (vo != null && vo.getCode() == 0) {
                            view.onQuoteEvent(23, vo.getResult());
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
        String userId = UserManager.getInstance().getUserId();
        String version = AppInfoUtils.getProcessName(AppApplication.getInstance());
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

                    // With code 0, event 32 is sent with the list whether it is null, empty or
                    // filled, so the view must handle all three. Any other code sends event 32
                    // without a payload. A network error is only logged and sends no event 32.
                    void handleResult(HttpResultVo<List<GroupChatHeaderListVo>> result){
                        Log.e("devuser", "group banner result : "+result.getResult());
                        if (result.getCode() == 0){
                            List<GroupChatHeaderListVo> list = result.getResult();
                            if (list != null && list.size()>0){
                                view.onQuoteEvent(32, list);
                            } else {

                                view.onQuoteEvent(32, list);
                            }
                        } else {

                            view.onQuoteEvent(32);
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
}
