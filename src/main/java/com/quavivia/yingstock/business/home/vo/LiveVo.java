/*
 * Holds one live-room record as a plain mutable bean: every field has a getter and a setter and
 * nothing is checked or derived. Unset strings are null and unset numbers are 0.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 视频直播间
 */
public class LiveVo implements Serializable {

    /**
     * A string id, separate from the int liveId; nothing here links them or keeps them in step.
     */
    private String id;
    private int liveId;
    private String name;
    private String liveName;
    private String indexImg;
    private String briefImg;
    /**
     * Stored as given; nothing here checks that it is zero or more.
     */
    private int onlineNum;
    /**
     * Its values carry no meaning in this class, and callers interpret them.
     */
    private int status;
    /**
     * Start and end are kept as strings, neither parsed nor compared here.
     */
    private String dayStart;
    private String dayEnd;
    private String sessionId;
    private String userId;
    /**
     * Room id and signature are stored as strings exactly as given.
     */
    private String bjyRoomId;
    private String bjySign;
    private String sign;
    /**
     * Stored and returned unchanged.
     */
    private String txyPullUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getBriefImg() {
        return briefImg;
    }

    public void setBriefImg(String briefImg) {
        this.briefImg = briefImg;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDayStart() {
        return dayStart;
    }

    public void setDayStart(String dayStart) {
        this.dayStart = dayStart;
    }

    public String getDayEnd() {
        return dayEnd;
    }

    public void setDayEnd(String dayEnd) {
        this.dayEnd = dayEnd;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBjyRoomId() {
        return bjyRoomId;
    }

    public void setBjyRoomId(String bjyRoomId) {
        this.bjyRoomId = bjyRoomId;
    }

    public String getBjySign() {
        return bjySign;
    }

    public void setBjySign(String bjySign) {
        this.bjySign = bjySign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTxyPullUrl() {
        return txyPullUrl;
    }

    public void setTxyPullUrl(String txyPullUrl) {
        this.txyPullUrl = txyPullUrl;
    }
}
