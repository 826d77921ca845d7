/*
 * Holds a titled list of header entries for the group chat page; both fields are read-only.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊头部运营位
 */
public class GroupChatHeaderListVo implements Serializable {

    private String title;
    private List<GroupChatHeaderVo> list;

    public String getTitle() {
        return title;
    }

    public List<GroupChatHeaderVo> getList() {
        return list;
    }
}
