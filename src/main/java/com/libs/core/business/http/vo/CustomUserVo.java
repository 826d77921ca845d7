/*
 * Read-only holder for a customer-service chat login: account name and password, avatar, session
 * id, ticket key and the assigned agent as a nested object. There are no setters, so only
 * reflection-based parsing such as Gson fills the fields. With Gson's default naming, each
 * snake_case field name is the JSON key it is read from.
 */
package com.libs.core.business.http.vo;

import java.io.Serializable;

/**
 * 客服聊天的用户信息：环信账号、会话和分配的客服
 */
public class CustomUserVo implements Serializable {

    private String hx_username;
    private String hx_pass;
    private String head_portrait;
    private String session_id;
    private String ticket_key;
    /**
     * Null when the response has no agent object, so check it before reading uid or nickname.
     */
    private CustomServiceBean custom_service;

    public String getHx_username() {
        return hx_username;
    }

    public String getHx_pass() {
        return hx_pass;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getTicket_key() {
        return ticket_key;
    }

    public CustomServiceBean getCustom_service() {
        return custom_service;
    }

    public static class CustomServiceBean implements Serializable {

        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
