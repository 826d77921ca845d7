package com.quavivia.yingstock.business.customer.vo;

import java.io.Serializable;

/**
 * The JSON text of a chat-channel text message: the CRM wraps the message in "result".
 */
public class EMTextMessageVo implements Serializable {

    private EMTextVo result;

    public EMTextVo getResult() {
        return result;
    }
}
