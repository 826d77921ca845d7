/*
 * Describes one 大咖在线 entry: id, title, image URL, licence number, chat group id and tags, plus a
 * list of chat messages. The field comment marks that list as filled locally, unlike the other
 * fields. Every field is a plain getter/setter pair, and the list getters return the stored
 * reference, so a caller that changes the returned list changes this object.
 */
package com.quavivia.yingstock.xigua.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 大咖在线
 */
public class MasterOnlineData implements Serializable {

    private int id;
    private String title;
    private String img_url;
    private String licensed_number;
    private String chat_group_id;
    private List<String> tags;
    private List<MasterOnlineChatMessage> masterOnlineChatMessageList;  //本地填充

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLicensed_number() {
        return licensed_number;
    }

    public void setLicensed_number(String licensed_number) {
        this.licensed_number = licensed_number;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Null until setMasterOnlineChatMessageList is called, since the field has no initializer.
     */
    public List<MasterOnlineChatMessage> getMasterOnlineChatMessageList() {
        return masterOnlineChatMessageList;
    }

    public void setMasterOnlineChatMessageList(List<MasterOnlineChatMessage> masterOnlineChatMessageList) {
        this.masterOnlineChatMessageList = masterOnlineChatMessageList;
    }
}
