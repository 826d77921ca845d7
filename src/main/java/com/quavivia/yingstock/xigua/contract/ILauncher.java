/*
 * Holder interface for MasterDetailTabEnum; it declares no methods, only the nested nine-value
 * enum.
 */
package com.quavivia.yingstock.xigua.contract;

public interface ILauncher {

    /**
     * 首页底部主要Tab类型
     */
    enum MasterDetailTabEnum {
        HOME,
        STOCKPOOL,
        DYNAMIC,
        MICROVIEW,
        GROUPCHAT,
        AUDIO,
        VIDEO,
        QUESTIONANSWER,
        NONE
    }
}
