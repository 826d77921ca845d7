/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 分享相关事件
 */
public class ShareEvent extends BaseEvent {

    public ShareEvent(int type) {
        super(type);
    }
}
