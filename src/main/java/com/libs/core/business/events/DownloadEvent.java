/*
 * Adds nothing to BaseEvent; the constructor only forwards the type code.
 */
package com.libs.core.business.events;

/**
 * 下载相关事件
 */
public class DownloadEvent extends BaseEvent {

    public DownloadEvent(int type) {
        super(type);
    }
}
