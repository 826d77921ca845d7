/*
 * Custom broadcast entry built by one of three constructors. One form sets key and target for an
 * allowed-list entry, and the other sets key and value for a message. Identity rests on key alone.
 */
package com.baijiahulian.livecore.models;

import com.google.gson.JsonElement;

/**
 * 自定义广播：key，以及允许的目标（"*" 为全部）或收到的值
 */
public class CustomMessage {
    public String key;
    public String target;
    public JsonElement value;

    public CustomMessage() {
    }

    public CustomMessage(String key, String target) {
        this.key = key;
        this.target = target;
    }

    public CustomMessage(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 同一个 key 即同一种广播：允许列表按 key 查找收到或要发的消息
     */
    @Override
    public boolean equals(Object o) {
        // Only the key is compared, and two null keys count as equal, so for example new
        // CustomMessage("k", "*") equals new CustomMessage("k", someJson).
        return o instanceof CustomMessage && (key == null ? ((CustomMessage) o).key == null : key.equals(((CustomMessage) o).key));
    }

    @Override
    public int hashCode() {
        // Hashes only the key, which keeps it consistent with equals; a null key hashes to 0.
        return key == null ? 0 : key.hashCode();
    }
}
