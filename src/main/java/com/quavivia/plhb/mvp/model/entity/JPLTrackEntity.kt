package com.quavivia.plhb.mvp.model.entity

/**
 * 龙虎榜埋点实体
 */
class JPLTrackEntity(var type : Int= 0, var obj : String = "")
