/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 消息相关事件
 */
public class MessageEvent extends BaseEvent {

    public MessageEvent(int type) {
        super(type);
    }
}
