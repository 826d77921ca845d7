/*
 * Pairs a VideoDetailComment with a VideoDetailCommentAd so one object can carry either or both.
 * Each field stays null until its setter runs, so a reader must check both before use.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

public class VideoDetailCommentData implements Serializable {

    private VideoDetailComment videoDetailComment;
    private VideoDetailCommentAd videoDetailCommentAd;

    public VideoDetailComment getVideoDetailComment() {
        return videoDetailComment;
    }

    public void setVideoDetailComment(VideoDetailComment videoDetailComment) {
        this.videoDetailComment = videoDetailComment;
    }

    public VideoDetailCommentAd getVideoDetailCommentAd() {
        return videoDetailCommentAd;
    }

    public void setVideoDetailCommentAd(VideoDetailCommentAd videoDetailCommentAd) {
        this.videoDetailCommentAd = videoDetailCommentAd;
    }
}
