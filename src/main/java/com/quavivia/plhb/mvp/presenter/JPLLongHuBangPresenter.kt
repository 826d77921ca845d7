/*
 * Sends the trading-day and ranking requests for this screen and delivers each result to a
 * RequestCallback. Each request is started with sendRequest on lifeScope, and its block builds a
 * LongHuBangApi2 service from ServiceCreator. Most methods build their parameters as a JSON body,
 * and some also send the common parameter map. getLatestTradeDay passes its result to
 * TradingDayCallback, which saves the trade day in LongHuBangTabData and then posts it to the
 * caller's LiveData. The companion object parses the JSON media type once and shares it with the
 * later request methods.
 */
package com.quavivia.plhb.mvp.presenter

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData

import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.http.pnetwork.sendRequest
import com.quavivia.pbase.BasePresenter
import com.quavivia.pbase.http.JPBHttpCommonParamsProxy
import com.quavivia.pbase.http.service.ServiceCreator
import com.quavivia.plhb.api.LongHuBangApi2
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.bean.JPLTotalBuyOrSellBean
import com.quavivia.plhb.mvp.view.JPLILongHuBangView
import com.quavivia.plhb.support.LongHuBangTabData

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * The context goes to BasePresenter; the lifecycle scope is stored in lifeScope, which all five
 * request methods use to launch their calls.
 */
class JPLLongHuBangPresenter(context: Context, lifeScope: LifecycleCoroutineScope) : BasePresenter<JPLILongHuBangView>(context) {
    /**
     * Because this is a var, replacing it changes the scope for requests started after the change,
     * not for ones already sent.
     */
    var lifeScope: LifecycleCoroutineScope = lifeScope

    fun getLatestTradeDay(
        displayLoading: Boolean,
        liveData: MutableLiveData<JPLBaseServiceBean.TradingDayBean>) {
        // The callback is not passed in: results go through TradingDayCallback to the given
        // LiveData and to LongHuBangTabData.
        lifeScope.sendRequest(
            callback = TradingDayCallback(liveData),
            block = {
                val jsonObject = JSONObject()
                try {
                    // The body is always {"Opt":0}; no caller input reaches this request.
                    jsonObject.put("Opt", 0)
                } catch (e: JSONException) {
                    // If put fails, the trace is printed and the request still goes out with
                    // whatever keys were already added.
                    e.printStackTrace()
                }
                val jsonObjectString = jsonObject.toString()
                val requestBody: RequestBody = jsonObjectString.toRequestBody(
                    "application/json; charset=utf-8".toMediaType())

                ServiceCreator.create(LongHuBangApi2::class.java)
                    .fetchTradeDay(requestBody)
            }
        )
    }

    /**
     * The callback defaults to null, so a caller may start the request without handling its
     * result.
     */
    fun getDailyLongHuBangData(displayLoading: Boolean, market: String, tradeDay: Long, callback : RequestCallback<List<JPLBaseServiceBean.DailyLongHuBangBean>>?=null) {
        lifeScope.sendRequest(
            callback = callback,
            block = {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("TradeDay", tradeDay)
                    // ExchangeID is added only when market is non-empty; for example, market ""
                    // and tradeDay 20 give the body {"TradeDay":20}.
                    if(!TextUtils.isEmpty(market)) {
                        jsonObject.put(
                            "ExchangeID",
                            if (TextUtils.isEmpty(market)) "" else market
                        )
                    }

                } catch (e: JSONException) {
                    // A failed put only logs, so the request still goes out with the keys built so
                    // far.
                    e.printStackTrace()
                }

                val jsonObjectString = jsonObject.toString()
                val requestBody: RequestBody = jsonObjectString.toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )

                ServiceCreator.create(LongHuBangApi2::class.java).fetchDailyLongHuBangData(requestBody)
            }
        )

    }

    fun getSalesDepartmentStatisticsData(
        displayLoading: Boolean,
        type: Int,
        pageSize: Int,
        pageNum: Int,
        sortType: String,
        sortDirection: String,
        callback : RequestCallback<JPLBaseServiceBean.SalesDepartmentStatisticsBean>?) {
        // Unlike the first two requests, this one sends the common parameter map next to the body
        // and uses the shared companion media type.
        lifeScope.sendRequest(
            callback = callback,
            block = {
                val jsonObject = JSONObject()
                try {
                    // Type, the page fields and both sort strings are sent unchanged; any paging
                    // or sort checks must happen before this call.
                    jsonObject.put("Type", type)
                    jsonObject.put("PageSize", pageSize)
                    jsonObject.put("PageNum", pageNum)
                    jsonObject.put("SortType", sortType)
                    jsonObject.put("SortDirection", sortDirection)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val jsonObjectString = jsonObject.toString()
                val requestBody: RequestBody = jsonObjectString.toRequestBody(
                    mediaType)

                val commonParamsMap = JPBHttpCommonParamsProxy.getInstance().getCommonParams()
                ServiceCreator.create(LongHuBangApi2::class.java).fetchSalesDepartmentStatistics(commonParamsMap, requestBody)
            }
        )
    }

    fun getIndividualStockData(displayLoading: Boolean, range: Int, pageSize: Int,
                                  pageNum: Int, sortType: String,  sortDirection: String,callback : RequestCallback<List<JPLBaseServiceBean.IndividualStockBean>>?=null) {
        // This builds the same paging and sort body as getSalesDepartmentStatisticsData, but with
        // Range in place of Type, and it returns a list.
        lifeScope.sendRequest(
            callback = callback,
            block = {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("Range", range)
                    jsonObject.put("PageSize", pageSize)
                    jsonObject.put("PageNum", pageNum)
                    jsonObject.put("SortType", sortType)
                    jsonObject.put("SortDirection", sortDirection)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val jsonObjectString = jsonObject.toString()
                val requestBody: RequestBody = jsonObjectString.toRequestBody(
                    mediaType)

                val commonParamsMap = JPBHttpCommonParamsProxy.getInstance().getCommonParams()
                ServiceCreator.create(LongHuBangApi2::class.java).fetchIndividualStocks(commonParamsMap, requestBody)
            }
        )
    }

    //查询一段时间有数据的交易日
    /**
     *
     * @param market                market
     * @param count                 days
     * @param hasData               查询是否有数据 1-是  0-否
     *
     */
    fun getTradingDayList( displayLoading: Boolean,market: String, count: Int, hasData: Boolean,
                              callback : RequestCallback<List<Long>>
    ) {
        // This request succeeds on code 200 and uses the secondary service. Its values go as method arguments,
        // not a JSON body, and hasData is sent as 1 for true and 0 for false.
        lifeScope.sendRequest(
            successCode = 200,
            callback = callback,
            block = {
                val longHuBangApi = ServiceCreator.createSecondary(LongHuBangApi2::class.java)
                longHuBangApi.fetchTradingDays(market, count, if (hasData) 1 else 0)
            })
    }


    /**
     *
     * @param exchangeType          ExchTp，默认为0
     * @param startTime             StartT，起始时间戳
     * @param endTime               EndT，结束时间戳
     * @param limit                 Limit，默认为-10
     *
     */
    fun getTotalBuyOrSellData(exchangeType: Int = 0,
                                 startTime: Long = 0,
                                 endTime: Long = 0,
                                 limit: Int = -10,
                                 callback : RequestCallback<JPLTotalBuyOrSellBean>) {

        //请求参数
        val jsonObject = JSONObject()
        // Here the body is built when the method is called, not inside the request block as in the
        // other methods; with all defaults it is {"ExchTp":0,"StartT":0,"EndT":0,"Limit":-10}.
        try {
            jsonObject.put("ExchTp", exchangeType)
            jsonObject.put("StartT", startTime)
            jsonObject.put("EndT", endTime)
            jsonObject.put("Limit", limit)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonObjectString = jsonObject.toString()
        val requestBody: RequestBody = jsonObjectString.toRequestBody(jsonMediaType)

        // The common parameter map is read inside the block, so it reflects its state when the
        // request runs, while the body was fixed earlier.
        lifeScope.sendRequest(
            callback = callback,
            block = {
                val commonParamsMap = JPBHttpCommonParamsProxy.getInstance().commonParams
                ServiceCreator.create(LongHuBangApi2::class.java).fetchShszDealInfo(commonParamsMap, requestBody)
            }
        )
    }

    /**
     * 交易日回调
     */
    private class TradingDayCallback(private val liveData: MutableLiveData<JPLBaseServiceBean.TradingDayBean>) : RequestCallback<JPLBaseServiceBean.TradingDayBean> {
        /**
         * The lifecycle overrides only call the RequestCallback defaults, so start, error,
         * exception and completion add nothing here.
         */
        override fun onStart() {
            super.onStart()
        }

        override fun onError(code: Int, message: String) {
            super.onError(code, message)
        }

        override fun onException(exceptionMsg: String?) {
            super.onException(exceptionMsg)
        }

        override fun onComplete() {
            super.onComplete()
        }

        /**
         * A null result is ignored, so both the LiveData and LongHuBangTabData keep their previous
         * values.
         */
        override fun onSuccess(data: JPLBaseServiceBean.TradingDayBean?) {
            if (data != null) {
                // The trade day is stored before the LiveData is set, so observers woken by the
                // assignment already find the new day in LongHuBangTabData; setting value also
                // requires that this runs on the main thread.
                LongHuBangTabData.setTradeDay(data.getTradeDay())
                liveData.value = data
            }
        }
    }

    companion object {
        /**
         * The media string is parsed once for the class and reused through mediaType by the later
         * request methods.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
        val mediaType: MediaType
            get() = jsonMediaType
    }
}
