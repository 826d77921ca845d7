/*
 * Shows in-app chat group prompts through a lazily created singleton. showNotification places a
 * banner popup over the resumed activity, and tapping it opens the group. showJoinDialog shows a
 * modal invite dialog over the top activity. Choosing join calls joinGroup right away; if the user
 * is logged out, it stores the message, sets pendingJoin and opens login, and joinPendingGroup
 * later replays the stored message. joinGroup sends the request on an IO thread, then on the main
 * thread toasts the server message and opens the group when the result code is 1.
 */
package com.quavivia.yingstock.business.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.countdown.CountDownManager;
import com.quavivia.yingstock.business.chat.bean.ChatNotifyMessageBean;
import com.quavivia.yingstock.business.chat.bean.CountDownBean;
import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.activity.ActivityStackManager;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.ToastUtils;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChatNotifyManager implements ChatNotifyCallback {

    /**
     * Created on the first getInstance() call and never released, so the dialogs list and the
     * pending state live as long as the process.
     */
    private static ChatNotifyManager instance;
    private List<CommonDialog> dialogs = new ArrayList<>();
    /**
     * Set to true when join is tapped while logged out; this class never resets it.
     */
    public boolean pendingJoin;
    /**
     * The message that joinPendingGroup replays. A later logged-out join overwrites it, so only
     * the most recent one is kept.
     */
    private ChatNotifyMessageBean pendingMessage;

    private ChatNotifyManager() {
    }

    /**
     * Double-checked lazy creation. The outer check skips locking once an instance exists; the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ChatNotifyManager getInstance() {
        if (instance == null) {
            synchronized (ChatNotifyManager.class) {
                if (instance == null) {
                    instance = new ChatNotifyManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void showNotification(ChatNotifyMessageBean bean) {
        // Banners are dropped while the app is in the background; nothing is queued for later.
        boolean isBackground = !ActivityStackManager.getInstance().isForeground();
        if (isBackground) { //background
            return;
        }

        if (bean == null) {
            return;
        }

        // Anchors to the resumed activity. If none is resumed, or it is finishing, the message is
        // discarded.
        Activity activity = ActivityStackManager.getInstance().getResumedActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        showNotificationPopup(activity, bean);
    }

    /**
     * 显示通知
     *
     * @param activity
     * @param bean
     */
    private void showNotificationPopup(Activity activity, ChatNotifyMessageBean bean) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        //设置contentView
        PopupWindow popupWindow = new PopupWindow();
        // Inflated with a null parent, so the root's layout params are not applied; the width and
        // height are set on the popup instead.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_chat_group_notification, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a transparent background plus outside-touchable and focusable set, a tap outside
        // the popup or the back key closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.chat_message_notify);

        ImageView placeHolder = contentView.findViewById(R.id.iv_photo);
        TextView tvTitle = contentView.findViewById(com.alrevel.share.R.id.tv_title);
        TextView tvMessage = contentView.findViewById(R.id.tv_content);

        // Tapping the banner opens the group screen for the bean's chat_group_id; this handler
        // does not dismiss the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AppNavigator.openChatGroup(activity, bean.getChat_group_id());
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // The avatar is loaded with 12dp rounded corners, and only when a URL is present;
        // otherwise iv_photo keeps whatever its layout sets.
        if (!TextUtils.isEmpty(bean.getHead_portrait())) {
            RequestOptions options = new RequestOptions();
            options.transform(new Transformation[]{new RoundedCorners(DensityUtils.dp2px(activity, 12.0F))});
            Glide.with(activity)
                    .load(bean.getHead_portrait())
                    .apply(options)
                    .into(placeHolder);
        }
        // An empty name falls back to a fixed group title, and an empty message shows blank text.
        tvTitle.setText(TextUtils.isEmpty(bean.getName()) ? "西瓜交流群" : bean.getName());
        tvMessage.setText(TextUtils.isEmpty(bean.getMessage()) ? "" : bean.getMessage());

        View decor = window.getDecorView();
        if (decor == null) {
            return;
        }

        // Shown at x 0 and y equal to the status bar height, so the banner sits just below the
        // status bar.
        popupWindow.showAtLocation(decor, 0, 0, StatusBarUtils.getStatusBarHeight(activity));

        //add count down
        CountDownManager.getInstance().addCountDown(new CountDownBean(System.currentTimeMillis(), popupWindow));
    }

    @Override
    public void showJoinDialog(ChatNotifyMessageBean bean) {
        Logger.error("=== 前台");

        if (bean == null) {
            return;
        }
        // Unlike showNotification, there is no foreground check, and the dialog is attached to the
        // top activity of the stack.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Logger.error("==" + activity);
        Logger.error("=== 前台====");


        //显示加群弹窗
        RequestOptions options = new RequestOptions();
        // Glide resizes the avatar to 96pt converted to pixels and rounds it by 12dp.
        options.override(AutoSizeUtils.pt2px(activity, 96));
        options.transform(new Transformation[]{new RoundedCorners(DensityUtils.dp2px(activity, 12.0F))});

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_join_chat_group, null);

        ImageView iv_chat_group_photo = contentView.findViewById(R.id.iv_chat_group_photo);
        TextView tv_chat_group_name = contentView.findViewById(R.id.tv_chat_group_name);
        TextView tv_chat_group_tips = contentView.findViewById(R.id.tv_chat_group_tips);

        CommonDialog commonDialog = new CommonDialog(activity);
        // Registered before it is shown and removed by either button or when its activity is
        // destroyed. setCancelable(false) blocks back and outside cancels, so the buttons are the
        // only way to close it.
        dialogs.add(commonDialog);
        // This callback reacts only when the dialog's own activity is destroyed: it removes this
        // one dialog and unregisters itself. If a button closes the dialog first, the callback
        // stays registered until that activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    removeDialog(commonDialog);
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        commonDialog.setContentView(contentView);
        // Both button handlers dismiss the dialog and remove it from dialogs before doing anything
        // else.
        commonDialog.setNegativeButton("我再想想", view -> onDialogCancel(commonDialog, view));
        commonDialog.setPositiveButton("立即加入", view -> onJoinClick(commonDialog, bean, activity, view));

        if (!TextUtils.isEmpty(bean.getHead_portrait())) {
            Glide.with(activity)
                    .load(bean.getHead_portrait())
                    .apply(options)
                    .into(iv_chat_group_photo);
        }
        tv_chat_group_name.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        tv_chat_group_tips.setText(TextUtils.isEmpty(bean.getRecommend_word()) ? "" : bean.getRecommend_word());

        commonDialog.setCancelable(false);
        commonDialog.show();

        commonDialog.getNegativeButton().setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        commonDialog.getPositiveButton().setTextColor(ContextCompat.getColor(activity,R.color.color_E03C34));
    }

    private void onDialogCancel(CommonDialog commonDialog, View view) {
        commonDialog.dismiss();
        removeDialog(commonDialog);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When the user is logged out, the bean is stashed and login is opened. The join is not
     * retried here, only by a later joinPendingGroup() call.
     */
    private void onJoinClick(CommonDialog commonDialog, ChatNotifyMessageBean bean, Activity activity, View view) {
        commonDialog.dismiss();
        removeDialog(commonDialog);
        if (UserManager.getInstance().isLogin()) {
            joinGroup(bean);
        } else {
            pendingJoin = true;
            pendingMessage = bean;
            AppNavigator.login(activity);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加入群聊
     */
    public void joinGroup(ChatNotifyMessageBean bean) {
        // A null bean returns without a request, for example when joinPendingGroup() runs before
        // any logged-out join. A logged-out user also gets no request and no feedback.
        if (bean == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {

            Map<String, String> param = new HashMap<>();
            // The request map holds exactly two entries: the user's ukey and group_id, which is
            // the bean's chat_group_id as is.
            param.put("ukey", UserManager.getInstance().getUkey());
            param.put("group_id", bean.getChat_group_id());

            // A new ChatApi is built on every call against UrlConfig's base URL.
            ChatApi chatApi = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());

            // The call runs on an IO scheduler, and results are delivered on the Android main
            // thread, where the toast and navigation below run.
            chatApi.joinGroup(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultVo<JoinGroupBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultVo<JoinGroupBean> httpResultVo) {
                            if (httpResultVo != null) {
                                String message = httpResultVo.getMessage();

                                // The toast and navigation use whichever activity is on top when
                                // the response arrives, which may differ from the one that showed
                                // the dialog.
                                Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                                if (topActivity != null) {
                                    ToastUtils.getInstance().show(topActivity, message);
                                }

                                // Only result code 1 opens the group; any other code just shows
                                // the server message.
                                if (httpResultVo.getCode() == 1) {
                                    if (bean != null && topActivity != null) {
                                        AppNavigator.openChatGroup(topActivity, bean.getChat_group_id());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error in the stream shows a fixed failure toast instead of a
                            // server message.
                            ToastUtils.getInstance().show(ActivityStackManager.getInstance().getTopActivity(), "加入群聊失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Replays the last logged-out join with the stored message. pendingMessage is kept after the
     * call, so each call sends another request.
     */
    public void joinPendingGroup() {
        joinGroup(pendingMessage);
    }

    /**
     * Null is ignored, and removing a dialog that is not in the list changes nothing. Any
     * exception from the removal is swallowed, so the button path and the lifecycle path can both
     * call this for the same dialog.
     */
    private void removeDialog(CommonDialog commonDialog) {
        if (commonDialog == null) {
            return;
        }

        try {
            if (!ListUtils.isEmpty(dialogs)) {
                dialogs.remove(commonDialog);
            }
        } catch (Exception e) {

        }
    }
}
