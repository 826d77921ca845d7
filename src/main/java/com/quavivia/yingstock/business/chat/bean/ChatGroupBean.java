/*
 * Serializable data holder for one chat group: its ids, name, remark, avatar, member count, admin
 * nickname, a digest text, an attached message bean, a link, and push settings. Apart from plain
 * accessors, the only logic is isSingleChat, which reads group_type.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;

/**
 * 数据模型:群实体类
 */

public class ChatGroupBean implements Serializable {
    /**
     * Kept separate from group_id; both are set and read independently, and nothing here links
     * them.
     */
    private String id;
    private String name;
    private String remark;
    private String head_portrait;
    /**
     * Stored as long, so counts beyond the int range are kept without truncation.
     */
    private long member_count; // 会员数
    private String admin_nick_name;

    private String digest; // 概要,摘要

    /**
     * Same type that ChatGroupMessageParser builds per group id, so a parsed entry can be attached
     * here.
     */
    private ChatGroupMessageBean msgBean;

    private String go_url;

    private String master_id; // 聊天室组管理员id
    /**
     * Same field name and type as MessageSettingBean.receive_status.
     */
    private int receive_status; // 是否接收推送
    private String group_id; // 聊天室组id
    private int group_type; // 类型

    /**
     * Only a group_type of exactly 1 counts as single chat; any other value, including the default
     * 0 of an unset field, returns false.
     */
    public boolean isSingleChat() {
        return group_type == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public long getMember_count() {
        return member_count;
    }

    public void setMember_count(long member_count) {
        this.member_count = member_count;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public ChatGroupMessageBean getMsgBean() {
        return msgBean;
    }

    public void setMsgBean(ChatGroupMessageBean msgBean) {
        this.msgBean = msgBean;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getAdmin_nick_name() {
        return admin_nick_name;
    }

    public void setAdmin_nick_name(String admin_nick_name) {
        this.admin_nick_name = admin_nick_name;
    }
}
