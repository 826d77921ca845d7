package com.quavivia.yingstock.business.chat;

import com.quavivia.yingstock.business.chat.bean.ChatNotifyMessageBean;

/**
 * ChatNotifyManager returns early on a null bean in both methods.
 */
public interface ChatNotifyCallback {

    /**
     * 显示通知
     *
     * @param bean
     */
    void showNotification(ChatNotifyMessageBean bean);

    /**
     * 前台 显示弹窗
     * @param bean
     */
    void showJoinDialog(ChatNotifyMessageBean bean);
}
