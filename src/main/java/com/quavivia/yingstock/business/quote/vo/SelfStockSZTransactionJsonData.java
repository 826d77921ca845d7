/*
 * Holds one list of codes in a field named SZ, filled through setSz, with no getter.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 个股异动查询参数 InstMap：仅深市股票代码
 */
public class SelfStockSZTransactionJsonData implements Serializable {
    private List<String> SZ;

    public void setSz(List<String> sz) {
        this.SZ = sz;
    }
}
