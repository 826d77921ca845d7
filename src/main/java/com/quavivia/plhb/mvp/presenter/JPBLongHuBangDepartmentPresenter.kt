/*
 * Loads one sales department's stock history and publishes its states through LiveData, and
 * fetches the latest trading day through a callback. The history call wraps the API request in a
 * RequestBuilder and runs it in a liveData block on the lifecycle scope's context. It then hands
 * that block to addSource on a private MediatorLiveData, which outside code reads as liveResult.
 */
package com.quavivia.plhb.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.quavivia.http.http.ApiErrorResponse
import com.quavivia.http.http.ApiResponse
import com.quavivia.http.http.ApiSuccessResponse
import com.quavivia.http.http.ApiEmptyResponse
import com.quavivia.http.http.JPResultData
import com.quavivia.http.http.RequestBuilder
import com.quavivia.http.http.addSource
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.http.pnetwork.sendRequest
import com.quavivia.http.vo.JPHttpResultVo
import com.quavivia.pbase.BasePresenter
import com.quavivia.pbase.BaseView
import com.quavivia.pbase.http.service.ServiceCreator
import com.quavivia.plhb.bean.JPLBaseServiceBean
import com.quavivia.plhb.api.LongHuBangApi2
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStock
import com.quavivia.plhb.mvp.model.entity.DragonTigerTopDepartmentStockRq
import com.quavivia.plhb.mvp.model.service.LongHuBangApi
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class JPBLongHuBangDepartmentPresenter(context: Context,var lifeScope: LifecycleCoroutineScope) : BasePresenter<BaseView>(context) {

    private val liveResultData = MediatorLiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartmentStock>>>>()

    val liveResult: LiveData<JPResultData<JPHttpResultVo<List<DragonTigerTopDepartmentStock>>>> get() = liveResultData


    /**
     * A null or blank code returns before any request is built, so observers receive no state at
     * all for that call.
     */
    fun getDragonTigerDepartmentDetails(BOCode: String?,endTime:Long) {
        if (BOCode.isNullOrBlank()) {
            return
        }

        val requBody = DragonTigerTopDepartmentStockRq()
        // The start of the window is a fixed constant, so only the end time changes between calls.
        requBody.startTime = 1272418217
        requBody.endTime = endTime
        requBody.orderDirection = 0
        requBody.orderType = 0
        // Only the first page, sized 100, is requested; no later pages are fetched here.
        requBody.pageIndex = 0
        requBody.boCode =BOCode
        requBody.pageSize = 100



        val requestBuilder = RequestBuilder<JPHttpResultVo<List<DragonTigerTopDepartmentStock>>, JPHttpResultVo<List<DragonTigerTopDepartmentStock>>>()

        // Only fetch is set here; the block below reaches loadFromDb, processResponse and
        // onSaveResult through safe calls, so any that are null are skipped.
        requestBuilder.fetch {
            ServiceCreator.create(LongHuBangApi::class.java).getDragonTigerDepartmentDetails(requBody)
        }

        // Emits cached data first (if any), then loading, then the network result
        val liveData = liveData(lifeScope.coroutineContext) {
            requestBuilder.loadFromDb?.let {
                // A cached LiveData, when one is provided, is forwarded as success with the flag
                // true.
                it()?.run {
                    emitSource(map {
                        JPResultData.success(it, true)
                    })
                }
            }
            emit(JPResultData.loading())

            // Any throwable from the fetch becomes an error response, so a failed request still
            // reaches the emits below.
            val apiResponse = when (val response = try {
                ApiResponse.of(requestBuilder.fetch?.invoke())
            } catch (e: Throwable) {
                ApiResponse.ofError(e)
            }) {
                is ApiSuccessResponse -> {
                    // The processed body goes to onSaveResult on the main thread and is then
                    // emitted as success with the flag false, even when it is null.
                    requestBuilder.processResponse?.invoke(response.body)?.also {
                        requestBuilder.onSaveResult?.run { withContext(Dispatchers.Main) { invoke(it) } }
                    }.also {
                        emit(JPResultData.success(it, false))
                    }
                }
                is ApiErrorResponse -> {
                    emit(JPResultData.error(response.throwable))
                    null
                }
                is ApiEmptyResponse -> null
            }

            // Complete is emitted after every outcome, including error and empty responses. The
            // order is loading, then data or error, then complete.
            emit(JPResultData.complete(apiResponse))
        }

        liveResultData.addSource(liveData)

    }


    /**
     * Unlike the history call, the result goes to requestCallback rather than to liveResult;
     * sendRequest runs the block on lifeScope.
     */
    fun getLatestTradeDay(isMustNew: Boolean, requestCallback: RequestCallback<JPLBaseServiceBean.TradingDayBean>) {

        lifeScope.sendRequest(callback = requestCallback) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Opt", 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The body {"Opt":0} is serialised to text and sent as UTF-8 JSON to LongHuBangApi2.
            val requestBody = NBSJSONObjectInstrumentation.toString(jsonObject).toRequestBody("application/json; charset=utf-8".toMediaType())

            ServiceCreator.create(LongHuBangApi2::class.java).fetchTradeDay(requestBody)
        }
    }
}
