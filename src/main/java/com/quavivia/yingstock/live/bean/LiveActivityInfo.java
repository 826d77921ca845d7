/*
 * Details of one quiz activity as returned by the server. It holds an int id plus two string ids,
 * a start time, a status code, a question count, a prize amount and share link and icon.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 答题活动详情
 */
public class LiveActivityInfo {

    private int id;
    private String relativeId;
    private String sourceId;
    /**
     * Kept as text; nothing here parses it.
     */
    private String startTime;
    /**
     * An int code whose values are not interpreted in this class.
     */
    private int status;
    private int questionNum;
    /**
     * A double, unlike LiveRankBean, which carries amounts as strings.
     */
    private double publicAmount;
    private String shareLink;
    private String shareIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public double getPublicAmount() {
        return publicAmount;
    }

    public void setPublicAmount(double publicAmount) {
        this.publicAmount = publicAmount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
