package com.quavivia.yingstock.business.home.article.bean;

import java.io.Serializable;

/**
 * One research report found by GET /urgoo/report/search (YingStockApi.searchReports). The stock
 * page only checks whether the list is empty and passes it on whole; no field is read.
 */
public class RepSearchVo implements Serializable {
}
