/*
 * Response for an account merge, with an int code, a message and a list of ResultBean accounts to
 * choose from. Each account carries its own nickname and head, plus separate WeChat nickname and
 * head, so both can be shown side by side. Values come only from deserialization, and id and
 * createTime stay strings.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import java.io.Serializable;
import java.util.List;

/**
 * 账号合并：绑定时手机号和微信各对应一个账号（code -12），result 为两个待选账号
 */
public class MergeData implements Serializable {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One candidate account. nickName and headImgUrl describe the account itself, while wxNickName
     * and wxHeadImgUrl describe its WeChat side; any of them may be null when absent.
     */
    public static class ResultBean implements Serializable {

        private String id;
        private String nickName;
        private String headImgUrl;
        private String createTime;
        /**
         * "wx_" + unionId
         */
        private String weixin;
        private String pbOpenId;
        private String wxNickName;
        private String wxHeadImgUrl;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getPbOpenId() {
            return pbOpenId;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public String getWxHeadImgUrl() {
            return wxHeadImgUrl;
        }
    }
}
