/*
 * Holds in memory the state shared by the home requests: the subscribe and other-group status
 * strings, the last home popup and the last quote index. Both statuses start as CLOSE. reset
 * returns them to CLOSE and clears the index, but leaves the popup in place. The permission and
 * privileged checks read the quote index and report false while it is null.
 */
package com.quavivia.yingstock.xigua.helper;

import android.text.TextUtils;

import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;

/**
 * 订阅相关状态管理
 */
public class QuoteStateManager {

    private static QuoteStateManager instance;

    private String subscribeState;
    private String otherState;
    private HomePopVo homePop;

    private QuoteIndexVo quoteIndex = null;

    private QuoteStateManager() {
        subscribeState = StatusConstants.CLOSE;
        otherState = StatusConstants.CLOSE;
    }

    public static QuoteStateManager getInstance() {

        if (instance == null) {
            synchronized (QuoteStateManager.class) {

                if (instance == null) {
                    instance = new QuoteStateManager();
                }
            }
        }

        return instance;
    }

    /**
     * homePop is not cleared here, so getStockPop can still return the last popup after a reset.
     */
    public void reset() {
        setSubscribeState(StatusConstants.CLOSE);
        setOtherState(StatusConstants.CLOSE);
        quoteIndex = null;
    }


    public void setQuoteIndex(QuoteIndexVo index) {
        this.quoteIndex = index;
    }

    public QuoteIndexVo getQuoteIndex() {
        return quoteIndex;
    }

    /**
     * 查询权限
     */
    public boolean hasPermission() {
        // A null index, as stored after any failed index request, means no permission.
        return quoteIndex != null && quoteIndex.hasPermission();
    }

    /**
     * 查询是否为特权用户
     */
    public boolean isPrivileged() {
        // Privileged only when user_privileged equals exactly 1; any other value, or no index,
        // gives false.
        return quoteIndex != null && quoteIndex.getUser_privileged() == 1;
    }

    public boolean isSubscribeOpen() {
        // Only the exact value "open" counts, so "applying", "close" or a null state all read as
        // not open.
        return TextUtils.equals(StatusConstants.OPEN, subscribeState);
    }

    public boolean isOtherOpen() {
        return TextUtils.equals(StatusConstants.OPEN, otherState);
    }

    /**
     * null when no popup has been cached yet.
     */
    public HomePopVo.PopBean getStockPop() {
        return homePop != null
                ? homePop.getStockpop()
                : null;
    }


    public static class StatusConstants {
        public static final String OPEN = "open";
        public static final String CLOSE = "close";
        public static final String APPLYING = "applying";
    }

    //<editor-fold desc="Getters and setters">
    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }

    public String getOtherState() {
        return otherState;
    }

    public void setOtherState(String otherState) {
        this.otherState = otherState;
    }

    public HomePopVo getHomePop() {
        return homePop;
    }

    public void setHomePop(HomePopVo homePop) {
        this.homePop = homePop;
    }
    //</editor-fold>
}
