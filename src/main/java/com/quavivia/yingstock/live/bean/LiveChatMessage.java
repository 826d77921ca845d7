/*
 * One chat row: the message body and its sender. LiveChatAdapter reads the sender's nickname and
 * icon and the body's content. Both nested classes are also Serializable, because Java
 * serialization of the outer object needs every field's class to be serializable.
 */
package com.quavivia.yingstock.live.bean;

import java.io.Serializable;

/**
 * 直播间聊天列表的一行：消息和发送人
 */
public class LiveChatMessage implements Serializable {

    /**
     * Either part may be null. LiveChatAdapter then falls back to empty text or a null image
     * model.
     */
    private MessageBean message;
    private UserBean user;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The message body. Besides content it carries type, room, nickname and sender id, all as
     * plain strings.
     */
    public static class MessageBean implements Serializable {
        private String content;
        private String msgType;
        /**
         * A second nickname on the body. LiveChatAdapter shows the one on UserBean instead.
         */
        private String nickname;
        private String roomId;
        private String sendJdsUserId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSendJdsUserId() {
            return sendJdsUserId;
        }

        public void setSendJdsUserId(String sendJdsUserId) {
            this.sendJdsUserId = sendJdsUserId;
        }
    }

    /**
     * The sender: avatar icon, nickname and uid. LiveChatAdapter loads icon into the avatar view
     * and puts nickname before the text.
     */
    public static class UserBean implements Serializable {
        private String icon;
        private String nickname;
        private String uid;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
