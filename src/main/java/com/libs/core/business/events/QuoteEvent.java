/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 行情相关事件
 */
public class QuoteEvent extends BaseEvent {

    public QuoteEvent(int type) {
        super(type);
    }
}
