/*
 * Declares the Retrofit service for the ranking feature. Each suspend method maps one HTTP call
 * and returns the decoded payload wrapped in JPNResponse. The POST endpoints take an okhttp
 * RequestBody that the caller builds itself, and the GET endpoint takes query parameters instead.
 * Three of the endpoints also need the caller to pass a token header value on every call.
 */
package com.quavivia.plhb.api

import com.quavivia.http.pnetwork.JPNResponse
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLTotalBuyOrSellBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LongHuBangApi2 {

    /**
     * Every POST here carries the static header headToken:needToken, and only fetchTradingDays
     * omits it. Paths with a leading slash resolve against the host root, while those without one
     * resolve under the base URL's path.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/base/tradeday")
    suspend fun fetchTradeDay(@Body requestBody: RequestBody): JPNResponse<JPLBaseServiceBean.TradingDayBean>

    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/lhb/daily/info")
    suspend fun fetchDailyLongHuBangData(@Body requestBody: RequestBody): JPNResponse<List<JPLBaseServiceBean.DailyLongHuBangBean>>

    /**
     * Besides the static header, the caller supplies the token header value on each call.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/margin/shszdealinfo")
    suspend fun fetchShszDealInfo(@Header("token") token: String, @Body requestBody: RequestBody): JPNResponse<JPLTotalBuyOrSellBean>

    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/securities/statistical")
    suspend fun fetchSalesDepartmentStatistics(@Header("token") token: String,
                                               @Body requestBody: RequestBody): JPNResponse<JPLBaseServiceBean.SalesDepartmentStatisticsBean>

    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/lh/instrument")
    suspend fun fetchIndividualStocks(@Header("token") token: String,
                                      @Body requestBody: RequestBody): JPNResponse<List<JPLBaseServiceBean.IndividualStockBean>>

    /**
     * This is a plain GET with three query parameters, and it returns the days as a list of Long
     * values.
     */
    @GET("/tradingdays")
    suspend fun fetchTradingDays(@Query("market") market: String,
                                 @Query("limit") limit: Int,
                                 @Query("isafter") isafter: Int): JPNResponse<List<Long>>
}
