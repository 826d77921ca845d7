/*
 * Serializable holder for two lists of code and name entries, one for stocks moved in and one for
 * stocks moved out, which the dialog fills and hands to both of its pages.
 */
package com.quavivia.yingstock.xigua.diagnose;

import java.io.Serializable;
import java.util.List;

public class HotStockInOutData implements Serializable {

    private List<InOutData> inData;
    private List<InOutData> outData;

    public List<InOutData> getInData() {
        return inData;
    }

    public void setInData(List<InOutData> inData) {
        this.inData = inData;
    }

    public List<InOutData> getOutData() {
        return outData;
    }

    public void setOutData(List<InOutData> outData) {
        this.outData = outData;
    }

}
