package com.quavivia.yingstock.business.home.article.bean;

import com.quavivia.yingstock.business.home.vo.SearchVo;

/**
 * One stock found by GET /urgoo/report/search (YingStockApi.searchReports): the report search
 * page (ReportSearchActivity) lists these as SearchVo rows (code, market, name).
 */
public class RepSearchVo extends SearchVo {
}
