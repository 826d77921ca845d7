/*
 * Declares Retrofit endpoints for banner, master-live and stock-pool-column data as RxJava
 * Observables; the first two return a raw ResponseBody for the caller to parse, while the third is
 * converted into MasterRecBean.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.master.vo.MasterRecBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {
    @GET("/api/banner/bigshotshow")
    Observable<ResponseBody> getBigShotBanner();

    @GET("/api/videolivemaster/masterlive")
    Observable<ResponseBody> getMasterLive(@Query("ukey") String ukey,@Query("master_type") int master_type);

    @GET("/api/article/stockpoolcolumn")
    Observable<MasterRecBean> getStockPoolColumn(@Query("version")String version,@Query("page")int page,@Query("page_size")int page_size);

}
