/*
 * Declares a Retrofit suspend endpoint that requests the overview for one sector code and returns
 * up/down analysis data wrapped in a JPNResponse.
 */
package com.quavivia.yingstock.common.api

import com.quavivia.http.pnetwork.JPNResponse
import com.quavivia.yingstock.xigua.bean.UpDownAnalysisBean
import retrofit2.http.GET
import retrofit2.http.Query

interface SectorOverviewService {

    @GET("/market/overview/sector")
    suspend fun fetchSectorOverview(@Query("sectorCode") sectorCode: String): JPNResponse<UpDownAnalysisBean>
}
