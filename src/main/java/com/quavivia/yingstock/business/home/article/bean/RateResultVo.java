/*
 * Pairs a rating summary with its list of research reports. Both are stored and returned as the
 * same references, without copying.
 */
package com.quavivia.yingstock.business.home.article.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评级结果：评级汇总与研报列表
 */
public class RateResultVo implements Serializable {

    private RepResultVo repResultVo;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show here.
     */
    private List<ReportVo> reportList;

    public RepResultVo getRepResultVo() {
        return repResultVo;
    }

    public void setRepResultVo(RepResultVo repResultVo) {
        this.repResultVo = repResultVo;
    }

    public List<ReportVo> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportVo> reportList) {
        this.reportList = reportList;
    }
}
