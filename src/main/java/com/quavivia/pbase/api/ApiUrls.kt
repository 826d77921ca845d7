package com.quavivia.pbase.api

import com.libs.core.business.http.HttpConfig2

/**
 * Only the qas address ends in a slash. Callers that join these with relative paths must handle
 * both forms. When HttpConfig2.getApiBase() is set (system property yingstock.api.base), every
 * address is that base instead.
 */
object ApiUrls {
    /**
     * qas接口地址
     */
    fun getQasBaseUrl(): String {
        return HttpConfig2.getApiBase() ?: "https://qas.broker.example/"
    }

    /**
     * 资讯系统接口
     */
    fun getInfocenterUrl(): String {
        return HttpConfig2.getApiBase() ?: "https://infocenter.broker.example"
    }

    /**
     * CMS系统接口
     */
    fun getCmsUrl(): String {
        return HttpConfig2.getApiBase() ?: "https://cms.advisor.example"
    }

    /**
     * 基本信息系统接口
     */
    fun getBaseInfoUrl(): String {
        return HttpConfig2.getApiBase() ?: "https://baseinfo.broker.example"
    }

    /**
     * AI GW系统接口
     */
    fun getAigwUrl(): String {
        return HttpConfig2.getApiBase() ?: "https://aigw.advisor.example"
    }
}
