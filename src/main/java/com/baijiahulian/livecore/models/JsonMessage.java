/*
 * Message type that keeps the received payload as a JsonObject in json instead of mapping it to
 * fields.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.message.BaseMessage;
import com.google.gson.JsonObject;

/**
 * 不按模型解析的消息：保留收到的原始 JSON
 */
public class JsonMessage extends BaseMessage {
    public JsonObject json;
}
