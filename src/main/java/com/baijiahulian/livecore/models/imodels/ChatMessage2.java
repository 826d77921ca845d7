package com.baijiahulian.livecore.models.imodels;

/**
 * 聊天消息
 */
public interface ChatMessage2 {
    IUserModel getFrom();

    String getContent();
}
