/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 用户相关事件
 */
public class UserEvent extends BaseEvent {

    public UserEvent(int type) {
        super(type);
    }
}
