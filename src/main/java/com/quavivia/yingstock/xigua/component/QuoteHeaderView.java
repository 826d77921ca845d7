/*
 * Contract for a quote header showing name, latest price, change and trade status with their
 * colors, plus scene banners. Taps on share, collect, detail, buy, sell, refresh, minute and
 * K-line come back through QuoteHeaderListener.
 */
package com.quavivia.yingstock.xigua.component;

import com.quavivia.yingstock.business.home.vo.BannerVo;

import java.util.List;

public interface QuoteHeaderView {

    interface QuoteHeaderListener {
        void onShareClick();
        void onCollectClick();
        void onDetailClick();
        void onBuyClick();
        void onSellClick();
        void onRefreshClick();
        void onMinuteClick();
        void onKlineClick();
    }

    void setCallBack(QuoteHeaderListener headerListener);


    void setTextName(String textName);

    void setLatestPrice(String latestPrice);

    void setUpDownPercent(String upDownPercent);

    void setUpDownPercentColor(int color);

    void setUpDownNum(String upDownNum);

    void setUpDownNumColor(int color);

    void setTradeStatus(String tradeStatus);

    void setLatestPriceColor(int color);

    /**
     * Takes scene items typed by the home page BannerVo model.
     */
    void setScenes(List<BannerVo.Scenes> sceneItems);

    void hideView();

    void showView();

    void updateQuote();
}
