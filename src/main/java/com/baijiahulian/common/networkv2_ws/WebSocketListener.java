package com.baijiahulian.common.networkv2_ws;

import okio.ByteString;

/**
 * WebSocket 监听者
 */
public interface WebSocketListener {
    /**
     * 连接状态改变时回调
     * @param state 当前状态
     */
    void onStateChange(BJWebSocketClient client, BJWebSocketClient.State state);
    /**
     * 连接打开时回调
     */
    void onOpen(BJWebSocketClient client);

    /**
     * 接收到文本类型消息时回调,建议与 {@link #onBinaryMessage(BJWebSocketClient, ByteString)} 合在一起实现
     * @param message
     */
    void onTextMessage(BJWebSocketClient client, String message);

    /**
     * 接收到二进制类型消息时回调,建议与 {@link #onTextMessage(BJWebSocketClient, String)} 合在一起实现
     * @param bytes
     */
    void onBinaryMessage(BJWebSocketClient client, ByteString bytes);

    /**
     * 服务器正在关闭<br/>
     * 服务器主动关闭连接时回调
     */
    void onClosed(BJWebSocketClient client);

    /**
     * 出现错误时回调
     * @param e
     */
    void onError(BJWebSocketClient client, Throwable e);

    /**
     * 正在重连时回调
     * @param info 包含url,已重连次数,剩余重连次数信息
     */
    void onRetry(BJWebSocketClient client, RetryInfo info);
}
