/*
 * Declares a Retrofit interface of suspend endpoints: one GET that passes a search type and key as
 * query parameters, and four POSTs that send a request object as the JSON body and carry the
 * header headToken:needToken. Every call returns a JPHttpResultVo wrapping a list of entities.
 * Retrofit resolves paths that begin with a slash against the host root, and paths without one
 * relative to the base URL's path.
 */
package com.quavivia.plhb.mvp.model.service

import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDate
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartment
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStockRq
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopStockDetails
import com.quavivia.plhb.mvp.model.entity.JPLSearchVo
import com.quavivia.plhb.mvp.model.entity.OnRequestDragonTigerTopData
import com.quavivia.plhb.mvp.model.entity.OnRequestDragonTigerTopDepartment
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LongHuBangApi {

    /**
     * The type and key values are appended to the URL as query parameters, and unlike the POST
     * endpoints this call sends no headToken header.
     */
    @GET("/urgoo/search/stocksSearchGroup")
    suspend fun getNewSearchStock(
            @Query("type") type: String, @Query("key") key: String
    ): JPHttpResultVo<List<JPLSearchVo>>


    /**
     * 获取龙虎榜关注的营业部名单
     **/
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/value/focus/sales/department/list")
    suspend fun getAttentionInstitutions(
            @Body json: OnRequestDragonTigerTopDepartment
    ): JPHttpResultVo<List<DragonTigerTopDepartment>>


    /**
     * 获取龙虎榜日期
     **/
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/value/lh/instrument/his/date")
    suspend fun getOnListDate(
            @Body json: OnRequestDragonTigerTopData
    ): JPHttpResultVo<List<DragonTigerTopDate>>



    /**
     * 获取营业部详情
     **/
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/base/detail/list")
    suspend fun getDragonTigerStockDetails(
            @Body json: OnRequestDragonTigerTopDepartment
    ): JPHttpResultVo<List<DragonTigerTopStockDetails>>


    /**
     * 获取营业部详情
     **/
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/department/history")
    suspend fun getDragonTigerDepartmentDetails(
            @Body json: DragonTigerTopDepartmentStockRq
    ): JPHttpResultVo<List<DragonTigerTopDepartmentStock>>

}
