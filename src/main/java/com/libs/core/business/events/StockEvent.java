/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 自选股相关事件
 */
public class StockEvent extends BaseEvent {

    public StockEvent(int type) {
        super(type);
    }
}
