/*
 * Holder for a pending notice: an int type, a status enum and message text, all public and mutable
 * after construction.
 */
package com.baijiahulian.livecore.stats;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * 待显示的提示：同一类型的开始和结束成对出现
 */
public class NotificationItem {
    public int type;
    public LPConstants.LPNotificationStatusType status;
    public String message;

    public NotificationItem(int type, LPConstants.LPNotificationStatusType status, String message) {
        this.type = type;
        this.status = status;
        this.message = message;
    }
}
