/*
 * Sends live-room network requests and hands the parsed replies to the view as numbered events.
 * Each method builds a LiveApi client for its host, runs the call on the io scheduler, and
 * observes on the main thread. Each subscription is also tied to the view's lifecycle. sendMessage
 * only logs its reply. The two signed requests pass the result bean to view.onEvent when the reply
 * code matches, and every method logs errors under the presenter's tag.
 */
package com.quavivia.yingstock.live.presenter;

import android.content.Context;

import com.quavivia.yingstock.live.BaseLivePresenter;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.api.LiveApi;
import com.quavivia.yingstock.live.bean.ResurgenceCardBean;
import com.quavivia.yingstock.live.bean.UserAuthCheckBean;
import com.quavivia.yingstock.live.callback.ChatCallback;
import com.quavivia.yingstock.live.config.LiveConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.sign.SignUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LivePresenter extends BaseLivePresenter<LiveCallbacks.LiveEventListener> implements ChatCallback.ChatListener {

    public LivePresenter(Context context) {
        super(context);
    }

    @Override
    public void sendMessage(String channelName, String channelType) {
        // A new client is built for each call against the live host; the two signed requests use
        // hosts taken from LiveConfig instead.
        LiveApi liveApi = new ApiFactory<LiveApi>(). create(LiveApi.class, UrlConfig. getLiveHost());
        liveApi.sendMessage(channelName, channelType,"")
                .subscribeOn(Schedulers. io())
                .observeOn(AndroidSchedulers. mainThread())
                .as(view.<ResponseBody>bindLifecycle() )
                .subscribe( new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // The body is read and parsed as JSON only for the log line. A body
                            // that is not JSON throws, and the catch prints it and otherwise
                            // ignores it.
                            JSONObject result = new JSONObject(body.string());
                            Logger. debug(this ,"sendLiveMessage：" + result.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure ends the call with a log entry only, and the view gets
                        // no event.
                        Logger. error(LivePresenter.this.tag , "sendLiveMessage onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getResurgenceCardInfo(String channelType, String channelId) {

        // TreeMap keeps the keys sorted, so signing sees channelType then userId. The sign entry
        // is computed before it is put, so it is not part of its own input.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channelType" ,  channelType);
        params.put("userId" , UserManager. getInstance() .getUserId());
        params.put("sign" , SignUtils. sign(LiveConfig. getAppKey() , params));
        LiveApi liveApi = new ApiFactory<LiveApi>(). create(LiveApi. class, LiveConfig.getResurrectionHost());
        liveApi.getResurgenceCardInfo(params)
                .subscribeOn(Schedulers. io())
                .observeOn(AndroidSchedulers. mainThread())
                .as(view.<HttpResultVo<ResurgenceCardBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<ResurgenceCardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<ResurgenceCardBean> result) {
                        try {
                            // Only code 0 forwards the bean, which may be null, to the view as
                            // event 10001. An exception thrown while the view handles it is caught
                            // and printed here, so it never reaches onError.
                            if( result.getCode() == 0){    //有复活卡信息
                                ResurgenceCardBean resultBean = result.getResult();
                                view.onEvent( 10001, resultBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here also ends with just a log entry, and no event reaches the
                        // view.
                        Logger. error(LivePresenter.this.tag , "getResurgenceCard onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkUserAuth(String userId, String userName, String channelId) {

        // The map orders the signed keys as activityId, channelId, userId, whatever order they are
        // put in. The userId argument is what goes under activityId.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("activityId" ,  userId);
        params.put("userId" , UserManager. getInstance().getUserId());
        params.put("channelId" , channelId);
        params.put("sign" , SignUtils. sign(LiveConfig. getAppKey() , params));
        LiveApi liveApi = new ApiFactory<LiveApi>(). create(LiveApi. class, LiveConfig. getProcessHost());
        liveApi.checkUserAuth(params)
                .subscribeOn(Schedulers. io())
                .observeOn(AndroidSchedulers. mainThread())
                .as(view.<HttpResultVo<UserAuthCheckBean>>bindLifecycle())
                .subscribe(new Observer<HttpResultVo<UserAuthCheckBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<UserAuthCheckBean> result) {

                        // As in getResurgenceCardInfo, errors raised while the view handles the
                        // event are caught and printed rather than passed to onError.
                        try {
                            // Here the code that forwards the result is 1, not 0 as in
                            // getResurgenceCardInfo. The result is sent to the view as event 10002.
                            if( result.getCode() == 1){    //有答题信息
                                UserAuthCheckBean resultBean = result.getResult();
                                view.onEvent( 10002, resultBean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure the view receives no 10002 event, so it gets no
                        // answer-permission result.
                        Logger. error(LivePresenter.this.tag , "getUserAuthCheck onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
