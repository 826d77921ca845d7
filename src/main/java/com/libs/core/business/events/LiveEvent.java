/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 直播相关事件
 */
public class LiveEvent extends BaseEvent {

    public LiveEvent(int type) {
        super(type);
    }
}
