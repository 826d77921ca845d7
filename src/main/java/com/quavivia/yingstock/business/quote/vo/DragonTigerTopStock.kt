package com.quavivia.yingstock.business.quote.vo

/**
 * 龙虎榜个股详情查询——数据实体
 */

class DragonTigerTopStock
