package com.quavivia.yingstock.xigua.config;

/**
 * Tells a shared adapter which kind of item to refresh. NONE means no refresh.
 */
public enum CommonAdapterRefreshItemType{
    /**不做处理 */
    NONE,
    /**重置自选股 */
    STOCK,
    /**重置语聊 */
    AUDIO,
    /**重置视频 */
    VIDEO,
    /**自选股 */
    SELFSTOCK,
    /**60分钟k线 */
    KLine60,
    /** 研报评测*/
    EVALUATION,

}
