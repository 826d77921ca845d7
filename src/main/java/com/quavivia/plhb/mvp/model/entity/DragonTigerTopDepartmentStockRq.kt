package com.quavivia.plhb.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * StartTime and EndTime are timestamps; everything defaults to zero or empty until set.
 */
class DragonTigerTopDepartmentStockRq  {

    /**
     * 开始时间 Long 时间戳 是
     */
    @SerializedName("StartTime")
    var startTime = 0L

    /**
     * 结束时间 Long 时间戳 是
     */
    @SerializedName("EndTime")
    var endTime = 0L

    /**
     * 席位BOCode	String	否
     */
    @SerializedName("BOCode")
    var boCode : String = ""

    /**
     * 排序订单类型	Int	是
     */
    @SerializedName("OrderType")
    var orderType = 0

    /**
     * 排序方向	int	是
     */
    @SerializedName("OrderDirection")
    var orderDirection = 0

    /**
     * 每页数据量大小	Int	是
     */
    @SerializedName("PageSize")
    var pageSize = 0

    /**
     * 页数	Int	是
     */
    @SerializedName("PageIndex")
    var pageIndex = 0

}
