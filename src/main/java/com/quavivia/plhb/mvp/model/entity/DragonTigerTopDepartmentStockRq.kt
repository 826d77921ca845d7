package com.quavivia.plhb.mvp.model.entity

/**
 * StartTime and EndTime are timestamps; everything defaults to zero or empty until set.
 */
class DragonTigerTopDepartmentStockRq  {

    /**
     * 开始时间 Long 时间戳 是
     */
    var StartTime = 0L

    /**
     * 结束时间 Long 时间戳 是
     */
    var EndTime = 0L

    /**
     * 席位BOCode	String	否
     */
    var BOCode : String = ""

    /**
     * 排序订单类型	Int	是
     */
    var OrderType = 0

    /**
     * 排序方向	int	是
     */
    var OrderDirection = 0

    /**
     * 每页数据量大小	Int	是
     */
    var PageSize = 0

    /**
     * 页数	Int	是
     */
    var PageIndex = 0

}
