/*
 * Declares the Retrofit endpoints for market money-flow, sector overview, sales-department
 * ranking, "dragon tiger" ranking and trading-day data, each returning an RxJava Observable.
 * Callers supply either a prebuilt okhttp RequestBody or a request object that the Retrofit
 * converter serializes. Results come wrapped in HttpResultVo or HttpQuoteResultVo, so reading code
 * must unwrap the matching type. Paths that begin with a slash resolve from the host root and drop
 * any path in the base URL, while paths without one are appended to the base URL's path.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDate;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartment;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStock;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopDepartmentStockRq;
import com.quavivia.yingstock.business.quote.vo.DragonTigerTopStockDetails;
import com.quavivia.yingstock.business.quote.vo.OnRequestDragonTigerTopData;
import com.quavivia.yingstock.business.quote.vo.OnRequestDragonTigerTopDepartment;
import com.quavivia.yingstock.business.quote.vo.StockEvaluationBean;
import com.quavivia.yingstock.xigua.bean.BXFundsBean;
import com.quavivia.yingstock.xigua.bean.BaseServiceBean;
import com.quavivia.yingstock.xigua.bean.CapitalflowBean;
import com.quavivia.yingstock.xigua.bean.UpDownAnalysisBean;
import com.libs.core.business.http.vo.HttpQuoteResultVo;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and each returned
 * Observable sends its request only when subscribed, so an unsubscribed call never reaches the
 * server.
 */
public interface StockApi {

    /**
     * 获取资金流入流出数据接口
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/value/main/funds/ratio")
    Observable<HttpResultVo<StockEvaluationBean>> getStockEvaluation(@Body RequestBody body);

    /**
     * mark is URL-encoded into the query string, and a null mark leaves the parameter out entirely
     * rather than sending an empty value.
     */
    @GET("/stock/markInOut")
    Observable<HttpResultVo<CapitalflowBean>> getMarkInOut(@Query("mark") String mark);


    /**
     * Takes the same mark query as getMarkInOut, but the response is decoded into BXFundsBean.
     */
    @GET("/stock/minUpInfo")
    Observable<HttpResultVo<BXFundsBean>> getMinUpInfo(@Query("mark") String mark);

    /**
     * 获取指定证券代码列表
     */
    @GET("/market/overview/sector")
    Observable<HttpResultVo<UpDownAnalysisBean>> getSectorOverview(@Query("sectorCode") String mark);


    /**
     * 榜单信息拉取
     */
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/securities/statistical")
    Observable<HttpResultVo<BaseServiceBean.SalesDepartmentStatisticsBean>> getSalesDepartmentStatistics(@Header("token") String token, @Body RequestBody body);

    /**
     * 龙虎榜个股列表
     */
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/lhb/daily/info")
    Observable<HttpResultVo<List<BaseServiceBean.DailyLongHuBangBean>>> getDailyLongHuBang(@Body RequestBody body);

    /**
     * Besides the fixed headToken: needToken header, this call sends the caller's token in a token
     * header; a null token omits that header.
     */
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/lh/instrument")
    Observable<HttpResultVo<List<BaseServiceBean.IndividualStockBean>>> getIndividualStocks(@Header("token") String token,
                                                                            @Body RequestBody body);

    /**
     * The leading slash means this path replaces any path segment of the base URL, unlike the
     * slash-less infoapi paths above.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/base/tradeday")
    Observable<HttpResultVo<BaseServiceBean.TradingDayBean>> getTradingDay(@Body RequestBody body);

    /**
     * The header name Token differs only in case from token above, and HTTP header names are
     * case-insensitive. The OnRequestDragonTigerTopDepartment body is serialized by the registered
     * converter and is also the request type of getDragonTigerTopDepartments.
     */
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/base/detail/list")
    Observable<HttpQuoteResultVo<List<DragonTigerTopStockDetails>>> getDragonTigerTopStockDetails(@Header("Token") String token, @Body OnRequestDragonTigerTopDepartment s);

    /**
     * Same token-plus-marker-header pattern, and the result arrives in the HttpQuoteResultVo
     * wrapper rather than HttpResultVo.
     */
    @Headers("headToken:needToken")
    @POST("infoapi/v2/value/lhb/sales/his")
    Observable<HttpQuoteResultVo<List<DragonTigerTopDepartmentStock>>> getDragonTigerSalesHistory(@Header("Token") String token, @Body DragonTigerTopDepartmentStockRq request);

    /**
     * The root-relative path, together with the HttpQuoteResultVo wrapper, means a base-URL or
     * wrapper change affects this call differently from the slash-less ones.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/value/lh/instrument/his/date")
    Observable<HttpQuoteResultVo<List<DragonTigerTopDate>>> getDragonTigerTopDates(@Header("Token") String token, @Body OnRequestDragonTigerTopData request);

    /**
     * Shares its request type with getDragonTigerTopStockDetails but posts it to a different
     * root-relative path.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/value/focus/sales/department/list")
    Observable<HttpQuoteResultVo<List<DragonTigerTopDepartment>>> getDragonTigerTopDepartments(@Header("Token") String token, @Body OnRequestDragonTigerTopDepartment request);


    /**
     * The int arguments are written as decimal strings, so market "X" with limit 5 and isafter 1
     * yields ?market=X&limit=5&isafter=1. No marker header is sent, and the body decodes to a list
     * of Long values.
     */
    @GET("/tradingdays")
    Observable<HttpResultVo<List<Long>>>getTradingDays(@Query("market")String market,@Query("limit")int limit,@Query("isafter")int isafter);

}
