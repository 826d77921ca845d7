package com.quavivia.pbase.api

/**
 * Only the qas address ends in a slash. Callers that join these with relative paths must handle
 * both forms.
 */
object ApiUrls {
    /**
     * qas接口地址
     */
    fun getQasBaseUrl(): String {
        return "https://qas.broker.example/"
    }

    /**
     * 资讯系统接口
     */
    fun getInfocenterUrl(): String {
        return "https://infocenter.broker.example"
    }

    /**
     * CMS系统接口
     */
    fun getCmsUrl(): String {
        return "https://cms.advisor.example"
    }

    /**
     * 基本信息系统接口
     */
    fun getBaseInfoUrl(): String {
        return "https://baseinfo.broker.example"
    }

    /**
     * AI GW系统接口
     */
    fun getAigwUrl(): String {
        return "https://aigw.advisor.example"
    }
}
