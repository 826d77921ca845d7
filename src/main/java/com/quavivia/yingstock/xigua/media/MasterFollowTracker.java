/*
 * Sends auto-click analytics events through EventTracker for a watchlist add, tagged with its
 * market, and for a master follow, tagged with an author id. The two bean-based methods return
 * early on a null bean and report only when the bean's subscribe status is 1. Every method catches
 * exceptions, so a tracking failure never reaches the caller.
 */
package com.quavivia.yingstock.xigua.media;

import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.xigua.tracking.EventTracker;

/**
 * 大咖关注上报埋点
 */
public class MasterFollowTracker {

    /**
     * 加入自选埋点
     */
    public static void trackAddWatchlist(String stockMarket) {
        try {
            EventTracker.create().autoAppClick().eventName("添加自选成功").stockMarket(stockMarket).track();
        } catch (Exception e) {
        }
    }

    /**
     * 关注大咖
     */
    public static void trackFollowMaster(SubMasterBean subMaster) {
        if (null == subMaster) return;
        try {
            if (subMaster.getSubscribe_status() == 1) {
                trackFollow(subMaster.getMasterId());
            }
        } catch (Exception e) {
        }

    }

    /**
     * 关注大咖，
     */
    public static void trackFollowMasterById(SubMasterBean subMaster, String authorId) {
        if (null == subMaster) return;
        try {
            // Same check as above, but the reported id is the argument, not the bean's master id.
            if (subMaster.getSubscribe_status() == 1) {
                trackFollow(authorId);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 关注成功埋点
     */
    public static void trackFollow(String authorId) {
        try {
            EventTracker.create().autoAppClick().eventName("关注成功").authorId(authorId).track();
        } catch (Exception e) {
        }
    }

}
