/*
 * Read-only chat message: the sending user, its text and a display flag.
 */
package com.baijiahulian.livecore.models.imodels;

/**
 * 聊天消息
 */
public interface ChatMessage {
    IUserModel getFrom();

    String getContent();

    /**
     * @return 聊天关闭时是否不再显示
     */
    boolean needsChatEnabled();
}
