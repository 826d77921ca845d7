/*
 * Builds the sector-list request. The parameters go into a JSONObject, which is serialised to a
 * UTF-8 JSON body and posted through StockCloudApi inside the sendRequest block on the caller's
 * lifecycle scope. The supplied callback is handed to sendRequest for the typed response.
 */
package com.quavivia.yingstock.xigua.stockcloud

import androidx.lifecycle.LifecycleCoroutineScope
import com.quavivia.http.pnetwork.RequestCallback
import com.quavivia.http.pnetwork.sendRequest
import com.quavivia.pbase.http.service.ServiceCreator
import com.quavivia.yingstock.xigua.stockcloud.bean.StockCloudBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class StockCloudRequestHelper {
    companion object {

        /**
         * Every parameter except the scope and the callback has a default, so callers pass only
         * the fields they change. The integers are sent as given, with no range check here.
         */
        fun onRequestStockCloudData(
            lifecycleScope: LifecycleCoroutineScope,
            selectorType: Int = 1,
            dateRange: Int = 1, // 时间周期
            marketValueRange: Int = 10, // 市值范围
            orderField: Int = 1, // 排序
            orderDirection: Int = 1, // 排序方式
            code: String = "",
            callBack: RequestCallback<StockCloudBean>
        ) {
            lifecycleScope.sendRequest(callback = callBack) {

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("SelectorType", selectorType)
                    jsonObject.put("DateRange", dateRange)
                    jsonObject.put("MarketValueRange", marketValueRange)
                    jsonObject.put("OrderField", orderField)
                    jsonObject.put("OrderDirection", orderDirection)
                    jsonObject.put("Code", code)
                } catch (e: JSONException) {
                    // A failed put is only logged, and the request still goes out with whatever
                    // fields were added before it.
                    e.printStackTrace()
                }
                val requestBody = jsonObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                // The response of this suspend call is the lambda's value returned to sendRequest.
                ServiceCreator.create(StockCloudApi::class.java).fetchSectorList(requestBody)

            }
        }

    }
}
