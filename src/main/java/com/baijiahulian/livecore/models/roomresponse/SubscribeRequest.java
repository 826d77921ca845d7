/*
 * Full subscribe request: the base request's target and SDP plus room id, session, line tag, a
 * resubscribe flag and link type. Its options object has one field, which picks a video
 * definition.
 */
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

/**
 * 订阅用户的流
 */
public class SubscribeRequest extends MediaSubscribeRequest {
    @SerializedName("room_id")
    public String roomId;

    @SerializedName("session")
    public String session;

    @SerializedName("line_tag")
    public String lineTag;

    @SerializedName("resubscribe")
    public boolean resubscribe;

    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;

    @SerializedName("options")
    public SubscribeOptions options;

    /**
     * 订阅选项
     */
    public static class SubscribeOptions {
        @SerializedName("video_definition")
        public LPConstants.VideoDefinition videoDefinition;
    }
}
