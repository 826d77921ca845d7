/*
 * Asks the chat server to add the logged-in user to a group and calls AppNavigator.openChatGroup
 * when the reply code is 1. A user who is not logged in is sent to login instead, and no request
 * is made.
 */
package com.quavivia.yingstock.business.manager;

import android.content.Context;
import android.widget.Toast;

import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.manager.UserManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GroupJoiner {

    public static void joinGroup(Context context, String groupId) {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(context);
            return;
        }

        // The request map carries the user's ukey and the target group_id; groupId is put in as
        // given.
        final Map<String, String> map = new HashMap<>();
        map.put("ukey", UserManager.getInstance().getUkey());
        map.put("group_id", groupId);

        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the Toast and the navigation happen.
        new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getChatBaseUrl())
                .joinGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultVo<JoinGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResultVo<JoinGroupBean> joinGroupBeanHttpResultVo) {
                        handleResult(joinGroupBeanHttpResultVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a short toast; a reply with any code
                        // other than 1 shows nothing.
                        Toast.makeText(context, "加入群聊失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(HttpResultVo<JoinGroupBean> joinGroupBeanHttpResultVo) {
                        // 返回码为1时打开群聊
                        if (joinGroupBeanHttpResultVo != null && joinGroupBeanHttpResultVo.getCode() == 1) {
                            AppNavigator.openChatGroup(context, groupId);
                        }
                    }
                });
    }
}
