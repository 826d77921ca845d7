/*
 * Serializable holder for the logged-in user's profile and login data. Some fields have setters so
 * the app can update its own copy. Others have only getters, so their values come only from
 * parsing or deserialization. The nested ApprovalStatusBean carries avatar and nickname changes
 * that are awaiting review.
 */
package com.libs.core.business.http.vo;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserVo implements Serializable {

    private String id;
    private String token;
    private String ukey;
    private String mobile;
    private String nickName;
    private String headImgUrl;
    private String wxNickName;
    private String wxHeadImgUrl;
    private String pbOpenId;
    private String channel;
    private String group_id;
    /**
     * 0 when the data carries no value; this class gives the number no meaning.
     */
    private int loginType;
    private int quoteTabType;
    /**
     * false when absent. setHasPasswd lets the app record a newly set password without reloading
     * the user.
     */
    private boolean hasPasswd;
    private boolean wxBound;
    /**
     * Null until set or parsed, so callers must check it before reading the audit types.
     */
    private ApprovalStatusBean approvalStatusBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getWxHeadImgUrl() {
        return wxHeadImgUrl;
    }

    public String getPbOpenId() {
        return pbOpenId;
    }

    public String getChannel() {
        return channel;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getQuoteTabType() {
        return quoteTabType;
    }

    public boolean isHasPasswd() {
        return hasPasswd;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }

    public boolean isWxBound() {
        return wxBound;
    }

    public ApprovalStatusBean getApprovalStatusBean() {
        return approvalStatusBean;
    }

    public void setApprovalStatusBean(ApprovalStatusBean approvalStatusBean) {
        this.approvalStatusBean = approvalStatusBean;
    }

    /**
     * 头像、昵称的审核状态：审核类型为 0 表示审核中，value 为提交的新值
     */
    public static class ApprovalStatusBean implements Serializable {

        /**
         * Starts at -1 rather than 0, so a value missing from the data is not read as under
         * review. Gson keeps field initializers because the class has a default constructor.
         */
        private int avatarAuditType = -1;
        /**
         * The submitted new avatar to show while the review is pending. It stays null when absent.
         */
        private String avatarValue;
        /**
         * Same -1 default as avatarAuditType, for the same reason.
         */
        private int nickNameAuditType = -1;
        private String nickNameValue;

        public int getAvatarAuditType() {
            return avatarAuditType;
        }

        public String getAvatarValue() {
            return avatarValue;
        }

        public int getNickNameAuditType() {
            return nickNameAuditType;
        }

        public String getNickNameValue() {
            return nickNameValue;
        }
    }
}
