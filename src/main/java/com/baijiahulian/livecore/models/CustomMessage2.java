package com.baijiahulian.livecore.models;

import com.google.gson.JsonElement;

/**
 * 自定义广播：key，以及允许的目标（"*" 为全部）或收到的值
 */
public class CustomMessage2 {
    public String key;
    public String target;
    public JsonElement value;

    public CustomMessage2() {
    }

    public CustomMessage2(String key, String target) {
        this.key = key;
        this.target = target;
    }

    public CustomMessage2(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 同一个 key 即同一种广播：允许列表按 key 查找收到或要发的消息
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CustomMessage2 && (key == null ? ((CustomMessage2) o).key == null : key.equals(((CustomMessage2) o).key));
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
