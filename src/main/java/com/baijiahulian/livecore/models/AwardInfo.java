/*
 * Room broadcast for an award. The target, award type and named integer parameters sit in value,
 * and the cache and all flags sit in options.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.roomresponse.RoomInfoMessage;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

/**
 * 互动奖励广播
 */
public class AwardInfo extends RoomInfoMessage {
    @SerializedName("type")
    public String type;

    @SerializedName("from")
    public String from;

    @SerializedName("value")
    public AwardValue value;

    @SerializedName("options")
    public AwardOptions options;

    @SerializedName("delayed")
    public boolean delayed;

    /**
     * Creates empty value and options objects so that an award built in code can be filled field
     * by field. When parsed JSON carries these keys, Gson replaces them.
     */
    public AwardInfo() {
        value = new AwardValue();
        options = new AwardOptions();
    }

    /**
     * 奖励内容
     */
    public static class AwardValue {
        @SerializedName("to")
        public String to;
        @SerializedName("type")
        public String type;
        /**
         * Award parameters by name, each an Integer; null when the params key is absent.
         */
        @SerializedName("params")
        public HashMap<String, Integer> params;
    }

    /**
     * 广播选项
     */
    public static class AwardOptions {
        @SerializedName("cache")
        public boolean cache;
        @SerializedName("all")
        public boolean all;
    }
}
