package com.quavivia.yingstock.business.customer.vo;

import java.io.Serializable;

/**
 * One customer-service message as the CRM returns it: the result of /kf/chat/index and the body of
 * a text message pushed through the chat channel.
 */
public class EMTextVo implements Serializable {

    private String msg_id;
    private String service_uid;
    private String from;
    private String category;
    private String content;
    private String create_time;
    private String head_portrait;
    private String nickname;
    private String voice_time;

    public String getMsg_id() {
        return msg_id;
    }

    public String getService_uid() {
        return service_uid;
    }

    public String getFrom() {
        return from;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVoice_time() {
        return voice_time;
    }
}
