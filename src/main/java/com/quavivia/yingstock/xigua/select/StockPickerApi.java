/*
 * Retrofit service for the stock picker. It covers saving, updating, listing, showing and deleting
 * stock tools, running stock filters, and fetching deferral, finance calendar and strategy data.
 * Each method returns an RxJava Observable that makes the HTTP call once subscribed. Most wrap the
 * reply in HttpResultVo, while saveStockTool and updateStockTool return the raw ResponseBody for
 * the caller to parse.
 */
package com.quavivia.yingstock.xigua.select;

import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StockPickerApi {

    /**
     * Form-encoded POST; the filterDesc argument is sent under the search_condition field name.
     */
    @FormUrlEncoded
    @POST("/api/stock-tool/save")
    Observable<ResponseBody> saveStockTool(@Field("title") String title,
                                           @Field("condition") String condition,
                                           @Field("search_condition") String filterDesc);

    @FormUrlEncoded
    @POST("/api/stock-tool/update")
    Observable<ResponseBody> updateStockTool(@Field("id") String id,
                                             @Field("title") String title,
                                             @Field("condition") String condition,
                                             @Field("search_condition") String filterDesc);

    /**
     * Uses the same update endpoint as updateStockTool, but each map entry becomes its own form
     * field, so only the keys supplied are sent.
     */
    @FormUrlEncoded
    @POST("/api/stock-tool/update")
    Observable<HttpResultVo<Object>> updateStockToolFields(@FieldMap Map<String, String> fields);

    @GET("/api/stock-tool/index")
    Observable<HttpResultVo<List<FCustomerStockPickerDetailBean>>> getStockToolIndex();

    /**
     * The caller builds the RequestBody, and the header declares it to the server as JSON.
     */
    @Headers(value = "Content-Type: application/json")
    @POST("/quotes/stockChoose")
    Observable<HttpResultVo<FStockPickerFilterStockBean>> getStockChooseStocks(@Body RequestBody body);

    /**
     * The page number goes out as a query parameter.
     */
    @GET("/cj/defer/getDefer")
    Observable<HttpResultVo<FDiYanEntity>> getDeferData(@Query("page") int page);

    /**
     * Takes the same kind of JSON body as getStockChooseStocks but posts it to the quantity path.
     */
    @Headers(value = "Content-Type: application/json")
    @POST("/quotes/stockChoose/quantity")
    Observable<HttpResultVo<FStockPickerFilterStockBean>> getStockChooseQuantity(@Body RequestBody body);

    @GET("/hjds/calendar/homedata")
    Observable<HttpResultVo<FFinanceCalendarEntity>> getFinanceCalendar();

    @FormUrlEncoded
    @POST("/api/stock-tool/show")
    Observable<HttpResultVo<FCustomerStockPickerDetailBean>> getStockToolDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/stock-tool/delete")
    Observable<HttpResultVo<Object>> deleteStockTool(@Field("id") String id);

    @GET("/api/strategy/items")
    Observable<HttpResultVo<List<FFeaturedStrategyBean>>> getStrategyItems();

    @GET("/api/strategy/show")
    Observable<HttpResultVo<FFeaturedStrategyBean>> getStrategyDetail(@Query("strategyId") String strategyId);
}
