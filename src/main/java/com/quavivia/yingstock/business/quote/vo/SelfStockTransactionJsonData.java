/*
 * Holds two lists of codes in fields named SH and SZ. Each stays null unless its setter is called,
 * and neither has a getter.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 个股异动查询参数 InstMap：沪、深两市的股票代码
 */
public class SelfStockTransactionJsonData implements Serializable {
    private List<String> SH;
    private List<String> SZ;

    public void setSh(List<String> sh) {
        this.SH = sh;
    }

    public void setSz(List<String> sz) {
        this.SZ = sz;
    }
}
