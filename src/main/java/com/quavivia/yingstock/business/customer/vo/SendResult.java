package com.quavivia.yingstock.business.customer.vo;

import java.io.Serializable;

/**
 * The result of /kf/chat (ChatApi.sendChatMessage); no caller reads a field of it.
 */
public class SendResult implements Serializable {
}
