/*
 * Serializable holder for a master's community-group card, with every value, member_count
 * included, kept as a String.
 */
package com.quavivia.yingstock.business.master.vo;

import java.io.Serializable;

public class GroupGuide implements Serializable {

    /**
     * 大咖头像
     */
    private String head_portrait;

    /**
     * 大咖名称
     */
    private String name;

    /**
     * 群 id
     */
    private String group_id;

    /**
     * 文摘
     */
    private String digest;

    /**
     * 群人数
     */
    private String member_count;

    private String go_url;

    /**
     * Prints every field except go_url, and labels member_count as "count".
     */
    @Override
    public String toString() {
        return "GroupGuide{" +
                "head_portrait='" + head_portrait + '\'' +
                ", name='" + name + '\'' +
                ", group_id='" + group_id + '\'' +
                ", digest='" + digest + '\'' +
                ", count='" + member_count + '\'' +
                '}';
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    /**
     * The count is a String, so any number formatting or arithmetic is left to the caller.
     */
    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }
}
