/*
 * Wraps an integer event type in a BaseEvent for the stock picker.
 */
package com.quavivia.yingstock.xigua.select;

import com.libs.core.business.events.BaseEvent;

/**
 * 选股器事件: -2 选股条件重置(刷新), -3 重置, -4 关闭
 */
public class FCommonEvent extends BaseEvent {

    public FCommonEvent(int type) {
        super(type);
    }
}
