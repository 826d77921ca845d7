package com.quavivia.yingstock.xigua.component;

/**
 * Views that show a single text ad, identified by its id and title.
 */
public interface AdWordView {

    /**
     * 设置广告信息
     * @param adId 广告id
     * @param adWord 广告名称
     */
    void setAdInfo(long adId,String adWord);
    void setShowOrHide(boolean isShow);
}
