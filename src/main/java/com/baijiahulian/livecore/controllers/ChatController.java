package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.models.FilterRule;
import com.baijiahulian.livecore.models.imodels.ChatMessage;
import com.baijiahulian.livecore.models.imodels.ChatUser;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import java.util.List;

import rx.Observable;

/**
 * 聊天控制模块，提供服务有：
 * 1.发送聊天消息
 * 2.聊天消息列表
 * 3.聊天消息数据流
 * 4.移除／过滤聊天消息
 */
public interface ChatController {

    /**
     * 发送聊天消息
     *
     * @param toUser  指定对方，传null表示聊天室群聊
     * @param message 消息内容
     */
    void sendMessage(IUserModel toUser, String message);

    /**
     * 带额外信息的消息发送
     *
     * @param toUser  指定对方，传null表示聊天室群聊
     * @param message 消息内容
     */
    void sendMessageWithExtra(IUserModel toUser, String message, int wordId, int ppt);

    /**
     * 带tag的消息
     *
     * @param toUser  指定对方，传null表示聊天室群聊
     * @param message 消息内容
     * @param tag     消息的tag
     */
    void sendMessageWithTag(IUserModel toUser, String message, String tag);

    /**
     * 聊天室广播消息
     *
     * @param message 消息内容
     */
    void sendMessageToAll(String message);

    /**
     * 带额外信息的广播消息发送
     *
     * @param message 消息内容
     */
    void sendMessageToAllWithExtra(String message, int wordId, int ppt);

    /**
     * 聊天室带tag的广播消息
     *
     * @param message 消息内容
     * @param tag     消息的tag
     */
    void sendMessageToAllWithTag(String message, String tag);

    /**
     * 发送普通消息
     *
     * @param toUser  指定对方，传null表示聊天室群聊
     * @param message 消息内容
     */
    void sendPlainMessage(IUserModel toUser, String message);

    /**
     * 聊天室广播普通消息
     *
     * @param message 消息内容
     */
    void sendPlainMessageToAll(String message);

    /**
     * 设置保留的消息数量，取值范围：100~1000
     *
     * @param limit 消息数量
     */
    void setMessageLimit(int limit);

    /**
     * 获取收到的聊天消息条数
     *
     * @return 消息条数
     */
    int getMessageCount();

    /**
     * 获取当前聊天消息中指定位置的消息
     *
     * @param index 消息位置
     * @return 消息
     */
    ChatMessage getMessage(int index);

    /**
     * 收到聊天消息的事件
     *
     * @return 消息事件
     */
    Observable<ChatMessage> getMessageStream();

    /**
     * 收到聊天室消息列表更新
     *
     * @return 聊天室消息列表
     */
    Observable<List<ChatMessage>> getMessageListStream();

    /**
     * 获取聊天室用户列表
     */
    List<ChatUser> getUserList();

    /**
     * ChatPresenter passes these rules to its EmojiParser through addEmojis, and does nothing when
     * that parser is null.
     */
    void setFilterRules(List<FilterRule> filterRules);

    /**
     * 聊天功能是否可用
     * @return true if enabled
     */
    boolean isChatEnabled();

    /**
     * 取消订阅并清空所有消息
     */
    void clearMessages();
}
