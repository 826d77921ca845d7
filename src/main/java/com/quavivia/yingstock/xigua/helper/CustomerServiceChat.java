/*
 * Fetches the signed-in user's chat history with their assigned service agent and reports the
 * newest agent message through a callback, and it stores a last-message id in SpCache. The lazily
 * created singleton holds no state of its own. loadLatestMessages reads the user and ticket key
 * from UserManager, builds a ChatApi for each call and delivers the result on the main thread. The
 * cached id is read and written only through the fixed key from getCacheKey.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.quavivia.yingstock.business.customer.vo.ChatMessage;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.utils.DateUtils;
import com.lib.mvvm.cache.SpCache;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * 单例辅助类,客服消息管理
 */

public class CustomerServiceChat {
    private static CustomerServiceChat instance;

    private CustomerServiceChat() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static CustomerServiceChat getInstance(){
        if (instance==null){
            synchronized (CustomerServiceChat.class){
                if (instance==null){
                    instance=new CustomerServiceChat();
                }
            }
        }
        return instance;
    }

    public interface ChatMessageCallback {
        void onLatestMessage(long timestamp, String content);
    }

    /**
     * Returns without calling the callback when there is no custom user or no assigned service.
     * Otherwise the request lives only until lifecycleOwner reaches ON_DESTROY, and no result is
     * delivered after that.
     */
    public void loadLatestMessages(LifecycleOwner lifecycleOwner, final ChatMessageCallback callback) {
        UserManager manager = UserManager.getInstance();
        if(manager.getCustomUser() == null
                || manager.getCustomUser().getCustom_service() == null) return;
        String smart_ticket_key = manager.getTicketKey();
        String kefu_id = manager.getCustomUser().getCustom_service().getUid();
        ApiFactory apiFactory = new ApiFactory();
        final ChatApi api = (ChatApi) apiFactory
                .create(ChatApi.class, UrlConfig.getChatBaseUrl());
        api.getChatHistory(smart_ticket_key, kefu_id,"0","50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        HttpResultVo<List<ChatMessage>> result = (HttpResultVo<List<ChatMessage>>)o;
                        // Only code 1 is handled. Any other code, like an error in onError, ends
                        // silently without calling the callback.
                        if(result.getCode() == 1) {
                            handleLatestMessages(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // 取客服（from 为 "2"）发出的最新一条消息
                    private void handleLatestMessages(HttpResultVo<List<ChatMessage>> result) {
                        List<ChatMessage> list = result.getResult();
                        // An empty list returns here, so the callback is not called at all.
                        if(ListUtils.isEmpty(list)) return;
                        // Because time starts at 0, the callback still fires with (0, "") when no
                        // agent message has a parsable date. The strict greater-than keeps the
                        // first of equal times: for messages at 09:00, 10:00 and 10:00, the
                        // content of the first 10:00 message is reported.
                        long time = 0;
                        String content = "";
                        for(int i=0;i<list.size();i++) {
                            ChatMessage message = list.get(i);
                            if ("2".equals(message.getFrom()) && !TextUtils.isEmpty(message.create_time)) {
                                Date date = DateUtils.parse(message.create_time, "yyyy-MM-dd HH:mm:ss");
                                if(date == null) continue;
                                if(date.getTime() > time) {
                                    time = date.getTime();
                                    content = message.getContent();
                                }
                            }
                        }
                        if(callback != null) {
                            callback.onLatestMessage(time, content);
                        }
                    }
                });
    }

    /**
     * Reads and writes share getCacheKey's fixed key, so the stored id is not kept apart per user
     * or per agent.
     */
    public long getLastMessageId() {
        return SpCache.getInstance().getLong(getCacheKey());
    }

    public void setLastMessageId(long id) {
        SpCache.getInstance().commitLong(getCacheKey(), id);
    }

    public String getCacheKey() {
        return "customer_service_last_id_cache";
    }
}
