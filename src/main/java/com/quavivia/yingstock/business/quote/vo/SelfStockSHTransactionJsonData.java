/*
 * Holds one list of codes in a field named SH, filled through setSh, with no getter.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 个股异动查询参数 InstMap：仅沪市股票代码
 */
public class SelfStockSHTransactionJsonData implements Serializable {
    private List<String> SH;

    public void setSh(List<String> sh) {
        this.SH = sh;
    }
}
