/*
 * Three nested serializable holders for one live-room chat message. The outer object has a command
 * string and a result. The result has the text, the sender id and a user, and the user has id,
 * nickname, icon and type. Every field has a getter and most have setters, so a message can be
 * parsed from a response or built locally.
 */
package com.libs.core.business.vo;

import java.io.Serializable;

/**
 * 直播间聊天消息
 */
public class ChatVo implements Serializable {

    /**
     * Kept as plain text; nothing in these classes interprets it.
     */
    private String cmd;
    /**
     * Null when the message has no result object, and callers reach the text and user only through
     * it.
     */
    private ResultBean result;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String message;
        /**
         * Has no setter, so it is filled only by parsing and stays null in locally built messages.
         */
        private String sendUserId;
        private UserBean user;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {

            private String uid;
            private String nickname;
            private String icon;
            /**
             * Stored as a string, so comparisons against it must use text values.
             */
            private String userType;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
