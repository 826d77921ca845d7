package com.alrevel.quote2.bridge;

import quote.Klineindicat;
import quote.Service;

/**
 * Host app decides, per code, period and indicator id, which indicator type applies; registered
 * through QuoteBridge.
 */
public interface OnGetIndexPermission {

    /**
     * 获取分时/日K的普通指标权限
     *
     * @param code 代码
     * @param periodType 时间周期
     * @param indicatCode 指标id
     */
    Klineindicat.KlineIndicatType getKlineIndicatType(String code, Service.PeriodType periodType, int indicatCode);

    /**
     * 获取分时/日K的隐藏指标权限
     *
     * @param code 代码
     * @param periodType 时间周期
     * @param indicatCode 指标id
     */
    Klineindicat.KlineIndicatType getHLKlineIndicatType(String code, Service.PeriodType periodType, int indicatCode);
}
