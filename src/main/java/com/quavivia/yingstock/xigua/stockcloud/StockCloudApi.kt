/*
 * Declares the Retrofit suspend endpoint that posts a JSON body to the sector list path and
 * returns a wrapped StockCloudBean.
 */
package com.quavivia.yingstock.xigua.stockcloud

import com.quavivia.http.pnetwork.JPNResponse
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StockCloudApi {
    /**
     * Retrofit adds this fixed header to every call of this endpoint.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/sectors/list")
    suspend fun fetchSectorList(
        @Body json: RequestBody
    ): JPNResponse<StockCloudBean>

}
