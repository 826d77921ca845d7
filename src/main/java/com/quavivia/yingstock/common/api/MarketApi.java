/*
 * Declares the HTTP calls the market screens use as a Retrofit service interface: quotes,
 * rankings, sectors, watchlists and their groups, signals and diagnoses, gold-stock picks, news,
 * and activity tasks. Retrofit builds the implementation, so this interface holds no state and
 * imposes no call order; each method only maps its arguments onto one request. With the RxJava2
 * call adapter each returned Observable is cold, so the request is sent on subscribe and again on
 * every new subscription. Methods typed with HttpResultVo are parsed by the configured converter,
 * while those returning ResponseBody hand the raw stream back and the subscriber must read and
 * close it. Every path starts with "/", so Retrofit resolves it against the base URL's host and
 * drops any path the base URL carries.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.SearchVo;
import com.quavivia.yingstock.business.home.vo.SelectStockVo;
import com.quavivia.yingstock.business.quote.vo.BkNewsData;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.DayGoldStockFragmentData;
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiEnterStockVo;
import com.quavivia.yingstock.business.quote.vo.DiagnoseAiWinRateVo;
import com.quavivia.yingstock.business.quote.vo.DiagnoseMasterListVo;
import com.quavivia.yingstock.business.quote.vo.HistoryStockData;
import com.quavivia.yingstock.business.quote.vo.IndividualStockBean;
import com.quavivia.yingstock.business.quote.vo.JJDataListResult;
import com.quavivia.yingstock.business.quote.vo.QuantumStockData;
import com.quavivia.yingstock.business.quote.vo.QuoteFundsBean;
import com.quavivia.yingstock.business.quote.vo.QuotePlateDetailBean;
import com.quavivia.yingstock.business.quote.vo.QuoteRankBean;
import com.quavivia.yingstock.business.quote.vo.QuoteSubPriceVoResult;
import com.quavivia.yingstock.business.quote.vo.SelfListSignalInformationBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockTransactionData;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassChangeVo;
import com.quavivia.yingstock.business.quote.vo.StockCompassData;
import com.quavivia.yingstock.business.quote.vo.StockReportBean;
import com.quavivia.yingstock.business.quote.vo.StockScoreData;
import com.quavivia.yingstock.business.quote.vo.StockSignNum;
import com.quavivia.yingstock.business.quote.vo.ThreeGoldStockData;
import com.quavivia.yingstock.business.quote.vo.TodayRiseFallData;
import com.quavivia.yingstock.business.quote.vo.TodayUpAndDownVo;
import com.quavivia.yingstock.business.quote.vo.ZWDataListResult;
import com.quavivia.yingstock.xigua.bean.MarketOverviewBean;
import com.quavivia.yingstock.xigua.bean.MarketOverviewDetailBean;
import com.quavivia.yingstock.xigua.bean.MasterActivityTaskBean;
import com.quavivia.yingstock.xigua.bean.SearchPageBean;
import com.quavivia.yingstock.xigua.bean.SelfManagerGroupBean;
import com.quavivia.yingstock.xigua.diagnose.HotStockVo;
import com.quavivia.yingstock.xigua.diagnose.bean.PlateUpDownBalBean;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @Description: 行情
 */
public interface MarketApi {



    /** 板块 start*/

    /**
     * 获取板块
     * @return
     */
    @GET("/urgoo/plate/getPlate")
    Observable<HttpResultVo<List<QuoteFundsBean>>> getPlateList();

    /** 板块 end*/





    /** 选股器 start*/

    /**
     * 获取选股器数据列表
     * @return
     */
    @GET("/api/stock/list")
    Observable<HttpResultVo<List<SelectStockVo>>> getSelectStockList(@Query("page") int page);

    /** 选股器 end*/





    /** 首页列表分类列表 start*/


    /**
     * 获取资讯下的类目数据
     * @param mBannerType
     * @return
     */
    @GET("/api/shortcut/list")
    Observable<HttpResultVo<List<BannerVo.Scenes>>> getShortcutBanners(@Query("project") int mBannerType, @Query("position") int position);

    /** 首页列表分类 end*/



    /** 今日成交 start*/

    /**
     * 今日成交
     * @return
     */
    @GET("/urgoo/stock/tranz/today")
    Observable<ResponseBody> getTodayTransactions(@Query("token") String token);


    /** 今日成交 end*/


    @GET("/api/activity/task")
    Observable<HttpResultVo<MasterActivityTaskBean>> getActivityTask(@Query("ukey") String ukey, @Query("type") int type);


    /**
     * Free-text search that returns the raw body; searchStocksGroup covers the same domain but
     * takes a category type instead of a token and comes back already parsed into SearchVo items.
     */
    @GET("/urgoo/search")
    Observable<ResponseBody> searchStock(@Query("token") String token, @Query("key") String key);


    /**
     * 获取个股dk数据
     */
    @GET("/urgoo/lz/dk")
    Observable<ResponseBody> getDkData(@Query("stockCode") String stockCode, @Query("date") String date, @Query("limit") int limit);

    /**
     * 获取买卖点数据
     */
    @GET("/urgoo/lz/getBuyAndSellPoint")
    Observable<ResponseBody> getBuyAndSellPoints(@Query("stockCode") String stockCode, @Query("date") String date,
            @Query("limit") int limit, @Query("indexname") String indexname);


    /**
     * Signed request built from a token, a timestamp and a signature, the same triple that
     * getChaosTransactions and getPositions send; a null String here is left out of the URL by
     * Retrofit rather than sent empty.
     */
    @GET("/urgoo/chaos/profit")
    Observable<ResponseBody> getChaosProfit(@Query("token") String token, @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * Reads the watchlist, identified by the token plus the client's version, device and appType
     * strings; addCollectionWithMarket and deleteCollection send the same four values.
     */
    @GET("/urgoo/collection")
    Observable<ResponseBody> getCollection(@Query("token") String token, @Query("version") String version, @Query("device") String device,
            @Query("appType") String appType);

    /**
     * Adds to the watchlist; targets is one query value, so several items have to be joined into a
     * single string before the call and Retrofit URL-encodes the result as a whole.
     */
    @GET("/urgoo/collection/addWithMarket")
    Observable<ResponseBody> addCollectionWithMarket(@Query("token") String token, @Query("version") String version, @Query("device") String device,
            @Query("appType") String appType, @Query("targets") String targets);

    /**
     * Sends the fixed header headToken: needToken together with the per-call Token header; if
     * token is null Retrofit omits that header but still sends the fixed one. The body is passed
     * through as built, so its content type comes from the RequestBody.
     */
    @Headers("headToken:needToken")
    @POST("/api/v30/busi")
    Observable<ResponseBody> postBusinessData(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * 自选-组合-设置置顶
     */
    @GET("/urgoo/collection/group/setTop")
    Observable<HttpResultVo<List<SelfStockVo>>> setGroupTop(@QueryMap Map<String, String> options);

    /**
     * 查询系统预警
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/sysalarm/search")
    Observable<HttpResultVo<List<SelfStockTransactionData>>> searchSysAlarm(@Body RequestBody requestBody);

    /**
     * 获取涨跌家数
     */
    @GET("/urgoo/plate/countPlate")
    Observable<HttpResultVo<PlateUpDownBalBean>> getPlateUpDownBalance();

    /**
     * 获取快讯
     */
    @GET("/api/article/expresslist")
    Observable<ResponseBody> getExpressNews(@Query("last_id") String lastId);

    /**
     * Uses the same ukey and type pair as getActivityTask; the payload is typed as Object, so the
     * response data is not bound to any bean.
     */
    @GET("/api/activity/task/lottery")
    Observable<HttpResultVo<Object>> drawActivityLottery(@Query("ukey") String ukey, @Query("type") int type);

    /**
     * 搜索股票——按类别搜索
     * @param type
     * @param key
     * @return
     */
    @GET("/urgoo/search/stocksSearchGroup")
    Observable<HttpResultVo<List<SearchVo>>> searchStocksGroup(@Query("type") String type, @Query("key") String key);


    /**
     * 获取成交数据
     */
    @GET("/urgoo/chaos/tranz")
    Observable<ResponseBody> getChaosTransactions(@Query("token") String token, @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 自选-删除
     */
    @GET("/urgoo/collection/delete")
    Observable<ResponseBody> deleteCollection(@Query("token") String token, @Query("version") String version, @Query("device") String device,
            @Query("appType") String appType, @Query("targets") String targets);

    /**
     * Same header scheme as postBusinessData, aimed at the batch endpoint; the body goes out
     * unchanged.
     */
    @Headers("headToken:needToken")
    @POST("/api/v30/batch_busi")
    Observable<ResponseBody> postBatchBusiness(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Watchlist counterpart of setGroupTop: both send their options as GET query parameters and
     * parse a SelfStockVo list. Retrofit throws IllegalArgumentException for a null map, key or
     * value.
     */
    @GET("/urgoo/collection/setTop")
    Observable<HttpResultVo<List<SelfStockVo>>> setCollectionTop(@QueryMap Map<String, String> options);

    /**
     * Takes no token and returns a typed HotStockVo, unlike getTodayTransactions, which sends a
     * token to the /today sub-path and returns a raw body.
     */
    @GET("/urgoo/stock/tranz")
    Observable<HttpResultVo<HotStockVo>> getStockTransactions();

    /**
     * Returns the raw body, so any parsing happens at the subscriber.
     */
    @GET("/urgoo/stocksort/hotstar")
    Observable<ResponseBody> getHotStars(@Query("token") String token);

    /**
     * Single-stock form; getBatchScrollBallMsg sends the same permission with several codes in one
     * stockCodes string.
     */
    @GET("/urgoo/lz/getScrollBallMsg")
    Observable<HttpResultVo<StockCompassChangeVo>> getScrollBallMsg(@Query("stockCode") String stockCode, @Query("permission") String permission);

    /**
     * 个股相关新闻
     */
    @GET("/api/openapi.php/TouziNewsService.getSymbolsNews")
    Observable<ResponseBody> getSymbolsNews(@Query("symbol") String symbol, @Query("date") String date, @Query("direction") String direction);

    /**
     * Builds exactly the same request as postBusinessData: same path, headers and body handling.
     * At the HTTP level the two are interchangeable.
     */
    @Headers("headToken:needToken")
    @POST("/api/v30/busi")
    Observable<ResponseBody> postBusinessPayload(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Group change sent as GET query parameters; the response is parsed as a group list, the same
     * type that listGroups, sortGroups, editGroup and addGroup return.
     */
    @GET("/urgoo/collection/group/del")
    Observable<HttpResultVo<List<SelfManagerGroupBean>>> deleteGroup(@QueryMap Map<String, String> options);

    /**
     * 查询用户LZ池中的股票列表
     */
    @GET("/urgoo/lz/list")
    Observable<ResponseBody> getLzStocks();

    /**
     * Path has no /urgoo prefix; because it begins with "/" it still resolves against the host of
     * the base URL.
     */
    @GET("/stock/markInOut")
    Observable<HttpResultVo<QuoteSubPriceVoResult>> getMarkInOut(@Query("mark") String mark);

    /**
     * Filtered by indexname; getAllBuyAndSellPoints asks for the same BuyAndSellPointDetailsVo
     * without that filter.
     */
    @GET("/urgoo/lz/getBuyAndSellPointDetails")
    Observable<HttpResultVo<BuyAndSellPointDetailsVo>> getBuyAndSellPointDetails(@Query("stockCode") String stockCode, @Query("indexname") String indexname);

    /**
     * 个股相关公告
     */
    @GET("/api/openapi.php/TouziF10Service.getSymbolsAnno")
    Observable<ResponseBody> getSymbolsAnnouncements(@Query("symbol") String symbol, @Query("date") String date, @Query("direction") String direction);

    /**
     * Uses the headToken and Token header scheme like the /api/v30 calls, but the response is
     * parsed into a BkNewsData list instead of returned raw.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/news/option")
    Observable<HttpResultVo<List<BkNewsData>>> postNewsOption(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The only watchlist write sent as a form body: each map entry becomes a URL-encoded field,
     * and Retrofit rejects a null map, key or value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/urgoo/collection/modifyWithMarket")
    Observable<HttpResultVo<List<SelfStockVo>>> modifyCollectionWithMarket(@FieldMap Map<String, String> options);

    /**
     * Takes no parameters and returns the raw body for the subscriber to parse.
     */
    @GET("/api/article/essence")
    Observable<ResponseBody> getEssenceArticles();

    /**
     * stockCode replaces {code} in the path and is URL-encoded first; Retrofit throws
     * IllegalArgumentException if it is null.
     */
    @GET("/api/diagnosis/{code}/summary")
    Observable<HttpResultVo<StockScoreData>> getDiagnosisSummary(@Path("code") String stockCode);

    /**
     * Batch form of getScrollBallMsg: every code travels in the single stockCodes value, so the
     * caller joins them before the call.
     */
    @GET("/urgoo/lz/batchGetAllScrollBallMsg")
    Observable<HttpResultVo<SelfListSignalInformationBean>> getBatchScrollBallMsg(@Query("stockCodes") String stockCodes, @Query("permission") String permission);

    /**
     * Same header scheme as postNewsOption, but the sector list comes back as a raw body.
     */
    @Headers("headToken:needToken")
    @POST("/infoapi/v2/sectors/list")
    Observable<ResponseBody> postSectorsList(@Header("Token") String token, @Body RequestBody requestBody);


    /**
     * Stock-level group edit; this call, deleteStockFromGroup, moveStockInGroup and
     * sortStockInGroup all send their map as GET query parameters and parse a SelfStockVo list.
     */
    @GET("/urgoo/collection/group/addStock")
    Observable<HttpResultVo<List<SelfStockVo>>> addStockToGroup(@QueryMap Map<String, String> options);

    /**
     * 获取短线诊股内容
     */
    @GET("/urgoo/stocksort/diagnosis/short")
    Observable<ResponseBody> getShortDiagnosis();

    /**
     * Has no indexname, unlike getBuyAndSellPointDetails, so the same response type is requested
     * for a stock without an index filter.
     */
    @GET("/urgoo/lz/getBuyAndSellPointAllDetails")
    Observable<HttpResultVo<BuyAndSellPointDetailsVo>> getAllBuyAndSellPoints(@Query("stockCode") String stockCode);


    /**
     * The map is encoded into the URL like the other group calls, so removal parameters travel in
     * the query string of a GET.
     */
    @GET("/urgoo/collection/group/delStock")
    Observable<HttpResultVo<List<SelfStockVo>>> deleteStockFromGroup(@QueryMap Map<String, String> options);

    /**
     * 获取推荐股票
     */
    @GET("/urgoo/search/recommendStock")
    Observable<HttpResultVo<SearchPageBean>> getRecommendStocks();

    /**
     * Keyed only by stockCode and parsed into StockCompassData; getScrollBallMsg, also keyed by
     * stockCode, parses into StockCompassChangeVo.
     */
    @GET("/urgoo/lz/getBarAndBearMsg")
    Observable<HttpResultVo<StockCompassData>> getBarAndBearMsg(@Query("stockCode") String stockCode);

    /**
     * Same map-to-query encoding as addStockToGroup; an empty map sends the request with no query
     * parameters.
     */
    @GET("/urgoo/collection/group/moveStock")
    Observable<HttpResultVo<List<SelfStockVo>>> moveStockInGroup(@QueryMap Map<String, String> options);

    /**
     * 获取长线诊股内容
     */
    @GET("/urgoo/stocksort/diagnosis/long")
    Observable<ResponseBody> getLongDiagnosis();

    /**
     * Per-stock count parsed into StockSignNum, keyed only by stockCode.
     */
    @GET("/urgoo/lz/getSignalCount")
    Observable<HttpResultVo<StockSignNum>> getSignalCount(@Query("stockCode") String stockCode);

    /**
     * Query-string encoded like the other stock-in-group calls, so the sort parameters are carried
     * in the URL of a GET.
     */
    @GET("/urgoo/collection/group/sortStock")
    Observable<HttpResultVo<List<SelfStockVo>>> sortStockInGroup(@QueryMap Map<String, String> options);


    /**
     * 获取中线诊股内容
     */
    @GET("/urgoo/stocksort/diagnosis/middle")
    Observable<ResponseBody> getMiddleDiagnosis();

    /**
     * limit is a String here, while getDkData and getBuyAndSellPoints take an int; passing null
     * drops the parameter from the URL, which an int parameter cannot do.
     */
    @GET("/urgoo/lz/getLzList")
    Observable<HttpResultVo<QuantumStockData>> getLzListByLimit(@Query("limit") String limit);


    /**
     * Deletion sent as GET query parameters; the payload is typed Object, so the response data is
     * not bound to a bean. addLz, by contrast, posts its map as a form body.
     */
    @GET("/urgoo/lz/del")
    Observable<HttpResultVo<Object>> deleteLz(@QueryMap Map<String, String> options);

    /**
     * 添加到LZ池
     */
    @FormUrlEncoded
    @POST("/urgoo/lz/add")
    Observable<ResponseBody> addLz(@FieldMap Map<String, String> options);

    /**
     * Returns the raw body; getShortcutBanners is the call that parses banner data into typed
     * objects.
     */
    @GET("/api/stock/banner")
    Observable<ResponseBody> getStockBanners();





    /** 排行 start*/

    /**
     * 振幅排行
     */
    @GET("/urgoo/rank/amplitude")
    Observable<HttpResultVo<List<QuoteRankBean>>> getAmplitudeRank();

    /**
     * 换手率排行
     */
    @GET("/urgoo/rank/turnover")
    Observable<HttpResultVo<List<QuoteRankBean>>> getTurnoverRank();

    /**
     * 涨幅排行
     */
    @GET("/urgoo/rank/up")
    Observable<HttpResultVo<List<QuoteRankBean>>> getRiseRank();

    /**
     * 跌幅排行
     */
    @GET("/urgoo/rank/down")
    Observable<HttpResultVo<List<QuoteRankBean>>> getFallRank();

    /** 排行 end*/





    /** ai选金股 start*/

    /**
     * 获取往期黄金股列表
     */
    @GET("/urgoo/aiChoiceStock/totalPage")
    Observable<HttpResultVo<List<DiagnoseAiEnterStockVo>>> getAiChoiceTotalPage(@Query("type") String type);


    /**
     * 获取往期最新的和实时的金股
     */
    @GET("/urgoo/aiChoiceStock/detail")
    Observable<HttpResultVo<ZWDataListResult>> getAiChoiceDetail(@Query("type") String type);


    /**
     * 获取往期的和实时的金股
     */
    @GET("/urgoo/aiChoiceStock/detailJc")
    Observable<HttpResultVo<JJDataListResult>> getAiChoiceDetailJc(@Query("type") String type);


    /**
     * 获取往期历史金股
     */
    @GET("/urgoo/aiChoiceStock/historyGoldStock")
    Observable<HttpResultVo<List<DiagnoseAiEnterStockVo>>> getAiChoiceHistoryGoldStock(@Query("type") String type);


    /**
     * 获取AI选金股往期胜率
     */
    @GET("/urgoo/aiChoiceStock/getWinrate")
    Observable<HttpResultVo<DiagnoseAiWinRateVo>> getAiChoiceWinRate(@Query("type") String type);




    /** ai选金股 end*/





    /** 自选分组表 start*/

    /**
     * 自选-分组-查询
     */
    @GET("/urgoo/collection/group/list")
    Observable<HttpResultVo<List<SelfManagerGroupBean>>> listGroups(@QueryMap Map<String, String> options);


    /**
     * 自选-分组-排序
     */
    @GET("/urgoo/collection/group/sort")
    Observable<HttpResultVo<List<SelfManagerGroupBean>>> sortGroups(@QueryMap Map<String, String> options);


    /**
     * 自选-分组-编辑
     */
    @GET("/urgoo/collection/group/edit")
    Observable<HttpResultVo<List<SelfManagerGroupBean>>> editGroup(@QueryMap Map<String, String> options);


    /**
     * 自选-分组-新增
     */
    @GET("/urgoo/collection/group/add")
    Observable<HttpResultVo<List<SelfManagerGroupBean>>> addGroup(@QueryMap Map<String, String> options);


    /**
     * 自选-分组-获取单个分组下的自选组信息
     */
    @GET("/urgoo/collection/group/listStock")
    Observable<HttpResultVo<List<SelfStockVo>>> listStocksInGroup(@QueryMap Map<String, String> options);

    /** 自选分组表 end*/





    /** 大盘数据 start*/

    /**
     * 市场-波段指数-涨跌分布
     * @return
     */
    @GET("/market/waveDistribution")
    Observable<HttpResultVo<MarketOverviewBean>> getMarketWaveDistribution();

    /**
     * 行情-大盘-获取涨跌信息
     */
    @GET("/overview/updownInfo")
    Observable<HttpResultVo<List<MarketOverviewDetailBean>>> getUpDownInfo();

    /** 大盘数据 end*/





    /** 涨停追踪 start*/

    /**
     * 行情-涨停追踪-当日
     * @return
     */
    @GET("/quotes/hardentrack/day")
    Observable<HttpResultVo<TodayRiseFallData>> getHardenTrackDay(@Query("type") String zType);


    /**
     * 获取当日数据
     */
    @GET("/quotes/hardentrack")
    Observable<HttpResultVo<List<TodayUpAndDownVo>>> getHardenTrack();

    /**
     * 行情-涨停追踪-开盘啦
     * @return
     */
    @GET("/quotes/hardentrack/open")
    Observable<HttpResultVo<TodayRiseFallData>> getHardenTrackOpen(@Query("type") String zType);


    /**
     * 行情-涨停追踪-连续
     * @return
     */
    @GET("/quotes/hardentrack/continue")
    Observable<HttpResultVo<TodayRiseFallData>> getHardenTrackContinue(@Query("type") String zType);

    /** 涨停追踪 end*/





    /** 产品功能权限 start*/

    /**
     * 查询功能权限
     */
    @GET("/urgoo/authority")
    Observable<ResponseBody> getAuthority(@QueryMap Map<String, String> options);

    /** 产品功能权限 end*/

    /**
     * 持仓列表 (StockPresenter.loadPositions: token, timestamp, sign = md5(timestamp + suffix))
     */
    @GET("/urgoo/position/list")
    Observable<ResponseBody> getPositions(@Query("token") String token, @Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 超级股票列表 (StockPresenter.loadSuperStocks)
     */
    @GET("/urgoo/stock/super")
    Observable<ResponseBody> getSuperStocks();





    /** 通道 start*/

    /**
     * 获取通道表
     */
    @GET("/urgoo/searchindex")
    Observable<ResponseBody> getSearchIndex(@QueryMap Map<String, String> options);

    /**
     * 搜索通道表
     */
    @GET("/urgoo/searchindex/search")
    Observable<ResponseBody> searchIndex(@QueryMap Map<String, String> options);

    /** 通道 end*/







    /** 新浪 start*/

    /**
     * 获取新浪callinout数据
     */
    @GET("/urgoo/sina/callinout")
    Observable<ResponseBody> getSinaCallInOut();

    /** 新浪 end*/






    /** 金股 start*/

    /**
     * 获取金股表数据信息
     */
    @GET("/tzyk/goldStock/dayGoldStock")
    Observable<HttpResultVo<ThreeGoldStockData>> getDayGoldStock();


    /**
     * 获取历史的黄金股
     */
    @GET("/tzyk/goldStock/historyRecordNew")
    Observable<HttpResultVo<List<HistoryStockData>>> getHistoryRecords();

    /**
     *  获取黄金股日期
     */
    @GET("/tzyk/goldStock/getDateArray")
    Observable<HttpResultVo<String[]>> getGoldStockDateArray();

    /**
     * 获取对应日期的黄金股
     */
    @GET("/tzyk/goldStock/dayGoldStockByDate")
    Observable<HttpResultVo<List<DayGoldStockFragmentData>>> getDayGoldStockByDate(@Query("time") String examTime);
    /** 金股 end*/








    /** 个股行情 start*/

    @GET("/quotes/stock")
    Observable<HttpResultVo<List<QuoteFundsBean>>> getQuoteStocks(@QueryMap Map<String, Object> map);

    /**
     * Requests the same /quotes/sector path as getQuoteSectors but parses the response into
     * QuotePlateDetailBean items instead of QuoteFundsBean. Map values are turned into query
     * strings by the converter's string conversion, which by default is toString, and Retrofit
     * rejects a null map, key or value.
     */
    @GET("/quotes/sector")
    Observable<HttpResultVo<List<QuotePlateDetailBean>>> getQuoteSectorDetails(@QueryMap Map<String, Object> map);
    /** 个股行情 end*/





    /** 板块行情 start*/

    @GET("/quotes/sector")
    Observable<HttpResultVo<List<QuoteFundsBean>>> getQuoteSectors(@QueryMap Map<String, Object> map);


    /**
     * 获取板块详情(个股相关各块的查询)
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/sectorrelation/querysectorlist/")
    Observable<HttpResultVo<IndividualStockBean>> querySectorRelation(@Body Map<String, Object> map);
    /** 板块行情 end*/








    /** 顶夯个股 start*/


    /**
     * 获取顶夯个股
     * @param map
     * @return
     */
    @GET("/urgoo/report/stock/list")
    Observable<HttpResultVo<List<StockReportBean>>> getStockReportList(@QueryMap Map<String, Object> map);
    /** 顶夯个股 end*/
    





    /** 股票池 start*/

    /**
     * 获取股票池列表
     */
    @GET("/api/stockpool/list")
    Observable<HttpResultVo<List<DiagnoseMasterListVo>>> getStockPoolList();

    /** 股票池 end*/

}
