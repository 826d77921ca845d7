/*
 * Keeps the chart's main and secondary indicator lists, the selected position in each, and one
 * colour-style flag; the class has no logic of its own.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * k线配置类
 */
public class KIndexConfigVo implements Serializable {

    /**
     * Both indexes default to 0, and the setters do not check them against the list sizes, so
     * readers must bound-check before indexing. The lists stay null until set.
     */
    private int mainIndex;//主图指标下标索引
    private int viceIndex;//副图指标下标索引
    private List<KIndexVo> mainIndexList;//主图指标列表
    private List<KIndexVo> viceIndexList;//副图指标列表

    private boolean isEmptyRed;//k线色彩是否红空绿实(阳线：空心实体，阴线：实心实体)

    public KIndexConfigVo() {}

    public int getMainIndex() {
        return mainIndex;
    }

    public void setMainIndex(int mainIndex) {
        this.mainIndex = mainIndex;
    }

    public int getViceIndex() {
        return viceIndex;
    }

    public void setViceIndex(int viceIndex) {
        this.viceIndex = viceIndex;
    }

    public List<KIndexVo> getMainIndexList() {
        return mainIndexList;
    }

    public void setMainIndexList(List<KIndexVo> mainIndexList) {
        this.mainIndexList = mainIndexList;
    }

    public List<KIndexVo> getViceIndexList() {
        return viceIndexList;
    }

    public void setViceIndexList(List<KIndexVo> viceIndexList) {
        this.viceIndexList = viceIndexList;
    }

    public boolean isEmptyRed() {
        return isEmptyRed;
    }

    public void setEmptyRed(boolean emptyRed) {
        isEmptyRed = emptyRed;
    }
}
