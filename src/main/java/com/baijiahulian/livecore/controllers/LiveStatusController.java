/*
 * Declares live-status control: setStatus sends a status string, getStatusText reads the current
 * one, and status, start, stop and error events arrive as JsonMessage streams.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.models.JsonMessage;

import rx.Observable;

/**
 * 直播状态控制
 */
public interface LiveStatusController {

    /**
     * 状态
     */
    Observable<JsonMessage> getStatusStream();

    /**
     * 发送状态消息
     * @param status 状态
     */
    void setStatus(String status);

    void start();

    void stop();

    /**
     * 返回当前的状态
     */
    String getStatusText();

    /**
     * 直播开始事件广播
     */
    Observable<JsonMessage> getStartStream();

    /**
     * 直播结束事件广播
     */
    Observable<JsonMessage> getStopStream();

    /**
     * 直播过程中出现的错误
     */
    Observable<JsonMessage> getErrorStream();
}
