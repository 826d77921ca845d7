package com.alrevel.quote2.data.processer.config;

/**
 * K线复权状态
 */

public enum KLineRestorationStatus {
    /**
     * The declaration order fixes ordinal(), so reordering these changes stored ordinals.
     */
    NORMAL,              //正常
    BEFORE_RESTORATION,  //前复权
    AFTER_RESTORATION;   //后复权
}
