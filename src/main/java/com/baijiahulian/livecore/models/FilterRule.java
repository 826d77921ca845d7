/*
 * Key and image URL pair, exposed through the ChatUser interface.
 */
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.imodels.ChatUser;

/**
 * 聊天表情/过滤规则：关键字和对应的图片地址
 */
public class FilterRule implements ChatUser {
    public String key;
    public String url;

    /**
     * Returns url unchanged, so it is null if it was never set.
     */
    public String getUrl() {
        return url;
    }
}
