package com.quavivia.pbase.api

import com.libs.core.business.http.UrlConfig

/**
 * Only the qas address ends in a slash. Callers that join these with relative paths must handle
 * both forms. When UrlConfig.getApiBase() is set (system property yingstock.api.base), every
 * address is that base instead.
 */
object ApiUrls {
    /**
     * qas接口地址
     */
    fun getQasBaseUrl(): String {
        return UrlConfig.getApiBase() ?: "https://qas.broker.example/"
    }

    /**
     * 资讯系统接口
     */
    fun getInfocenterUrl(): String {
        return UrlConfig.getApiBase() ?: "https://infocenter.broker.example"
    }

    /**
     * CMS系统接口
     */
    fun getCmsUrl(): String {
        return UrlConfig.getApiBase() ?: "https://cms.advisor.example"
    }

    /**
     * 基本信息系统接口
     */
    fun getBaseInfoUrl(): String {
        return UrlConfig.getApiBase() ?: "https://baseinfo.broker.example"
    }

    /**
     * AI GW系统接口
     */
    fun getAigwUrl(): String {
        return UrlConfig.getApiBase() ?: "https://aigw.advisor.example"
    }
}
