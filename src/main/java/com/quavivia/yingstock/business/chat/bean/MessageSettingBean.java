/*
 * Serializable holder for a single int receive_status, the same push-receive field that
 * ChatGroupBean carries.
 */
package com.quavivia.yingstock.business.chat.bean;

import java.io.Serializable;

/**
 * 消息设置相关实体
 */

public class MessageSettingBean implements Serializable {
    private int receive_status;

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }
}
