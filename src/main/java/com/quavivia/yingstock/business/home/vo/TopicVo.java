/*
 * Plain holder for one topic card: title and direction text, agree and reject counts with their
 * comments, a total count, master details, a plate code, a link, a page type, and integer status,
 * permission and vote fields. It has no logic. Unlike the classes beside it, it does not implement
 * Serializable, so it cannot go through Java serialization, either alone or as a field of a
 * serializable object.
 */
package com.quavivia.yingstock.business.home.vo;

public class TopicVo {

    private String title;
    private String direction;
    /**
     * astatus, permission_type, vote_status and page_type are plain ints with no range check, and
     * each reads 0 until set.
     */
    private int astatus;
    /**
     * agree_count, reject_count and total_count are set separately, and nothing here keeps
     * total_count equal to the other two added together.
     */
    private int agree_count;
    private int reject_count;
    private String type_words;
    private String licensed_number;
    private String master_img_url;
    private String master_name;
    private String plate_code;
    private String no_support_tips;
    private int page_type;
    /**
     * go_url and no_support_tips are kept as given, with no URL parsing or choice of tip here.
     */
    private String go_url;
    /**
     * Stored as an int here, while SplashVo and SubMasterBean keep a master id as a String.
     */
    private int master_id;
    private int permission_type;
    private int vote_status;
    /**
     * The vote, agree and reject comment strings are separate from each other and from the counts.
     */
    private String vote_comment;
    private String agree_comment;
    private String reject_comment;
    private int total_count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when the id was never set, and that cannot be told apart from a real id of 0.
     */
    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public int getPermission_type() {
        return permission_type;
    }

    public void setPermission_type(int permission_type) {
        this.permission_type = permission_type;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public String getVote_comment() {
        return vote_comment;
    }

    public void setVote_comment(String vote_comment) {
        this.vote_comment = vote_comment;
    }

    public String getAgree_comment() {
        return agree_comment;
    }

    public void setAgree_comment(String agree_comment) {
        this.agree_comment = agree_comment;
    }

    public String getReject_comment() {
        return reject_comment;
    }

    public void setReject_comment(String reject_comment) {
        this.reject_comment = reject_comment;
    }

    public int getAstatus() {
        return astatus;
    }

    public void setAstatus(int astatus) {
        this.astatus = astatus;
    }

    public int getAgree_count() {
        return agree_count;
    }

    public void setAgree_count(int agree_count) {
        this.agree_count = agree_count;
    }

    public int getReject_count() {
        return reject_count;
    }

    public void setReject_count(int reject_count) {
        this.reject_count = reject_count;
    }

    public String getType_words() {
        return type_words;
    }

    public void setType_words(String type_words) {
        this.type_words = type_words;
    }

    public String getLicensed_number() {
        return licensed_number;
    }

    public void setLicensed_number(String licensed_number) {
        this.licensed_number = licensed_number;
    }

    public String getMaster_img_url() {
        return master_img_url;
    }

    public void setMaster_img_url(String master_img_url) {
        this.master_img_url = master_img_url;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPlate_code() {
        return plate_code;
    }

    public void setPlate_code(String plate_code) {
        this.plate_code = plate_code;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getNo_support_tips() {
        return no_support_tips;
    }

    public void setNo_support_tips(String no_support_tips) {
        this.no_support_tips = no_support_tips;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public int getTotal_count() {
        return total_count;
    }

    /**
     * Overwrites the total only, so agree_count and reject_count keep their values.
     */
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
