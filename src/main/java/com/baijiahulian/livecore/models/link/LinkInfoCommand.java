/*
 * Link command whose link_info payload is parsed as a list of per-stream LinkStreamInfo entries.
 */
package com.baijiahulian.livecore.models.link;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkInfoCommand extends CommandMessage {
    @SerializedName("link_info")
    public List<LinkStreamInfo> linkInfo;
}
